package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import androidx.constraintlayout.widget.Group
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.repositories.UnitAPI

import java.text.DecimalFormat

class UnitFragment : EntryFlowFragment() {

    private lateinit var viewModel: UnitViewModel
    /**
     * These adapters may be null, in which case spinner selection falls back to position 0.
     */
    private var unitTypeAdapter: UnitSpinnerAdapter? = null
    private var commercialTypeAdapter: UnitSpinnerAdapter? = null
    private var saleTypeAdapter: ArrayAdapter<String>? = null
    /**
     * Shared by the maintenance, common charges, max financing and taxes fields so they all format
     * the same way.
     */
    private val doubleDecimalFormat = DecimalFormat()

    private fun rentPriceFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Runs only when the field loses focus, so the price is parsed once editing ends
            // rather than on each keystroke.
            requireView().findViewById<EditText>(R.id.rentPriceEntry).text.let {
                // Keep only digits and dots before parsing the price
                Regex("[^\\d.]").replace(it, "").toDoubleOrNull()?.toInt()?.let { price ->
                    viewModel.presenter.setListedPrice(price)
                }
            }
        }
    }

    /**
     * The pending-status flag enables only taxes, maintenance, size and sale price. Common charges
     * and max financing are not changed here.
     */
    private fun bindSaleInfo(presentationModel: UnitContracts.UnitSaleInfoPresentationModel?) {
        // A null presentation model leaves every field and group as it was.
        presentationModel?.let { presModel ->
            requireView().findViewById<EditText>(R.id.taxesEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.maintenanceEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.sizeFieldEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.salePriceEntry).isEnabled = presModel.enablePendingStatusFields

            // The price is shown with plain toString, unlike the formatted money fields below.
            requireView().findViewById<EditText>(R.id.salePriceEntry).setText(presModel.price.toString())

            // The adapters get their new lists before the spinner selections below, so getPosition
            // looks items up in the current lists.
            unitTypeAdapter?.setList(presModel.unitTypes)
            commercialTypeAdapter?.setList(presModel.commercialTypes)

            // Missing values show as empty text rather than "0". The default DecimalFormat follows
            // the device locale, so 1234.5 shows as "1,234.5" in a US locale.
            requireView().findViewById<EditText>(R.id.maintenanceEntry).setText(presModel.maintenance?.let { doubleDecimalFormat.format(it) } ?: "")
            requireView().findViewById<EditText>(R.id.commonChargesEntry).setText(presModel.commonCharges?.let { doubleDecimalFormat.format(it) } ?: "")
            requireView().findViewById<EditText>(R.id.maxFinancingEntry).setText(presModel.maxFinancing?.let { doubleDecimalFormat.format(it) } ?: "")
            requireView().findViewById<EditText>(R.id.taxesEntry).setText(presModel.taxes?.let { doubleDecimalFormat.format(it) } ?: "")

            // A commercial type found in the commercial type list marks the unit as commercial
            val fixedUnitType = if (presModel.commercialTypes.contains(presModel.commercialType)) {
                UnitType.COMMERCIAL
            } else {
                presModel.unitType?.unitType
            }

            presModel.unitType?.let { requireView().findViewById<Spinner>(R.id.marketAsSpinner).setSelection(unitTypeAdapter?.getPosition(it) ?: 0) }
            presModel.commercialType?.let { requireView().findViewById<Spinner>(R.id.commercialTypeSpinner).setSelection(commercialTypeAdapter?.getPosition(it) ?: 0) }
            // Sale type is matched by its display title, so the sale type adapter's strings must
            // equal displayTitle() output. A null adapter falls back to position 0.
            presModel.saleType?.let { requireView().findViewById<Spinner>(R.id.saleTypeSpinner).setSelection(saleTypeAdapter?.getPosition(it.displayTitle()) ?: 0) }

            // Each branch sets every group and card explicitly, so switching unit type never
            // leaves visibility from the previous type behind.
            when (fixedUnitType) {
                UnitType.CO_OP -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
                UnitType.CONDO -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
                UnitType.COMMERCIAL -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
                UnitType.HOUSE -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.GONE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.VISIBLE
                }
                UnitType.LOFT -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
                UnitType.MULTI_FAMILY -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<Group>(R.id.commercialGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.commonChargesGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maintenanceGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.maxFinancingGroup).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.taxesGroup).visibility = View.GONE
                    requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.landInfoCard).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each lock flag is paired with its message view and the fields it covers. The fee and no-fee
     * toggles share the single noFee flag.
     */
    private fun bindRentLockedAttributes(rentLockedAttributes: UnitContracts.UnitRentLockedAttributes) {
        checkAndLockFields(
                requireView().findViewById<View>(R.id.priceLockedMsg),
                rentLockedAttributes.rentPrice,
                requireView().findViewById<View>(R.id.rentPriceEntry)
        )

        checkAndLockFields(
                requireView().findViewById<View>(R.id.availableLockMsg),
                rentLockedAttributes.available,
                requireView().findViewById<View>(R.id.whenAvailableEntry)
        )

        checkAndLockFields(
                requireView().findViewById<View>(R.id.noFeeToggleLockMsg),
                rentLockedAttributes.noFee,
                requireView().findViewById<View>(R.id.feeToggle),
                requireView().findViewById<View>(R.id.noFeeToggle)
        )
    }

}
