/*
 * Declares the contracts for a marketing screen split into view, presenter and interactor layers.
 * Requests go from view to presenter through ViewToPresenter and from presenter to interactor
 * through PresenterToInteractor. Results come back from interactor to presenter through
 * InteractorToPresenter, then from presenter to view through PresenterToView, as a
 * MarketingPresentationModel or a SaveErrorsModel. The interactor gets the presenter it reports to
 * through setPresenter.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.utils.StringResource

class MarketingContracts {
    interface ViewToPresenter {
        fun refresh()
        fun listingUpdated()
        fun setListingLink(link: String)
        fun destroy()
        fun setHasVideoChatTour(value:Boolean)
        fun setHasInPersonTour(value:Boolean)
    }

    /**
     * Has the same calls as ViewToPresenter, plus setPresenter.
     */
    interface PresenterToInteractor {
        fun setPresenter(presenter: InteractorToPresenter)
        fun refresh()
        fun listingUpdated()
        fun setListingLink(link: String)
        fun destroy()
        fun setHasVideoChatTour(value:Boolean)
        fun setHasInPersonTour(value:Boolean)
    }

    /**
     * Has the same two signatures as PresenterToView.
     */
    interface InteractorToPresenter {
        fun update(model: MarketingPresentationModel)
        fun updateSaveErrors(model: SaveErrorsModel)
    }

    interface PresenterToView {
        fun update(model: MarketingPresentationModel)
        fun updateSaveErrors(model: SaveErrorsModel)
    }

    data class SaveErrorsModel(val openHousesError: String)

    data class MarketingPresentationModel(
            val openHouses: List<OpenHouseListItem>,
            val sourceUri: String,
            val contentStatus : ContentStatus,
            val lockSourceUri: Boolean,
            val openHouseCovidWarningVisible : Boolean,
            val openHouseCovidWarningMessage : Int,
            val hasVideoChatTour: Boolean,
            val hasInPersonTour: Boolean,
            val hideInPersonTour: Boolean) {
    }

    /**
     * typeRes and typeDrawableRes hold Android resource ids, as their annotations require.
     */
    data class OpenHouseListItem(val id: String,
                                 @StringRes val typeRes: Int,
                                 @DrawableRes val typeDrawableRes: Int,
                                 val showType : Boolean,
                                 val details: StringResource,
                                 val date: String)

}
