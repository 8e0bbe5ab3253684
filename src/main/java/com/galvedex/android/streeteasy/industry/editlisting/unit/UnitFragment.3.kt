package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.view.View
import android.view.View.GONE
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.Group
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay

class UnitFragment : EntryFlowFragment() {

    private lateinit var viewModel: UnitViewModel

    // Fills the rent section of the form from the display model.
    private fun bindRentInfo(
        leaseTermToggles: Map<Number, ToggleButton>,
        monthsFreeToggles: Map<Number, ToggleButton>,
        model: UnitContracts.UnitRentInfoDisplayModel?) {

        // A null model returns without touching any view, so the form keeps whatever it showed
        // before.
        model?.let {

            requireView().findViewById<EditText>(R.id.sizeFieldEntry).isEnabled = it.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.rentPriceEntry).isEnabled = it.enablePendingStatusFields

            requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.landInfoCard).visibility = GONE

            requireView().findViewById<EditText>(R.id.rentPriceEntry).setText(it.price.toString())
            requireView().findViewById<TextView>(R.id.whenAvailableEntry).text = it.availableDate
            // shortTerm is nullable: null leaves both the yes and no toggles unchecked.
            requireView().findViewById<ToggleButton>(R.id.noShortTermToggle).isChecked = it.shortTerm == false
            requireView().findViewById<ToggleButton>(R.id.yesShortTermToggle).isChecked = it.shortTerm == true

            // At most one furnished toggle ends up checked; a status matching none of the three
            // leaves all unchecked.
            requireView().findViewById<ToggleButton>(R.id.unfurnishedToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.UNFURNISHED
            requireView().findViewById<ToggleButton>(R.id.furnishedToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.FURNISHED
            requireView().findViewById<ToggleButton>(R.id.bothToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.BOTH

            // The label, entry and error overlay are shown or hidden together; hiding them does
            // not clear the entry's text.
            if (it.furnishedRent != null) {
                requireView().findViewById<TextView>(R.id.furnishedRentLabel).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.furnishedRentEntry).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.furnishedRentEntry).setText(it.furnishedRent.toString())

                requireView().findViewById<ErrorOverlay>(R.id.furnishedRentErrorOverlay).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.furnishedRentLabel).visibility = View.GONE
                requireView().findViewById<EditText>(R.id.furnishedRentEntry).visibility = View.GONE

                requireView().findViewById<ErrorOverlay>(R.id.furnishedRentErrorOverlay).visibility = View.GONE
            }

            // When the fee choice is disabled, no-fee is forced on and both toggles are locked.
            if (it.disableFee) {
                requireView().findViewById<ToggleButton>(R.id.noFeeToggle).isChecked = true
                requireView().findViewById<ToggleButton>(R.id.feeToggle).isChecked = false
                // The presenter is updated only when the model says false; a null isNoFee is not
                // pushed.
                if (it.isNoFee == false) viewModel.presenter.setIsNoFee(true)
                checkAndLockFields(
                        requireView().findViewById<View>(R.id.noFeeToggleLockMsg),
                        isLocked = true,
                        fieldViews =
                        *arrayOf(
                                requireView().findViewById<View>(R.id.noFeeToggle),
                                requireView().findViewById<View>(R.id.feeToggle)))
            } else {
                // A null isNoFee leaves both fee toggles unchecked.
                requireView().findViewById<ToggleButton>(R.id.noFeeToggle).isChecked = it.isNoFee == true
                requireView().findViewById<ToggleButton>(R.id.feeToggle).isChecked = it.isNoFee == false
            }

            requireView().findViewById<ToggleButton>(R.id.yesConcessionToggle).isChecked = it.showLandlordConcession
            requireView().findViewById<ToggleButton>(R.id.noConcessionToggle).isChecked = !it.showLandlordConcession

            requireView().findViewById<Group>(R.id.landlordConcessionGroup)
                    .visibility = if (it.showLandlordConcession) View.VISIBLE else GONE

            if (it.showLandlordConcession) {
                if (it.showLeaseTermToggles) {
                    // Keys and leaseTerm are compared through toInt(), so numbers of different
                    // types match by value; a null leaseTerm unchecks every toggle.
                    leaseTermToggles.forEach { entry ->
                        entry.value.isChecked = entry.key.toInt() == it.leaseTerm?.toInt()
                    }
                    requireView().findViewById<android.widget.LinearLayout>(R.id.leaseTermToggleGroup)
                            .visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.leaseTermInput).visibility = GONE
                    requireView().findViewById<ImageView>(R.id.leaseTermClear).visibility = GONE
                } else {
                    requireView().findViewById<android.widget.LinearLayout>(R.id.leaseTermToggleGroup)
                            .visibility = GONE
                    requireView().findViewById<EditText>(R.id.leaseTermInput).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.leaseTermClear).visibility = View.VISIBLE
                    // Only update the EditText when its text differs.
                    if (requireView()
                                    .findViewById<EditText>(R.id.leaseTermInput)
                                    .let { et -> et.text.toString() } !=
                            it.leaseTerm.toString()) {
                        // Skipping an identical setText keeps the cursor in place and avoids
                        // firing text watchers again while the user types.
                        requireView().findViewById<EditText>(R.id.leaseTermInput).setText(it.leaseTerm?.toString())
                    }
                }
                if (it.showMonthsFreeToggles) {
                    // A null monthFree matches no key, so every toggle is unchecked.
                    monthsFreeToggles.forEach { entry ->
                        entry.value.isChecked = it.monthFree == entry.key.toInt()
                    }
                    requireView().findViewById<android.widget.LinearLayout>(R.id.monthsFreeToggleGroup)
                            .visibility = View.VISIBLE
                    requireView().findViewById<EditText>(R.id.monthsFreeInput).visibility = GONE
                    requireView().findViewById<ImageView>(R.id.monthsFreeClear).visibility = GONE
                } else {
                    requireView().findViewById<android.widget.LinearLayout>(R.id.monthsFreeToggleGroup)
                            .visibility = GONE
                    requireView().findViewById<EditText>(R.id.monthsFreeInput).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.monthsFreeClear).visibility = View.VISIBLE
                    // Only update the EditText when its text differs.
                    if (it.monthFree?.toString() !=
                            requireView().findViewById<EditText>(R.id.monthsFreeInput).text.toString()) {
                        // Same reason as for leaseTermInput: avoid resetting the cursor and
                        // re-firing text watchers.
                        requireView().findViewById<EditText>(R.id.monthsFreeInput).setText(
                                it.monthFree?.toString())
                    }
                }
            } else {
                // With no concession, both toggle groups and both free-text inputs are hidden;
                // their values are left as they were.
                requireView()
                        .findViewById<android.widget.LinearLayout>(R.id.monthsFreeToggleGroup)
                        .visibility = GONE
                requireView()
                        .findViewById<android.widget.LinearLayout>(R.id.leaseTermToggleGroup)
                        .visibility = GONE
                requireView().findViewById<EditText>(R.id.monthsFreeInput).visibility = GONE
                requireView().findViewById<ImageView>(R.id.monthsFreeClear).visibility = GONE
                requireView().findViewById<EditText>(R.id.leaseTermInput).visibility = GONE
                requireView().findViewById<ImageView>(R.id.leaseTermClear).visibility = GONE
            }
            // A null net effective rent shows as empty text rather than "null".
            requireView()
                    .findViewById<TextView>(R.id.netEffectiveRentAmount)
                    .text = it.netEffectiveRent?.toString() ?: ""
        }
    }
}
