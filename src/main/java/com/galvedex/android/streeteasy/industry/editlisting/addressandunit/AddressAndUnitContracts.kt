/*
 * Declares the contracts and models for picking an address and unit when creating a listing. Calls
 * from the view enter through ViewToPresenter, and most have a same-named counterpart in
 * PresenterToInteractor. Results return through InteractorToPresenter as a presentation model.
 * They reach the view through PresenterToView as a display model with the same fields plus a
 * UnitEntryMode. The interactor gets its callback target from setPresenter, so that call must come
 * before it can report anything.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.ContentStatus

class AddressAndUnitContracts {
    interface InteractorToPresenter {
        fun update(model: AddressAndUnitPresentationModel)
        fun updateCreateListingStatus(model: CreateListingStatusModel)
    }

    interface PresenterToInteractor {
        fun setPresenter(presenter: InteractorToPresenter)
        fun searchTextChanged(text: String)
        /**
         * The address may be null, and navigate defaults to false, so callers that only record a
         * choice can leave it out.
         */
        fun selectedAddress(model: AddressModel?, navigate: Boolean = false)
        fun setUnit(unit: String)
        fun createListing()
        fun destroy()
    }

    interface PresenterToView {
        fun update(model: AddressAndUnitDisplayModel)
        fun updateCreateListingStatus(model: CreateListingStatusModel)
    }

    interface ViewToPresenter {
        fun searchTextChanged(text: String)
        fun selectedAddress(model: AddressModel?, navigate: Boolean = false)
        fun setUnit(unit: String)
        /**
         * Has no counterpart in PresenterToInteractor, so switching the unit entry mode is never
         * passed to the interactor through this contract.
         */
        fun toggleUnitEntry()
        fun createListing()
        fun destroy()
    }

    data class AddressAndUnitPresentationModel(
        val listingContext: ListingContext,
        val selectedAddress: String,
        val primaryAddress: String,
        val addresses: List<AddressModel>,
        val selectedUnit: String,
        val units: List<UnitModel>,
        val canCreateListing: Boolean
    )

    data class AddressAndUnitDisplayModel(
        val listingContext: ListingContext,
        val selectedAddress: String,
        val primaryAddress: String,
        val addresses: List<AddressModel>,
        val selectedUnit: String,
        val units: List<UnitModel>,
        val canCreateListing: Boolean,
        val unitEntryMode: UnitEntryMode
    )

    data class AddressModel(
        val id: String,
        val searchedAddress: String,
        val primaryAddress: String
    )

    data class UnitModel(
        val unit: String,
        val selected: Boolean
    )

    /**
     * Reported after createListing, pairing the listing id and ContentStatus with separate unit,
     * unit type and general error strings.
     */
    data class CreateListingStatusModel(
        val listingContext: ListingContext,
        val listingId: Int,
        val createListingStatus: ContentStatus,
        val unitError: String,
        val unitTypeError: String,
        val error: String
    )

    enum class UnitEntryMode {
        HIDDEN,
        SUGGESTED,
        MANUAL
    }
}
