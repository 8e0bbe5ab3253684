/*
 * Wires the management section's views to the presenter held by ManagementViewModel, and redraws
 * them from that view model's LiveData. createViewModel builds the view model and attaches every
 * listener, so it needs the view to exist. User input goes to presenter setters; displayModel,
 * listingAgentsModel, saveErrorsModel and licenseNotCheckedError come back to draw the views. The
 * binding flag is raised only inside bind(), so programmatic checks are not sent back as edits.
 * Text entries hand over their values when they lose focus, which is why the add-team-members
 * button and onPreSaveListing clear focus first.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModelFactory
import com.galvedex.android.streeteasy.industry.editlisting.convertToFile
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ListingAgentModel
import com.galvedex.android.streeteasy.industry.extensions.getNavigationResult
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The first edit-listing section: exclusivity and its agreement, commissions, notes, the listing's agents (with
 * their billing agent and licences) and the brokerage listing id. Edits go to the presenter, which writes them
 * to ListingEditor.listing; the shell saves them.
 */
class ManagementFragment : EntryFlowFragment(R.layout.fragment_edit_listing_management) {

    /**
     * Carries the listing context and id; the next button and the context checks below read them.
     */
    private val args: ManagementFragmentArgs by navArgs()

    override val fragmentId: Int = R.id.managementFragment

    override val title: String
        get() = context?.getString(R.string.title_management) ?: ""

    /**
     * No previous button: this is the first section of the flow.
     */
    override val prevButtonListener: ((View) -> Unit)? = null

    /**
     * Keeps the same context and listing id for the next section.
     */
    override val nextButtonListener: ((View) -> Unit)? = {
        findNavController().navigate(ManagementFragmentDirections.actionNext(args.listingContext, args.listingId))
    }

    /**
     * Assigned only in createViewModel; the drag callbacks and the presenter calls below read it,
     * so they must not run before that.
     */
    private lateinit var viewModel: ManagementViewModel

    /** In the device's time zone, as the data layer reads and writes the listing's dates. */
    private val dateFormat = SimpleDateFormat("M/d/yyyy", Locale.US)

    /** Set while a model is bound, so the listeners do not echo the bound values back to the presenter. */
    private var binding = false

    /**
     * The last model drawn. The commission "other" buttons read it, so they only switch to custom
     * entry when the model says custom is off; before the first bind it is null and they do
     * nothing.
     */
    private var displayModel: ManagementContracts.ManagementDisplayModel? = null

    /**
     * The drag callback reads itemTouchHelper, which is declared below. It is read only when a
     * drag starts, after both fields are built, so the forward reference is fine.
     */
    private val agentsAdapter: ListingAgentsAdapter = ListingAgentsAdapter(object : OnDragListener {
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
            viewHolder?.let { itemTouchHelper.startDrag(it) }
        }

        // The whole reordered list goes to the presenter in one call, not one move at a time.
        override fun onEndDrag(agents: List<ListingAgentModel>) {
            viewModel.presenter.setAgents(agents)
        }
    }, object : BillingAgentSelectionListener {
        override fun onBillingAgentSelected(agentId: String) {
            viewModel.presenter.setBillingAgent(agentId)
        }

        override fun onLicenseClicked(agentId: String, licenseType: LicenseType) {
            findNavController().navigate(ManagementFragmentDirections.actionSelectLicense(agentId, licenseType))
        }
    })

    /** Drags start from a row's grip only; the adapter swaps the rows, and the row reports the new order when dropped. */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        // The adapter decides whether the rows swap; its result tells ItemTouchHelper whether the
        // move happened.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
            agentsAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

        // Swiping is off (no swipe directions are passed), so nothing arrives here.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // With long press off, a drag starts only through startDrag in onStartDrag.
        override fun isLongPressDragEnabled() = false

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Only rows that implement ItemTouchHelperViewHolder react; the `as?` cast skips the
            // others.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }

        // Runs when a drag or swipe ends, so the row can undo what onItemSelected showed.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
        }
    })

    /**
     * Everything is attached here rather than in onViewCreated; requireView() throws if this runs
     * before the view exists.
     */
    override fun createViewModel(): EntryFlowViewModel {
        val view = requireView()
        viewModel = ViewModelProvider(
            this,
            EntryFlowViewModelFactory(args.listingContext, args.listingId, ListingEditor)
        )[ManagementViewModel::class.java]
        val presenter = viewModel.presenter
        // Rentals hide the commission presets, show the rental fee group and the rental
        // regulations button.
        val isRental = args.listingContext == ListingContext.RENTAL

        // check() and clearCheck() in bind() also fire this listener, so the binding guard stops
        // those calls from being sent back as selections.
        view.findViewById<RadioGroup>(R.id.exclusivityGroup).setOnCheckedChangeListener { _, checkedId ->
            if (binding) return@setOnCheckedChangeListener
            when (checkedId) {
                R.id.exclusiveToggle -> presenter.selectExclusive()
                R.id.coExclusiveToggle -> presenter.selectCoExclusive()
            }
        }
        // pickDate opens the picker on the date already shown, parsed by the presenter.
        view.findViewById<TextView>(R.id.startDateEntry).setOnClickListener {
            pickDate(it as TextView) { date -> presenter.setStartDateAgreement(date) }
        }
        view.findViewById<TextView>(R.id.endDateEntry).setOnClickListener {
            pickDate(it as TextView) { date -> presenter.setEndDateAgreement(date) }
        }
        view.findViewById<View>(R.id.uploadAgreementButton).setOnClickListener {
            // Any openable file of any MIME type; the pick returns through onActivityResult under
            // AGREEMENT_REQUEST_CODE.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), AGREEMENT_REQUEST_CODE)
        }

        // The switch guard reads displayModel, so pressing "other" while custom is already on
        // sends nothing again.
        setupCommission(view.findViewById(R.id.commissionGroup), view.findViewById(R.id.commissionEntry), isRental,
            { presenter.setGrossCommission(it) }, { if (displayModel?.customCommission == false) presenter.switchToCustomCommission() })
        setupCommission(view.findViewById(R.id.coBrokeGroup), view.findViewById(R.id.coBrokeEntry), isRental,
            { presenter.setCoBrokeCommission(it) }, { if (displayModel?.customCoBroke == false) presenter.switchToCustomCoBrokeCommission() })

        view.findViewById<View>(R.id.rentalFeeGroup).isVisible = isRental
        // Both fee boxes are set in bind(), so each listener skips updates made while binding.
        view.findViewById<CheckBox>(R.id.ownerPaysFeeCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (!binding) presenter.isOwnerPaysFee(isChecked)
        }
        view.findViewById<CheckBox>(R.id.collectYourOwnFeeCheckBox).setOnCheckedChangeListener { _, isChecked ->
            if (!binding) presenter.isCollectYourOwnFee(isChecked)
        }
        // Notes go to the presenter only when focus leaves the box, not on each keystroke.
        view.findViewById<EditText>(R.id.internalNotesEntry).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) presenter.setNotes((v as EditText).text.toString())
        }

        view.findViewById<RecyclerView>(R.id.listingAgentsRecyclerView).let {
            it.adapter = agentsAdapter
            // Attaching is what lets the callback above receive drags on this list.
            itemTouchHelper.attachToRecyclerView(it)
        }
        view.findViewById<View>(R.id.addTeamMembersButton).setOnClickListener {
            // Dropping focus first sends the typed notes and commissions before the screen
            // changes.
            activity?.currentFocus?.clearFocus()
            findNavController().navigate(ManagementFragmentDirections.actionAddTeamMembers(listingContext = args.listingContext))
        }
        // This box is not drawn by bind(), so it has no binding guard; listingAgentsModel only
        // shows or hides it.
        view.findViewById<CheckBox>(R.id.nydosCheckBox).setOnCheckedChangeListener { _, isChecked ->
            presenter.checkNydos(isChecked)
        }
        view.findViewById<View>(R.id.editSourceIdButton).setOnClickListener {
            findNavController().navigate(ManagementFragmentDirections.actionShowSourceIdEditor())
        }
        view.findViewById<View>(R.id.rentalRegsButton).apply {
            isVisible = isRental
            setOnClickListener { findNavController().navigate(ManagementFragmentDirections.actionShowRentalRegs()) }
        }

        // Every display model redraws the whole section through bind().
        viewModel.displayModel.observe(viewLifecycleOwner) { bind(it) }
        // Replacing adapterModel swaps the whole agent list. The NYDOS box follows the same model,
        // so it appears and disappears with the agents.
        viewModel.listingAgentsModel.observe(viewLifecycleOwner) {
            agentsAdapter.adapterModel = it
            view.findViewById<View>(R.id.nydosCheckBox).isVisible = it.showNydosCheck
        }
        // Each save error goes to the overlay next to its own field.
        viewModel.saveErrorsModel.observe(viewLifecycleOwner) {
            view.findViewById<ErrorOverlay>(R.id.exclusivityTypeErrorOverlay).error = it.exclusivityTypeError
            view.findViewById<ErrorOverlay>(R.id.startDateErrorOverlay).error = it.startDateError
            view.findViewById<ErrorOverlay>(R.id.endDateErrorOverlay).error = it.endDateError
            view.findViewById<ErrorOverlay>(R.id.agreementErrorOverlay).error = it.agreementError
            view.findViewById<ErrorOverlay>(R.id.commissionErrorOverlay).error = it.commissionError
            view.findViewById<ErrorOverlay>(R.id.coBrokeErrorOverlay).error = it.coBrokeError
            view.findViewById<ErrorOverlay>(R.id.agentsErrorOverlay).error = it.agentsError
            view.findViewById<ErrorOverlay>(R.id.billingAgentErrorOverlay).error = it.billingAgentError
        }
        viewModel.licenseNotCheckedError.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.nydosErrorText).isVisible = it
        }
        // The licence dialog hands back this result when it closes: the agents are shown again with their licences.
        getNavigationResult<Boolean>(R.id.managementFragment, "RESULT_REFRESH_AGENTS") {
            presenter.loadAgents()
        }
        return viewModel
    }

    private fun bind(model: ManagementContracts.ManagementDisplayModel) {
        // With no view there is nothing to draw, and the model is not stored either.
        val view = view ?: return
        displayModel = model
        // The content status picks the overlay; a network error offers a retry that reloads the
        // listing.
        when (model.contentStatus) {
            ContentStatus.LOADING -> showLoading()
            ContentStatus.COMPLETE -> showContent()
            ContentStatus.NETWORK_ERROR -> showNetworkError { viewModel.presenter.loadListing() }
            ContentStatus.API_ERROR -> showApiError()
        }
        // Raised for the programmatic updates below, so the radio and checkbox listeners ignore
        // them; it is lowered at the end.
        binding = true
        view.findViewById<RadioGroup>(R.id.exclusivityGroup).apply {
            // Any other exclusivity, null included, leaves neither toggle checked.
            when (model.exclusivityType) {
                ExclusivityType.EXCLUSIVE -> check(R.id.exclusiveToggle)
                ExclusivityType.CO_EXCLUSIVE -> check(R.id.coExclusiveToggle)
                else -> clearCheck()
            }
        }
        // Dates show as month/day/year without zero padding; a missing date shows an empty field.
        view.findViewById<TextView>(R.id.startDateEntry).text = model.startDate?.let { dateFormat.format(it) } ?: ""
        view.findViewById<TextView>(R.id.endDateEntry).text = model.endDate?.let { dateFormat.format(it) } ?: ""
        // Shows the last path segment without the query, e.g. "a/b/agreement.pdf?x=1" shows
        // "agreement.pdf". With no agreement URL the placeholder text shows.
        view.findViewById<TextView>(R.id.agreementName).text =
            model.agreement?.url?.substringAfterLast('/')?.substringBefore('?') ?: getString(R.string.no_exclusive_agreement)
        view.findViewById<View>(R.id.uploadAgreementButton).isVisible = model.canUploadAgreement
        bindCommission(view.findViewById(R.id.commissionGroup), view.findViewById(R.id.commissionEntry),
            model.saleCommissions, model.grossCommission, model.customCommission)
        bindCommission(view.findViewById(R.id.coBrokeGroup), view.findViewById(R.id.coBrokeEntry),
            model.coBrokeCommissions, model.coBroke, model.customCoBroke)
        // A null flag draws as unchecked.
        view.findViewById<CheckBox>(R.id.ownerPaysFeeCheckBox).isChecked = model.isOwnerPaysFee == true
        view.findViewById<CheckBox>(R.id.collectYourOwnFeeCheckBox).isChecked = model.isCollectYourOwnFee == true
        // A focused box keeps what is being typed, so a model that arrives mid-edit does not
        // overwrite it.
        view.findViewById<EditText>(R.id.internalNotesEntry).let { if (!it.hasFocus()) it.setText(model.notes) }
        view.findViewById<TextView>(R.id.sourceIdText).text = model.sourceId
        binding = false
    }

    /** A sale picks a preset percentage or "other" (free entry); a rental always enters its own. */
    private fun setupCommission(group: RadioGroup, entry: EditText, isRental: Boolean, set: (String) -> Unit, switchToCustom: () -> Unit) {
        // The listener finds the chosen button by id and reads its tag. Preset buttons carry their
        // text as the tag; the "other" button has none and means custom entry.
        group.isVisible = !isRental
        group.setOnCheckedChangeListener { _, checkedId ->
            if (binding || checkedId == View.NO_ID) return@setOnCheckedChangeListener
            val tag = group.findViewById<View>(checkedId).tag
            if (tag == null) switchToCustom() else set(tag as String)
        }
        // The typed value is sent when focus leaves, unless bind() is running.
        entry.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding) set(entry.text.toString())
        }
    }

    /**
     * The radio group starts with only the "other" button. The presets are inserted before it on
     * the first bind, e.g. ["5%", "6%"] go in at index 0 and then 1, giving 5%, 6%, other. Later
     * binds see more than one child and add nothing.
     */
    private fun bindCommission(group: RadioGroup, entry: EditText, presets: List<String>, value: String?, custom: Boolean) {
        // the presets go before the "other" button, once
        if (group.childCount == 1) presets.forEach { preset ->
            group.addView(RadioButton(group.context).apply { id = View.generateViewId(); text = preset; tag = preset }, group.childCount - 1)
        }
        // Custom checks the "other" button. Otherwise the preset whose tag equals the value is
        // checked, e.g. "6%" checks the "6%" button; a value with no matching preset clears the
        // group.
        val checked = if (custom) group.getChildAt(group.childCount - 1) else group.findViewWithTag<View>(value)
        if (checked != null) group.check(checked.id) else group.clearCheck()
        entry.isVisible = custom
        // The entry shows the bare number, e.g. "6%" shows as "6", and it is left alone while
        // focused.
        if (!entry.hasFocus()) entry.setText(value?.removeSuffix("%") ?: "")
    }

    private fun pickDate(entry: TextView, set: (Date) -> Unit) {
        // The picker opens on the presenter's parse of the shown text; Calendar months start at 0,
        // as the picker expects.
        val calendar = viewModel.presenter.parseDate(entry.text.toString())
        DatePickerDialog(requireContext(), { _, year, month, day ->
            set(GregorianCalendar().apply { set(year, month, day) }.time)
        }, calendar[GregorianCalendar.YEAR], calendar[GregorianCalendar.MONTH], calendar[GregorianCalendar.DAY_OF_MONTH]).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored.
        if (requestCode == AGREEMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picked content is turned into a file value; a missing or empty result sets no
            // agreement.
            data?.data?.convertToFile(activity)?.takeIf { it.isNotEmpty() }?.let { viewModel.presenter.setExclusiveAgreement(it) }
        }
    }

    override fun onPreSaveListing() {
        // Dropping focus hands the typed notes and commissions to the presenter before the save.
        activity?.currentFocus?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Back from the team members screen: the agents are shown as the listing now holds them.
        viewModel.presenter.loadAgents()
        // The screen is reported under separate rental and sale paths.
        val path = if (args.listingContext == ListingContext.RENTAL) "/my_listings/rental/management" else "/my_listings/sale/management"
        Analytics.trackScreen(path, ManagementFragment::class.java.simpleName)
    }

    companion object {
        /**
         * The request code onActivityResult matches to tell the agreement pick from other results.
         */
        private const val AGREEMENT_REQUEST_CODE = 4001
    }
}
