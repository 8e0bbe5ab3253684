/*
 * A ViewModel that acts as the presenter's view and exposes the display and create-listing status
 * models as LiveData. It wires the presenter to ListingEditor and AddressAndUnitRepository when it
 * is constructed. It tears the presenter down when cleared.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressAndUnitDisplayModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.CreateListingStatusModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.PresenterToView
import com.galvedex.android.streeteasy.repositories.AddressAndUnitRepository

class AddressAndUnitViewModel : ViewModel(), PresenterToView {
    val displayModel = MutableLiveData<AddressAndUnitDisplayModel>()
    val createListingStatusModel = MutableLiveData<CreateListingStatusModel>()
    /**
     * This must follow the two LiveData fields, because constructing the presenter can push an
     * update into displayModel immediately.
     */
    val presenter = AddressAndUnitPresenter(this, AddressAndUnitInteractor(ListingEditor, AddressAndUnitRepository))

    override fun onCleared() {
        super.onCleared()
        // Destroying clears the interactor's presenter, so late API callbacks stop posting here.
        presenter.destroy()
    }

    override fun update(model: AddressAndUnitDisplayModel) {
        // postValue works from any thread. Several posts before the main thread runs deliver only
        // the last one.
        displayModel.postValue(model)
    }

    override fun updateCreateListingStatus(model: CreateListingStatusModel) =
        createListingStatusModel.postValue(model)
}
