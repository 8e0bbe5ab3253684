/*
 * Defines the contracts for the listing media screen, split into a view, a presenter and an
 * interactor. User actions travel from view to presenter to interactor through the matching method
 * sets. The interactor sends a MediaPresentationModel and a SaveErrorsModel back through
 * InteractorToPresenter, and PresenterToView carries the same two calls on to the view.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import com.galvedex.android.streeteasy.Media
import com.galvedex.android.streeteasy.industry.ContentStatus

class MediaContracts {
    interface PresenterToView {
        fun update(model: MediaPresentationModel)
        fun updateSaveErrors(saveErrors: SaveErrorsModel)
    }

    interface ViewToPresenter {
        fun destroy()
        fun listingUpdated()
        fun refresh()
        fun setHome3DLinkLink(home3DLinkLink: String)
        fun setVideoLink(videoLink: String)
    }

    interface InteractorToPresenter {
        fun update(model: MediaPresentationModel)
        fun updateSaveErrors(saveErrors: SaveErrorsModel)
    }

    interface PresenterToInteractor {
        fun destroy()
        fun listingUpdated()
        fun refresh()
        fun setHome3DLinkLink(home3DLinkLink: String)
        /**
         * This is the only member through which the interactor learns where to send its models, so
         * it must be called before any update can arrive.
         */
        fun setPresenter(presenter: InteractorToPresenter)
        fun setVideoLink(videoLink: String)
    }

    /**
     * MediaInteractor fills each field with an empty string when there is no error for that key.
     */
    data class SaveErrorsModel(
        val photosError: String,
        val floorplansError: String,
        val videoLinkError: String
    )

    /**
     * MediaInteractor sets hideEditPhotos to true only for a SOLD listing, and leaves home3DTour
     * and video null when no listing or link exists.
     */
    data class MediaPresentationModel(
        val photos: List<Media>,
        val floorplans: List<Media>,
        val home3DTour: Media?,
        val home3DTourLinkEnabled: Boolean,
        val video: Media?,
        val hideEditPhotos: Boolean,
        val contentStatus: ContentStatus
    )
}
