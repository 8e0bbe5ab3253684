package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.industry.views.ErrorToggleGroup
import java.util.Calendar
import java.util.GregorianCalendar

class UnitFragment : EntryFlowFragment() {
    private val args: UnitFragmentArgs by navArgs()
    private val listingContext: ListingContext by lazy { args.listingContext }
    private val listingId: Int by lazy { args.listingId }
    private lateinit var viewModel: UnitViewModel
    private val calendar = GregorianCalendar()

    private fun onFurnishedRentFocusChange(view: View, focused: Boolean) {
        // Pushes the furnished rent only when the field loses focus and only while bothToggle is
        // checked, so partial input is not sent on every keystroke.
        if (!focused)
            with(requireView()) {
                if (findViewById<ToggleButton>(R.id.bothToggle).isChecked)
                    // Keeps only digits and dots before parsing, so "$3,500" becomes 3500. A value
                    // with decimals such as "3,500.00" becomes "3500.00", which fails toIntOrNull,
                    // and the presenter is not updated.
                    findViewById<EditText>(R.id.furnishedRentEntry).text
                            .toString()
                            .replace("[^\\d.]".toRegex(), "")
                            .toIntOrNull()?.let { viewModel.presenter.setApartmentFurnishedRent(it) }
            }
    }

    private fun bindLandPresentation(landPresentationModel: UnitContracts.LandPresentationModel?) {
        landPresentationModel?.let {
            with(requireView()) {
                // Compares before calling setText, because setText resets the cursor and fires
                // text watchers even when the text is unchanged. A null lotSize is shown as an
                // empty field.
                if (findViewById<EditText>(R.id.lotDescEntry).text.toString() != it.lotDescription)
                    findViewById<EditText>(R.id.lotDescEntry).setText(it.lotDescription)
                if (findViewById<EditText>(R.id.lotSizeFieldEntry).text.toString() != (it.lotSize?.toString() ?: ""))
                    findViewById<EditText>(R.id.lotSizeFieldEntry).setText(
                            it.lotSize?.toString() ?: ""
                    )
            }
        }
    }

    private fun bindUnitAmenities(unitAmenitiesPresentationModel: UnitContracts.UnitAmenitiesPresentationModel?) {
        unitAmenitiesPresentationModel?.let {
            // Clears the old rows first so that rebinding does not duplicate amenity groups.
            requireView().findViewById<LinearLayout>(R.id.unitAmenitiesLayout).removeAllViews()

            it.amenityGroups.forEach { group ->
                val groupView = layoutInflater.inflate(
                        R.layout.amenity_group,
                        requireView().findViewById<LinearLayout>(R.id.unitAmenitiesLayout),
                        false
                )
                // Drops a leading "Unit ", so "Unit Features" is shown as "Features". Titles
                // without that prefix are unchanged.
                groupView.findViewById<TextView>(R.id.amenityGroupTitle).text = group.title.removePrefix("Unit ")
                group.amenities.forEach { amenity ->
                    val amenityView = layoutInflater.inflate(
                            R.layout.amenity_item,
                            groupView.findViewById<LinearLayout>(R.id.amenityGroupItems),
                            false
                    )
                    (amenityView as? TextView)?.text = amenity.title
                    groupView.findViewById<LinearLayout>(R.id.amenityGroupItems).addView(amenityView)
                }
                requireView().findViewById<LinearLayout>(R.id.unitAmenitiesLayout).addView(groupView)
            }

            // The button says "add" when there are no groups and "edit" otherwise.
            requireView().findViewById<TextView>(R.id.editUnitAmenitiesButton).setText(
                    if (it.amenityGroups.isEmpty()) R.string.add_unit_amenities else R.string.edit_unit_amenities
            )
        }
    }

    private fun bindContentStatus(contentStatusPresentationModel: UnitContracts.ContentStatusPresentationModel?) {
        contentStatusPresentationModel?.let {
            when (it.contentStatus) {
                ContentStatus.COMPLETE -> this.showContent()
                ContentStatus.LOADING -> this.showLoading()
                // Only the network-error state offers a retry, which refreshes through the
                // presenter. Unlisted statuses leave the screen as it is.
                ContentStatus.NETWORK_ERROR -> this.showNetworkError { viewModel.presenter.refresh() }
                ContentStatus.API_ERROR -> this.showApiError()
                else -> {
                }
            }
        }
    }

    private fun showSaveErrors(saveErrorsModel: UnitContracts.SaveErrorsModel?) {
        saveErrorsModel?.let { errorsModel ->
            with(requireView()) {
                // One price error is shown on both the rent and the sale overlays. Description and
                // size errors are mirrored the same way.
                findViewById<ErrorOverlay>(R.id.rentPriceErrorOverlay).setError(errorsModel.priceError)
                findViewById<ErrorOverlay>(R.id.salePriceErrorOverlay).setError(errorsModel.priceError)

                findViewById<ErrorOverlay>(R.id.availableDateErrorOverlay)
                        .setError(errorsModel.availableAtError)

                // The toggle group's error flag comes from whether the message is non-empty. The
                // text below it shows the message itself.
                findViewById<ErrorToggleGroup>(R.id.shortTermRentalToggleGroup)
                        .setError(errorsModel.isShortTermError.isNotEmpty())
                findViewById<TextView>(R.id.shortTermError).text = errorsModel.isShortTermError

                findViewById<ErrorOverlay>(R.id.furnishedRentErrorOverlay)
                        .setError(errorsModel.furnishedRentError)

                findViewById<ErrorToggleGroup>(R.id.isNoFeeToggleGroup)
                        .setError(errorsModel.isNoFeeError.isNotEmpty())
                findViewById<TextView>(R.id.isNoFeeError).text = errorsModel.isNoFeeError

                findViewById<ErrorOverlay>(R.id.maxFinancingErrorOverlay)
                        .setError(errorsModel.maxFinancingError)

                findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)
                        .setError(errorsModel.bedsError.isNotEmpty())
                findViewById<ErrorOverlay>(R.id.bedsErrorOverlay).setError(errorsModel.bedsError)

                findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)
                        .setError(errorsModel.bathsError.isNotEmpty())
                findViewById<ErrorOverlay>(R.id.bathsErrorOverlay).setError(errorsModel.bathsError)

                findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)
                        .setError(errorsModel.roomsError.isNotEmpty())
                findViewById<ErrorOverlay>(R.id.roomsErrorOverlay).setError(errorsModel.roomsError)

                findViewById<ErrorOverlay>(R.id.unitDescErrorOverlay)
                        .setError(errorsModel.descriptionError)
                findViewById<ErrorOverlay>(R.id.lotDescErrorOverlay)
                        .setError(errorsModel.descriptionError)

                findViewById<ErrorOverlay>(R.id.sizeErrorOverlay).setError(errorsModel.sizeError)
                findViewById<ErrorOverlay>(R.id.lotSizeErrorOverlay).setError(errorsModel.sizeError)

                findViewById<ErrorOverlay>(R.id.concessionsErrorOverlay)
                        .setError(errorsModel.concessionsError)
                findViewById<ErrorOverlay>(R.id.netEffectiveRentErrorOverlay)
                        .setError(errorsModel.netEffectiveRentError)

                // The lease-term error goes only to whichever control is visible, the toggle group
                // or the free-text input. The other one gets an empty message so an older error
                // does not stay on it.
                if (findViewById<View>(R.id.leaseTermToggleGroup).visibility == View.VISIBLE) {
                    findViewById<ErrorOverlay>(R.id.leaseTermToggleErrorOverlay)
                            .setError(errorsModel.leaseTermsError)
                    findViewById<ErrorOverlay>(R.id.leaseTermInputErrorOverlay).setError("")
                } else {
                    findViewById<ErrorOverlay>(R.id.leaseTermInputErrorOverlay)
                            .setError(errorsModel.leaseTermsError)
                    findViewById<ErrorOverlay>(R.id.leaseTermToggleErrorOverlay).setError("")
                }

                // Same routing as lease terms: the months-free error follows whichever of the
                // toggle or the input is visible.
                if (findViewById<View>(R.id.monthsFreeToggleGroup).visibility == View.VISIBLE) {
                    findViewById<ErrorOverlay>(R.id.monthsFreeToggleErrorOverlay)
                            .setError(errorsModel.monthsFreeError)
                    findViewById<ErrorOverlay>(R.id.monthsFreeInputErrorOverlay).setError("")
                } else {
                    findViewById<ErrorOverlay>(R.id.monthsFreeToggleErrorOverlay).setError("")
                    findViewById<ErrorOverlay>(R.id.monthsFreeInputErrorOverlay)
                            .setError(errorsModel.monthsFreeError)
                }

                findViewById<ErrorOverlay>(R.id.amenitiesErrorOverlay)
                        .setError(errorsModel.amenitiesError)
            }
        }
    }

    /**
     * Resets the presenter's months-free value to 1 with false, and empties the input box.
     */
    private fun clearMonthsFreeInput(view: View) {
        viewModel.presenter.setMonthsFree(1, false)
        requireView().findViewById<EditText>(R.id.monthsFreeInput).text.clear()
    }

    private fun showDatePicker(dateListener: DatePickerDialog.OnDateSetListener) {
        // Shows nothing if the fragment has no context, for example after it is detached.
        context?.let { context ->
            DatePickerDialog(
                    context,
                    dateListener,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            ).apply {
                // Past days cannot be picked. Today stays selectable because the minimum is the
                // current moment within it.
                datePicker.minDate = System.currentTimeMillis()
                show()
            }
        }
    }

    /**
     * The else branch covers any SaleType constant not listed here.
     */
    private fun SaleType.displayTitle(): String =
            when (this) {
                SaleType.SPONSOR -> "Sponsor"
                SaleType.RESALE -> "Resale"
                SaleType.FORECLOSURE -> "Foreclosure"
                SaleType.AUCTION -> "Auction"
                SaleType.RESTRICTED -> "Restricted"
                SaleType.IGNORE -> "Ignore"
                SaleType.SHORT_SALE -> "Short Sale"
                else -> "Unknown Sale"
            }
}
