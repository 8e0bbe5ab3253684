/*
 * Runs the unit step of a listing editor, showing a rent section or a sale section based on the
 * listing context, along with room, land and amenity sections. createViewModel first wires every
 * toggle, spinner and text field, then gets UnitViewModel and observes its LiveData models. User
 * edits go out through viewModel.presenter setters, and each new model comes back into a bind
 * method that rewrites the views. Most text fields send their value only when they lose focus, so
 * onPreSaveListing clears focus before a save. PriceTextWatcher and PercentageTextWatcher reformat
 * money and percent fields while typing, and UnitSpinnerAdapter supplies unit type options to two
 * spinners.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModelFactory
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.industry.views.ErrorToggleGroup
import com.galvedex.android.streeteasy.repositories.UnitAPI
import com.galvedex.android.streeteasy.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_edit_listing_unit.*
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Passes its layout to EntryFlowFragment and supplies the navigation listeners, title and view
 * model that the entry flow asks for through the overrides below.
 */
class UnitFragment : EntryFlowFragment(R.layout.fragment_edit_listing_unit) {

    /**
     * Parsed lazily from the fragment's arguments bundle; it is null when the fragment was created
     * without arguments.
     */
    private val args: UnitFragmentArgs? by lazy {
        arguments?.let {
            UnitFragmentArgs.fromBundle(it)
        }
    }
    /**
     * Resolves to the ListingContext constant equal to the argument. first throws
     * NoSuchElementException when nothing matches, and that includes a null args, so the fragment
     * needs its arguments before this is first read.
     */
    private val listingContext by lazy {
        ListingContext.values().first { it == args?.listingContext }
    }
    /**
     * Falls back to -1 when there are no arguments; the value goes only into the view model
     * factory.
     */
    private val listingId by lazy {
        args?.listingId ?: -1
    }

    override val fragmentId = R.id.unitFragment

    /**
     * Builds the back action from the view model's context and id, not from this fragment's args.
     * It reads viewModel when clicked, so createViewModel must already have run.
     */
    override val prevButtonListener: (View) -> Unit = {
        val actionPrev = UnitFragmentDirections.actionPrev(viewModel.listingContext, viewModel.listingId)
        NavHostFragment.findNavController(this).navigate(actionPrev)
    }

    /**
     * Mirrors prevButtonListener, but moves forward in the navigation graph with the same context
     * and id taken from the view model.
     */
    override val nextButtonListener: (View) -> Unit = {
        val actionNext = UnitFragmentDirections.actionNext(viewModel.listingContext, viewModel.listingId)
        NavHostFragment.findNavController(this).navigate(actionNext)
    }

    /**
     * Returns an empty string while the fragment has no context, for example when it is detached.
     */
    override val title: String
        get() = context?.getString(R.string.title_unit) ?: ""

    /**
     * Assigned near the end of createViewModel. Listeners registered earlier in that method only
     * read it when they fire, but any direct use before the assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UnitViewModel
    /**
     * Holds display strings, not enum values. bindSaleInfo looks up positions by displayTitle(),
     * so the strings here and the titles produced there must match exactly.
     */
    private var saleTypeAdapter: ArrayAdapter<String>? = null
    /**
     * Its list is replaced on every bindSaleInfo call, and the setter refreshes the spinner.
     */
    private var unitTypeAdapter: UnitSpinnerAdapter? = null
    private var commercialTypeAdapter: UnitSpinnerAdapter? = null

    companion object {
        /**
         * The limit counts the trailing percent sign that PercentageTextWatcher adds, so "100%"
         * uses all four characters.
         */
        private const val MAX_PERCENT_CHARACTERS = 4
        /**
         * The limit counts the dollar sign and grouping commas that PriceTextWatcher inserts:
         * "$999,999,999" is exactly 12 characters, which leaves room for nine digits.
         */
        private const val MAX_PRICE_CHARACTERS = 12
    }

    /**
     * Shared by the date picker and its callback. The dialog opens on the last date picked, or
     * today at first, and set(year, month, day) leaves the time-of-day fields as they were.
     */
    private val calendar = GregorianCalendar()
    /**
     * US grouping with at most three fraction digits by default, so 1234.5 is written as "1,234.5"
     * in the cost fields.
     */
    private val doubleDecimalFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Keeps at most one fraction digit and drops a zero one: 5.0 becomes "5" and 4.5 becomes
     * "4.5", which keeps the rooms field in the same form the user types.
     */
    private val noTrailingZeroDecimalFormat = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))

    /**
     * Forwards to the View extension of the same name so call sites can pass the view first.
     * JvmName gives this member a separate JVM method name.
     */
    @JvmName("setOnClickListenerAndClearFocusOf")
    private fun setOnClickListenerAndClearFocus(view: View, listener: (View) -> Unit) =
        view.setOnClickListenerAndClearFocus(listener)

    /**
     * Wires all inputs before creating the view model and observing it. The view exists at this
     * point because requireView() is used throughout, and it throws if no view is present.
     */
    override fun createViewModel(): EntryFlowViewModel {
        // CONFIGURE
        if (listingContext == ListingContext.RENTAL) {
            requireView().findViewById<View>(R.id.rentInfoCard).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.saleInfoCard).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.rentInfoCard).visibility = View.GONE
            requireView().findViewById<View>(R.id.saleInfoCard).visibility = View.VISIBLE
        }

        // Maps a months-free value to its toggle. bindRentInfo checks the toggle whose key equals
        // monthFree, so a value of 5 checks the "other" toggle.
        val monthsFreeButtons: Map<Number, ToggleButton> = mapOf(
            1 to requireView().findViewById<ToggleButton>(R.id.oneMonthToggle),
            2 to requireView().findViewById<ToggleButton>(R.id.twoMonthToggle),
            3 to requireView().findViewById<ToggleButton>(R.id.threeMonthToggle),
            4 to requireView().findViewById<ToggleButton>(R.id.fourMonthToggle),
            5 to requireView().findViewById<ToggleButton>(R.id.otherMonthToggle)
        )

        // Maps a lease length in months to its toggle. Key 19 belongs to the "other" toggle, so
        // bindRentInfo checks it when leaseTerm is 19.
        val leaseTermButtons: Map<Number, ToggleButton> = mapOf(
            12 to requireView().findViewById<ToggleButton>(R.id.twelveMonthToggle),
            13 to requireView().findViewById<ToggleButton>(R.id.thirteenMonthToggle),
            14 to requireView().findViewById<ToggleButton>(R.id.fourteenMonthToggle),
            18 to requireView().findViewById<ToggleButton>(R.id.eighteenMonthToggle),
            19 to requireView().findViewById<ToggleButton>(R.id.otherLeaseMonthToggle)
        )

        // LISTEN
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.feeToggle)) {
            // The fee and no-fee toggles send opposite isNoFee values. bindRentInfo then sets both
            // toggles' checked states from the model.
            viewModel.presenter.setIsNoFee(false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.noFeeToggle)) {
            viewModel.presenter.setIsNoFee(true)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.yesShortTermToggle)) {
            viewModel.presenter.setShortTermAllowed(true)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.noShortTermToggle)) {
            viewModel.presenter.setShortTermAllowed(false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.whenAvailableEntry)) {
            // DatePicker reports a zero-based month, which is what Calendar.set expects, so the
            // values go straight into the shared calendar before its Date is sent.
            showDatePicker { _, year, month, day ->
                calendar.set(year, month, day)
                viewModel.presenter.setAvailableDate(calendar.time)
            }
        }

        // Price text gets three hooks: live "$" formatting, the 12-character cap, and committing
        // the value when the keyboard's Next action is pressed.
        val rentPriceEntry = requireView().findViewById<EditText>(R.id.rentPriceEntry)
        rentPriceEntry.addTextChangedListener(PriceTextWatcher(rentPriceEntry))
        rentPriceEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))
        rentPriceEntry.setOnEditorActionListener(::onRentPriceEditorAction)

        val furnishedRentEntry = requireView().findViewById<EditText>(R.id.furnishedRentEntry)
        furnishedRentEntry.addTextChangedListener(PriceTextWatcher(furnishedRentEntry))
        furnishedRentEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))

        // The rent and furnished-rent values reach the presenter only when their fields lose
        // focus. The watchers only reformat the text.
        rentPriceEntry.setOnFocusChangeListener(::rentPriceFocusChanged)
        furnishedRentEntry.setOnFocusChangeListener(::onFurnishedRentFocusChange)

        // Each furnished toggle sends one FurnishedStatus. bindRentInfo checks the matching toggle
        // and decides whether the furnished-rent field is shown.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.unfurnishedToggle)) {
            viewModel.presenter.setApartmentFurnishedStatus(UnitContracts.FurnishedStatus.UNFURNISHED)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.furnishedToggle)) {
            viewModel.presenter.setApartmentFurnishedStatus(UnitContracts.FurnishedStatus.FURNISHED)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.bothToggle)) {
            viewModel.presenter.setApartmentFurnishedStatus(UnitContracts.FurnishedStatus.BOTH)
        }

        // The yes/no concession choice controls, through showLandlordConcession in the model,
        // whether the lease term and months-free controls appear at all.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.yesConcessionToggle)) {
            viewModel.presenter.setLandLordConcession(true)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.noConcessionToggle)) {
            viewModel.presenter.setLandLordConcession(false)
        }

        // Toggles send their value with the flag false, while the typed input below sends true.
        // The "other" toggle sends null.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.oneMonthToggle)) {
            viewModel.presenter.setMonthsFree(1, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.twoMonthToggle)) {
            viewModel.presenter.setMonthsFree(2, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.threeMonthToggle)) {
            viewModel.presenter.setMonthsFree(3, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fourMonthToggle)) {
            viewModel.presenter.setMonthsFree(4, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.otherMonthToggle)) {
            viewModel.presenter.setMonthsFree(null, false)
        }

        // Sends a value only when the text parses as an Int. Empty or non-numeric text sends
        // nothing and leaves the last value, so the clear button is what resets it.
        requireView().findViewById<TextView>(R.id.monthsFreeInput).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val parsed = s.toString().toIntOrNull()
                    parsed?.let { viewModel.presenter.setMonthsFree(it, true) }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        // The clear icon resets months free to 1 and empties the input; see clearMonthsFreeInput.
        monthsFreeClear.setOnClickListener(::clearMonthsFreeInput)

        // The lease term toggles follow the same pattern as months free: a fixed value with the
        // flag false, and null for the "other" toggle.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.twelveMonthToggle)) {
            viewModel.presenter.setLeaseTerm(12, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.thirteenMonthToggle)) {
            viewModel.presenter.setLeaseTerm(13, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fourteenMonthToggle)) {
            viewModel.presenter.setLeaseTerm(14, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.eighteenMonthToggle)) {
            viewModel.presenter.setLeaseTerm(18, false)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.otherLeaseMonthToggle)) {
            viewModel.presenter.setLeaseTerm(null, false)
        }

        // Same parsing rule as monthsFreeInput: only text that parses as an Int reaches
        // setLeaseTerm with the flag true.
        requireView().findViewById<TextView>(R.id.leaseTermInput).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val parsed = s.toString().toIntOrNull()
                    parsed?.let { viewModel.presenter.setLeaseTerm(it, true) }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        // Resets the lease term to 12 and empties the typed input; see clearLeaseTerm.
        leaseTermClear.setOnClickListener(::clearLeaseTerm)

        // The sale cost fields share the price formatting and cap. Their numbers are sent on focus
        // loss by the handlers registered further down.
        val salePriceEntry = requireView().findViewById<EditText>(R.id.salePriceEntry)
        salePriceEntry.addTextChangedListener(PriceTextWatcher(salePriceEntry))
        salePriceEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))

        val maintenanceEntry = requireView().findViewById<EditText>(R.id.maintenanceEntry)
        maintenanceEntry.addTextChangedListener(PriceTextWatcher(maintenanceEntry))
        maintenanceEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))

        val commonChargesEntry = requireView().findViewById<EditText>(R.id.commonChargesEntry)
        commonChargesEntry.addTextChangedListener(PriceTextWatcher(commonChargesEntry))
        commonChargesEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))

        val taxesEntry = requireView().findViewById<EditText>(R.id.taxesEntry)
        taxesEntry.addTextChangedListener(PriceTextWatcher(taxesEntry))
        taxesEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))

        // Max financing is a percentage, so it uses the percent watcher and the four-character cap
        // instead of price formatting.
        val maxFinancingEntry = requireView().findViewById<EditText>(R.id.maxFinancingEntry)
        maxFinancingEntry.addTextChangedListener(PercentageTextWatcher(maxFinancingEntry))
        maxFinancingEntry.filters = arrayOf(InputFilter.LengthFilter(MAX_PERCENT_CHARACTERS))

        salePriceEntry.setOnFocusChangeListener(::onSalePriceFocusChange)
        maintenanceEntry.setOnFocusChangeListener(::onMaintenanceFocusChange)
        commonChargesEntry.setOnFocusChangeListener(::onCommonChargesFocusChange)
        maxFinancingEntry.setOnFocusChangeListener(::onMaxFinancingFocusChange)
        taxesEntry.setOnFocusChangeListener(::onTaxesFocusChange)

        // Options follow SaleType declaration order with the two filtered values left out.
        val saleTypeValues = SaleType.values().filterNot {
            // Remove these from the sale type options
            it == SaleType.`$UNKNOWN` || it == SaleType.UNKNOWN_SALE
        }
        // Labels come from displayTitle(), the same mapping bindSaleInfo uses to find a position.
        val saleTypeAdapterStrings = saleTypeValues.map { it.displayTitle() }
        saleTypeAdapter =
            ArrayAdapter(
                requireView().findViewById<Spinner>(R.id.saleTypeSpinner).context,
                R.layout.spinner_text,
                R.id.text,
                saleTypeAdapterStrings
            )

        // The two UnitSpinnerAdapters start empty. bindSaleInfo fills their lists from the model's
        // unitTypes and commercialTypes.
        val marketAsSpinnerSim = requireView().findViewById<Spinner>(R.id.marketAsSpinner)
        unitTypeAdapter =
            UnitSpinnerAdapter(marketAsSpinnerSim.context, R.layout.spinner_text)
        val commercialTypeSpinnerSim = requireView().findViewById<Spinner>(R.id.commercialTypeSpinner)
        commercialTypeAdapter =
            UnitSpinnerAdapter(commercialTypeSpinnerSim.context, R.layout.spinner_text)

        requireView().findViewById<Spinner>(R.id.saleTypeSpinner).adapter = saleTypeAdapter
        requireView().findViewById<Spinner>(R.id.marketAsSpinner).adapter = unitTypeAdapter
        requireView().findViewById<Spinner>(R.id.commercialTypeSpinner).adapter = commercialTypeAdapter
        // Selects the first sale type without animation before its item listener is attached
        // below.
        requireView().findViewById<Spinner>(R.id.saleTypeSpinner).setSelection(0, false)

        // Each spinner listener first clears focus, which fires the focused field's commit
        // handler, and hides the keyboard. It then sends the new choice only when it differs from
        // the model.
        requireView().findViewById<Spinner>(R.id.saleTypeSpinner)
            .onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    activity?.run {
                        currentFocus?.clearFocus()
                    }
                    context?.run {
                        hideKeyboard(this, view)
                    }
                    // The guard below skips a value equal to the model's current sale type.
                    // Without it, setSelection in bindSaleInfo would trigger this listener and
                    // send the same value back to the presenter.
                    val newSaleType = SaleType.values()[position]
                    // Only send a sale type that differs from the current one
                    newSaleType.takeIf { it != viewModel.saleInfoModel.value?.saleType }
                        ?.run {
                            viewModel.presenter.setSaleType(newSaleType)
                        }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // getItem reads the adapter's own list, and the value is compared with the model's
        // unitType using UnitTypeInfo equality before it is sent.
        requireView().findViewById<Spinner>(R.id.marketAsSpinner)
            .onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    activity?.run {
                        currentFocus?.clearFocus()
                    }
                    context?.run {
                        hideKeyboard(this, view)
                    }
                    // Only send a non-null unit type that differs from the current one
                    unitTypeAdapter?.getItem(position)
                        ?.takeIf { it != viewModel.saleInfoModel.value?.unitType }
                        ?.run {
                            viewModel.presenter.setUnitType(this)
                        }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Reads from the commercial adapter and compares with the model's commercialType, then
        // sends the choice through setUnitType.
        requireView().findViewById<Spinner>(R.id.commercialTypeSpinner)
            .onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    activity?.run {
                        currentFocus?.clearFocus()
                    }
                    context?.run {
                        hideKeyboard(this, view)
                    }
                    // Only send a non-null commercial type that differs from the current one
                    commercialTypeAdapter?.getItem(position)
                        ?.takeIf { it != viewModel.saleInfoModel.value?.commercialType }
                        ?.run {
                            viewModel.presenter.setUnitType(this)
                        }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Room and size numbers are committed on focus loss; the description also reports focus
        // gains.
        bedsFieldEntry.setOnFocusChangeListener(::onBedsFocusChange)
        bathsFieldEntry.setOnFocusChangeListener(::onBathsFocusChange)
        roomsFieldEntry.setOnFocusChangeListener(::onRoomsFocusChange)
        halfBathsFieldEntry.setOnFocusChangeListener(::onHalfBathsFocusChange)
        sizeFieldEntry.setOnFocusChangeListener(::onSizeFocusChange)
        unitDescEntry.setOnFocusChangeListener(::onDescriptionFocusChange)

        // Unlike the numeric fields, every keystroke in the description is sent to the presenter
        // as well.
        requireView().findViewById<EditText>(R.id.unitDescEntry).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    viewModel.presenter.setDescription(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        // Bedroom toggles send 0 for studio through 3. Larger counts go through the free-entry
        // field.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.studioToggle)) {
            viewModel.presenter.setBedrooms(0)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.oneBedToggle)) {
            viewModel.presenter.setBedrooms(1)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.twoBedsToggle)) {
            viewModel.presenter.setBedrooms(2)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.threeBedsToggle)) {
            viewModel.presenter.setBedrooms(3)
        }

        // Swaps the toggles for the free-entry field. INVISIBLE keeps the toggle group's space in
        // the layout while the entry group is shown.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fourOrMoreBeds)) {
            requireView().run {
                findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility = View.INVISIBLE
                findViewById<Group>(R.id.bedsFieldEntryGroup).visibility = View.VISIBLE
            }
        }

        // Clearing sends -1, which bindPresentationModel shows as an empty field, and brings the
        // toggles back.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.bedsFieldClear)) {
            requireView().run {
                findViewById<EditText>(R.id.bedsFieldEntry).setText("")
                viewModel.presenter.setBedrooms(-1)
                findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup).visibility = View.VISIBLE
                findViewById<Group>(R.id.bedsFieldEntryGroup).visibility = View.GONE
            }
        }

        // There is no zero-bath toggle. bindPresentationModel treats 0 and -1 alike as "no value".
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.oneBathToggle)) {
            viewModel.presenter.setBaths(1)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.twoBathsToggle)) {
            viewModel.presenter.setBaths(2)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.threeBathsToggle)) {
            viewModel.presenter.setBaths(3)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fourBathsToggle)) {
            viewModel.presenter.setBaths(4)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fiveOrMoreBaths)) {
            requireView().run {
                findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).visibility = View.INVISIBLE
                findViewById<Group>(R.id.bathsFieldEntryGroup).visibility = View.VISIBLE
            }
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.bathsFieldClear)) {
            requireView().run {
                findViewById<EditText>(R.id.bathsFieldEntry).setText("")
                viewModel.presenter.setBaths(-1)
                findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup).visibility = View.VISIBLE
                findViewById<Group>(R.id.bathsFieldEntryGroup).visibility = View.GONE
            }
        }

        // Rooms are Doubles because the free-entry field accepts half rooms such as 4.5.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.oneRoomToggle)) {
            viewModel.presenter.setRooms(1.0)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.twoRoomsToggle)) {
            viewModel.presenter.setRooms(2.0)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.threeRoomsToggle)) {
            viewModel.presenter.setRooms(3.0)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fourRoomsToggle)) {
            viewModel.presenter.setRooms(4.0)
        }

        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.fiveOrMoreRooms)) {
            requireView().run {
                findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).visibility = View.INVISIBLE
                findViewById<Group>(R.id.roomsFieldEntryGroup).visibility = View.VISIBLE
            }
        }

        // Clearing sends -1.0, which bindPresentationModel shows as empty, and brings the room
        // toggles back.
        setOnClickListenerAndClearFocus(requireView().findViewById(R.id.roomsFieldClear)) {
            requireView().run {
                findViewById<EditText>(R.id.roomsFieldEntry).setText("")
                viewModel.presenter.setRooms(-1.0)
                findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup).visibility = View.VISIBLE
                findViewById<Group>(R.id.roomsFieldEntryGroup).visibility = View.GONE
            }
        }

        // The lot fields appear only for houses (see bindSaleInfo) and are committed on focus
        // loss.
        lotSizeFieldEntry.setOnFocusChangeListener(::onLotSizeFocusChange)
        lotDescEntry.setOnFocusChangeListener(::onLotDescriptionFocusChange)

        // The lot description is sent on every change and again on focus loss.
        requireView().findViewById<EditText>(R.id.lotDescEntry).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    viewModel.presenter.setLotDescription(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        editUnitAmenitiesButton.setOnClickListener(::onAmenitiesClick)

        // The factory receives the context, id and ListingEditor. Scoping to this fragment means a
        // recreated fragment gets the same UnitViewModel.
        viewModel = ViewModelProviders.of(
            this,
            EntryFlowViewModelFactory(listingContext, listingId, ListingEditor)
        ).get(UnitViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. The
        // rent observer captures the two toggle maps built above.
        viewModel.saleInfoLockedAttributes.observe(viewLifecycleOwner, ::applySaleLocks)
        viewModel.saleInfoModel.observe(viewLifecycleOwner, ::bindSaleInfo)
        viewModel.rentInfoLockableAttributes.observe(viewLifecycleOwner, ::bindRentLockedAttributes)
        viewModel.rentInfoModel.observe(viewLifecycleOwner) { bindRentInfo(leaseTermButtons, monthsFreeButtons, it) }
        viewModel.roomAndDescLockableAttributes.observe(viewLifecycleOwner, ::bindLockedFields)
        viewModel.roomsAndDescModel.observe(viewLifecycleOwner, ::bindPresentationModel)
        viewModel.landModel.observe(viewLifecycleOwner, ::bindLandPresentation)
        viewModel.amenitiesModel.observe(viewLifecycleOwner, ::bindUnitAmenities)
        viewModel.contentStatusModel.observe(viewLifecycleOwner, ::bindContentStatus)
        viewModel.saveErrorsModel.observe(viewLifecycleOwner, ::showSaveErrors)

        return viewModel
    }

    /**
     * Clearing focus fires the focus-loss handlers registered in createViewModel, which send any
     * pending field text to the presenter before the listing is saved.
     */
    override fun onPreSaveListing() {
        activity?.currentFocus?.clearFocus()
    }

    /**
     * Amenities are reloaded on every resume, which includes coming back from the amenities screen
     * opened by onAmenitiesClick. The tracked screen path depends on rental versus sale context.
     */
    override fun onResume() {
        super.onResume()
        viewModel.presenter.refreshAmenities()
        val baseUrl =
            if (listingContext == ListingContext.RENTAL) {
                "/my_listings/rental"
            } else {
                "/my_listings/sale"
            }
        val screenUrl = "$baseUrl/unit"
        Analytics.trackScreen(screenUrl, UnitFragment::class.java.simpleName)
    }

    // Disables the given fields and shows the lock message when the attribute is locked.
    private fun checkAndLockFields(fieldLockMessage: View, shouldLock: Boolean, vararg fieldsToLock: View) {
        // Posting runs the change on the view's message queue after the current pass. With
        // shouldLock true every field is disabled and the message is shown; with false the fields
        // are enabled and the message is hidden.
        fieldLockMessage.post {
            fieldsToLock.forEach { fieldToLock ->
                fieldToLock.isEnabled = shouldLock.not()
            }
            fieldLockMessage.visibility = if (shouldLock) View.VISIBLE else View.GONE
        }
    }

    /**
     * Handles only the Next action. It strips everything except digits and dots, so "$2,500"
     * becomes "2500" and sends 2500; text that is not a whole number sends nothing. Returning true
     * consumes the action, and false leaves other actions to the default handling.
     */
    private fun onRentPriceEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            rentPriceEntry.text.replace("[^\\d.]".toRegex(), "").let {
                it.toIntOrNull()?.let { price ->
                    viewModel.presenter.setListedPrice(price)
                }
            }

            context?.run {
                // view here is the fragment's root view, not the TextView v that raised the
                // action.
                hideKeyboard(this, view)
            }

            return true
        }

        return false
    }

    /**
     * The text watcher ignores empty text, so clearing the input does not send anything after the
     * reset to 12.
     */
    private fun clearLeaseTerm(v: View) {
        viewModel.presenter.setLeaseTerm(12, false)
        leaseTermInput.text.clear()
    }

    /**
     * Same stripping as the rent price: "$850,000" gives 850000, which is sent as the listed
     * price.
     */
    private fun onSalePriceFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            salePriceEntry.text.replace("[^\\d.]".toRegex(), "").let {
                it.toIntOrNull()?.let { price ->
                    viewModel.presenter.setListedPrice(price)
                }
            }
        }
    }

    private fun onMaintenanceFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // An empty or unparseable field sends null; "$1,250" becomes 1250.0.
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
            // The percent sign is stripped, so "80%" sends 80 and an empty field sends null.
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
            // Empty or non-numeric text sends -1, the same value the clear button sends.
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
            // Parsed as a Double, so "4.5" sends 4.5; empty text sends -1.0.
            viewModel.presenter.setRooms(roomsFieldEntry.text.toString().toDoubleOrNull() ?: -1.0)
        }
    }

    private fun onHalfBathsFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            // Unlike beds and baths, an empty half-baths field sends null rather than -1.
            viewModel.presenter.setHalfBaths(halfBathsFieldEntry.text.toString().toIntOrNull())
        }
    }

    private fun onSizeFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            viewModel.presenter.setSize(sizeFieldEntry.text.toString().toIntOrNull())
        }
    }

    private fun onDescriptionFocusChange(v: View, hasFocus: Boolean) {
        // Runs on both focus gain and loss, passing the current text with the new focus state.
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
        // Opens the amenities screen with its title resource and the listing context.
        val action = UnitFragmentDirections.actionAmenities(R.string.title_unit_amenities, listingContext)
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Each boolean in the locked attributes locks its entry fields and shows the lock message
     * beside them. The spinners' arrow views are locked along with the spinners.
     */
    private fun applySaleLocks(unitLockAttributes: UnitContracts.UnitSaleLockedAttributes) {
        checkAndLockFields(salePriceLockedMsg, unitLockAttributes.salePrice, salePriceEntry)
        checkAndLockFields(marketAsLockMsg, unitLockAttributes.unitType, marketAsSpinner, marketAsSpinnerArrow)
        checkAndLockFields(salesTypeLockMsg, unitLockAttributes.saleType, saleTypeSpinner, saleTypeSpinnerArrow)
        checkAndLockFields(taxesEntryLockMsg, unitLockAttributes.taxes, taxesEntry)
        checkAndLockFields(maintenanceLockMsg, unitLockAttributes.maintenance, maintenanceEntry)
    }

    /**
     * Unlike the IME and sale handlers, this parses a Double and truncates it: "2,500.75" strips
     * to "2500.75" and sends 2500.
     */
    private fun rentPriceFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            requireView().findViewById<EditText>(R.id.rentPriceEntry).text.let {
                // Keep only digits and dots before parsing the price
                Regex("[^\\d.]").replace(it, "").toDoubleOrNull()?.toInt()?.let { price ->
                    viewModel.presenter.setListedPrice(price)
                }
            }
        }
    }

    /**
     * A null model changes nothing. Otherwise the cost fields and spinners are refreshed, and then
     * the type decides which cost groups and cards are shown.
     */
    private fun bindSaleInfo(presentationModel: UnitContracts.UnitSaleInfoPresentationModel?) {
        presentationModel?.let { presModel ->
            requireView().findViewById<EditText>(R.id.taxesEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.maintenanceEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.sizeFieldEntry).isEnabled = presModel.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.salePriceEntry).isEnabled = presModel.enablePendingStatusFields

            // Written as plain digits; PriceTextWatcher then turns 850000 into "$850,000".
            requireView().findViewById<EditText>(R.id.salePriceEntry).setText(presModel.price.toString())

            // Each list setter calls notifyDataSetChanged, so the spinners must get their lists
            // before the setSelection calls below look up positions.
            unitTypeAdapter?.list = presModel.unitTypes
            commercialTypeAdapter?.list = presModel.commercialTypes

            // Null values clear the field; present values use US grouping, and PriceTextWatcher
            // then adds the dollar sign.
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

            // The "?: 0" applies only when the adapter is null. Otherwise the position comes from
            // getPosition, which matches on unitType.
            presModel.unitType?.let { requireView().findViewById<Spinner>(R.id.marketAsSpinner).setSelection(unitTypeAdapter?.getPosition(it) ?: 0) }
            presModel.commercialType?.let { requireView().findViewById<Spinner>(R.id.commercialTypeSpinner).setSelection(commercialTypeAdapter?.getPosition(it) ?: 0) }
            // The position is found by display title, which matches because the adapter's strings
            // were built with displayTitle().
            presModel.saleType?.let { requireView().findViewById<Spinner>(R.id.saleTypeSpinner).setSelection(saleTypeAdapter?.getPosition(it.displayTitle()) ?: 0) }

            // CO_OP shows common charges, max financing and taxes. LOFT shows maintenance and max
            // financing but hides taxes. HOUSE swaps the room card for the land card. Null or
            // unlisted types hide every cost group.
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
     * Each rent lock controls its own fields. The fee lock covers both fee toggles under one
     * message.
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

    // Fills the rent section of the form from the display model.
    private fun bindRentInfo(
        leaseTermToggles: Map<Number, ToggleButton>,
        monthsFreeToggles: Map<Number, ToggleButton>,
        model: UnitContracts.UnitRentInfoDisplayModel?) {

        // A null model leaves the rent section unchanged.
        model?.let {

            requireView().findViewById<EditText>(R.id.sizeFieldEntry).isEnabled = it.enablePendingStatusFields
            requireView().findViewById<EditText>(R.id.rentPriceEntry).isEnabled = it.enablePendingStatusFields

            // The rent section always shows the room card and hides the land card, whatever the
            // sale type handling did before.
            requireView().findViewById<View>(R.id.roomDescCard).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.landInfoCard).visibility = GONE

            requireView().findViewById<EditText>(R.id.rentPriceEntry).setText(it.price.toString())
            requireView().findViewById<TextView>(R.id.whenAvailableEntry).text = it.availableDate
            // A null shortTerm leaves both short-term toggles unchecked.
            requireView().findViewById<ToggleButton>(R.id.noShortTermToggle).isChecked = it.shortTerm == false
            requireView().findViewById<ToggleButton>(R.id.yesShortTermToggle).isChecked = it.shortTerm == true

            requireView().findViewById<ToggleButton>(R.id.unfurnishedToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.UNFURNISHED
            requireView().findViewById<ToggleButton>(R.id.furnishedToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.FURNISHED
            requireView().findViewById<ToggleButton>(R.id.bothToggle).isChecked =
                    it.furnishedStatus == UnitContracts.FurnishedStatus.BOTH

            // The furnished-rent field and its error overlay appear only when the model carries a
            // furnished rent.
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

            // When fees are disabled, the no-fee choice is forced on and both fee toggles are
            // locked.
            if (it.disableFee) {
                requireView().findViewById<ToggleButton>(R.id.noFeeToggle).isChecked = true
                requireView().findViewById<ToggleButton>(R.id.feeToggle).isChecked = false
                // The presenter is updated unless the model already says true, so a null isNoFee
                // is pushed as well.
                if (it.isNoFee != true) viewModel.presenter.setIsNoFee(true)
                // Locks the same two toggles that bindRentLockedAttributes handles, using the same
                // lock message.
                checkAndLockFields(
                        requireView().findViewById<View>(R.id.noFeeToggleLockMsg),
                        shouldLock = true,
                        fieldsToLock =
                        *arrayOf(
                                requireView().findViewById<View>(R.id.noFeeToggle),
                                requireView().findViewById<View>(R.id.feeToggle)))
            } else {
                requireView().findViewById<ToggleButton>(R.id.noFeeToggle).isChecked = it.isNoFee == true
                requireView().findViewById<ToggleButton>(R.id.feeToggle).isChecked = it.isNoFee == false
            }

            // The two concession toggles always hold opposite states.
            requireView().findViewById<ToggleButton>(R.id.yesConcessionToggle).isChecked = it.showLandlordConcession
            requireView().findViewById<ToggleButton>(R.id.noConcessionToggle).isChecked = !it.showLandlordConcession

            requireView().findViewById<Group>(R.id.landlordConcessionGroup)
                    .visibility = if (it.showLandlordConcession) View.VISIBLE else GONE

            // The concession flag gates both sub-controls. Each one is shown either as toggles or
            // as free text with a clear icon, depending on its own flag in the model.
            if (it.showLandlordConcession) {
                if (it.showLeaseTermToggles) {
                    // Compared as Ints because the keys are typed as Number; a leaseTerm of 18
                    // checks only the eighteen-month toggle.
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
                        requireView().findViewById<EditText>(R.id.leaseTermInput).setText(it.leaseTerm?.toString())
                    }
                }
                if (it.showMonthsFreeToggles) {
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
                        requireView().findViewById<EditText>(R.id.monthsFreeInput).setText(
                                it.monthFree?.toString())
                    }
                }
            } else {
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
            // A null net effective rent shows an empty label.
            requireView()
                    .findViewById<TextView>(R.id.netEffectiveRentAmount)
                    .text = it.netEffectiveRent?.toString() ?: ""
        }
    }

    private fun bindLockedFields(attributes: UnitContracts.RoomsAndDescLockedAttributes) {
        with(attributes) {
            // view!! throws if the view is gone. The observers are bound to viewLifecycleOwner, so
            // this runs only while the view exists.
            with(view!!) {
                // bedrooms
                val bedroomsLockedMsg = findViewById<View>(R.id.bedroomsLockedMsg)
                // Locking covers the toggles, the free-entry field and its clear icon, so no path
                // is left for changing a locked count.
                val bedroomsFields = listOf(
                    findViewById<View>(R.id.studioToggle),
                    findViewById(R.id.oneBedToggle),
                    findViewById(R.id.twoBedsToggle),
                    findViewById(R.id.threeBedsToggle),
                    findViewById(R.id.fourOrMoreBeds),
                    findViewById(R.id.bedsFieldEntry),
                    findViewById(R.id.bedsFieldClear)
                )
                checkAndLockFields(bedroomsLockedMsg, beds, *bedroomsFields.toTypedArray())

                // bathrooms
                val bathroomsLockMsg = findViewById<View>(R.id.bathroomsLockMsg)
                val bathFields = listOf(
                    findViewById<View>(R.id.oneBathToggle),
                    findViewById(R.id.twoBathsToggle),
                    findViewById(R.id.threeBathsToggle),
                    findViewById(R.id.fourBathsToggle),
                    findViewById(R.id.fiveOrMoreBaths),
                    findViewById(R.id.bathsFieldEntry),
                    findViewById(R.id.bathsFieldClear)
                )
                checkAndLockFields(bathroomsLockMsg, baths, *bathFields.toTypedArray())

                // rooms
                val totalRoomsLockedMsg = findViewById<View>(R.id.totalRoomsLockedMsg)
                val roomsFields = listOf(
                    findViewById<View>(R.id.oneRoomToggle),
                    findViewById(R.id.twoRoomsToggle),
                    findViewById(R.id.threeRoomsToggle),
                    findViewById(R.id.fourRoomsToggle),
                    findViewById(R.id.fiveOrMoreRooms),
                    findViewById(R.id.roomsFieldEntry),
                    findViewById(R.id.roomsFieldClear)
                )
                checkAndLockFields(totalRoomsLockedMsg, rooms, *roomsFields.toTypedArray())

                // half baths
                val halfBathsLockMsg = findViewById<View>(R.id.halfBathsLockMsg)
                // Half baths, size and description each have one field under their own lock
                // message.
                val halfBathsFields = listOf(
                    findViewById<View>(R.id.halfBathsFieldEntry)
                )
                checkAndLockFields(halfBathsLockMsg, halfBaths, *halfBathsFields.toTypedArray())

                // size
                val sizeLockMsg = findViewById<View>(R.id.sizeLockMsg)
                val sizeFields = listOf(
                    findViewById<View>(R.id.sizeFieldEntry)
                )
                checkAndLockFields(sizeLockMsg, sqft, *sizeFields.toTypedArray())

                // description field
                val descriptionLockMsg = findViewById<View>(R.id.descriptionLockMsg)
                val descriptionFields = listOf(
                    findViewById<View>(R.id.unitDescEntry)
                )
                checkAndLockFields(
                    descriptionLockMsg,
                    description,
                    *descriptionFields.toTypedArray()
                )
            }
        }
    }

    /**
     * Each count group is reset by unchecking every ToggleButton child, then the toggle for the
     * count is checked, or the free-entry field is shown for larger values.
     */
    private fun bindPresentationModel(model: UnitContracts.UnitRoomsAndDescPresentationModel?) {
        if (model != null) {
            with(view!!) {
                // beds
                (findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)).let {
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // -1 empties the field, 0 to 3 check a toggle, and any other value opens free
                // entry: 5 hides the toggles and writes "5" unless the field already shows it.
                when (model.bedsCount) {
                    -1 -> findViewById<EditText>(R.id.bedsFieldEntry).setText("")
                    0 -> findViewById<ToggleButton>(R.id.studioToggle).setChecked(true)
                    1 -> findViewById<ToggleButton>(R.id.oneBedToggle).setChecked(true)
                    2 -> findViewById<ToggleButton>(R.id.twoBedsToggle).setChecked(true)
                    3 -> findViewById<ToggleButton>(R.id.threeBedsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.bedsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        if (findViewById<EditText>(R.id.bedsFieldEntry).text.toString() != model.bedsCount.toString()) {
                            findViewById<EditText>(R.id.bedsFieldEntry)
                                .setText(model.bedsCount.toString())
                        }
                    }
                }

                // baths
                (findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)).let {
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // -1 and 0 both mean "no value" here, and 5 or more opens free entry.
                when (model.bathsCount) {
                    -1, 0 -> findViewById<EditText>(R.id.bathsFieldEntry).setText("")
                    1 -> findViewById<ToggleButton>(R.id.oneBathToggle).setChecked(true)
                    2 -> findViewById<ToggleButton>(R.id.twoBathsToggle).setChecked(true)
                    3 -> findViewById<ToggleButton>(R.id.threeBathsToggle).setChecked(true)
                    4 -> findViewById<ToggleButton>(R.id.fourBathsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.bathsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        if (findViewById<EditText>(R.id.bathsFieldEntry).text.toString() != model.bathsCount.toString()) {
                            findViewById<EditText>(R.id.bathsFieldEntry)
                                .setText(model.bathsCount.toString())
                        }
                    }
                }

                // rooms
                (findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)).let {
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // Exact Double matches pick a toggle. 4.5 or 6.0 fall to free entry and show as
                // "4.5" and "6".
                when (model.roomsCount) {
                    -1.0, 0.0 -> findViewById<EditText>(R.id.roomsFieldEntry).setText("")
                    1.0 -> findViewById<ToggleButton>(R.id.oneRoomToggle).setChecked(true)
                    2.0 -> findViewById<ToggleButton>(R.id.twoRoomsToggle).setChecked(true)
                    3.0 -> findViewById<ToggleButton>(R.id.threeRoomsToggle).setChecked(true)
                    4.0 -> findViewById<ToggleButton>(R.id.fourRoomsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.roomsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        // The comparison uses the same formatter as the text that gets written, so
                        // a field already showing "6" is left alone for 6.0.
                        if (findViewById<EditText>(R.id.roomsFieldEntry).text.toString() != noTrailingZeroDecimalFormat.format(model.roomsCount)) {
                            findViewById<EditText>(R.id.roomsFieldEntry)
                                .setText(
                                    noTrailingZeroDecimalFormat.format(model.roomsCount)
                                )
                        }
                    }
                }

                // Null counts show as empty; each field is written only when its text differs,
                // which keeps the cursor where the user left it.
                if (findViewById<EditText>(R.id.halfBathsFieldEntry).text.toString() != (model.halfBathsCount?.toString()
                        ?: "")
                ) {
                    findViewById<EditText>(R.id.halfBathsFieldEntry)
                        .setText(model.halfBathsCount?.toString() ?: "")
                }

                if (findViewById<EditText>(R.id.sizeFieldEntry).text.toString() != (model.sqft?.toString()
                        ?: "")
                ) {
                    findViewById<EditText>(R.id.sizeFieldEntry)
                        .setText(model.sqft?.toString() ?: "")
                }
                // This check matters most here, because every setText fires the description
                // watcher, which sends the text to the presenter again.
                if (findViewById<EditText>(R.id.unitDescEntry).text.toString() != model.description) {
                    findViewById<EditText>(R.id.unitDescEntry)
                        .setText(model.description)
                }
            }
        }
    }

    /**
     * Furnished rent is sent only when the "both" toggle is checked, and only if its stripped text
     * parses as an Int.
     */
    private fun onFurnishedRentFocusChange(view: View, focused: Boolean) {
        if (!focused)
            with(requireView()) {
                if (findViewById<ToggleButton>(R.id.bothToggle).isChecked)
                    findViewById<EditText>(R.id.furnishedRentEntry).text
                            .toString()
                            .replace("[^\\d.]".toRegex(), "")
                            .toIntOrNull()?.let { viewModel.presenter.setApartmentFurnishedRent(it) }
            }
    }

    /**
     * Text is written only when it differs, so typing into either lot field is not disturbed by
     * model updates.
     */
    private fun bindLandPresentation(landPresentationModel: UnitContracts.LandPresentationModel?) {
        landPresentationModel?.let {
            with(requireView()) {
                if (findViewById<EditText>(R.id.lotDescEntry).text.toString() != it.lotDescription)
                    findViewById<EditText>(R.id.lotDescEntry).setText(it.lotDescription)
                if (findViewById<EditText>(R.id.lotSizeFieldEntry).text.toString() != (it.lotSize?.toString() ?: ""))
                    findViewById<EditText>(R.id.lotSizeFieldEntry).setText(
                            it.lotSize?.toString() ?: ""
                    )
            }
        }
    }

    /**
     * Rebuilds the whole amenities list on each update: the old views are removed, then one group
     * view with its item views is inflated per amenity group.
     */
    private fun bindUnitAmenities(unitAmenitiesPresentationModel: UnitContracts.UnitAmenitiesPresentationModel?) {
        unitAmenitiesPresentationModel?.let {
            requireView().findViewById<LinearLayout>(R.id.unitAmenitiesLayout).removeAllViews()

            it.amenityGroups.forEach { group ->
                val groupView = layoutInflater.inflate(
                        R.layout.amenity_group,
                        requireView().findViewById<LinearLayout>(R.id.unitAmenitiesLayout),
                        false
                )
                // A group title that starts with "Unit " is shown without that prefix.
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

            // The button reads as "add" when there are no amenity groups and as "edit" otherwise.
            requireView().findViewById<TextView>(R.id.editUnitAmenitiesButton).setText(
                    if (it.amenityGroups.isEmpty()) R.string.add_unit_amenities else R.string.edit_unit_amenities
            )
        }
    }

    private fun bindContentStatus(contentStatusPresentationModel: UnitContracts.ContentStatusPresentationModel?) {
        contentStatusPresentationModel?.let {
            // States not listed here leave the screen as it is. The network error retry calls the
            // presenter's refresh.
            when (it.contentStatus) {
                ContentStatus.COMPLETE -> this.showContent()
                ContentStatus.LOADING -> this.showLoading()
                ContentStatus.NETWORK_ERROR -> this.showNetworkError { viewModel.presenter.refresh() }
                ContentStatus.API_ERROR -> this.showApiError()
                else -> {
                }
            }
        }
    }

    /**
     * Pushes each save error to its overlay. Toggle groups get a boolean error flag that is set
     * when their message is not empty.
     */
    private fun showSaveErrors(saveErrorsModel: UnitContracts.SaveErrorsModel?) {
        saveErrorsModel?.let { errorsModel ->
            with(requireView()) {
                // One price error is shown on both the rent and sale overlays; only one of their
                // cards is visible.
                findViewById<ErrorOverlay>(R.id.rentPriceErrorOverlay).error = errorsModel.priceError
                findViewById<ErrorOverlay>(R.id.salePriceErrorOverlay).error = errorsModel.priceError

                findViewById<ErrorOverlay>(R.id.availableDateErrorOverlay)
                        .error = errorsModel.availableAtError

                findViewById<ErrorToggleGroup>(R.id.shortTermRentalToggleGroup)
                        .error = errorsModel.isShortTermError.isNotEmpty()
                findViewById<TextView>(R.id.shortTermError).text = errorsModel.isShortTermError

                findViewById<ErrorOverlay>(R.id.furnishedRentErrorOverlay)
                        .error = errorsModel.furnishedRentError

                findViewById<ErrorToggleGroup>(R.id.isNoFeeToggleGroup)
                        .error = errorsModel.isNoFeeError.isNotEmpty()
                findViewById<TextView>(R.id.isNoFeeError).text = errorsModel.isNoFeeError

                findViewById<ErrorOverlay>(R.id.maxFinancingErrorOverlay)
                        .error = errorsModel.maxFinancingError

                findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)
                        .error = errorsModel.bedsError.isNotEmpty()
                findViewById<ErrorOverlay>(R.id.bedsErrorOverlay).error = errorsModel.bedsError

                findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)
                        .error = errorsModel.bathsError.isNotEmpty()
                findViewById<ErrorOverlay>(R.id.bathsErrorOverlay).error = errorsModel.bathsError

                findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)
                        .error = errorsModel.roomsError.isNotEmpty()
                findViewById<ErrorOverlay>(R.id.roomsErrorOverlay).error = errorsModel.roomsError

                findViewById<ErrorOverlay>(R.id.unitDescErrorOverlay)
                        .error = errorsModel.descriptionError
                findViewById<ErrorOverlay>(R.id.lotDescErrorOverlay)
                        .error = errorsModel.descriptionError

                findViewById<ErrorOverlay>(R.id.sizeErrorOverlay).error = errorsModel.sizeError
                findViewById<ErrorOverlay>(R.id.lotSizeErrorOverlay).error = errorsModel.sizeError

                findViewById<ErrorOverlay>(R.id.concessionsErrorOverlay)
                        .error = errorsModel.concessionsError
                findViewById<ErrorOverlay>(R.id.netEffectiveRentErrorOverlay)
                        .error = errorsModel.netEffectiveRentError

                // The lease term and months-free errors go to whichever control bindRentInfo made
                // visible, and the other overlay is cleared. This depends on bindRentInfo having
                // set the visibility first.
                if (findViewById<View>(R.id.leaseTermToggleGroup).visibility == View.VISIBLE) {
                    findViewById<ErrorOverlay>(R.id.leaseTermToggleErrorOverlay)
                            .error = errorsModel.leaseTermsError
                    findViewById<ErrorOverlay>(R.id.leaseTermInputErrorOverlay).error = ""
                } else {
                    findViewById<ErrorOverlay>(R.id.leaseTermInputErrorOverlay)
                            .error = errorsModel.leaseTermsError
                    findViewById<ErrorOverlay>(R.id.leaseTermToggleErrorOverlay).error = ""
                }

                if (findViewById<View>(R.id.monthsFreeToggleGroup).visibility == View.VISIBLE) {
                    findViewById<ErrorOverlay>(R.id.monthsFreeToggleErrorOverlay)
                            .error = errorsModel.monthsFreeError
                    findViewById<ErrorOverlay>(R.id.monthsFreeInputErrorOverlay).error = ""
                } else {
                    findViewById<ErrorOverlay>(R.id.monthsFreeToggleErrorOverlay).error = ""
                    findViewById<ErrorOverlay>(R.id.monthsFreeInputErrorOverlay)
                            .error = errorsModel.monthsFreeError
                }

                findViewById<ErrorOverlay>(R.id.amenitiesErrorOverlay)
                        .error = errorsModel.amenitiesError
            }
        }
    }

    private fun clearMonthsFreeInput(view: View) {
        // Resets to 1 with the toggle flag, then empties the input; the watcher ignores the empty
        // text.
        viewModel.presenter.setMonthsFree(1, false)
        requireView().findViewById<EditText>(R.id.monthsFreeInput).text.clear()
    }

    /**
     * Opens on the shared calendar's date, with today as the earliest selectable day. Nothing is
     * shown when the fragment has no context.
     */
    private fun showDatePicker(dateListener: DatePickerDialog.OnDateSetListener) {
        context?.let { context ->
            DatePickerDialog(
                    context,
                    dateListener,
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
            ).apply {
                datePicker.minDate = System.currentTimeMillis()
                show()
            }
        }
    }

    /**
     * The two sale types filtered out in createViewModel, and any others not listed, map to the
     * fallback title.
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

    /**
     * Keeps its own list instead of ArrayAdapter's internal storage. getCount, getItem and
     * getPosition are overridden so every lookup reads that list.
     */
    class UnitSpinnerAdapter(
        context: Context,
        val resource: Int
    ) : ArrayAdapter<UnitAPI.UnitTypeInfo>(context, resource) {

        /**
         * The holder stores itself in the view's tag, so a recycled view can be rebound without
         * creating a new holder.
         */
        inner class SpinnerTextViewHolder(val itemView: View) {
            init {
                itemView.tag = this
            }

            fun bind(type: UnitAPI.UnitTypeInfo) {
                (itemView as? TextView)?.let {
                    it.text = type.title
                }
            }
        }

        /**
         * Reuses convertView when its tag holds a holder; otherwise it inflates the resource
         * without attaching it to the parent.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            (convertView?.tag as? SpinnerTextViewHolder ?: SpinnerTextViewHolder(
                inflater.inflate(
                    resource,
                    parent,
                    false
                )
            )).run {
                bind(list[position])
                return itemView
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            (convertView?.tag as? SpinnerTextViewHolder ?: SpinnerTextViewHolder(
                inflater.inflate(
                    resource,
                    parent,
                    false
                )
            )).run {
                bind(list[position])
                return itemView
            }
        }

        /**
         * Property initializers run at construction, so this is set before any getView call even
         * though it appears below the methods.
         */
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItem(position: Int): UnitAPI.UnitTypeInfo = list[position]
        override fun getCount(): Int = list.size
        /**
         * Matches by unitType only and returns -1 when nothing matches. A null item matches the
         * first entry whose unitType is null.
         */
        override fun getPosition(item: UnitAPI.UnitTypeInfo?): Int =
            list.indexOfFirst { it.unitType == item?.unitType }

        /**
         * Replacing the list notifies the adapter so the spinner redraws.
         */
        var list = listOf<UnitAPI.UnitTypeInfo>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
    }

    /**
     * Reformats a money field on each edit. It removes itself before setText and adds itself back
     * afterwards, so its own edit does not call it again.
     */
    class PriceTextWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            editText.removeTextChangedListener(this)
            // An empty field or a lone "$" is cleared, so deleting the last digit leaves a blank
            // field.
            if (editable.isEmpty() || editable.toString() == "$") {
                editText.setText("")
            } else {
				// Ensures cursor does not move when editing.
                val atEnd = editText.selectionEnd == editText.text.length ||
					editText.selectionEnd==0
				val cursor = editText.selectionEnd
                // Strips everything except digits and dots: "$1,2345" gives 12345 and is shown as
                // "$12,345". Text that does not parse as an Int is left as typed.
                val n = "[^\\d.]".toRegex().replace(editable, "").toIntOrNull()
				if (n != null) {
                    val str = NumberFormat.getNumberInstance(Locale.US).format(n)
					editText.setText("$" + str)
				}
				// A cursor at either end goes to the new end. Otherwise it keeps its old index,
				// limited to the new length.
				editText.setSelection(
					if (atEnd) {
						editText.text.length
					} else {
						Math.min(cursor, editText.text.length)
					}
				)
            }
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Appends a percent sign to the digits and keeps the cursor before it. For example, typing "8"
     * into an empty field gives "8%" with the cursor between the 8 and the sign.
     */
    class PercentageTextWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            editText.removeTextChangedListener(this)
            // An empty field or a lone "%" is cleared, so the sign never stands alone.
            if (editable.isEmpty() || editable.toString() == "%") {
                editText.setText("")
            } else {
				// Ensures cursor does not move when editing; stays before the trailing '%'.
				val atEnd = editText.selectionEnd >= (editText.text.length - 1) ||
					editText.selectionEnd==0
				val cursor = editText.selectionEnd
                // Strips the sign and anything else that is not a digit or dot: "80%5" gives 805
                // and is shown as "805%".
                val n = "[^\\d.]".toRegex().replace(editable, "").toIntOrNull()
				if (n != null) {
					editText.setText("$n%")
				}
				// The end position is placed one character before the end, so new digits go in
				// ahead of the percent sign.
				editText.setSelection(
					if (atEnd) {
						editText.text.length - 1
					} else {
						Math.min(cursor, editText.text.length)
					}
				)
            }
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
