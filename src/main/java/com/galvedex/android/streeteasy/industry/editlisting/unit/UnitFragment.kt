package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_edit_listing_unit.*
import java.text.DecimalFormat
import java.util.GregorianCalendar
import java.util.TimeZone

class UnitFragment : EntryFlowFragment(R.layout.fragment_edit_listing_unit) {

    private val args: UnitFragmentArgs? by lazy {
        arguments?.let {
            UnitFragmentArgs.fromBundle(it)
        }
    }
    private val listingContext by lazy {
        // Throws NoSuchElementException when there are no arguments or no matching entry, so this
        // must only be read once the fragment was opened with arguments.
        ListingContext.values().first { it == args?.listingContext }
    }
    private val listingId by lazy {
        // -1 stands for "no listing id" when the fragment has no arguments.
        args?.listingId ?: -1
    }

    override val fragmentId = R.id.unitFragment

    /**
     * Navigates with the view model's context and id, not the fragment arguments.
     */
    override val prevButtonListener: (View) -> Unit = {
        val actionPrev = UnitFragmentDirections.actionPrev(viewModel.listingContext, viewModel.listingId)
        NavHostFragment.findNavController(this).navigate(actionPrev)
    }

    override val nextButtonListener: (View) -> Unit = {
        val actionNext = UnitFragmentDirections.actionNext(viewModel.listingContext, viewModel.listingId)
        NavHostFragment.findNavController(this).navigate(actionNext)
    }

    private lateinit var viewModel: UnitViewModel
    private var saleTypeAdapter: ArrayAdapter<String>? = null
    private var unitTypeAdapter: UnitSpinnerAdapter? = null
    private var commercialTypeAdapter: UnitSpinnerAdapter? = null

    companion object {
        private const val MAX_PERCENT_CHARACTERS = 4
        private const val MAX_PRICE_CHARACTERS = 12
    }

    private val calendar = GregorianCalendar(TimeZone.getTimeZone("EST5EDT"))
    /**
     * Up to two decimals with no trailing zeros, e.g. 1.256 gives "1.26" and 3.0 gives "3".
     */
    private val doubleDecimalFormat = DecimalFormat("0.##")
    private val noTrailingZeroDecimalFormat = DecimalFormat("#.#")

    // Disables the given fields and shows the lock message when the attribute is locked.
    private fun checkAndLockFields(fieldLockMessage: View, shouldLock: Boolean, vararg fieldsToLock: View) {
        // Runs on the view's message queue, so the lock state is applied after the current layout
        // pass and not at call time.
        fieldLockMessage.post {
            fieldsToLock.forEach { fieldToLock ->
                fieldToLock.isEnabled = shouldLock.not()
            }
            fieldLockMessage.visibility = if (shouldLock) View.VISIBLE else View.GONE
        }
    }

    private fun onRentPriceEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Keeps only digits and dots, e.g. "$2,500" becomes "2500". A value with a dot such as
            // "2500.50" fails toIntOrNull, so no price is sent.
            rentPriceEntry.text.replace("[^\\d.]".toRegex(), "").let {
                it.toIntOrNull()?.let { it2 ->
                    viewModel.presenter.setListedPrice(it2)
                }
            }

            context?.run {
                hideKeyboard(this, view)
            }

            // Returning true consumes the NEXT action, so the keyboard's default focus move does
            // not happen.
            return true
        }

        return false
    }

    private fun clearLeaseTerm(v: View) {
        // Resets the presenter to 12 before the text is cleared, so the field and the stored term
        // do not disagree.
        viewModel.presenter.setLeaseTerm(12, false)
        leaseTermInput.text.clear()
    }

    private fun onSalePriceFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            salePriceEntry.text.replace("[^\\d.]".toRegex(), "").let {
                it.toIntOrNull()?.let { it2 ->
                    viewModel.presenter.setListedPrice(it2)
                }
            }
        }
    }

    private fun onMaintenanceFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // An empty field sends null. "1,250.50" is sent as 1250.5.
            viewModel.presenter.setMaintenance(maintenanceEntry.text.replace("[^\\d.]".toRegex(), "").toDoubleOrNull())
        }
    }

    private fun onCommonChargesFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setCommonCharges(commonChargesEntry.text.replace("[^\\d.]".toRegex(), "").toDoubleOrNull())
        }
    }

    private fun onMaxFinancingFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            maxFinancingEntry.text.replace("[^\\d.]".toRegex(), "").let {
                viewModel.presenter.setMaxFinancing(it.toIntOrNull())
            }
        }
    }

    private fun onTaxesFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setTaxes(taxesEntry.text.replace("[^\\d.]".toRegex(), "").toDoubleOrNull())
        }
    }

    private fun onBedsFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // An empty or non-numeric entry is sent as -1, not null.
            viewModel.presenter.setBedrooms(bedsFieldEntry.text.toString().toIntOrNull() ?: -1)
        }
    }

    private fun onBathsFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setBaths(bathsFieldEntry.text.toString().toIntOrNull() ?: -1)
        }
    }

    private fun onRoomsFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // Rooms may be fractional, e.g. "3.5". An empty entry is sent as -1.0.
            viewModel.presenter.setRooms(roomsFieldEntry.text.toString().toDoubleOrNull() ?: -1.0)
        }
    }

    private fun onHalfBathsFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // Unlike beds and baths, an empty entry here is sent as null.
            viewModel.presenter.setHalfBaths(halfBathsFieldEntry.text.toString().toIntOrNull())
        }
    }

    private fun onSizeFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setSize(sizeFieldEntry.text.toString().toIntOrNull())
        }
    }

    private fun onDescriptionFocusChange(v: View, hasFocus: Boolean) {
        // Forwarded on both gaining and losing focus, with the current text.
        viewModel.presenter.descriptionFocusChanged(unitDescEntry.text.toString(), hasFocus)
    }

    private fun onLotSizeFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setLotSize(lotSizeFieldEntry.text.toString().toIntOrNull())
        }
    }

    private fun onLotDescriptionFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setLotDescription(lotDescEntry.text.toString())
        }
    }

    private fun onAmenitiesClick(v: View) {
        val action = UnitFragmentDirections.actionAmenities(R.string.title_unit_amenities, listingContext)
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun applySaleLocks(unitLockAttributes: UnitContracts.UnitSaleLockedAttributes) {
        checkAndLockFields(salePriceLockedMsg, unitLockAttributes.salePrice, salePriceEntry)
        checkAndLockFields(marketAsLockMsg, unitLockAttributes.unitType, marketAsSpinner, marketAsSpinnerArrow)
        checkAndLockFields(salesTypeLockMsg, unitLockAttributes.saleType, saleTypeSpinner, saleTypeSpinnerArrow)
        checkAndLockFields(taxesEntryLockMsg, unitLockAttributes.taxes, taxesEntry)
        checkAndLockFields(maintenanceLockMsg, unitLockAttributes.maintenance, maintenanceEntry)
    }
}
