/*
 * Passes calls both ways between the marketing view and its interactor and adds no logic of its
 * own. View-side calls (refresh, listingUpdated, the tour and link setters, destroy) go to the
 * interactor unchanged. Models from the interactor go straight to the view.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.InteractorToPresenter
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.MarketingPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.PresenterToInteractor
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.PresenterToView
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.SaveErrorsModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.ViewToPresenter

class MarketingPresenter(private val view: PresenterToView, private val interactor:
    PresenterToInteractor) : ViewToPresenter, InteractorToPresenter {

  /**
   * Registers itself during construction. With MarketingInteractor, setPresenter pushes a model at
   * once, so the view must already accept update calls before this constructor returns.
   */
  init {
    interactor.setPresenter(this)
  }

  override fun update(model: MarketingPresentationModel) {
    view.update(model)
  }

  override fun updateSaveErrors(model: SaveErrorsModel) {
    view.updateSaveErrors(model)
  }

  /**
   * Only detaches the interactor from this presenter; the view reference is kept.
   */
  override fun destroy() {
    interactor.destroy()
  }

  override fun listingUpdated() {
    interactor.listingUpdated()
  }

  override fun refresh() {
    interactor.refresh()
  }

  override fun setHasInPersonTour(hasInPersonTour: Boolean) {
    interactor.setHasInPersonTour(hasInPersonTour)
  }

  override fun setHasVideoChatTour(hasVideoChatTour: Boolean) {
    interactor.setHasVideoChatTour(hasVideoChatTour)
  }

  override fun setListingLink(link: String) {
    interactor.setListingLink(link)
  }
}
