/*
 * Exposes listing media state as LiveData by acting as the presenter's view. It builds its own
 * presenter and interactor from the same listing context, id and API it passes to
 * EntryFlowViewModel. Models that come back from the interactor through the presenter are posted
 * to mediaModel or saveErrorsModel for observers. When the view model is cleared, the presenter
 * shuts the interactor down.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaContracts.MediaPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaContracts.SaveErrorsModel
import com.galvedex.android.streeteasy.repositories.ListingAPI

class MediaViewModel(
    listingContext: ListingContext,
    listingId: Int,
    listingAPI: ListingAPI
) : EntryFlowViewModel(listingContext, listingId, listingAPI), MediaContracts.PresenterToView {

    val mediaModel: MutableLiveData<MediaPresentationModel> = MutableLiveData()
    val saveErrorsModel: MutableLiveData<SaveErrorsModel> = MutableLiveData()
    val presenter: MediaPresenter = MediaPresenter(this,
        MediaInteractor(listingContext, listingId, listingAPI)
    )

    override fun update(model: MediaPresentationModel) {
        // postValue accepts calls from any thread and delivers the value on the main thread; if
        // several posts arrive before delivery, observers see only the last one.
        mediaModel.postValue(model)
    }

    override fun updateSaveErrors(model: SaveErrorsModel) {
        saveErrorsModel.postValue(model)
    }

    public override fun listingUpdated() {
        presenter.listingUpdated()
    }

    override fun onCleared() {
        super.onCleared()
        // Passes teardown through the presenter to interactor.destroy once the view model is no
        // longer in use.
        presenter.destroy()
    }

    init {
        // Property initializers and init blocks run in declaration order, so initialize runs only
        // after both LiveData fields and the presenter exist.
        initialize()
    }

}
