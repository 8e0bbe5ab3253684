/*
 * Backs a screen that creates a new expert transaction or edits an existing one, then saves it
 * through TransactionDetailsAPI. The init block loads either connection details, which it turns
 * into a blank unsaved transaction, or an existing transaction, into originalTransaction.
 * setInitialValues copies that into the editable updateTransactionInput, and updateTransaction
 * pushes every section's display model. Each edit method changes updateTransactionInput, re-posts
 * the affected sections and recomputes whether Save is enabled by comparing against
 * originalTransaction. A successful save replaces originalTransaction with the server's copy and
 * reruns the same load sequence, so the form starts clean again.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.DealSide
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.transactions.displayString
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.Address
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.ExpertTransaction
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.ListingProvider
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.NewTransactionDetails
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.Note
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI.TransactionDetails
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

/**
 * An empty transactionId means a new transaction is created for the connection identified by
 * connectionId. sourceFragmentId picks which screen to return to and refresh after a save.
 */
class TransactionDetailsViewModel(
    private val transactionId: String,
    private val connectionId: String,
    private val sourceFragmentId: Int,
    private val transactionDetailsAPI: TransactionDetailsAPI,
) : ViewModel() {

    /**
     * Overall screen state: Loading while a request is in flight, an error state on failure, and
     * otherwise Success carrying the Save button flags.
     */
    val displayModel = MutableLiveData<ViewState<TransactionDetailsDisplayModel>>()
    val titleRes = MutableLiveData<Int>()
    val headerStatusDisplayModel = MutableLiveData<HeaderStatusDisplayModel>()
    val connectionDetailsDisplayModel = MutableLiveData<ConnectionDetailsDisplayModel>()
    val brokerageAgentDetailsDisplayModel = MutableLiveData<BrokerageAgentDetailsDisplayModel>()
    val buyersDetailsDisplayModel = MutableLiveData<BuyerSellerDetailsDisplayModel>()
    val sellersDetailsDisplayModel = MutableLiveData<BuyerSellerDetailsDisplayModel>()
    val propertyDetailsDisplayModel = MutableLiveData<PropertyDetailsDisplayModel>()
    val closingDocumentsDisplayModel = MutableLiveData<ClosingDocumentsDisplayModel>()
    val calculatedSuccessFeeDisplayModel = MutableLiveData<CalculatedSuccessFeeDisplayModel>()
    val additionalNotesDisplayModel = MutableLiveData<AdditionalNotesDisplayModel>()
    val notesDisplayModel = MutableLiveData<List<NoteDisplayModel>>()
    val statusDisplayModel = MutableLiveData<StatusDisplayModel>()
    /**
     * Posted by updateTransaction from lockAll, so it reflects the saved status rather than the
     * status being edited.
     */
    val lockAllFields = MutableLiveData<Boolean>()
    /**
     * Field-level validation messages from the last failed save; an empty string means that field
     * has no error.
     */
    val errorsDisplayModel = MutableLiveData<InputErrors>()

    /**
     * One-off requests for the fragment to open pickers and dialogs, show a snackbar, clear inputs
     * or navigate away.
     */
    val showInContractCalendarEvent = LiveEvent<Calendar>()
    val showClosingCalendarEvent = LiveEvent<ClosingCalendarArgs>()
    val showDiscardTransactionDialogEvent = LiveEvent<DialogArgs>()
    val showStatusChangeConfirmationDialogEvent = LiveEvent<DialogArgs>()
    val showChangeStatusEvent = LiveEvent<ExpertsTransactionStatus>()
    val clearNotesEvent = LiveEvent<Unit>()
    val showSavedSnackbar = LiveEvent<Int>()
    val popBackToConnectionsDetailsAndRefreshEvent = LiveEvent<String>()
    val popBackToExpertsAndRefreshEvent = LiveEvent<Unit>()
    val popBackEvent = LiveEvent<Unit>()
    val clearFocusHideKeyboardEvent = LiveEvent<Unit>()

    /**
     * The fixed commission percentages that have toggle buttons; any other value, including null,
     * is shown in the custom commission field.
     */
    private val agentCommissionToggles = listOf(
        TOGGLE_THREE,
        TOGGLE_FOUR,
        TOGGLE_FIVE,
        TOGGLE_SIX)

    /**
     * Prints up to two decimals and drops trailing zeros, so 3.0 shows as "3" and 4.5 as "4.5".
     */
    private val doubleDecimalFormat = DecimalFormat("0.##")
    /**
     * US grouping with exactly two decimals, so 7500.0 becomes "7,500.00".
     */
    private val priceFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    /**
     * Dates are built, compared and formatted in this fixed zone rather than the device default,
     * so a picked day shows as the same day everywhere.
     */
    private val timeZone = TimeZone.getTimeZone("EST5EDT")
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { timeZone = this@TransactionDetailsViewModel.timeZone }
    private val timeFormat = SimpleDateFormat("h:mma", Locale.US).apply { timeZone = this@TransactionDetailsViewModel.timeZone }

    /**
     * The last loaded or saved transaction, the baseline that edits are compared against; null
     * until the first load succeeds.
     */
    private var originalTransaction: TransactionDetails? = null

    /**
     * True when the commission is entered as free text instead of by toggle.
     */
    private var showCustomCommission = false
    /**
     * Recomputed on each read from the saved status, so picking a closing status in the editor
     * does not lock fields until that status has been saved.
     */
    private val lockAll: Boolean
        get() = originalTransaction?.expertTransaction?.status in listOf(
            ExpertsTransactionStatus.DEAL_LOST, ExpertsTransactionStatus.SALE_CLOSED)

    /**
     * Working copy of every editable field; it is what saveTransaction sends.
     */
    private val updateTransactionInput = UpdateTransactionInput()

    /**
     * Set after any successful save so that leaving the screen asks the previous screen to
     * refresh.
     */
    private var dataModified = false

    /**
     * Kept so the TransactionDetails rebuilt after a save still carries the agent and brokerage,
     * because the save response holds only the ExpertTransaction.
     */
    private var agentName = ""
    private var brokerage = ""
    /**
     * Text typed in the new-note field that has not yet been added.
     */
    private var currentNote = ""
    private var concessionDetailsError = ""
    private var buyerNamesError = ""
    private var sellerNamesError = ""
    private var cityError = ""
    private var addressError = ""
    private var stateError = ""
    private var unitError = ""
    private var zipError = ""
    private var closingDateError = ""
    private var inContractDateError = ""
    private var closingPriceError = ""

    init {
        // The loading state is posted before the request so the screen shows progress until a
        // listener answers.
        displayModel.postValue(ViewState.Loading())
        // New transaction: the connection is fetched and turned into a blank, unsaved transaction.
        if (transactionId.isEmpty()) {
            titleRes.postValue(R.string.title_new_transaction_details)
            transactionDetailsAPI.getConnectionDetails(connectionId, object : Listener<NewTransactionDetails> {
                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    // The error kind is chosen from connectivity at the moment of failure: network
                    // error when offline, API error otherwise.
                    displayModel.postValue(
                        if (ConnectivityUtils.isConnected()) ViewState.APIError()
                        else ViewState.NetworkError())
                }

                override fun onUpdate(newData: NewTransactionDetails?) {
                    // If the response is null, originalTransaction stays null and setInitialValues
                    // falls back to its defaults.
                    newData?.let(::buildNewTransaction)
                    // Order matters: the working copy must be filled before updateTransaction
                    // builds section models from it, and Save is recomputed last.
                    setInitialValues()
                    updateTransaction()
                    updateTransactionDetailsDisplayModel()
                }
            })
        } else {
            titleRes.postValue(R.string.title_edit_transaction_details)
            transactionDetailsAPI.getTransactionDetails(transactionId, object : Listener<TransactionDetails> {
                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    displayModel.postValue(
                        if (ConnectivityUtils.isConnected()) ViewState.APIError()
                        else ViewState.NetworkError())
                }

                override fun onUpdate(newData: TransactionDetails) {
                    originalTransaction = newData
                    setInitialValues()
                    updateTransaction()
                    updateTransactionDetailsDisplayModel()
                }
            })
            // Only existing transactions are tracked as viewed, at request time rather than when
            // data arrives.
            Analytics.trackViewTransaction(transactionId)
        }
    }

    private fun buildNewTransaction(newTransactionDetails: NewTransactionDetails) {
        // The empty id is what marks this transaction as unsaved: transactionHasChanged treats it
        // as always changed, saveTransaction creates instead of updates, and the status picker
        // stays disabled. It starts as a buyer-side deal in contract at the first commission
        // toggle, in DEFAULT_STATE.
        originalTransaction = TransactionDetails(
            agentName = newTransactionDetails.agentName,
            listingProvider = newTransactionDetails.listingProvider,
            expertTransaction = ExpertTransaction(
                id = "",
                address = Address(
                    city = "",
                    prettyAddress = "",
                    state = DEFAULT_STATE,
                    unit = null,
                    zip = ""),
                agentCommissionPercent = TOGGLE_THREE,
                agentConcessionInCents = null,
                buyerNames = emptyList(),
                closingDate = null,
                closingPriceInCents = null,
                concessionDetails = null,
                connection = newTransactionDetails.connection,
                createdAt = Date(),
                dealSide = DealSide.BUYER,
                hasSeReceivedCommissionCheck = false,
                hasSeReceivedContract = false,
                notes = emptyList(),
                offerAcceptedDate = null,
                sellerNames = emptyList(),
                status = ExpertsTransactionStatus.IN_CONTRACT))
    }

    /**
     * Resets every field error and re-posts the errors model; called before each save result is
     * handled so stale messages do not linger.
     */
    private fun clearErrors() {
        concessionDetailsError = ""
        buyerNamesError = ""
        sellerNamesError = ""
        cityError = ""
        addressError = ""
        stateError = ""
        unitError = ""
        zipError = ""
        closingDateError = ""
        inContractDateError = ""
        closingPriceError = ""
        updateErrorsDisplayModel()
    }

    /**
     * Sorts server errors by their type: known field types become inline messages on the matching
     * inputs, and the rest are returned for generic handling. For each field only the first
     * matching message is kept, and a field with no match gets an empty string, clearing any
     * earlier error.
     */
    private fun parseErrors(errors: List<ApiError>): List<ApiError> {
        val mappedErrorTypes = listOf(
            "concession_details",
            "buyer_names",
            "seller_names",
            "addr_city",
            "addr_street",
            "addr_state",
            "addr_unit",
            "addr_zip",
            "closing_date",
            "offer_accepted_date",
            "closing_price_in_cents")
        val (mappedErrors, unmappedErrors) = errors.partition { it.type in mappedErrorTypes }
        concessionDetailsError = mappedErrors.firstOrNull { it.type == "concession_details" }?.message ?: ""
        buyerNamesError = mappedErrors.firstOrNull { it.type == "buyer_names" }?.message ?: ""
        sellerNamesError = mappedErrors.firstOrNull { it.type == "seller_names" }?.message ?: ""
        cityError = mappedErrors.firstOrNull { it.type == "addr_city" }?.message ?: ""
        addressError = mappedErrors.firstOrNull { it.type == "addr_street" }?.message ?: ""
        stateError = mappedErrors.firstOrNull { it.type == "addr_state" }?.message ?: ""
        unitError = mappedErrors.firstOrNull { it.type == "addr_unit" }?.message ?: ""
        zipError = mappedErrors.firstOrNull { it.type == "addr_zip" }?.message ?: ""
        closingDateError = mappedErrors.firstOrNull { it.type == "closing_date" }?.message ?: ""
        inContractDateError = mappedErrors.firstOrNull { it.type == "offer_accepted_date" }?.message ?: ""
        closingPriceError = mappedErrors.firstOrNull { it.type == "closing_price_in_cents" }?.message ?: ""
        updateErrorsDisplayModel()
        // The caller passes these to the listener's default onError because no input can show
        // them.
        return unmappedErrors
    }

    /**
     * Copies the baseline into the editable working copy, substituting defaults for missing
     * values. Lists are copied into new mutable lists so editing names or notes leaves
     * originalTransaction untouched, which change detection relies on.
     */
    private fun setInitialValues() {
        val transaction = originalTransaction?.expertTransaction
        agentName = originalTransaction?.agentName ?: ""
        brokerage = originalTransaction?.listingProvider?.label ?: ""
        updateTransactionInput.run {
            dealSide = transaction?.dealSide ?: DealSide.BUYER
            agentCommissionPercent = transaction?.agentCommissionPercent
            // A null percentage is not in the toggle list, so it also opens the custom field; 2.5
            // does the same, while 4.0 selects the four percent toggle.
            showCustomCommission = agentCommissionPercent !in agentCommissionToggles
            agentConcessionInCents = transaction?.agentConcessionInCents
            concessionDetails = transaction?.concessionDetails ?: ""
            buyerNames = (transaction?.buyerNames ?: emptyList()).toMutableList()
            sellerNames = (transaction?.sellerNames ?: emptyList()).toMutableList()
            address = transaction?.address?.prettyAddress ?: ""
            unit = transaction?.address?.unit ?: ""
            city = transaction?.address?.city ?: ""
            // An empty state from the server is treated like a missing one and replaced with
            // DEFAULT_STATE; transactionHasChanged normalises the same way so this does not count
            // as an edit.
            state = (transaction?.address?.state?.takeIf(String::isNotEmpty) ?: DEFAULT_STATE)
            zip = transaction?.address?.zip ?: ""
            inContractDate = transaction?.offerAcceptedDate
            closingDate = transaction?.closingDate
            closingPriceInCents = transaction?.closingPriceInCents
            notes = (transaction?.notes ?: emptyList()).toMutableList()
            status = transaction?.status ?: ExpertsTransactionStatus.IN_CONTRACT
        }
    }

    /**
     * Decides whether Save is enabled and whether closing asks to discard. Each field is
     * normalised as setInitialValues does, with nulls read as empty strings or the default state,
     * so an untouched form compares equal.
     */
    private fun transactionHasChanged(): Boolean {
        val expertTransaction = originalTransaction?.expertTransaction
            ?: return false

        // A transaction without an id has not been saved yet, so it always counts as changed
        return expertTransaction.run {
            id.isEmpty()
                    || (
                    (dealSide != updateTransactionInput.dealSide)
                            || (agentCommissionPercent != updateTransactionInput.agentCommissionPercent)
                            || (agentConcessionInCents != updateTransactionInput.agentConcessionInCents)
                            || ((concessionDetails ?: "") != updateTransactionInput.concessionDetails)
                            || (buyerNames != updateTransactionInput.buyerNames.filter(String::isNotEmpty))
                            || (sellerNames != updateTransactionInput.sellerNames.filter(String::isNotEmpty))
                            || ((address?.prettyAddress ?: "") != updateTransactionInput.address)
                            || ((address?.unit ?: "") != updateTransactionInput.unit)
                            || ((address?.city ?: "") != updateTransactionInput.city)
                            || ((address?.state?.takeIf(String::isNotEmpty) ?: DEFAULT_STATE) != updateTransactionInput.state)
                            || ((address?.zip ?: "") != updateTransactionInput.zip)
                            || (offerAcceptedDate != updateTransactionInput.inContractDate)
                            || (closingDate != updateTransactionInput.closingDate)
                            || (closingPriceInCents != updateTransactionInput.closingPriceInCents)
                            || (notes.joinToString() != updateTransactionInput.notes.joinToString())
                            || (status != updateTransactionInput.status)
                    )
        }
    }

    /**
     * The note entry is hidden on locked transactions, and the add button needs non-whitespace
     * text.
     */
    private fun updateAdditionalNotesDisplayModel() {
        additionalNotesDisplayModel.postValue(AdditionalNotesDisplayModel(
            showNotesEntry = !lockAll,
            enableAddNoteCta = currentNote.isNotBlank()))
    }

    /**
     * Besides the agent section, this ends by re-posting the screen state, so callers that only
     * change deal side or commission still get Save recomputed.
     */
    private fun updateBrokerageAgentDetailsDisplayModel() {
        brokerageAgentDetailsDisplayModel.postValue(BrokerageAgentDetailsDisplayModel(
            agent = originalTransaction?.agentName ?: "",
            brokerage = originalTransaction?.listingProvider?.label ?: "",
            buyerChecked = updateTransactionInput.dealSide == DealSide.BUYER,
            sellerChecked = updateTransactionInput.dealSide == DealSide.SELLER,
            showCommissionToggles = !showCustomCommission,
            showClearCustomCommission = showCustomCommission && updateTransactionInput.agentCommissionPercent != null,
            threePercentChecked = updateTransactionInput.agentCommissionPercent == TOGGLE_THREE,
            fourPercentChecked = updateTransactionInput.agentCommissionPercent == TOGGLE_FOUR,
            fivePercentChecked = updateTransactionInput.agentCommissionPercent == TOGGLE_FIVE,
            sixPercentChecked = updateTransactionInput.agentCommissionPercent == TOGGLE_SIX,
            agentCommission = StringResource(
                R.string.percent_format_string,
                updateTransactionInput.agentCommissionPercent?.let { doubleDecimalFormat.format(it) } ?: ""),
            directConcession = updateTransactionInput.agentConcessionInCents?.let {
                // Integer division drops the cents for display, so 123456 cents shows as 1234.
                StringResource(R.string.price_format_space, it / 100)
            } ?: StringResource(null),
            concessionDetails = updateTransactionInput.concessionDetails,
            showConcessionDetails = updateTransactionInput.agentConcessionInCents?.let { it > 0 } ?: false))
        updateTransactionDetailsDisplayModel()
    }

    /**
     * Keeps at least one row so there is always an input to type into; the placeholder is an empty
     * string that comparison and saving ignore.
     */
    private fun updateBuyerNamesDisplayModel() {
        if (updateTransactionInput.buyerNames.isEmpty()) {
            updateTransactionInput.buyerNames.add("")
        }
        val names = updateTransactionInput.buyerNames.mapIndexed { index, name ->
            NameDisplayModel(
                showTrashBin = index != 0 && !lockAll,
                lock = lockAll,
                name = name)
        }
        buyersDetailsDisplayModel.postValue(BuyerSellerDetailsDisplayModel(
            enableCta = updateTransactionInput.buyerNames.size < MAX_NAMES,
            names = names))
        updateTransactionDetailsDisplayModel()
    }

    /**
     * Estimates the fee: gross commission is closing price times commission percent, concessions
     * are subtracted, and the success-fee percent from User is applied, with a floor of zero. For
     * example 100000000 cents at 3% gives 30000.00 dollars; minus a 500000-cent concession gives
     * 25000.00; at a 30% fee that is 7,500.00. Nothing is posted before the first load.
     */
    private fun updateCalculatedSuccessFeeDisplayModel() {
        originalTransaction?.expertTransaction ?: return
        val successFeePercent = User.successFeePercent
        // Missing price, concession or percentage count as zero, which yields a fee of 0.00.
        val closingPriceDollars = (updateTransactionInput.closingPriceInCents ?: 0L) / 100.0
        val concessionsDollars = (updateTransactionInput.agentConcessionInCents ?: 0) / 100.0
        val commissionPercent = updateTransactionInput.agentCommissionPercent ?: 0.0
        val commissionDollars = closingPriceDollars * (commissionPercent / 100.0)
        val totalDollars = max(0.0, (commissionDollars - concessionsDollars) * successFeePercent / 100.0)
        calculatedSuccessFeeDisplayModel.postValue(CalculatedSuccessFeeDisplayModel(
            agentGrossCommission = StringResource(
                R.string.price_format_space_string,
                priceFormat.format(commissionDollars)),
            successFeePercent = StringResource(
                R.string.percent_format_string,
                doubleDecimalFormat.format(successFeePercent)),
            successFee = StringResource(
                R.string.price_format_space_string,
                priceFormat.format(totalDollars))))
    }

    /**
     * Read-only indicators from the saved transaction; a 0 drawable means no check icon is shown.
     */
    private fun updateClosingDocumentsDisplayModel() {
        val expertTransaction = originalTransaction?.expertTransaction
        val isContractReceived = expertTransaction?.hasSeReceivedContract == true
        val isCommissionReceived = expertTransaction?.hasSeReceivedCommissionCheck == true
        closingDocumentsDisplayModel.postValue(ClosingDocumentsDisplayModel(
            contractReceivedColor = if (isContractReceived) R.color.text_primary else R.color.text_secondary,
            commissionBackUpReceivedColor = if (isCommissionReceived) R.color.text_primary else R.color.text_secondary,
            contractReceivedDrawable = if (isContractReceived) R.drawable.ic_check_awesome_12dp else 0,
            commissionBackUpReceivedDrawable = if (isCommissionReceived) R.drawable.ic_check_awesome_12dp else 0))
    }

    private fun updateConnectionDetailsDisplayModel() {
        val connection = originalTransaction?.expertTransaction?.connection
        connectionDetailsDisplayModel.postValue(ConnectionDetailsDisplayModel(
            name = connection?.name ?: "",
            phone = connection?.phone ?: "",
            email = connection?.email ?: ""))
    }

    /**
     * The argument order follows InputErrors' constructor, so adding a field error requires
     * matching positions there.
     */
    private fun updateErrorsDisplayModel() {
        errorsDisplayModel.postValue(
            InputErrors(
                concessionDetailsError,
                buyerNamesError,
                sellerNamesError,
                addressError,
                unitError,
                cityError,
                stateError,
                zipError,
                inContractDateError,
                closingDateError,
                closingPriceError))
    }

    /**
     * Each timestamp is split into date and time strings in the fixed zone and combined by the
     * format resource.
     */
    private fun updateNotesDisplayModel() {
        val notes = updateTransactionInput.notes.map {
            NoteDisplayModel(
                note = it.body ?: "",
                timestamp = StringResource(
                    R.string.note_timestamp_format,
                    dateFormat.format(it.createdAt),
                    timeFormat.format(it.createdAt)))
        }
        notesDisplayModel.postValue(notes)
    }

    /**
     * Dates are shown in MM/dd/yyyy form, and missing values as empty text.
     */
    private fun updatePropertyDetailsDisplayModel() {
        propertyDetailsDisplayModel.postValue(PropertyDetailsDisplayModel(
            streetAddress = updateTransactionInput.address,
            unit = updateTransactionInput.unit,
            city = updateTransactionInput.city,
            state = updateTransactionInput.state,
            zip = updateTransactionInput.zip,
            contractDate = updateTransactionInput.inContractDate?.let(dateFormat::format) ?: "",
            closingDate = updateTransactionInput.closingDate?.let(dateFormat::format) ?: "",
            closingPrice = updateTransactionInput.closingPriceInCents?.let {
                // As with the concession, integer division shows whole dollars only.
                StringResource(R.string.price_format_space, it / 100)
            } ?: StringResource(null)))
        updateTransactionDetailsDisplayModel()
    }

    /**
     * Mirrors updateBuyerNamesDisplayModel for the seller list, including the placeholder row and
     * MAX_NAMES limit.
     */
    private fun updateSellerNamesDisplayModel() {
        if (updateTransactionInput.sellerNames.isEmpty()) {
            updateTransactionInput.sellerNames.add("")
        }

        val names = updateTransactionInput.sellerNames.mapIndexed { index, name ->
            NameDisplayModel(
                showTrashBin = index != 0 && !lockAll,
                lock = lockAll,
                name = name)
        }
        sellersDetailsDisplayModel.postValue(BuyerSellerDetailsDisplayModel(
            enableCta = updateTransactionInput.sellerNames.size < MAX_NAMES,
            names = names))
        updateTransactionDetailsDisplayModel()
    }

    /**
     * The status picker is enabled only for a saved transaction, one with a non-empty id, that is
     * not locked, so a new transaction always saves with its default status.
     */
    private fun updateStatusDisplayModel() {
        statusDisplayModel.postValue(StatusDisplayModel(
            textRes = updateTransactionInput.status.displayString(),
            isEnabled = !lockAll && !originalTransaction?.expertTransaction?.id.isNullOrEmpty()))
        updateTransactionDetailsDisplayModel()
    }

    /**
     * Driven by the saved status, so the banner appears only after a closed or lost status has
     * been saved.
     */
    private fun updateStatusHeaderDisplayModel() {
        val statusRes = when (originalTransaction?.expertTransaction?.status) {
            ExpertsTransactionStatus.SALE_CLOSED ->
                R.string.transaction_details_header_sale_closed
            ExpertsTransactionStatus.DEAL_LOST ->
                R.string.transaction_details_header_deal_lost
            else -> null
        }
        headerStatusDisplayModel.postValue(HeaderStatusDisplayModel(
            headerRes = statusRes,
            showHeader = statusRes != null))
    }

    /**
     * Re-posted after almost every edit; Save is enabled only while the working copy differs from
     * the baseline and hidden entirely on locked transactions.
     */
    private fun updateTransactionDetailsDisplayModel() {
        displayModel.postValue(ViewState.Success(
            TransactionDetailsDisplayModel(
                saveEnabled = transactionHasChanged(),
                showSave = !lockAll)))
    }

    /**
     * Appends a blank row, which the view fills through editName.
     */
    fun addBuyerName() {
        updateTransactionInput.buyerNames.add("")
        updateBuyerNamesDisplayModel()
    }

    /**
     * The note is stamped with the current time and added locally; it reaches the server only when
     * the transaction is saved.
     */
    fun addNote() {
        updateTransactionInput.notes.add(Note(
            createdAt = Date(),
            body = currentNote))
        // Clearing the draft first re-posts the notes entry with the add button disabled.
        editCurrentNote("")
        updateNotesDisplayModel()
        clearNotesEvent.post()
        updateTransactionDetailsDisplayModel()
    }

    fun addSellerName() {
        updateTransactionInput.sellerNames.add("")
        updateSellerNamesDisplayModel()
    }

    /**
     * Returns to the toggle buttons with no percentage selected until one is tapped.
     */
    fun clearCustomCommission() {
        showCustomCommission = false
        updateTransactionInput.agentCommissionPercent = null
        updateBrokerageAgentDetailsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
    }

    /**
     * Runs when the user confirms discarding. After a save it returns to the screen that opened
     * this one and asks it to refresh; a zero source id is handled like the experts list. Without
     * a save it just pops back.
     */
    fun closeDiscardDialog() {
        when {
            dataModified && (sourceFragmentId == R.id.expertsFragment || sourceFragmentId == 0) ->
                popBackToExpertsAndRefreshEvent.post()
            dataModified && (sourceFragmentId == R.id.connectionDetailsFragment) ->
                popBackToConnectionsDetailsAndRefreshEvent.postValue(connectionId)
            else ->
                popBackEvent.post()
        }
    }

    /**
     * Unsaved edits, or a transaction never saved, trigger a discard confirmation whose wording
     * depends on whether the transaction exists yet; otherwise it navigates away with the same
     * routing as closeDiscardDialog.
     */
    fun closeTransaction() {
        clearFocusHideKeyboardEvent.post()
        if (transactionHasChanged()) {
            showDiscardTransactionDialogEvent.postValue(
                if (originalTransaction?.expertTransaction?.id?.isEmpty() == true)
                    DialogArgs(
                        R.string.discard_new_transaction_title,
                        R.string.discard_new_transaction_message)
                else
                    DialogArgs(
                        R.string.discard_existing_transaction_title,
                        R.string.discard_existing_transaction_message))
        } else {
            when {
                dataModified && (sourceFragmentId == R.id.expertsFragment || sourceFragmentId == 0) ->
                    popBackToExpertsAndRefreshEvent.post()
                dataModified && (sourceFragmentId == R.id.connectionDetailsFragment) ->
                    popBackToConnectionsDetailsAndRefreshEvent.postValue(connectionId)
                else ->
                    popBackEvent.post()
            }
        }
    }

    /**
     * Like the other text field editors, this ignores unchanged input, which avoids reposting when
     * the view echoes back its own text, and clears that field's server error once the user edits
     * it.
     */
    fun editAddress(address: String) {
        if (updateTransactionInput.address != address) {
            updateTransactionInput.address = address
            updateTransactionDetailsDisplayModel()
            addressError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * A trailing percent sign is stripped, so "4.5%" becomes 4.5; text that does not parse becomes
     * null, meaning no commission.
     */
    fun editAgentCommission(commission: String) {
        val commissionPercent = commission.replace("%", "").toDoubleOrNull()
        if (updateTransactionInput.agentCommissionPercent != commissionPercent) {
            updateTransactionInput.agentCommissionPercent = commissionPercent
            updateBrokerageAgentDetailsDisplayModel()
            updateCalculatedSuccessFeeDisplayModel()
            updateTransactionDetailsDisplayModel()
        }
    }

    fun editAgentConcession(concession: String) {
        // Strips the "$ " prefix and the grouping commas, then converts to whole cents by
        // rounding. For example, "$ 1,234.56" becomes 123456. Unparsable text becomes null.
        val cents = concession
            .removePrefix("$ ")
            .replace(",", "")
            .toDoubleOrNull()
            ?.let { Math.rint(it * 100).toInt() }
        // The agent section update also recomputes Save, so no separate screen-state post is
        // needed here.
        if (updateTransactionInput.agentConcessionInCents != cents) {
            updateTransactionInput.run {
                agentConcessionInCents = cents
                updateBrokerageAgentDetailsDisplayModel()
                updateCalculatedSuccessFeeDisplayModel()
            }
        }
    }

    /**
     * Changing the city clears only the city error; the other address errors stay until their own
     * fields are edited.
     */
    fun editCity(city: String) {
        if (updateTransactionInput.city != city) {
            updateTransactionInput.city = city
            updateTransactionDetailsDisplayModel()
            cityError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Parsed like the concession but into a Long, so "$ 1,250,000.00" becomes 125000000 cents;
     * unparsable text becomes null.
     */
    fun editClosingPrice(closingPrice: String) {
        val priceInCents = closingPrice
            .removePrefix("$ ")
            .replace(",", "")
            .toDoubleOrNull()
            ?.let { Math.rint(it * 100).toLong() }
        if (updateTransactionInput.closingPriceInCents != priceInCents) {
            updateTransactionInput.closingPriceInCents = priceInCents
            updateCalculatedSuccessFeeDisplayModel()
            updateTransactionDetailsDisplayModel()
            closingPriceError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Empty details are later sent as null, matching how a missing value is normalised for
     * comparison.
     */
    fun editConcessionDetails(concessionDetails: String) {
        if (updateTransactionInput.concessionDetails != concessionDetails) {
            updateTransactionInput.concessionDetails = concessionDetails
            updateTransactionDetailsDisplayModel()
            concessionDetailsError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Only the add-note button state depends on the draft, so nothing else is re-posted.
     */
    fun editCurrentNote(note: String) {
        if (currentNote != note) {
            currentNote = note
            updateAdditionalNotesDisplayModel()
        }
    }

    /**
     * Updates one row of the buyer or seller list, picked by isBuyer, when the text differs. The
     * names error is cleared either way, but the errors model is re-posted only for edits to the
     * first row.
     */
    fun editName(name: String, isBuyer: Boolean, index: Int) {
       when {
           name != updateTransactionInput.buyerNames
               .getOrNull(index) && isBuyer -> {
                updateTransactionInput.buyerNames[index] = name
                buyerNamesError = ""
                if (index == 0) {
                    updateErrorsDisplayModel()
                }
                updateTransactionDetailsDisplayModel()
            }
            name != updateTransactionInput.sellerNames
                .getOrNull(index) && !isBuyer -> {
                updateTransactionInput.sellerNames[index] = name
                sellerNamesError = ""
                if (index == 0) {
                    updateErrorsDisplayModel()
                }
                updateTransactionDetailsDisplayModel()
            }
        }
    }

    /**
     * The state is stored as typed; DEFAULT_STATE is substituted only when loading a transaction.
     */
    fun editState(state: String) {
        if (updateTransactionInput.state != state) {
            updateTransactionInput.state = state
            updateTransactionDetailsDisplayModel()
            stateError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Only the working copy changes; the header banner and locking follow the saved status and
     * update after a save.
     */
    fun editStatus(status: ExpertsTransactionStatus) {
        if (updateTransactionInput.status != status) {
            updateTransactionInput.status = status
            updateStatusDisplayModel()
        }
    }

    fun editUnit(unit: String) {
        if (updateTransactionInput.unit != unit) {
            updateTransactionInput.unit = unit
            updateTransactionDetailsDisplayModel()
            unitError = ""
            updateErrorsDisplayModel()
        }
    }

    fun editZip(zip: String) {
        if (updateTransactionInput.zip != zip) {
            updateTransactionInput.zip = zip
            updateTransactionDetailsDisplayModel()
            zipError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Removing the last remaining row makes the update add an empty placeholder back.
     */
    fun removeBuyerName(index: Int) {
        updateTransactionInput.buyerNames.removeAt(index)
        updateBuyerNamesDisplayModel()
    }

    fun removeSellerName(index: Int) {
        updateTransactionInput.sellerNames.removeAt(index)
        updateSellerNamesDisplayModel()
    }

    /**
     * Builds the request from the working copy plus fields the user cannot edit, such as
     * connection, creation time and document flags, which come from the baseline. Blank names are
     * dropped and an empty unit or concession detail is sent as null. Does nothing before the
     * first load.
     */
    fun saveTransaction() {
        val expertTransaction = originalTransaction?.expertTransaction
            ?: return

        displayModel.postValue(ViewState.Loading())
        val newTransaction = ExpertTransaction(
            id = expertTransaction.id,
            address = Address(
                city = updateTransactionInput.city,
                prettyAddress = updateTransactionInput.address,
                state = updateTransactionInput.state,
                unit = updateTransactionInput.unit.ifEmpty { null },
                zip = updateTransactionInput.zip),
            agentCommissionPercent = updateTransactionInput.agentCommissionPercent,
            agentConcessionInCents = updateTransactionInput.agentConcessionInCents,
            buyerNames = updateTransactionInput.buyerNames.filter(String::isNotEmpty),
            closingDate = updateTransactionInput.closingDate,
            closingPriceInCents = updateTransactionInput.closingPriceInCents,
            concessionDetails = updateTransactionInput.concessionDetails.ifEmpty { null },
            connection = expertTransaction.connection,
            createdAt = expertTransaction.createdAt,
            dealSide = updateTransactionInput.dealSide,
            hasSeReceivedCommissionCheck = expertTransaction.hasSeReceivedCommissionCheck,
            hasSeReceivedContract = expertTransaction.hasSeReceivedContract,
            notes = updateTransactionInput.notes,
            offerAcceptedDate = updateTransactionInput.inContractDate,
            sellerNames = updateTransactionInput.sellerNames.filter(String::isNotEmpty),
            status = updateTransactionInput.status)

        // The listener is used as the receiver of the block below, so the API calls pass it along
        // as this.
        with(object: Listener<ExpertTransaction> {
            override fun onError(errors: List<ApiError>) {
                // The screen first shows the error state, then field errors are mapped to inputs,
                // only unrecognised ones go to the default handler, and finally Success is
                // re-posted with Save recomputed so the form stays editable.
                clearErrors()
                displayModel.postValue(
                    if (ConnectivityUtils.isConnected()) ViewState.APIError()
                    else ViewState.NetworkError())
                val unmappedErrors = parseErrors(errors)
                if (unmappedErrors.isNotEmpty()) {
                    super.onError(unmappedErrors)
                }
                updateTransactionDetailsDisplayModel()
            }

            override fun onUpdate(newData: ExpertTransaction) {
                // A status change is tracked from the saved value to the value just sent.
                if (expertTransaction.status != newTransaction.status) {
                    Analytics.trackTransactionStatusUpdate(
                        transactionId = expertTransaction.id,
                        from = expertTransaction.status.rawValue(),
                        to = updateTransactionInput.status.rawValue())
                }
                clearErrors()
                // The saved response becomes the new baseline, which turns a created transaction
                // into an existing one with a server id. Rerunning the load sequence then resets
                // the working copy, disables Save and applies locking for closed or lost statuses.
                originalTransaction = TransactionDetails(
                    agentName = agentName,
                    listingProvider = ListingProvider(brokerage),
                    expertTransaction = newData)
                setInitialValues()
                updateTransaction()
                updateTransactionDetailsDisplayModel()
                showSavedSnackbar.postValue(R.string.transaction_changes_saved)
                // Marks that the previous screen must refresh when this one closes.
                dataModified = true
                // Needed after creating, since the same screen now edits the saved transaction.
                titleRes.postValue(R.string.title_edit_transaction_details)
            }
        }) {
            when {
                // No id means it was never saved: it is created under the current user's contact
                // id; otherwise the update is sent with both the old and new versions.
                expertTransaction.id.isNullOrEmpty() ->
                    transactionDetailsAPI.createTransaction(newTransaction, User.contactId, this)
                else ->
                    transactionDetailsAPI.updateTransaction(expertTransaction, newTransaction, this)
            }
        }
    }

    /**
     * Saving a closed or lost status locks the transaction afterwards, so those statuses first ask
     * for confirmation; every other status saves right away.
     */
    fun saveTransactionClicked() {
        clearFocusHideKeyboardEvent.post()
        when (updateTransactionInput.status) {
            ExpertsTransactionStatus.SALE_CLOSED ->
                showStatusChangeConfirmationDialogEvent.postValue(
                    DialogArgs(
                        R.string.confirm_sale_closed_title,
                        R.string.confirm_sale_closed_message))
            ExpertsTransactionStatus.DEAL_LOST ->
                showStatusChangeConfirmationDialogEvent.postValue(
                    DialogArgs(
                        R.string.confirm_deal_lost_title,
                        R.string.confirm_deal_lost_message))
            else ->
                saveTransaction()
        }
    }

    /**
     * The month is zero-based as in Calendar. Only the date fields are set, so the time of day
     * comes from the current time. Dates are compared through their formatted day, so re-picking
     * the same day is not an edit even if the time differs.
     */
    fun setClosingDate(year: Int, month: Int, day: Int) {
        val newClosingDate = GregorianCalendar.getInstance(timeZone).apply { set(year, month, day) }.time
        if (updateTransactionInput.closingDate?.let(dateFormat::format) != dateFormat.format(newClosingDate)) {
            updateTransactionInput.closingDate = newClosingDate
            updatePropertyDetailsDisplayModel()
            closingDateError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Same rules as setClosingDate for the date the offer was accepted.
     */
    fun setInContractDate(year: Int, month: Int, day: Int) {
        val newInContractDate = GregorianCalendar.getInstance(timeZone).apply { set(year, month, day) }.time
        if (updateTransactionInput.inContractDate?.let(dateFormat::format) != dateFormat.format(newInContractDate)) {
            updateTransactionInput.inContractDate = newInContractDate
            updatePropertyDetailsDisplayModel()
            inContractDateError = ""
            updateErrorsDisplayModel()
        }
    }

    /**
     * Opens on the current closing date or today, and the picker cannot go before the in-contract
     * date; with none set, the minimum is epoch zero.
     */
    fun showClosingCalendar() {
        val calendarArgs = ClosingCalendarArgs(
            calendar = GregorianCalendar.getInstance(timeZone)
                .apply { time = updateTransactionInput.closingDate ?: Date() },
            minDate = updateTransactionInput.inContractDate?.time ?: 0L)
        showClosingCalendarEvent.postValue(calendarArgs)
    }

    /**
     * Shows the free-text field; the current percentage is kept until the user edits or clears it.
     */
    fun showCustomCommission() {
        showCustomCommission = true
        updateBrokerageAgentDetailsDisplayModel()
    }

    fun showInContractCalendar() {
        showInContractCalendarEvent.postValue(GregorianCalendar.getInstance(timeZone)
            .apply { time = updateTransactionInput.inContractDate ?: Date() })
    }

    fun showStatusChange() {
        showChangeStatusEvent.postValue(updateTransactionInput.status)
    }

    /**
     * Deal side changes affect only the agent section, whose update also recomputes Save.
     */
    fun toggleBuyer() {
        updateTransactionInput.dealSide = DealSide.BUYER
        updateBrokerageAgentDetailsDisplayModel()
    }

    /**
     * Each percentage toggle sets a fixed value and refreshes both the commission display and the
     * fee estimate.
     */
    fun toggleFivePercent() {
        updateTransactionInput.agentCommissionPercent = TOGGLE_FIVE
        updateBrokerageAgentDetailsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
    }

    fun toggleFourPercent() {
        updateTransactionInput.agentCommissionPercent = TOGGLE_FOUR
        updateBrokerageAgentDetailsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
    }

    fun toggleSeller() {
        updateTransactionInput.dealSide = DealSide.SELLER
        updateBrokerageAgentDetailsDisplayModel()
    }

    fun toggleSixPercent() {
        updateTransactionInput.agentCommissionPercent = TOGGLE_SIX
        updateBrokerageAgentDetailsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
    }

    fun toggleThreePercent() {
        updateTransactionInput.agentCommissionPercent = TOGGLE_THREE
        updateBrokerageAgentDetailsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
    }

    /**
     * Counted as a new transaction only when launched without an id and still not saved; after the
     * first save the same screen reports as an edit.
     */
    fun trackScreen() {
        val screenNamePath = if (transactionId.isEmpty()) {
            if (originalTransaction?.expertTransaction?.id.isNullOrEmpty()) {
                NEW_TRANSACTION_SCREEN_PATH
            } else {
                EDIT_TRANSACTION_SCREEN_PATH
            }
        } else {
            EDIT_TRANSACTION_SCREEN_PATH
        }
        val fragmentSimpleName = TransactionDetailsFragment::class.java.simpleName
        Analytics.trackScreen(screenNamePath, fragmentSimpleName)
    }

    /**
     * Re-posts every section from the working copy and baseline; it must run after
     * setInitialValues. Several section updates also re-post the screen state along the way.
     */
    fun updateTransaction() {
        updateStatusHeaderDisplayModel()
        updateConnectionDetailsDisplayModel()
        updateBrokerageAgentDetailsDisplayModel()
        updateBuyerNamesDisplayModel()
        updateSellerNamesDisplayModel()
        updatePropertyDetailsDisplayModel()
        updateClosingDocumentsDisplayModel()
        updateCalculatedSuccessFeeDisplayModel()
        updateNotesDisplayModel()
        updateStatusDisplayModel()
        lockAllFields.postValue(lockAll)
    }

    companion object {
        /**
         * Upper limit on buyer and seller name rows.
         */
        private const val MAX_NAMES = 3
        /**
         * Used when a transaction has no state or an empty one, both on load and when comparing
         * for changes.
         */
        private const val DEFAULT_STATE = "NY"
        private const val TOGGLE_THREE = 3.0
        private const val TOGGLE_FOUR = 4.0
        private const val TOGGLE_FIVE = 5.0
        private const val TOGGLE_SIX = 6.0
        private const val NEW_TRANSACTION_SCREEN_PATH = "/experts/transactions/new_transaction_details"
        private const val EDIT_TRANSACTION_SCREEN_PATH = "/experts/transactions/edit_transaction_details"
    }
}
