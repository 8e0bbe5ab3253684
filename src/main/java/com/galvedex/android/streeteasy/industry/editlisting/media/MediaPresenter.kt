/*
 * Relays calls between a view and an interactor. Requests from the view side (refresh, listing
 * updates, video and 3D links, destroy) go to the interactor, and results from the interactor (the
 * presentation model and save errors) go to the view. The presenter holds no state of its own
 * besides these two references.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import com.galvedex.android.streeteasy.industry.editlisting.media.MediaContracts.MediaPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaContracts.SaveErrorsModel

class MediaPresenter(
    var view: MediaContracts.PresenterToView,
    private val interactor: MediaContracts.PresenterToInteractor
) : MediaContracts.ViewToPresenter, MediaContracts.InteractorToPresenter {

    override fun destroy() {
        interactor.destroy()
    }

    override fun update(model: MediaPresentationModel) {
        view.update(model)
    }

    override fun refresh() {
        interactor.refresh()
    }

    override fun listingUpdated() {
        interactor.listingUpdated()
    }

    override fun updateSaveErrors(model: SaveErrorsModel) {
        view.updateSaveErrors(model)
    }

    override fun setVideoLink(videoLink: String) {
        interactor.setVideoLink(videoLink)
    }

    override fun setHome3DLinkLink(home3DLinkLink: String) {
        interactor.setHome3DLinkLink(home3DLinkLink)
    }

    /**
     * Registers this presenter with the interactor once both constructor properties are set, so
     * the interactor can call update and updateSaveErrors back on it.
     */
    init {
        interactor.setPresenter(this)
    }
}
