/*
 * Builds the interactor and presenter for one amenities type, acts as their view, and exposes each
 * presentation model through LiveData.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.repositories.AmenitiesRepository

class AmenitiesViewModel(amenitiesType: AmenitiesContracts.AmenitiesType) : ViewModel(),
    AmenitiesContracts.PresenterToView {

    val displayModel = MutableLiveData<AmenitiesContracts.AmenitiesPresentationModel>()

    val presenter = AmenitiesPresenter(
        view = this,
        interactor = AmenitiesInteractor(
            amenitiesType = amenitiesType,
            amenitiesRepository = AmenitiesRepository
        )
    )

    override fun update(model: AmenitiesContracts.AmenitiesPresentationModel) {
        // postValue may be called from any thread. If several values arrive before the main thread
        // runs, only the latest is delivered.
        displayModel.postValue(model)
    }
}
