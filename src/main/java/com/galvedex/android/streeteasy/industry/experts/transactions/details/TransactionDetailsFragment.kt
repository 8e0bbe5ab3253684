/*
 * Connects the transaction form to TransactionDetailsViewModel. Observers set in onViewCreated
 * copy each display model into its views and turn one-shot events into dialogs and navigation. The
 * listeners that send clicks and typed text back are bound later, in onViewStateRestored.
 * shownModels and typedNames are fields of the fragment, not the view, so they survive a
 * re-created view. Through isFresh they decide whether an arriving model may overwrite what the
 * fields hold.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.extensions.getNavigationResult
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI
import com.galvedex.android.streeteasy.repositories.TransactionDetailsRepository
import com.galvedex.android.streeteasy.util.hideKeyboard
import com.google.android.material.snackbar.Snackbar

/**
 * Creates a transaction for a connection (empty transactionId) or edits one. Every field goes to the view model as the
 * user types; the view model's display models fill the fields back, except one the user is typing in. A display model
 * delivered again to a re-created view (back from the change-status screen) leaves the fields as the user left them.
 */
class TransactionDetailsFragment : Fragment(R.layout.fragment_transaction_details) {

    /**
     * The navArgs delegate reads the arguments lazily, on first use, from the fragment's arguments
     * Bundle.
     */
    private val args: TransactionDetailsFragmentArgs by navArgs()

    /**
     * Builds the view model by reflection through its (String, String, Int, TransactionDetailsAPI)
     * constructor, with the navigation arguments and a new repository. viewModels keeps it in the
     * fragment's store, so a re-created view talks to the same instance and its state.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(String::class.java, String::class.java, Int::class.java, TransactionDetailsAPI::class.java)
                    .newInstance(args.transactionId, args.connectionId, args.sourceFragmentId, TransactionDetailsRepository())
        }
    }

    /** The display models last shown, and the names last typed in each list (true: buyers). */
    private val shownModels = mutableMapOf<String, Any>()
    /**
     * Keyed by isBuyer. Each list is indexed like the rows of its name list and is replaced only
     * when a fresh names model arrives.
     */
    private val typedNames = mutableMapOf<Boolean, MutableList<String>>()

    override fun onResume() {
        super.onResume()
        // Called on every resume, not once per view, so coming back to this screen calls it again.
        viewModel.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            // The close icon and the back callback both go through closeTransaction, so leaving
            // the screen happens only through the view model's events in observeEvents.
            setNavigationOnClickListener { viewModel.closeTransaction() }
            inflateMenu(R.menu.actions_transaction_details)
            // Every item of this menu triggers a save, not only actionSave, and returning true
            // marks the click as handled.
            setOnMenuItemClickListener {
                viewModel.saveTransactionClicked()
                true
            }
        }
        // Bound to viewLifecycleOwner, so the callback goes away with the view and each re-created
        // view adds its own. Being enabled, it takes every back press away from the default pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.closeTransaction()
            }
        })

        // The status chosen on the change-status screen comes back as a navigation result.
        getNavigationResult<ExpertsTransactionStatus>(R.id.transactionDetailsFragment, "RESULT_TRANSACTION_STATUS") {
            viewModel.editStatus(it)
        }

        // The observers registered here deliver only once the view lifecycle is started, which is
        // after onViewStateRestored has bound the inputs.
        observeSections(view)
        observeEvents(view)

        viewModel.titleRes.observe(viewLifecycleOwner) { toolbar.setTitle(it) }
        viewModel.displayModel.observe(viewLifecycleOwner) { state ->
            view.findViewById<View>(R.id.loadingIndicator).isVisible = state is ViewState.Loading
            // While loading or on error the save item keeps its last enabled and visible state.
            // Only a Success updates it.
            if (state is ViewState.Success) {
                toolbar.menu.findItem(R.id.actionSave).apply {
                    isEnabled = state.data.saveEnabled
                    isVisible = state.data.showSave
                }
            }
        }
        // Only the ids in lockableIds follow this flag. The name rows take their own lock from
        // each name in showNames, and the note field and its button are not affected.
        viewModel.lockAllFields.observe(viewLifecycleOwner) { lock ->
            lockableIds.forEach { view.findViewById<View>(it).isEnabled = !lock }
        }
    }

    /** The inputs are bound once the fields hold their restored text, which is no edit. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs for every new view, so a re-created view gets its own listeners and watchers.
        bindInputs(requireView())
    }

    /**
     * A click on a compound button flips it on the spot, but its checked state is also written
     * from the brokerage model whenever one arrives, so the view model's state wins.
     */
    private fun bindInputs(view: View) {
        view.findViewById<View>(R.id.dealSideBuyer).setOnClickListener { viewModel.toggleBuyer() }
        view.findViewById<View>(R.id.dealSideSeller).setOnClickListener { viewModel.toggleSeller() }
        view.findViewById<View>(R.id.threePercent).setOnClickListener { viewModel.toggleThreePercent() }
        view.findViewById<View>(R.id.fourPercent).setOnClickListener { viewModel.toggleFourPercent() }
        view.findViewById<View>(R.id.fivePercent).setOnClickListener { viewModel.toggleFivePercent() }
        view.findViewById<View>(R.id.sixPercent).setOnClickListener { viewModel.toggleSixPercent() }
        view.findViewById<View>(R.id.customCommissionCta).setOnClickListener { viewModel.showCustomCommission() }
        view.findViewById<View>(R.id.clearCustomCommission).setOnClickListener { viewModel.clearCustomCommission() }
        view.findViewById<View>(R.id.addBuyer).setOnClickListener { viewModel.addBuyerName() }
        view.findViewById<View>(R.id.addSeller).setOnClickListener { viewModel.addSellerName() }
        view.findViewById<View>(R.id.contractDate).setOnClickListener { viewModel.showInContractCalendar() }
        view.findViewById<View>(R.id.closingDate).setOnClickListener { viewModel.showClosingCalendar() }
        view.findViewById<View>(R.id.status).setOnClickListener { viewModel.showStatusChange() }
        view.findViewById<View>(R.id.addNote).setOnClickListener { viewModel.addNote() }

        // Each field sends its whole text after every change, whether typed or set by show.
        // Because show skips equal text, an unchanged model sends nothing back.
        view.findViewById<EditText>(R.id.customCommission).onEdited(viewModel::editAgentCommission)
        view.findViewById<EditText>(R.id.concession).onEdited(viewModel::editAgentConcession)
        view.findViewById<EditText>(R.id.concessionDetails).onEdited(viewModel::editConcessionDetails)
        view.findViewById<EditText>(R.id.streetAddress).onEdited(viewModel::editAddress)
        view.findViewById<EditText>(R.id.unit).onEdited(viewModel::editUnit)
        view.findViewById<EditText>(R.id.city).onEdited(viewModel::editCity)
        view.findViewById<EditText>(R.id.state).onEdited(viewModel::editState)
        view.findViewById<EditText>(R.id.zip).onEdited(viewModel::editZip)
        view.findViewById<EditText>(R.id.closingPrice).onEdited(viewModel::editClosingPrice)
        view.findViewById<EditText>(R.id.newNote).onEdited(viewModel::editCurrentNote)
    }

    private fun observeSections(view: View) {
        viewModel.headerStatusDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.headerStatus).apply {
                isVisible = model.showHeader
                // A null headerRes leaves the header with empty text instead of failing in
                // getString.
                text = model.headerRes?.let(::getString).orEmpty()
            }
        }
        viewModel.connectionDetailsDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.connectionName).text = model.name
            view.findViewById<TextView>(R.id.connectionPhone).text = model.phone
            view.findViewById<TextView>(R.id.connectionEmail).text = model.email
        }
        viewModel.brokerageAgentDetailsDisplayModel.observe(viewLifecycleOwner) { model ->
            val fresh = isFresh("brokerage", model)
            view.findViewById<TextView>(R.id.agentName).text = model.agent
            view.findViewById<TextView>(R.id.brokerageName).text = model.brokerage
            view.findViewById<CompoundButton>(R.id.dealSideBuyer).isChecked = model.buyerChecked
            view.findViewById<CompoundButton>(R.id.dealSideSeller).isChecked = model.sellerChecked
            // The percent toggles and their call to action are shown only when the custom
            // commission container is hidden, and the other way round.
            view.findViewById<View>(R.id.commissionToggles).isVisible = model.showCommissionToggles
            view.findViewById<View>(R.id.customCommissionCta).isVisible = model.showCommissionToggles
            view.findViewById<View>(R.id.customCommissionContainer).isVisible = !model.showCommissionToggles
            view.findViewById<View>(R.id.clearCustomCommission).isVisible = model.showClearCustomCommission
            view.findViewById<CompoundButton>(R.id.threePercent).isChecked = model.threePercentChecked
            view.findViewById<CompoundButton>(R.id.fourPercent).isChecked = model.fourPercentChecked
            view.findViewById<CompoundButton>(R.id.fivePercent).isChecked = model.fivePercentChecked
            view.findViewById<CompoundButton>(R.id.sixPercent).isChecked = model.sixPercentChecked
            // The custom commission is refilled only while its field is shown. Checked states and
            // visibility above are written on every delivery.
            if (fresh && !model.showCommissionToggles) view.findViewById<EditText>(R.id.customCommission).show(model.agentCommission.resolve(view))
            if (fresh) view.findViewById<EditText>(R.id.concession).show(model.directConcession.resolve(view))
            view.findViewById<EditText>(R.id.concessionDetails).apply {
                if (fresh) show(model.concessionDetails)
                // Visibility follows every delivery, while the text is refilled only from a fresh
                // model.
                isVisible = model.showConcessionDetails
            }
        }
        viewModel.buyersDetailsDisplayModel.observe(viewLifecycleOwner) { model ->
            showNames(view.findViewById(R.id.buyerNames), model, true)
            // The add button follows each delivery, even when the rows keep the text typed before.
            view.findViewById<View>(R.id.addBuyer).isEnabled = model.enableCta
        }
        viewModel.sellersDetailsDisplayModel.observe(viewLifecycleOwner) { model ->
            showNames(view.findViewById(R.id.sellerNames), model, false)
            view.findViewById<View>(R.id.addSeller).isEnabled = model.enableCta
        }
        viewModel.propertyDetailsDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.contractDate).text = model.contractDate
            view.findViewById<TextView>(R.id.closingDate).text = model.closingDate
            // Returning here skips only the typed fields; the dates above are already written.
            if (!isFresh("property", model)) return@observe
            view.findViewById<EditText>(R.id.streetAddress).show(model.streetAddress)
            view.findViewById<EditText>(R.id.unit).show(model.unit)
            view.findViewById<EditText>(R.id.city).show(model.city)
            view.findViewById<EditText>(R.id.state).show(model.state)
            view.findViewById<EditText>(R.id.zip).show(model.zip)
            view.findViewById<EditText>(R.id.closingPrice).show(model.closingPrice.resolve(view))
        }
        viewModel.closingDocumentsDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.contractReceived).apply {
                // The model holds color resource ids, turned into colors with the view's context.
                setTextColor(ContextCompat.getColor(context, model.contractReceivedColor))
                // Relative placement puts the drawable at the start edge, which is the right side
                // in a right-to-left layout; 0 leaves the other edges empty.
                setCompoundDrawablesRelativeWithIntrinsicBounds(model.contractReceivedDrawable, 0, 0, 0)
            }
            view.findViewById<TextView>(R.id.commissionReceived).apply {
                setTextColor(ContextCompat.getColor(context, model.commissionBackUpReceivedColor))
                setCompoundDrawablesRelativeWithIntrinsicBounds(model.commissionBackUpReceivedDrawable, 0, 0, 0)
            }
        }
        viewModel.calculatedSuccessFeeDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.grossCommission).text =
                getString(R.string.transaction_details_gross_commission, model.agentGrossCommission.resolve(view))
            view.findViewById<TextView>(R.id.successFeePercent).text =
                getString(R.string.transaction_details_success_fee_percent, model.successFeePercent.resolve(view))
            view.findViewById<TextView>(R.id.successFee).text =
                getString(R.string.transaction_details_success_fee_total, model.successFee.resolve(view))
        }
        viewModel.additionalNotesDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<View>(R.id.newNote).isVisible = model.showNotesEntry
            view.findViewById<View>(R.id.addNote).isVisible = model.showNotesEntry
            view.findViewById<View>(R.id.addNote).isEnabled = model.enableAddNoteCta
        }
        viewModel.notesDisplayModel.observe(viewLifecycleOwner) { notes ->
            view.findViewById<LinearLayout>(R.id.notes).apply {
                // The notes are rebuilt from scratch on every delivery, so the list always matches
                // the model's order and count.
                removeAllViews()
                notes.forEach { note ->
                    addView(layoutInflater.inflate(R.layout.transaction_note_item, this, false).apply {
                        findViewById<TextView>(R.id.noteBody).text = note.note
                        findViewById<TextView>(R.id.noteTimestamp).text = note.timestamp.resolve(this)
                    })
                }
            }
        }
        viewModel.statusDisplayModel.observe(viewLifecycleOwner) { model ->
            view.findViewById<TextView>(R.id.status).apply {
                // textRes is a string resource id, so the overload taking a resource id is used.
                setText(model.textRes)
                isEnabled = model.isEnabled
            }
        }
        viewModel.errorsDisplayModel.observe(viewLifecycleOwner) { errors ->
            view.findViewById<TextView>(R.id.concessionDetails).error = errors.concessionDetailsError.ifEmpty { null }
            view.findViewById<TextView>(R.id.buyerNamesError).text = errors.buyerNamesError
            view.findViewById<TextView>(R.id.sellerNamesError).text = errors.sellerNamesError
            view.findViewById<TextView>(R.id.streetAddress).error = errors.streetAddressError.ifEmpty { null }
            view.findViewById<TextView>(R.id.unit).error = errors.unitError.ifEmpty { null }
            view.findViewById<TextView>(R.id.city).error = errors.cityError.ifEmpty { null }
            view.findViewById<TextView>(R.id.state).error = errors.stateError.ifEmpty { null }
            view.findViewById<TextView>(R.id.zip).error = errors.zipError.ifEmpty { null }
            view.findViewById<TextView>(R.id.contractDate).error = errors.contractDateError.ifEmpty { null }
            view.findViewById<TextView>(R.id.closingDate).error = errors.closingDateError.ifEmpty { null }
            view.findViewById<TextView>(R.id.closingPrice).error = errors.closingPriceError.ifEmpty { null }
        }
    }

    private fun observeEvents(view: View) {
        // Calendar.MONTH and the picker's month are both zero-based (January is 0), so values pass
        // between them unconverted.
        viewModel.showInContractCalendarEvent.observe(viewLifecycleOwner) { calendar ->
            DatePickerDialog(requireContext(), { _, year, month, day -> viewModel.setInContractDate(year, month, day) },
                calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH)).show()
        }
        viewModel.showClosingCalendarEvent.observe(viewLifecycleOwner) { args ->
            DatePickerDialog(requireContext(), { _, year, month, day -> viewModel.setClosingDate(year, month, day) },
                args.calendar.get(java.util.Calendar.YEAR), args.calendar.get(java.util.Calendar.MONTH), args.calendar.get(java.util.Calendar.DAY_OF_MONTH)).apply {
                // minDate is in milliseconds. Days before it can't be picked in this dialog.
                datePicker.minDate = args.minDate
            }.show()
        }
        viewModel.showDiscardTransactionDialogEvent.observe(viewLifecycleOwner) { dialog ->
            AlertDialog.Builder(requireContext())
                .setTitle(dialog.titleRes)
                .setMessage(dialog.messageRes)
                .setPositiveButton(R.string.discard) { _, _ -> viewModel.closeDiscardDialog() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        viewModel.showStatusChangeConfirmationDialogEvent.observe(viewLifecycleOwner) { dialog ->
            AlertDialog.Builder(requireContext())
                .setTitle(dialog.titleRes)
                .setMessage(dialog.messageRes)
                .setPositiveButton(R.string.save) { _, _ -> viewModel.saveTransaction() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        viewModel.showChangeStatusEvent.observe(viewLifecycleOwner) {
            // The status picked there returns through the navigation result read in onViewCreated.
            findNavController().navigate(TransactionDetailsFragmentDirections.actionChangeStatus(it))
        }
        viewModel.clearNotesEvent.observe(viewLifecycleOwner) {
            // Clearing the text fires the field's watcher, so editCurrentNote receives an empty
            // note.
            view.findViewById<EditText>(R.id.newNote).text.clear()
        }
        viewModel.showSavedSnackbar.observe(viewLifecycleOwner) {
            Snackbar.make(view.findViewById(R.id.container), it, Snackbar.LENGTH_SHORT).show()
        }
        viewModel.clearFocusHideKeyboardEvent.observe(viewLifecycleOwner) {
            // The focused view is read before clearFocus runs, because after that the focus can
            // move to another view or to none.
            hideKeyboard(context, activity?.currentFocus)
            activity?.currentFocus?.clearFocus()
        }
        viewModel.popBackToConnectionsDetailsAndRefreshEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(TransactionDetailsFragmentDirections.actionConnectionDetails(it, true))
        }
        viewModel.popBackToExpertsAndRefreshEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(TransactionDetailsFragmentDirections.actionExperts())
        }
        viewModel.popBackEvent.observe(viewLifecycleOwner) {
            // A plain pop back to whatever screen lies below. The two actions above navigate to a
            // fixed destination instead.
            findNavController().navigateUp()
        }
    }

    /** One row a name; the first row has no trash bin, and a locked row can't be edited. */
    private fun showNames(container: LinearLayout, model: BuyerSellerDetailsDisplayModel, isBuyer: Boolean) {
        // The keys read "namestrue" and "namesfalse". A fresh model resets the typed copy to its
        // names. Otherwise the names typed before the view was re-created are shown again.
        if (isFresh("names$isBuyer", model)) typedNames[isBuyer] = model.names.map { it.name }.toMutableList()
        // getValue can't miss here: the first delivery for a key always counts as fresh, so the
        // list is stored above.
        val typed = typedNames.getValue(isBuyer)
        // The rows are rebuilt on every delivery, so each row's index matches model.names and
        // typed.
        container.removeAllViews()
        model.names.forEachIndexed { index, name ->
            container.addView(layoutInflater.inflate(R.layout.transaction_name_item, container, false).apply {
                findViewById<EditText>(R.id.nameField).apply {
                    // The rows share one id: their text is not saved with the view's state
                    isSaveEnabled = false
                    // The text is set before the watcher is added, so filling a row does not call
                    // editName.
                    setText(typed[index])
                    isEnabled = !name.lock
                    onEdited {
                        // Keeping the typed text lets a model delivered again to a re-created view
                        // show what the user left, since these rows don't save their state.
                        typed[index] = it
                        viewModel.editName(it, isBuyer, index)
                    }
                }
                findViewById<View>(R.id.removeName).apply {
                    isVisible = name.showTrashBin
                    // The index is captured when the row is built. Rows are rebuilt on every
                    // model, so it follows the current list.
                    setOnClickListener { if (isBuyer) viewModel.removeBuyerName(index) else viewModel.removeSellerName(index) }
                }
            })
        }
    }

    /** False when [model] is the one last shown under [key], delivered again to a re-created view. */
    private fun isFresh(key: String, model: Any) = shownModels.put(key, model) !== model

    /** Puts the model's text in a field, unless the user is typing there or it already reads so. */
    private fun EditText.show(value: String) {
        // A focused field is never overwritten while the user types. Skipping equal text also
        // keeps the watcher from firing and the cursor in place.
        if (!hasFocus() && text.toString() != value) setText(value)
    }

    /**
     * doAfterTextChanged adds a TextWatcher that passes the field's whole text to edit after each
     * change.
     */
    private fun EditText.onEdited(edit: (String) -> Unit) = doAfterTextChanged { edit(it.toString()) }

    companion object {
        /** The inputs that a transaction saved as sale closed or deal lost no longer takes. */
        private val lockableIds = listOf(
            R.id.dealSideBuyer, R.id.dealSideSeller, R.id.threePercent, R.id.fourPercent, R.id.fivePercent, R.id.sixPercent,
            R.id.customCommissionCta, R.id.customCommission, R.id.clearCustomCommission, R.id.concession, R.id.concessionDetails,
            R.id.addBuyer, R.id.addSeller, R.id.streetAddress, R.id.unit, R.id.city, R.id.state, R.id.zip, R.id.contractDate,
            R.id.closingDate, R.id.closingPrice
        )
    }
}
