/*
 * Exposes the management screen's state to the UI as LiveData. It acts as the presenter's view and
 * builds the presenter with a new interactor for the same listing. The presenter's callbacks post
 * display, agent and save-error models. Clearing the view model tears down the presenter and the
 * interactor.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ListingAgentsAdapterModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ManagementDisplayModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.SaveErrorsModel
import com.galvedex.android.streeteasy.repositories.ListingAPI

class ManagementViewModel(
    listingContext: ListingContext,
    listingId: Int,
    listingAPI: ListingAPI
) : EntryFlowViewModel(listingContext, listingId, listingAPI), ManagementContracts.PresenterToView {
    /**
     * postValue lets callbacks arrive on any thread. Observers get the value on the main thread,
     * and several rapid posts may collapse into the last one.
     */
    val displayModel = MutableLiveData<ManagementDisplayModel>()
    val listingAgentsModel = MutableLiveData<ListingAgentsAdapterModel>()
    val saveErrorsModel = MutableLiveData<SaveErrorsModel>()
    val licenseNotCheckedError = MutableLiveData<Boolean>()

    val presenter = ManagementPresenter(
        this,
        ManagementInteractor(
            listingId,
            listingContext,
            listingAPI
        ),
        listingContext
    )

    /**
     * Property initializers run first, so presenter already exists if initialize() calls back into
     * listingUpdated.
     */
    init {
        initialize()
    }

    override fun listingUpdated() {
        presenter.listingUpdated()
    }

    override fun onCleared() {
        super.onCleared()

        // This stops the interactor through the presenter once the view model is no longer used.
        presenter.destroy()
    }

    override fun update(model: ManagementDisplayModel) {
        displayModel.postValue(model)
    }

    override fun updateAgents(model: ListingAgentsAdapterModel) {
        listingAgentsModel.postValue(model)
    }

    override fun updateSaveErrors(model: SaveErrorsModel) {
        saveErrorsModel.postValue(model)
        // The license flag is read from ListingEditor each time save errors arrive, so the UI sees
        // its value at that moment.
        licenseNotCheckedError.postValue(ListingEditor.licenseError)
    }
}
