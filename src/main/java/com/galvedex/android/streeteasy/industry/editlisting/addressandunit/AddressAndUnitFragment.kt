/*
 * Drives the listing creation screen where the user picks a building address and a unit, then
 * submits the new listing. The screen sends input to the presenter of the view model and redraws
 * from two observed models: a display model for the form and a create-listing status model for
 * loading, errors and navigation. Address search goes through AddressAutoCompleteAdapter: its
 * filter hands the query to the presenter on the filter's worker thread and waits until the
 * display observer pushes new addresses into the adapter. Units are chosen either from a grid
 * (UnitRecyclerViewAdapter with UnitDiffCallback, bordered by GridSeparator) or typed by hand.
 * GridSeparator also draws the unit error under the grid.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.setOnClickListenerAndClearFocus
import com.galvedex.android.streeteasy.industry.extensions.sendEmail
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.industry.views.BubbleDialog
import com.galvedex.android.streeteasy.industry.views.DelayAutoCompleteTextView
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.util.hideKeyboard
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fragment whose layout is set through the Fragment constructor, so the view exists by the time
 * onViewCreated wires it up.
 */
class AddressAndUnitFragment :
    Fragment(R.layout.fragment_edit_listing_address_and_unit) {

    companion object {
        /**
         * The GridLayoutManager and GridSeparator both use this value, and the separator's row and
         * column checks are only right while the two agree.
         */
        const val UNIT_COLUMN_COUNT = 5
    }

    private val viewModel: AddressAndUnitViewModel by viewModels()
    /**
     * Navigation arguments are parsed once on first use; the result is null when the fragment has
     * no arguments bundle.
     */
    private val args: AddressAndUnitFragmentArgs? by lazy { arguments?.let { AddressAndUnitFragmentArgs.fromBundle(it) } }
    /**
     * Resolved as the first enum constant equal to the argument's listingContext. It is only read
     * in onResume, to choose the analytics path.
     */
    private val listingContext: ListingContext by lazy { ListingContext.values().first { it == args?.listingContext } }

    /**
     * Assigned in onViewCreated and later read by the create-listing status observer to switch the
     * grid to its error look.
     */
    private lateinit var gridSeparator: GridSeparator
    /**
     * Built with the fragment, before any view exists. A tap on a unit cell sends that cell's text
     * to the presenter as the chosen unit.
     */
    private val unitAdapter =
        UnitRecyclerViewAdapter(object : UnitRecyclerViewAdapter.ViewHolderListener {
            override fun selected(unit: String) {
                viewModel.presenter.setUnit(unit)
            }
        })
    /**
     * Created in onViewCreated because it needs the view's context. The display observer reads its
     * isFiltering flag and feeds it new address lists.
     */
    private var addressAdapter: AddressAutoCompleteAdapter? = null

    override fun onResume() {
        super.onResume()
        // Reports the rental path only for ListingContext.RENTAL; every other context is reported
        // under the sale path.
        Analytics.trackScreen(
            if (listingContext == ListingContext.RENTAL) "/my_listings/rental/address"
            else "/my_listings/sale/address",
            AddressAndUnitFragment::class.java.simpleName
        )
    }

    /**
     * Wiring happens in a fixed order: listeners and adapters first, then the two observers, and
     * last the adapter's filterFunction, which connects typed search text to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's navigation icon pops this screen off the nav back stack.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val listener = object : AddressAutoCompleteAdapter.ViewHolderListener {
            // Picking the primary-address row passes true as the second argument to
            // selectedAddress. The searched-address row below leaves that argument at its default.
            override fun primaryAddressSelected(addressModel: AddressAndUnitContracts.AddressModel?) {
                viewModel.presenter.selectedAddress(addressModel, true)
                // Both selection paths hide the keyboard and clear focus from the address entry so
                // the dropdown closes after a pick.
                context?.let { hideKeyboard(it, view) }
                requireView().findViewById<DelayAutoCompleteTextView>(R.id.buildingAddressEntry)
                    .clearFocus()
            }

            override fun searchedAddressSelected(addressModel: AddressAndUnitContracts.AddressModel?) {
                viewModel.presenter.selectedAddress(addressModel)
                context?.let { hideKeyboard(it, view) }
                requireView().findViewById<DelayAutoCompleteTextView>(R.id.buildingAddressEntry)
                    .clearFocus()
            }

            // Used by the "building not found" row: it starts an email with the building-request
            // subject, addressed to the support string resource.
            override fun submitBuildingRequest() {
                val intent = Intent()
                intent.sendEmail(
                    activity,
                    getString(R.string.supportEmailSubjectBuilding),
                    getString(R.string.rental_network_support_opt_in_email_to)
                )
            }
        }
        // The adapter keeps this listener and passes it to every row holder it creates.
        addressAdapter = AddressAutoCompleteAdapter(view.context, listener)
        requireView().findViewById<DelayAutoCompleteTextView>(R.id.buildingAddressEntry)
            .setAdapter(addressAdapter)

        // Switches between the suggested-unit grid and manual entry. The display observer then
        // relabels this action as add or remove.
        requireView().findViewById<TextView>(R.id.unitNumberAction).setOnClickListener {
            viewModel.presenter.toggleUnitEntry()
        }
        // The unit grid uses UNIT_COLUMN_COUNT columns, and GridSeparator below is given the same
        // count.
        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView)
            .setLayoutManager(GridLayoutManager(context, UNIT_COLUMN_COUNT))
        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView).adapter = unitAdapter
        // The separator keeps both drawables and picks the error one while its error text is
        // non-empty.
        gridSeparator = GridSeparator(
            view.context,
            UNIT_COLUMN_COUNT,
            view.context.getDrawable(R.drawable.separator),
            view.context.getDrawable(R.drawable.error_separator)
        )
        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView)
            .addItemDecoration(gridSeparator)

        // A typed unit is sent to the presenter only when the field loses focus, not on each
        // keystroke.
        requireView().findViewById<EditText>(R.id.unitNumberEditText)
            .setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) viewModel.presenter.setUnit(
                    requireView().findViewById<EditText>(R.id.unitNumberEditText).text.toString()
                )
            }

        requireView().findViewById<View>(R.id.createListingButton).setOnClickListenerAndClearFocus(activity) {
            viewModel.presenter.createListing()
        }

        // Redraws the whole form from each display model; a null model is ignored.
        viewModel.displayModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.title_create_listing_address_and_unit, it.listingContext)
                // Skipped while a search is waiting for results, so the entry text and reminder
                // are not overwritten while the user types. The data assignment further down
                // clears the flag afterwards.
                if (addressAdapter?.isFiltering == false) {
                    // Passing false as the second argument of setText keeps the text change from
                    // starting another autocomplete filter pass.
                    requireView().findViewById<DelayAutoCompleteTextView>(R.id.buildingAddressEntry)
                        .setText(it.selectedAddress, false)
                    if (it.primaryAddress.isNotEmpty()) {
                        // Builds the reminder sentence, then styles it by position: the "primary
                        // address" keyword gets the brand color and a tap target, and the address
                        // itself is made bold.
                        val primaryAddressReminderText =
                            getString(R.string.primary_address_reminder, it.primaryAddress)
                        val primaryAddressReminderKeyword =
                            getString(R.string.primary_address)
                        // The keyword span runs from where the keyword first appears in the
                        // formatted sentence up to its end; for example, a keyword at index 4 of
                        // length 15 spans indexes 4 to 19.
                        val keywordStartIndex = primaryAddressReminderText.indexOf(
                            primaryAddressReminderKeyword
                        )
                        val keywordEndIndex =
                            keywordStartIndex + primaryAddressReminderKeyword.length
                        // Finds where the inserted address first appears so the bold span covers
                        // exactly its characters.
                        val linkStartIndex = primaryAddressReminderText.indexOf(
                            it.primaryAddress
                        )
                        val spannableString =
                            SpannableString(primaryAddressReminderText)
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.brand
                                )
                            ),
                            keywordStartIndex,
                            keywordEndIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                // Tapping the keyword opens a bubble tooltip that points upward,
                                // with a close button and the reminder notes text.
                                override fun onClick(widget: View) {
                                    val dialog =
                                        BubbleDialog(requireActivity(), BubbleDialog.Direction.UP)
                                    // This margin is applied to both sides of the tooltip content
                                    // and is also added to the tooltip's horizontal offset.
                                    val margin =
                                        resources.getDimensionPixelSize(R.dimen.padding_xxxxheavy)
                                    val contentView = View.inflate(
                                        context,
                                        R.layout.tooltip_default_content,
                                        null
                                    )
                                    contentView.findViewById<ImageView>(R.id.close)
                                        .setOnClickListener { dialog.dismiss() }
                                    contentView.findViewById<TextView>(R.id.dialogText)
                                        .setText(R.string.primary_address_reminder_notes)
                                    val layoutParams =
                                        FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    layoutParams.setMarginEnd(margin)
                                    layoutParams.setMarginStart(margin)
                                    contentView.layoutParams = layoutParams

                                    // The offset is the margin plus the x position that the
                                    // reminder's text layout reports for character keywordEndIndex
                                    // / 2, rounded when passed to addContent.
                                    val offset = margin + requireView().findViewById<TextView>(
                                        R.id.primaryAddressReminder
                                    ).layout.getPrimaryHorizontal(keywordEndIndex / 2)
                                    dialog.addContent(contentView, widget, offset.roundToInt())
                                    dialog.show()
                                }

                                // Keeps the link's normal paint but removes the underline, so only
                                // the brand color marks the keyword.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                }
                            },
                            keywordStartIndex,
                            keywordEndIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            linkStartIndex,
                            linkStartIndex + it.primaryAddress.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        requireView().findViewById<TextView>(R.id.primaryAddressReminder).text =
                            spannableString
                        requireView().findViewById<TextView>(R.id.primaryAddressReminder).visibility =
                            View.VISIBLE
                        // LinkMovementMethod is what makes the TextView hand taps to the
                        // ClickableSpan; without it the keyword would not respond.
                        requireView().findViewById<TextView>(R.id.primaryAddressReminder).movementMethod =
                            LinkMovementMethod.getInstance()
                    } else {
                        // With no primary address, the reminder is hidden.
                        requireView().findViewById<TextView>(R.id.primaryAddressReminder).visibility =
                            View.GONE
                    }
                }
                // Assigning data also clears the adapter's isFiltering flag, which releases the
                // filter's worker thread waiting in performFiltering.
                addressAdapter?.data = it.addresses
                // Each unit entry mode sets the visibility of all five unit views, so no view is
                // left in the state of the previous mode.
                when (it.unitEntryMode) {
                    // Suggested mode shows the unit grid and hides manual entry and its error
                    // overlay. The action then reads add_unit and leads to manual mode.
                    AddressAndUnitContracts.UnitEntryMode.SUGGESTED -> {
                        requireView().findViewById<TextView>(R.id.unitNumberTitle).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.unitNumberAction).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView).visibility =
                            View.VISIBLE
                        requireView().findViewById<EditText>(R.id.unitNumberEditText).visibility =
                            View.GONE
                        requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.unitNumberAction).text =
                            getString(R.string.add_unit)
                        // ListAdapter diffs this list against the current one using
                        // UnitDiffCallback, so only changed cells rebind.
                        unitAdapter.submitList(it.units)
                    }
                    // Manual mode swaps the grid for the edit text and its error overlay, and the
                    // action then reads remove_unit.
                    AddressAndUnitContracts.UnitEntryMode.MANUAL -> {
                        requireView().findViewById<TextView>(R.id.unitNumberTitle).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.unitNumberAction).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView).visibility =
                            View.GONE
                        requireView().findViewById<EditText>(R.id.unitNumberEditText).visibility =
                            View.VISIBLE
                        requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.unitNumberAction).text =
                            getString(R.string.remove_unit)
                        // Shows the presenter's current unit in the field; that value in turn came
                        // back from setUnit when focus left the field.
                        requireView().findViewById<EditText>(R.id.unitNumberEditText)
                            .setText(it.selectedUnit)
                    }
                    else -> {
                        // Any other mode hides the unit section completely.
                        requireView().findViewById<TextView>(R.id.unitNumberTitle).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.unitNumberAction).visibility =
                            View.GONE
                        requireView().findViewById<RecyclerView>(R.id.unitNumberRecyclerView).visibility =
                            View.GONE
                        requireView().findViewById<EditText>(R.id.unitNumberEditText).visibility =
                            View.GONE
                        requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay).visibility =
                            View.GONE
                    }
                }
                // The create button stays disabled until the model reports the listing can be
                // created.
                requireView().findViewById<Button>(R.id.createListingButton).isEnabled =
                    it.canCreateListing
            }
        }

        // Handles the result of createListing. Every branch except LOADING calls stopLoading, so
        // the button comes back after the request ends.
        viewModel.createListingStatusModel.observe(viewLifecycleOwner) { model ->
            model?.let {
                when (model.createListingStatus) {
                    ContentStatus.COMPLETE -> {
                        requireView().findViewById<ConstraintLayout>(R.id.unitsContainer).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility =
                            View.GONE

                        // A listingId of -1 marks a completed request with no created listing;
                        // only a real id is tracked and causes navigation to the management
                        // screen.
                        if (model.listingId != -1) {
                            Analytics.trackCreateNewListingSubmit()

                            val navDirections =
                                AddressAndUnitFragmentDirections.actionManagement(
                                    it.listingContext, it.listingId
                                )
                            findNavController().navigate(navDirections)
                            context?.let { ctx -> hideKeyboard(ctx, view) }
                        }
                        stopLoading()
                    }
                    // While the request runs, the create button is swapped for the animated
                    // ellipsis.
                    ContentStatus.LOADING -> {
                        requireView().findViewById<ConstraintLayout>(R.id.unitsContainer).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility =
                            View.GONE

                        startLoading()
                    }
                    // A network error hides the units section and shows the no-connection layout.
                    // Its try-again action runs createListing again with the current presenter
                    // state.
                    ContentStatus.NETWORK_ERROR -> {
                        requireView().findViewById<ConstraintLayout>(R.id.unitsContainer).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener {
                            viewModel.presenter.createListing()
                        }
                        stopLoading()
                    }
                    // An API error keeps the form on screen and sets the unit error state. Unit
                    // errors come first, then unit type errors, and otherwise both error displays
                    // are cleared.
                    ContentStatus.API_ERROR -> {
                        requireView().findViewById<ConstraintLayout>(R.id.unitsContainer).visibility =
                            View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility =
                            View.GONE

                        // A unit error shows the fixed unit_number_error text on both the overlay
                        // and the grid separator, so the grid draws its error divider and message
                        // too.
                        if (model.unitError.isNotEmpty()) {
                            requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay)
                                .error = getString(R.string.unit_number_error)
                            gridSeparator.error = getString(R.string.unit_number_error)
                        } else if (model.unitTypeError.isNotEmpty()) {
                            // A unit type error shows the server's text on the overlay only, and
                            // the grid goes back to its normal divider.
                            requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay)
                                .error = model.unitTypeError
                            gridSeparator.error = ""
                        } else {
                            requireView().findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay)
                                .error = ""
                            gridSeparator.error = ""
                        }
                        // A general error message is also shown in an alert, separately from the
                        // unit error state above.
                        if (model.error.isNotEmpty()) {
                            context?.let { ctx ->
                                AlertDialog.Builder(ctx)
                                    .setTitle(R.string.error)
                                    .setMessage(model.error)
                                    .setPositiveButton(R.string.ok) { d, _ -> d?.dismiss() }
                                    .show()
                            }
                        }
                        stopLoading()
                    }
                    else -> {}
                }
            }
        }
        // Set last, after the observers exist, so results from searchTextChanged reach the adapter
        // through the display observer.
        addressAdapter?.filterFunction = viewModel.presenter::searchTextChanged
    }

    /**
     * Hides the create button and starts the ellipsis animation in its place; stopLoading undoes
     * both.
     */
    private fun startLoading() {
        requireView().findViewById<Button>(R.id.createListingButton).visibility = View.GONE
        requireView().findViewById<AnimatedEllipsisView>(R.id.createListingAnimatedView).visibility =
            View.VISIBLE
        requireView().findViewById<AnimatedEllipsisView>(R.id.createListingAnimatedView).startAnimation()
    }

    private fun stopLoading() {
        requireView().findViewById<Button>(R.id.createListingButton).visibility = View.VISIBLE
        requireView().findViewById<AnimatedEllipsisView>(R.id.createListingAnimatedView).visibility =
            View.GONE
        requireView().findViewById<AnimatedEllipsisView>(R.id.createListingAnimatedView)
            .stopAnimation()
    }

    /** Autocomplete adapter for address search */
    class AddressAutoCompleteAdapter(
        private val context: Context,
        private val listener: ViewHolderListener
    ) : BaseAdapter(
    ), Filterable {
        /**
         * Callbacks from the dropdown rows: the two address rows of a result, and the
         * request-new-building action on the not-found row.
         */
        interface ViewHolderListener {
            fun primaryAddressSelected(addressModel: AddressAndUnitContracts.AddressModel?)
            fun searchedAddressSelected(addressModel: AddressAndUnitContracts.AddressModel?)
            fun submitBuildingRequest()
        }

        /**
         * The last query the filter accepted. getCount and getItem read it, and publishResults
         * uses it to choose between change and invalidation.
         */
        private var queryString: String = ""
        /**
         * Called on the filter's worker thread with each new query. The matching results must come
         * back through the data setter.
         */
        var filterFunction: ((String) -> Unit)? = null

        /**
         * Written on the filter's worker thread and on the main thread, so it is volatile to keep
         * the waiting loop in performFiltering seeing the latest value.
         */
        @Volatile
        var isFiltering = false
            private set
        /**
         * Each new list also ends the pending search, which wakes the waiting filter.
         */
        var data: List<AddressAndUnitContracts.AddressModel> = listOf()
            set(value) {
                field = value
                isFiltering = false
            }

        /**
         * With no results for a non-empty query and no search pending, one row is reported so
         * getView can show "building address not found". In all other cases the count is the
         * number of addresses.
         */
        override fun getCount(): Int {
            return when {
                data.isNullOrEmpty() && queryString.isNotEmpty() && !isFiltering -> 1
                else -> data.size
            }
        }

        override fun getItem(position: Int): Any {
            // Positions past the list, such as the single not-found row, return the raw query
            // string instead of an address.
            return data.getOrElse(position) { queryString }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses the row view when its tag already holds a BuildingViewHolder; otherwise it
         * inflates a new row, and the holder's init stores itself in the tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder =
                convertView?.tag as? BuildingViewHolder ?: BuildingViewHolder(
                    LayoutInflater.from(
                        context
                    )
                        .inflate(R.layout.building_address_item, parent, false)
                )
            // A missing model (null) switches the holder to its not-found layout.
            holder.data = data.getOrElse(position) { null }
            return holder.view
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * AutoCompleteTextView runs this on a background thread. It never filters locally
                 * and always returns empty results, because the real list arrives through data.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    // A null constraint counts as an empty query.
                    val newQueryString = constraint?.toString() ?: ""

                    // Repeating the same query does not search again or wait, and returns at once.
                    if (queryString != newQueryString) {
                        // Set before the query is sent, so the display observer does not reset the
                        // entry text while the search is pending.
                        isFiltering = true
                        queryString = newQueryString
                        filterFunction?.invoke(queryString)

                        // Block until new data arrives through the data setter, then return empty results.
                        while (isFiltering) {
                            // Checks the flag every 100 ms until the data setter clears it.
                            Thread.sleep(100)
                        }
                    }
                    return FilterResults()
                }

                /**
                 * Runs on the main thread after performFiltering returns. A non-empty query
                 * refreshes the rows, and an empty one invalidates the list.
                 */
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    if (queryString.isNotEmpty()) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                }

            }
        }

        /**
         * Holder for one dropdown row. It shows either the searched address with an optional
         * primary-address row, or the not-found message with a building-request action.
         */
        inner class BuildingViewHolder(val view: View) {
            private val mainText = view.findViewById<TextView>(R.id.mainText)
            private val helpText = view.findViewById<TextView>(R.id.helpText)
            private val searchedAddressView = view.findViewById<View>(R.id.searchedAddressContainer)
            private val primaryAddressView = view.findViewById<View>(R.id.primaryAddressContainer)
            private val primaryAddressText = view.findViewById<TextView>(R.id.primaryAddressText)

            /**
             * Setting data rebinds the whole row right away; null selects the not-found layout.
             */
            var data: AddressAndUnitContracts.AddressModel? = null
                set(value) {
                    field = value
                    if (value != null) {
                        helpText.visibility = View.GONE
                        // The primary row is shown only when a primary address exists and is not
                        // equal to the searched address, ignoring case. For example, "12 Main St"
                        // against "12 MAIN ST" hides it, and a null searchedAddress also hides it
                        // because the comparison is then not false.
                        if (!value.primaryAddress.isNullOrEmpty() && value.searchedAddress?.equals(
                                value.primaryAddress,
                                ignoreCase = true
                            ) == false
                        ) {
                            primaryAddressView.visibility = View.VISIBLE
                            primaryAddressText.text = value.primaryAddress
                        } else {
                            primaryAddressView.visibility = View.GONE
                        }
                        mainText.text = value.searchedAddress
                        // The click listeners read data when clicked, not when bound, so a reused
                        // holder reports its current model.
                        primaryAddressView.setOnClickListener {
                            listener.primaryAddressSelected(
                                data
                            )
                        }
                        searchedAddressView.setOnClickListener {
                            listener.searchedAddressSelected(
                                data
                            )
                        }
                    } else {
                        // Not-found layout: the main text says the building was not found, and the
                        // help text becomes a tappable request for a new building.
                        mainText.text = view.context.getString(R.string.building_address_not_found)
                        helpText.setOnClickListener { listener.submitBuildingRequest() }
                        helpText.text =
                            view.context.getString(R.string.building_address_request_new_building)
                        helpText.visibility = View.VISIBLE
                    }
                    // The row's height changes between the two layouts, so the row is laid out
                    // again.
                    view.requestLayout()
                }

            /**
             * Storing the holder in the view's tag is what lets getView reuse it with a recycled
             * row.
             */
            init {
                view.tag = this
            }
        }
    }

    /**
     * Grid adapter for suggested units. Each cell is a TextView whose text is the unit and whose
     * selected state shows the chosen unit.
     */
    class UnitRecyclerViewAdapter(private val listener: ViewHolderListener) :
        ListAdapter<AddressAndUnitContracts.UnitModel, RecyclerView.ViewHolder>(UnitDiffCallback()) {

        interface ViewHolderListener {
            fun selected(unit: String)
        }

        /**
         * Every cell uses the same building_unit_item layout, whatever the viewType.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.building_unit_item, parent, false)

            return UnitViewHolder(
                view
            )
        }

        /**
         * Only UnitViewHolder instances are bound; any other holder type is left untouched.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? UnitViewHolder)?.bind(getItem(position))
        }

        inner class UnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * The cell's root view is cast to TextView; if the layout root is not a TextView, the
             * text and selection updates are skipped.
             */
            private val textView = itemView as? TextView

            /**
             * The click listener is set once per holder and reads the text at click time, so it
             * follows the cell through rebinding.
             */
            init {
                itemView.setOnClickListener { listener.selected(textView?.text.toString()) }
            }

            /**
             * The selected state lets the cell's drawables show which unit is currently chosen.
             */
            fun bind(model: AddressAndUnitContracts.UnitModel) {
                textView?.text = model.unit
                textView?.isSelected = model.selected
            }
        }
    }

    /**
     * Compares unit cells for the grid's ListAdapter diffs.
     */
    class UnitDiffCallback : DiffUtil.ItemCallback<AddressAndUnitContracts.UnitModel>() {

        override fun areItemsTheSame(
            oldItem: AddressAndUnitContracts.UnitModel,
            newItem: AddressAndUnitContracts.UnitModel
        ): Boolean {
            // A cell's identity is its unit string, so duplicate unit strings in one list count as
            // the same item.
            return oldItem.unit == newItem.unit
        }

        override fun areContentsTheSame(
            oldItem: AddressAndUnitContracts.UnitModel,
            newItem: AddressAndUnitContracts.UnitModel
        ): Boolean {
            // A cell is redrawn when its selected flag changes, so moving the selection rebinds
            // only the old and the new cell.
            return oldItem.unit == newItem.unit && oldItem.selected == newItem.selected
        }
    }

    /**
     * Item decoration that draws a border around every unit cell, fades out the bottom of the
     * grid, and writes the error text under the last visible cell. Every check depends on columns
     * matching the layout manager's span count.
     */
    class GridSeparator(
        context: Context,
        private val columns: Int,
        private val normalDivider: Drawable?,
        private val errorDivider: Drawable?
    ) :
        RecyclerView.ItemDecoration() {

        /**
         * A non-empty error switches the divider to the error drawable, turns on the bottom fade
         * and draws this text. The fragment sets it to an empty string to clear the error.
         */
        var error: String = ""

        /**
         * Read again on each call, so the two drawing passes and getItemOffsets all use the
         * divider for the current error state.
         */
        private val divider
            get() = if (error.isEmpty()) normalDivider else errorDivider
        private val gradient: Drawable? =
            context.getDrawable(R.drawable.unit_number_gradient)
        private val errorColor = ContextCompat.getColor(context, R.color.error)
        /**
         * Paints the error text in the error color at the small font size.
         */
        private val errorTextPaint = Paint().apply {
            color = errorColor
            textSize = context.resources.getDimension(R.dimen.font_small)
        }

        /**
         * Each cell gets room for the divider on its left and top; cells at the end of a row also
         * get room on the right, and cells in the last row also get room on the bottom. With a
         * null divider the offsets are left unchanged.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A cell counts as end of row when its position is a multiple of columns minus one,
            // for example positions 4 and 9 with 5 columns.
            val _isLastColumn = (position + 1) % columns == 0
            // The last row starts at the first position of the row that holds the last item. For
            // example, 12 items in 5 columns puts positions 10 and 11 in the last row, and 10
            // items in 5 columns puts positions 5 to 9 there.
            val _isLastRow =
                parent.adapter?.itemCount
                    ?.let { position >= (it - 1) / columns * columns } == true

            divider?.let {
                outRect.set(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    if (!_isLastColumn) 0 else it.intrinsicWidth,
                    if (!_isLastRow) 0 else it.intrinsicHeight
                )
            }
        }

        /**
         * Draws the borders under the cells, working from adapter positions so only attached
         * children are visited.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            divider?.also { divider ->
                val lastCardOffset = (parent.adapter?.itemCount ?: 0) - 1
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    val index = parent.getChildAdapterPosition(child)
                    // Margins are included so the lines surround the cell's whole laid-out area,
                    // not just its drawn bounds.
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val left = child.left - params.leftMargin
                    val top = child.top - params.topMargin
                    val right = child.right + params.rightMargin
                    val bottom = child.bottom + params.bottomMargin

                    // Vertical divider to the left of the card
                    divider.setBounds(
                        left - divider.intrinsicWidth,
                        top - divider.intrinsicHeight,
                        left,
                        bottom
                    )
                    divider.draw(canvas)

                    // Horizontal divider along the top of the card
                    divider.setBounds(left, top - divider.intrinsicHeight, right, top)
                    divider.draw(canvas)

                    // Vertical divider along the right of the last card in a row
                    if ((index + 1) % columns == 0 || index == lastCardOffset) {
                        divider.setBounds(
                            right,
                            top - divider.intrinsicHeight,
                            right + divider.intrinsicWidth,
                            bottom
                        )
                        divider.draw(canvas)
                    }

                    // Horizontal divider along the bottom of the last row
                    if (index + columns > lastCardOffset) {
                        divider.setBounds(
                            left - divider.intrinsicWidth,
                            bottom,
                            right + divider.intrinsicWidth,
                            bottom + divider.intrinsicHeight
                        )
                        divider.draw(canvas)
                    }

                }
            }
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            (parent.layoutManager as? GridLayoutManager)?.also { layoutManager ->
                layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())
                    ?.also { child ->
                        // Fade out the bottom of the grid when the last visible child is cut off or an error is shown.
                        if (child.bottom > canvas.clipBounds.bottom || error.isNotEmpty()) {
                            gradient?.apply {
                                setBounds(
                                    0,
                                    parent.height - this.intrinsicHeight,
                                    parent.width,
                                    parent.height
                                )
                                draw(canvas)
                            }
                        }
                        if (error.isNotEmpty()) {
                            // Draw error message if there is an error to display.
                            val r = Rect()
                            // The error text is measured by its first character only; twice that
                            // height becomes the gap below the last visible cell.
                            errorTextPaint.getTextBounds(error, 0, 1, r)

                            // Limit how low the error message will be drawn based upon the visible bounds of the canvas.
                            val drawAtY = min(
                                child.bottom + r.height() * 2,
                                canvas.clipBounds.bottom
                            )
                            // The error message is drawn at the grid's left edge, no lower than
                            // the visible bottom of the canvas.
                            canvas.drawText(
                                error,
                                parent.left.toFloat(),
                                drawAtY.toFloat(),
                                errorTextPaint
                            )
                        }
                    }

            }

        }
    }
}
