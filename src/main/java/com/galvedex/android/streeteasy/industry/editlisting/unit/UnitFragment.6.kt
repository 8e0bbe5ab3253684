/*
 * Builds the unit-editing screen's view model and binds it to the layout in both directions. Edits
 * go out through focus-loss and click listeners, which read field text, parse it and call setters
 * on viewModel.presenter. State comes back through LiveData observers on the sale, rent,
 * rooms-and-description and land models, which set visibility, enabled state, toggle selection,
 * field text and error messages. createViewModel must run once the view exists, because every
 * listener and observer finds its views through requireView(). The listeners are attached before
 * viewModel is assigned, so they depend on focus and clicks happening only after this method
 * returns. Several observers write the same views, so the update that arrives last decides what is
 * shown.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModelFactory
import com.galvedex.android.streeteasy.industry.views.ErrorToggleGroup
import com.galvedex.android.streeteasy.util.hideKeyboard
import java.text.SimpleDateFormat
import java.util.GregorianCalendar

/**
 * Left out of the build (left-out.txt): the rest of a copy of UnitFragment written against another model
 * shape than UnitContracts. What of it fits the contracts (its listeners, spinners and view model set-up)
 * stands in UnitFragment.kt.
 */
class UnitFragment : EntryFlowFragment() {

    /**
     * Assigned partway through createViewModel. Listeners set up earlier capture the property, not
     * its value, so they read it only when a user event fires.
     */
    private lateinit var viewModel: UnitViewModel

    /**
     * Holds the display titles of the sale types. The sale observer sorts it so the model's sale
     * type comes first and maps SaleType values to positions in it; while it is null the sort is
     * skipped and the selection falls back to position 0.
     */
    private var saleTypeAdapter: ArrayAdapter<String>? = null

    /**
     * The sale observer looks up model.unitType here to choose the marketAsSpinner position, and
     * uses position 0 while this is null.
     */
    private var unitTypeAdapter: UnitSpinnerAdapter? = null
    /**
     * Plays the same role for commercialTypeSpinner and model.commercialType, again with position
     * 0 while null.
     */
    private var commercialTypeAdapter: UnitSpinnerAdapter? = null

    /**
     * Attaches the user-input listeners, obtains the UnitViewModel, registers one observer per
     * LiveData on it with the fragment as lifecycle owner, and returns the view model to the
     * EntryFlowFragment base.
     */
    override fun createViewModel(): EntryFlowViewModel {
        // The mask strips IME flag bits from actionId, so a DONE that carries extra flags still
        // matches. Returning true consumes DONE, so the framework's default handling for it does
        // not run; every other action returns false and keeps its default handling.
        rentPriceEntry.setOnEditorActionListener { v, actionId, event ->
            if ((actionId and EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) true
            else false
        }

        // When the rent field loses focus, its text goes to setRent as a nullable Long: "2500"
        // sends 2500, while "", "2,500" or "2500.50" send null.
        requireView().findViewById<EditText>(R.id.rentPriceEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                // The cast holds because this listener is set on the EditText itself.
                val newPriceString = (clicked as EditText).text.toString()
                val newPrice = newPriceString.toLongOrNull() // returns null if invalid price
                viewModel.presenter.setRent(newPrice)
            }
        }

        // Follows the same focus-loss rule as rent, but calls setFurnishedRent, so blank or
        // non-integer text clears the furnished rent.
        requireView().findViewById<EditText>(R.id.furnishedRentEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newPriceString = (clicked as EditText).text.toString()
                val newPrice = newPriceString.toLongOrNull() // returns null if invalid price
                viewModel.presenter.setFurnishedRent(newPrice)
            }
        }

        // Empties the visible months-free field directly, then tells the presenter there is no
        // value, passing true as the second argument.
        requireView().findViewById<ImageView>(R.id.monthsFreeClear).setOnClickListener {
            requireView().findViewById<TextView>(R.id.monthsFreeInput).text =
                null
            viewModel.presenter.setMonthsFree(null, true)
        }

        // Mirrors the months-free clear for the lease term: it empties leaseTermInput and calls
        // setLeaseTerm with null and true.
        requireView().findViewById<ImageView>(R.id.leaseTermClear).setOnClickListener {
            requireView().findViewById<TextView>(R.id.leaseTermInput).text =
                null
            viewModel.presenter.setLeaseTerm(null, true)
        }

        // Unlike the other price fields, sale price never sends null: blank or unparsable text
        // falls back to 0, so "" and "1.5" both call setPrice(0).
        requireView().findViewById<EditText>(R.id.salePriceEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newPriceString = (clicked as EditText).text.toString()
                val newPrice = newPriceString.toLongOrNull() ?: 0L // returns null if invalid price
                viewModel.presenter.setPrice(newPrice)
            }
        }

        // Maintenance, common charges and taxes each send a nullable Long on focus loss, so blank
        // text clears the value instead of setting zero.
        requireView().findViewById<EditText>(R.id.maintenanceEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newValueString = (clicked as EditText).text.toString()
                val newValue = newValueString.toLongOrNull() // returns null if invalid price
                viewModel.presenter.setMaintenanceCost(newValue)
            }
        }

        requireView().findViewById<EditText>(R.id.commonChargesEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newValueString = (clicked as EditText).text.toString()
                val newValue = newValueString.toLongOrNull() // returns null if invalid price
                viewModel.presenter.setCommonCharges(newValue)
            }
        }

        // Max financing is parsed as an Int, not a Long: "80" sends 80, and "80%" or "80.5" send
        // null.
        requireView().findViewById<EditText>(R.id.maxFinancingEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newValueString = (clicked as EditText).text.toString()
                val newValue = newValueString.toIntOrNull()
                viewModel.presenter.setMaxFinancing(newValue)
            }
        }

        requireView().findViewById<EditText>(R.id.taxesEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val newValueString = (clicked as EditText).text.toString()
                val newValue = newValueString.toLongOrNull() // returns null if invalid price
                viewModel.presenter.setTaxes(newValue)
            }
        }

        // Only a whole number of 4 or more reaches setBedrooms; "3", blank or "abc" leave the
        // presenter untouched. This matches the rooms observer, which shows this field only for 4
        // or more bedrooms.
        requireView().findViewById<EditText>(R.id.bedsFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val totalNumBedsString = (clicked as EditText).text.toString()
                val totalNumBeds = totalNumBedsString.toIntOrNull()
                totalNumBeds?.let {
                    if (it >= 4) {
                        viewModel.presenter.setBedrooms(it)
                    }
                }
            }
        }

        // Baths use a threshold of 5, the same point at which the rooms observer swaps the bath
        // toggles for this field. Any count below 5 typed here is dropped.
        requireView().findViewById<EditText>(R.id.bathsFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val totalNumBathsString = (clicked as EditText).text.toString()
                val totalNumBaths = totalNumBathsString.toIntOrNull()
                totalNumBaths?.let {
                    if (it >= 5) {
                        viewModel.presenter.setBaths(it)
                    }
                }
            }
        }

        // Rooms also use a threshold of 5, and the parsed Int is widened to Double for setRooms.
        // Text such as "5.5" fails toIntOrNull, so nothing is sent.
        requireView().findViewById<EditText>(R.id.roomsFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val totalNumRoomsString = (clicked as EditText).text.toString()
                val totalNumRooms = totalNumRoomsString.toIntOrNull()
                totalNumRooms?.let {
                    if (it >= 5) {
                        viewModel.presenter.setRooms(it.toDouble())
                    }
                }
            }
        }

        // Half baths have no threshold: any whole number, including 0, is sent, and blank or
        // non-numeric text sends null.
        requireView().findViewById<EditText>(R.id.halfBathsFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val totalNumHalfBathsString = (clicked as EditText).text.toString()
                val totalNumHalfBaths =
                    totalNumHalfBathsString.toIntOrNull()
                viewModel.presenter.setHalfBaths(totalNumHalfBaths)
            }
        }

        // Square footage is sent as a nullable Long, so "850" sends 850 and blank text sends null.
        requireView().findViewById<EditText>(R.id.sizeFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val sqFootageString = (clicked as EditText).text.toString()
                val sqFootage = sqFootageString.toLongOrNull()
                viewModel.presenter.setSquareFootage(sqFootage)
            }
        }

        // The description is sent as raw text, so a cleared field sends an empty string, not null.
        requireView().findViewById<EditText>(R.id.unitDescEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val descriptionString = (clicked as EditText).text.toString()
                viewModel.presenter.setDescription(descriptionString)
            }
        }

        // Blank or non-numeric lot size text sends null to setLotSize.
        requireView().findViewById<EditText>(R.id.lotSizeFieldEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val lotSizeString = (clicked as EditText).text.toString()
                // Decimal text such as "1.5" is parsed as a Double and sent as is.
                val lotSize = lotSizeString.toDoubleOrNull()
                viewModel.presenter.setLotSize(lotSize?.toDouble())
            }
        }

        // Like the unit description, the lot description is sent as raw text, even when it is
        // empty.
        requireView().findViewById<EditText>(R.id.lotDescEntry).setOnFocusChangeListener { clicked, gainingFocus ->
            if (!gainingFocus) {
                val descriptionString = (clicked as EditText).text.toString()
                viewModel.presenter.setLotDescription(descriptionString)
            }
        }

        requireView().findViewById<TextView>(R.id.editUnitAmenitiesButton).setOnClickListener {
        }

        // The provider scopes the view model to this fragment, and the factory receives the
        // listing context, the listing id and ListingEditor. A later call from the same fragment
        // returns the existing instance instead of building a new one.
        viewModel = ViewModelProviders.of(
            this,
            EntryFlowViewModelFactory(listingContext, listingId, ListingEditor)
        ).get(UnitViewModel::class.java)
        // Drives the show-listing-while-sale-pending toggles from the locked-attributes model. It
        // selects exactly one of the pair, shows or hides the error group, and disables the group
        // while the attribute is locked.
        viewModel.saleInfoLockedAttributes.observe(this) {
            it ?: return@observe // Not ready, so don't show

            // CHECKED/UNCHECKED
            if (it.showListingWhenSaleIsPending) {
                // The two toggles are always written as an opposite pair, so exactly one ends up
                // selected.
                requireView().findViewById<View>(R.id.showOnSaleDetailToggle)
                    .setSelectedForcePressed(true)
                requireView().findViewById<View>(R.id.dontShowOnSaleDetailToggle)
                    .setSelectedForcePressed(false)
            } else {
                requireView().findViewById<View>(R.id.showOnSaleDetailToggle)
                    .setSelectedForcePressed(false)
                requireView().findViewById<View>(R.id.dontShowOnSaleDetailToggle)
                    .setSelectedForcePressed(true)
            }

            // VALIDATION ERROR
            it.validationErrorShowListingWhenSalePending?.let { error ->
                requireView().findViewById<ErrorToggleGroup>(R.id.showOnSaleDetailToggleGroup).run {
                    // The group is made visible so the reason text can be seen.
                    visibility = View.VISIBLE
                    setError(error.reason)
                }
            } ?: requireView().findViewById<ErrorToggleGroup>(R.id.showOnSaleDetailToggleGroup)
                .run {
                    // This branch hides the group and clears its message when the model has no
                    // validation error.
                    visibility = View.GONE
                    setError(null)
                }

            // LOCKED STATE
            requireView().findViewById<ErrorToggleGroup>(R.id.showOnSaleDetailToggleGroup).isEnabled = !it.showListingWhenSaleIsPendingLocked
        }

        // Applies the sale section model in a fixed order: visibility first, then spinners, field
        // values and sale type, and last the error messages. Later steps can override what earlier
        // ones set on the same view.
        viewModel.saleInfoModel.observe(this) { model ->
            model ?: return@observe // Not ready, so don't show
            // SHOW/HIDE
            requireView().findViewById<Group>(R.id.whenAvailableEntryGroup).visibility =
                if (model.showAvailableDateSection) View.VISIBLE else View.GONE

            // The spinner row is shown if either kind of type list applies, and the divider below
            // is its inverse.
            requireView().findViewById<Group>(R.id.unitTypeSpinnerGroup).visibility =
                if (model.showUnitTypes || model.showCommercialTypes) View.VISIBLE else View.GONE
            // The full-width divider is shown only when neither spinner kind is visible.
            requireView().findViewById<View>(R.id.fullWidthSpinnerDivider).visibility =
                if (model.showUnitTypes || model.showCommercialTypes) View.GONE else View.VISIBLE

            // This assignment runs after the combined one above, so it wins. With showUnitTypes
            // false and showCommercialTypes true, the group is first set VISIBLE and then GONE,
            // and only the commercial group stays visible.
            requireView().findViewById<Group>(R.id.unitTypeSpinnerGroup).isVisible =
                model.showUnitTypes
            requireView().findViewById<Group>(R.id.commercialTypeSpinnerGroup).isVisible =
                model.showCommercialTypes

            // The max financing and taxes groups follow their own flags, independent of the
            // spinner groups.
            requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility =
                if (model.showMaxFinancing) View.VISIBLE else View.GONE
            requireView().findViewById<Group>(R.id.taxesGroup).visibility =
                if (model.showTaxes) View.VISIBLE else View.GONE

            // SPINNERS
            // Put desired displayed sale type first, as is default selected when ArrayAdapter with spinner made
            saleTypeAdapter?.sort { lhs, _ ->
                if (model.saleType.displayTitle() == lhs) {
                    -1
                } else {
                    // Only the left item is compared with the model's title; every pair whose left
                    // item is not that title compares as equal.
                    0
                }
            }
            // Selects the model's unit type in marketAsSpinner, or position 0 while the adapter is
            // null.
            requireView().findViewById<Spinner>(R.id.marketAsSpinner).setSelection(
                unitTypeAdapter?.indexOf(model.unitType) ?: 0
            )
            // Selects the model's commercial type in commercialTypeSpinner, or position 0 while
            // the adapter is null.
            requireView().findViewById<Spinner>(R.id.commercialTypeSpinner).setSelection(
                commercialTypeAdapter?.indexOf(model.commercialType) ?: 0
            )

            // Both spinners stay on screen but ignore input when their model flag is false.
            requireView().findViewById<Spinner>(R.id.marketAsSpinner).isEnabled = model.unitTypeEnabled
            requireView().findViewById<Spinner>(R.id.commercialTypeSpinner).isEnabled = model.commercialTypeEnabled

            // VALUES
            calendar.time = model.availableDate
            (requireView().findViewById<View>(R.id.whenAvailableEntry) as TextView).text =
                SimpleDateFormat.getDateInstance().format(calendar.time)
            // Text is rewritten only when it differs from the model's percentage string. Otherwise
            // every model update would call setText and reset the cursor while the user is
            // editing.
            if ((requireView().findViewById<View>(R.id.maxFinancingEntry) as EditText).text.toString() != model.maxFinancing.percentageString()) {
                (
                    requireView().findViewById<View>(R.id.maxFinancingEntry) as EditText
                    ).setText(model.maxFinancing.percentageString())
            }
            // Taxes use the same compare-before-set guard as max financing.
            if ((requireView().findViewById<View>(R.id.taxesEntry) as EditText).text.toString() != model.taxes.priceString()) {
                (requireView().findViewById<View>(R.id.taxesEntry) as EditText).setText(model.taxes.priceString())
            }

            // SALE PRICE
            (requireView().findViewById<View>(R.id.salePriceEntry) as EditText).setText(model.price.priceString())
            // The sale type spinner is re-synced only when sale type is enabled, the spinner
            // reports isSelected, and its current item maps through toSaleType to a different
            // SaleType. The target position comes from the model's display title in
            // saleTypeAdapter, or 0 while the adapter is null.
            if (model.saleTypeEnabled) {
                if ((requireView().findViewById<View>(R.id.saleTypeSpinner) as Spinner).isSelected
                ) {
                    if (model.saleType != (requireView().findViewById<View>(R.id.saleTypeSpinner) as Spinner).selectedItem.toSaleType()) {
                        (requireView().findViewById<View>(R.id.saleTypeSpinner) as Spinner).setSelection(
                            saleTypeAdapter?.getPosition(model.saleType.displayTitle()) ?: 0
                        )
                    }
                }
            }

            // ERRORS
            if (model.validationErrorPrice != null) {
                // Each error block below follows one pattern: a non-null error shows its view with
                // error.reason, and a null error hides the view and clears the message. Stale text
                // never stays behind a hidden view.
                requireView().findViewById<ErrorTextInputLayout>(R.id.salePriceEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorPrice.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.salePriceEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            if (model.validationErrorMaintenance != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.maintenanceEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorMaintenance.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.maintenanceEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            if (model.validationErrorCharges != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.commonChargesEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorCharges.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.commonChargesEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            if (model.validationErrorTaxes != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.taxesEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorTaxes.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.taxesEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            // The move-in date error is a plain TextView, so its text is set directly. The rent
            // observer writes the same view, so the later update of the two wins.
            if (model.validationErrorMoveInDate != null) {
                requireView().findViewById<TextView>(R.id.whenAvailableEntryError).run {
                    visibility = View.VISIBLE
                    text = model.validationErrorMoveInDate.reason
                }
            } else {
                requireView().findViewById<TextView>(R.id.whenAvailableEntryError).run {
                    visibility = View.GONE
                    text = null
                }
            }

            // The unit type error is set on the layout with id simpleUnitTypeSpinner, and that
            // layout is hidden when there is no error.
            if (model.validationErrorUnitType != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.simpleUnitTypeSpinner).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorUnitType.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.simpleUnitTypeSpinner).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            // Like the move-in date error, the commercial type error is a plain TextView.
            if (model.validationErrorCommercialType != null) {
                requireView().findViewById<TextView>(R.id.commercialUnitTypeSpinnerError).run {
                    visibility = View.VISIBLE
                    text = model.validationErrorCommercialType.reason
                }
            } else {
                requireView().findViewById<TextView>(R.id.commercialUnitTypeSpinnerError).run {
                    visibility = View.GONE
                    text = null
                }
            }
        }

        viewModel.rentInfoLockableAttributes.observe(this) {
            it ?: return@observe // Not ready, so don't show
        }

        // Applies the rent section model: group visibility, toggle selection, enabled and locked
        // states, field values, then error messages. The free-periods step near the end can
        // override the months-free group visibility set at the top.
        viewModel.rentInfoModel.observe(this) { model ->
            model ?: return@observe // Not ready, so don't show
            // SHOW/HIDE
            requireView().findViewById<View>(R.id.monthsFreeInputGroup).visibility =
                if (model.showFreeRent) View.VISIBLE else View.GONE
            // The lease term input group follows showLeaseTerm only; nothing later in this
            // observer changes it.
            requireView().findViewById<View>(R.id.leaseTermInputGroup).visibility =
                if (model.showLeaseTerm) View.VISIBLE else View.GONE

            // CHECKED
            requireView().findViewById<View>(R.id.showOrNestRental).setSelectedForcePressed(model.showRentalPrice)

            // LOCKED
            requireView().findViewById<View>(R.id.showOrHideRentDisplayGroup).isEnabled = !model.showRentalPriceLocked

            // ENABLED
            requireView().findViewById<View>(R.id.feeToggleGroup).isEnabled = model.feeOptionsEnabled
            // Each of these groups is enabled or disabled from its own model flag; no other rule
            // applies.
            requireView().findViewById<View>(R.id.desirabilityGroup).isEnabled = model.desirabilityEnabled
            requireView().findViewById<View>(R.id.leaseContentGroup).isEnabled = model.leaseContentEnabled
            requireView().findViewById<View>(R.id.rentConcessionButtonGroup).isEnabled = model.rentConcessionsEnabled

            // CLICKED
            if (model.showRentalPrice) {
                // Only showRentalPrice drives the fee toggle. When it is false, this toggle is not
                // touched and keeps its earlier state.
                requireView().findViewById<View>(R.id.feeToggle).setSelectedForcePressed(true)
            }

            if (model.showRentalPrice) {
                // The no-fee toggle is forced pressed on the same condition as the fee toggle, and
                // is also left untouched when showRentalPrice is false.
                requireView().findViewById<View>(R.id.noFeeToggle).setSelectedForcePressed(true)
            }

            // The short-term pair is written as opposites, so exactly one is pressed for each
            // update.
            requireView().findViewById<View>(R.id.yesShortTermToggle).setSelectedForcePressed(model.allowShortTerm)

            requireView().findViewById<View>(R.id.noShortTermToggle).setSelectedForcePressed(!model.allowShortTerm)

            // VALUES
            calendar.time = model.availableDate
            // Writes the same date field as the sale observer, so whichever model updates last
            // sets the text.
            requireView().findViewById<TextView>(R.id.whenAvailableEntry).text =
                SimpleDateFormat.getDateInstance().format(calendar.time)
            // Both rent fields are rewritten on every update, unlike the compare-before-set fields
            // in the sale observer.
            rentPriceEntry.setText(model.rent.priceString())
            furnishedRentEntry.setText(model.furnishedRent.priceString())
            // The free-entry field shows only counts above 4. For example, 6 shows "6", while null
            // or 2 shows "". A count of 2 is shown by the months-free button lookup further down
            // instead.
            requireView().findViewById<TextView>(R.id.monthsFreeInput).text =
                model.monthsFree?.takeIf { it > 4 }?.toString() ?: ""
            // Lease terms of 12, 13, 14 and 18, and null, leave the field empty; any other term
            // such as 24 shows "24". The lease term button lookup further down handles the listed
            // values.
            requireView().findViewById<TextView>(R.id.leaseTermInput).text =
                model.leaseTerm?.takeIf { it !in arrayOf(12, 13, 14, 18) }?.toString() ?: ""

            // All three furnished toggles are cleared first, so the when below leaves at most one
            // of them pressed.
            requireView().findViewById<View>(R.id.furnishedToggle).setSelectedForcePressed(false)
            requireView().findViewById<View>(R.id.unfurnishedToggle).setSelectedForcePressed(false)
            requireView().findViewById<View>(R.id.bothToggle).setSelectedForcePressed(false)
            when (model.furnishedStatus) {
                UnitContracts.FurnishedStatus.FURNISHED -> {
                    requireView().findViewById<View>(R.id.furnishedToggle).setSelectedForcePressed(true)
                }
                UnitContracts.FurnishedStatus.UNFURNISHED -> {
                    requireView().findViewById<View>(R.id.unfurnishedToggle).setSelectedForcePressed(true)
                }
                UnitContracts.FurnishedStatus.BOTH -> {
                    requireView().findViewById<View>(R.id.bothToggle).setSelectedForcePressed(true)
                }
                // A null status leaves all three toggles cleared.
                null -> {
                    requireView().findViewById<View>(R.id.furnishedToggle).setSelectedForcePressed(false)
                    requireView().findViewById<View>(R.id.unfurnishedToggle).setSelectedForcePressed(false)
                    requireView().findViewById<View>(R.id.bothToggle).setSelectedForcePressed(false)
                }
            }

            // The button is found by the months-free value as a map key. A missing key or a null
            // value gives null, and no button is pressed.
            monthsFreeButtons[model.monthsFree]?.setSelectedForcePressed(true)

            // Only the matching display toggle is pressed here; the other one is not cleared.
            when (model.displayMonthlyRent) {
                true -> requireView().findViewById<View>(R.id.rentDisplayMonthly).setSelectedForcePressed(true)
                false -> requireView().findViewById<View>(R.id.rentDisplayBlended).setSelectedForcePressed(true)
            }

            // Only the yes toggle is set here, and only when landlordConcessions is true. The no
            // toggle is pressed in the free-periods false branch below.
            if (model.landlordConcessions) {
                requireView().findViewById<View>(R.id.yesConcessionToggle).setSelectedForcePressed(true)
            }

            // This runs after the show/hide step, so it decides the months-free group's final
            // visibility. With showFreeRent true and freePeriodsEnabled false, the group ends GONE
            // and the no-concessions info text is shown.
            when (model.freePeriodsEnabled) {
                true -> {
                    requireView().findViewById<View>(R.id.monthsFreeInputGroup).visibility =
                        if (model.showFreeRent) View.VISIBLE else View.GONE
                    requireView().findViewById<View>(R.id.noConcessionsInfoText).visibility =
                        View.GONE
                }
                false -> {
                    requireView().findViewById<View>(R.id.noConcessionToggle).setSelectedForcePressed(true)
                    requireView().findViewById<View>(R.id.monthsFreeInputGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noConcessionsInfoText).visibility =
                        View.VISIBLE
                }
            }

            // Lease term buttons are looked up the same way as months free: an absent key presses
            // nothing.
            leaseTermButtons[model.leaseTerm]?.setSelectedForcePressed(true)

            // ERROR
            if (model.validationErrorMoveInDate != null) {
                // Mirrors the sale observer's move-in date error handling for the same TextView.
                requireView().findViewById<TextView>(R.id.whenAvailableEntryError).run {
                    visibility = View.VISIBLE
                    text = model.validationErrorMoveInDate.reason
                }
            } else {
                requireView().findViewById<TextView>(R.id.whenAvailableEntryError).run {
                    visibility = View.GONE
                    text = null
                }
            }

            // The rent and furnished rent errors follow the show-with-reason or hide-and-clear
            // pattern.
            if (model.validationErrorRent != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.rentPriceEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorRent.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.rentPriceEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            if (model.validationErrorRentFurnished != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.furnishedRentEntryError).run {
                    visibility = View.VISIBLE
                    setError(model.validationErrorRentFurnished.reason)
                }
            } else {

                requireView().findViewById<ErrorTextInputLayout>(R.id.furnishedRentEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }
        }

        // Sets lock icons and validation messages for the unit and lot descriptions. The land
        // observer also writes lotDescEntryLock and lotDescEntryError, so the later of the two
        // updates decides those views.
        viewModel.roomAndDescLockableAttributes.observe(this) {
            it ?: return@observe // Not ready, so don't show

            // DESCRIPTION LOCK
            requireView().findViewById<ImageButton>(R.id.unitDescEntryLock).also { ib ->
                if (it.descriptionLocked) {
                    // The closed padlock marks a locked description, and the open padlock an
                    // editable one.
                    ib.setImageResource(R.drawable.ic_lock_outline_24px)
                } else {
                    ib.setImageResource(R.drawable.ic_open_lock_24px)
                }
            }
            // DESCRIPTION VALIDATION
            if (it.validationErrorDescription != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.unitDescEntryError).run {
                    visibility = View.VISIBLE
                    setError(it.validationErrorDescription.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.unitDescEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            // LOT DESCRIPTION LOCK
            requireView().findViewById<ImageButton>(R.id.lotDescEntryLock).also { ib ->
                if (it.lotDescriptionLocked) {
                    ib.setImageResource(R.drawable.ic_lock_outline_24px)
                } else {
                    ib.setImageResource(R.drawable.ic_open_lock_24px)
                }
            }
            // LOT DESCRIPTION VALIDATION
            if (it.validationErrorLotDescription != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotDescEntryError).run {
                    visibility = View.VISIBLE
                    setError(it.validationErrorLotDescription.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotDescEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }
        }

        // Applies the rooms-and-description model. For bedrooms, baths and rooms it picks between
        // a row of toggles for small counts and a free-entry field for large ones, then fills text
        // fields and error messages. The land observer writes the lot size and lot description
        // groups' enabled state too, so the later update wins there.
        viewModel.roomsAndDescModel.observe(this) { model ->
            model ?: return@observe // Not ready, so don't show
            // SHOW/HIDE
            requireView().findViewById<Group>(R.id.lotSizeFieldGroup).visibility =
                if (model.showLotSizeFields) View.VISIBLE else View.GONE
            // The lot description group follows its own flag, separate from the lot size group.
            requireView().findViewById<Group>(R.id.lotDescGroup).visibility =
                if (model.showLotDescriptionFields) View.VISIBLE else View.GONE

            // ENABLED
            requireView().findViewById<Group>(R.id.lotSizeFieldGroup).isEnabled =
                model.lotSizeEnabled
            requireView().findViewById<Group>(R.id.amenitiesButtonGroup).isEnabled =
                model.amenitiesEnabled
            requireView().findViewById<Group>(R.id.lotDescGroup).isEnabled =
                model.lotDescriptionEnabled

            // The bedroom toggles are reset before the when, so at most one is activated after
            // each update.
            requireView().findViewById<View>(R.id.studioToggle).isActivated = false
            requireView().findViewById<View>(R.id.oneBedToggle).isActivated = false
            requireView().findViewById<View>(R.id.twoBedsToggle).isActivated = false
            requireView().findViewById<View>(R.id.threeBedsToggle).isActivated = false

            // Bedrooms 0 to 3 activate one toggle, show the toggle group and hide the field. For
            // example, 2 activates twoBedsToggle. A count of 6 activates none, makes the toggle
            // group INVISIBLE and shows the field. Any other value shows the toggles and hides the
            // field.
            when (model.bedrooms) {
                0 -> {
                    requireView().findViewById<View>(R.id.studioToggle).isActivated = true
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.GONE
                }
                1 -> {
                    requireView().findViewById<View>(R.id.oneBedToggle).isActivated = true
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.GONE
                }
                2 -> {
                    requireView().findViewById<View>(R.id.twoBedsToggle).isActivated = true
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.GONE
                }
                3 -> {
                    requireView().findViewById<View>(R.id.threeBedsToggle).isActivated = true
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.GONE
                }
                // 4 or more swaps the toggles for the free-entry field, and the toggle group is
                // kept INVISIBLE so it still takes up layout space.
                in 4..Int.MAX_VALUE -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bedsFieldEntryGroup).visibility =
                        View.GONE
                }
            }

            // The bath toggles are reset the same way as the bedroom toggles before the when.
            requireView().findViewById<View>(R.id.oneBathToggle).isActivated = false
            requireView().findViewById<View>(R.id.twoBathsToggle).isActivated = false
            requireView().findViewById<View>(R.id.threeBathsToggle).isActivated = false
            requireView().findViewById<View>(R.id.fourBathsToggle).isActivated = false

            // Only 5 and up and the else branch change the visibility of the bath toggle group and
            // field group. The values 0 through 4 only activate a toggle, or none for 0, and leave
            // both groups as they were.
            when (model.baths) {
                0 -> Unit
                1 -> {
                    requireView().findViewById<View>(R.id.oneBathToggle).isActivated = true
                }
                2 -> {
                    requireView().findViewById<View>(R.id.twoBathsToggle).isActivated = true
                }
                3 -> {
                    requireView().findViewById<View>(R.id.threeBathsToggle).isActivated = true
                }
                4 -> {
                    requireView().findViewById<View>(R.id.fourBathsToggle).isActivated = true
                }
                in 5..Int.MAX_VALUE -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.bathsFieldEntryGroup).visibility =
                        View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.bathsFieldEntryGroup).visibility =
                        View.GONE
                }
            }

            requireView().findViewById<View>(R.id.oneRoomToggle).isActivated = false
            requireView().findViewById<View>(R.id.twoRoomsToggle).isActivated = false
            requireView().findViewById<View>(R.id.threeRoomsToggle).isActivated = false
            requireView().findViewById<View>(R.id.fourRoomsToggle).isActivated = false

            // Rooms are compared as Double, so only exact whole values 1.0 to 4.0 activate a
            // toggle. For example, 5.0 or 7.5 switch to the free-entry field, while 4.5 or 0.0
            // fall to the else branch.
            when (model.rooms?.toDouble()) {
                null -> Unit
                1.0 -> {
                    requireView().findViewById<View>(R.id.oneRoomToggle).isActivated = true
                }
                2.0 -> {
                    requireView().findViewById<View>(R.id.twoRoomsToggle).isActivated = true
                }
                3.0 -> {
                    requireView().findViewById<View>(R.id.threeRoomsToggle).isActivated = true
                }
                4.0 -> {
                    requireView().findViewById<View>(R.id.fourRoomsToggle).isActivated = true
                }
                in 5.0..Double.MAX_VALUE -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).visibility =
                        View.INVISIBLE
                    requireView().findViewById<Group>(R.id.roomsFieldEntryGroup).visibility =
                        View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<Group>(R.id.roomsFieldEntryGroup).visibility =
                        View.GONE
                }
            }

            // A half-bath count of 0 presses the selector in the let branch. A count such as 2
            // takes the run branch: it releases the selector, shows the field group and writes
            // "2". A null count releases the selector and hides the field group.
            if (model.halfBaths != null) {
                model.halfBaths.takeIf { it == 0 }?.let {
                    requireView().findViewById<AppCompatSpinner>(R.id.halfBathSelector)
                        .setSelectedForcePressed(true)
                } ?: run {
                    requireView().findViewById<AppCompatSpinner>(R.id.halfBathSelector)
                        .setSelectedForcePressed(false)
                    requireView().findViewById<Group>(R.id.halfBathsFieldGroup).visibility =
                        View.VISIBLE
                    requireView().findViewById<EditText>(R.id.halfBathsFieldEntry)
                        .setText(model.halfBaths.toString())
                }
            } else {
                requireView().findViewById<AppCompatSpinner>(R.id.halfBathSelector)
                    .setSelectedForcePressed(false)
                requireView().findViewById<Group>(R.id.halfBathsFieldGroup).visibility =
                    View.GONE
            }

            // A null squareFootage leaves the field empty.
            requireView().findViewById<EditText>(R.id.sizeFieldEntry)
                .setText(model.squareFootage?.toString() ?: "")
            // Lot size text comes from homeSizeString on the model value, and it is rewritten on
            // every update.
            requireView().findViewById<EditText>(R.id.lotSizeFieldEntry)
                .setText(model.lotSize.homeSizeString())
            requireView().findViewById<EditText>(R.id.lotDescEntry)
                .setText(model.lotDescription)
            // The amenities summary is rebuilt from the model's amenities on each update.
            requireView().findViewById<TextView>(R.id.amenitiesSummary).text =
                model.amenities.getAmenityString(view?.context)

            // This runs after the when blocks above, so an error sets the group's final visibility
            // for this update.
            if (model.bedsError != null) {
                // The bedrooms toggle group is forced VISIBLE here when there is an error, even
                // for 4 or more bedrooms.
                requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).run {
                    visibility = View.VISIBLE
                    setError(model.bedsError.reason)
                }
            } else {
                // Without an error, only the message is cleared, so the visibility chosen by the
                // bedrooms when stays.
                requireView().findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).run {
                    setError(null)
                }
            }

            // The baths group follows the bedrooms rule: an error forces it visible, and no error
            // only clears the message.
            if (model.bathsError != null) {
                requireView().findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).run {
                    visibility = View.VISIBLE
                    setError(model.bathsError.reason)
                }
            } else {
                requireView().findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).run {
                    setError(null)
                }
            }

            // The rooms group follows the same rule: an error forces it visible, and no error only
            // clears the message.
            if (model.roomsError != null) {
                requireView().findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).run {
                    visibility = View.VISIBLE
                    setError(model.roomsError.reason)
                }
            } else {
                requireView().findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).run {
                    setError(null)
                }
            }

            // The lotDescPanelOpened flag alone shows or hides the editTextsVisibilityGroup.
            if (model.lotDescPanelOpened) {
                requireView().findViewById<Group>(R.id.editTextsVisibilityGroup).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.editTextsVisibilityGroup).visibility =
                    View.GONE
            }
        }

        // Applies the land model: it shows or hides the land section, sets the enabled state of
        // the lot fields, lock icons and errors. It shares several views with the
        // rooms-and-description observers, so the later update decides their state.
        viewModel.landModel.observe(this) {
            it ?: return@observe // Not ready, so don't show
            // SHOW/HIDE
            requireView().findViewById<Group>(R.id.landGroup).visibility = if (it.show) View.VISIBLE else View.GONE

            // ENABLED
            requireView().findViewById<Group>(R.id.lotSizeFieldGroup).isEnabled = it.lotSizeEnabled
            requireView().findViewById<Group>(R.id.lotDescGroup).isEnabled = it.lotDescriptionEnabled

            // LOCK ICONS
            if (it.lotSizeLocked) {
                // The lock icon follows lotSizeLocked: the closed padlock when locked, the open
                // padlock otherwise.
                requireView().findViewById<ImageButton>(R.id.lotSizeFieldLock).setImageResource(R.drawable.ic_lock_outline_24px)
            } else {
                requireView().findViewById<ImageButton>(R.id.lotSizeFieldLock).setImageResource(R.drawable.ic_open_lock_24px)
            }

            if (it.lotDescriptionLocked) {
                requireView().findViewById<ImageButton>(R.id.lotDescEntryLock).setImageResource(R.drawable.ic_lock_outline_24px)
            } else {
                requireView().findViewById<ImageButton>(R.id.lotDescEntryLock).setImageResource(R.drawable.ic_open_lock_24px)
            }

            // ERROR MESSAGES
            if (it.lotSizeError != null) {
                // The lot size error layout is hidden along with its message when there is no
                // error.
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotSizeTIL).run {
                    visibility = View.VISIBLE
                    setError(it.lotSizeError.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotSizeTIL).run {
                    visibility = View.GONE
                    setError(null)
                }
            }

            if (it.lotDescriptionError != null) {
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotDescEntryError).run {
                    visibility = View.VISIBLE
                    setError(it.lotDescriptionError.reason)
                }
            } else {
                requireView().findViewById<ErrorTextInputLayout>(R.id.lotDescEntryError).run {
                    visibility = View.GONE
                    setError(null)
                }
            }
        }

        viewModel.amenitiesModel.observe(this) {
            it ?: return@observe // Not ready, so don't show
        }

        viewModel.contentStatusModel.observe(this) {
        }

        viewModel.saveErrorsModel.observe(this) {
        }

        // The method returns the same instance the observers and listeners use, typed as the base
        // EntryFlowViewModel for the caller.
        return viewModel
    }
}
