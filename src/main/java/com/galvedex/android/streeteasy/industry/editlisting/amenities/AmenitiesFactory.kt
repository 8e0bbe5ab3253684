/*
 * Builds an AmenitiesViewModel for the stored amenities type and returns it cast to whatever
 * ViewModel class is requested.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AmenitiesFactory(private val amenitiesType: AmenitiesContracts.AmenitiesType) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AmenitiesViewModel(amenitiesType) as T
    }
}
