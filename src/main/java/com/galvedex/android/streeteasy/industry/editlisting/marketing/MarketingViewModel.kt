/*
 * Android ViewModel that acts as the presenter's view for the marketing step, exposing models and
 * save errors through LiveData. postValue lets interactor callbacks on any thread publish, and
 * delivery happens on the main thread. If several posts land before delivery, only the last one is
 * kept. onCleared destroys the presenter so that late API callbacks stop publishing.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.MarketingPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.PresenterToView
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.SaveErrorsModel
import com.galvedex.android.streeteasy.repositories.ListingAPI

class MarketingViewModel(listingContext: ListingContext, listingId: Int, listingAPI: ListingAPI) :
    EntryFlowViewModel(listingContext, listingId, listingAPI), PresenterToView {
  val displayModel: MutableLiveData<MarketingPresentationModel> = MutableLiveData()
  val saveErrorsModel: MutableLiveData<SaveErrorsModel> = MutableLiveData()
  /**
   * Must come after both LiveData fields. Building the presenter makes the interactor push a model
   * through update at once, and that call would hit an uninitialized displayModel if the fields
   * came later.
   */
  val presenter = MarketingPresenter(this, MarketingInteractor(listingContext, listingId,
      listingAPI))

  init {
    initialize()
  }

  override fun update(model: MarketingPresentationModel) {
    displayModel.postValue(model)
  }

  override fun updateSaveErrors(model: SaveErrorsModel) {
    saveErrorsModel.postValue(model)
  }

  /**
   * The marketing flow's listingUpdated call is forwarded here, which marks content complete and
   * publishes both the model and the save errors.
   */
  override fun listingUpdated() {
    presenter.listingUpdated()
  }

  override fun onCleared() {
    super.onCleared()
    presenter.destroy()
  }
}
