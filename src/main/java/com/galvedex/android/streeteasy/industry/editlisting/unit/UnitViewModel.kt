/*
 * A lifecycle view model that serves as the presenter's view. It builds the presenter and its
 * interactor from the listing id, context and API. Each update callback posts its model into a
 * matching LiveData that the screen observes. Because postValue is used, updates may come from any
 * thread and are delivered on the main thread, and only the latest value is kept if several arrive
 * before delivery. The presenter is destroyed when the view model is cleared.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.repositories.AmenitiesRepository
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.UnitRepository

class UnitViewModel(listingContext: ListingContext, listingId: Int, listingAPI: ListingAPI) :
    EntryFlowViewModel(listingContext, listingId, listingAPI), UnitContracts.PresenterToView {

    val saleInfoModel = MutableLiveData<UnitContracts.UnitSaleInfoPresentationModel>()
    val rentInfoModel = MutableLiveData<UnitContracts.UnitRentInfoDisplayModel>()
    val roomsAndDescModel = MutableLiveData<UnitContracts.UnitRoomsAndDescPresentationModel>()
    val landModel = MutableLiveData<UnitContracts.LandPresentationModel>()
    val amenitiesModel = MutableLiveData<UnitContracts.UnitAmenitiesPresentationModel>()
    val contentStatusModel = MutableLiveData<UnitContracts.ContentStatusPresentationModel>()
    val saveErrorsModel = MutableLiveData<UnitContracts.SaveErrorsModel>()

    /**
     * This is built during field initialization with this view model as the view, and the
     * repositories are passed in as objects.
     */
    val presenter = UnitPresenter(
        this,
        UnitInteractor(
            listingId,
            listingContext,
            listingAPI,
            AmenitiesRepository,
            UnitRepository
        )
    )

    val saleInfoLockedAttributes = MutableLiveData<UnitContracts.UnitSaleLockedAttributes>()
    val rentInfoLockableAttributes = MutableLiveData<UnitContracts.UnitRentLockedAttributes>()
    val roomAndDescLockableAttributes =
        MutableLiveData<UnitContracts.RoomsAndDescLockedAttributes>()

    /**
     * The init block comes after every property declaration, so initialize() runs only once all
     * the LiveData fields and the presenter exist.
     */
    init {
        initialize()
    }

    override fun updateRentInfo(model: UnitContracts.UnitRentInfoDisplayModel) {
        rentInfoModel.postValue(model)
    }

    override fun updateSaleInfo(model: UnitContracts.UnitSaleInfoPresentationModel) {
        saleInfoModel.postValue(model)
    }

    override fun updateRoomsAndDesc(model: UnitContracts.UnitRoomsAndDescPresentationModel) {
        roomsAndDescModel.postValue(model)
    }

    override fun updateAmenities(model: UnitContracts.UnitAmenitiesPresentationModel) {
        amenitiesModel.postValue(model)
    }

    override fun updateLand(model: UnitContracts.LandPresentationModel) {
        landModel.postValue(model)
    }

    override fun updateContentStatus(model: UnitContracts.ContentStatusPresentationModel) {
        contentStatusModel.postValue(model)
    }

    /**
     * The call moves on to the presenter, which hands it to the interactor.
     */
    override fun listingUpdated() {
        presenter.listingUpdated()
    }

    override fun updateSaveErrors(model: UnitContracts.SaveErrorsModel) {
        saveErrorsModel.postValue(model)
    }

    override fun updateLockableSaleInfoFields(model: UnitContracts.UnitSaleLockedAttributes) {
        saleInfoLockedAttributes.postValue(model)
    }

    override fun updateLockableRentInfoFields(model: UnitContracts.UnitRentLockedAttributes) {
        rentInfoLockableAttributes.postValue(model)
    }

    override fun updateLockableRoomAndDescFields(model: UnitContracts.RoomsAndDescLockedAttributes) {
        roomAndDescLockableAttributes.postValue(model)
    }

    /**
     * The presenter is destroyed after the base cleanup, which in turn destroys the interactor
     * when this view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        presenter.destroy()
    }
}
