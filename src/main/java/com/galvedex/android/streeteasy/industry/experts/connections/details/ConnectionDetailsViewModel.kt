/*
 * Loads one connection's details through ConnectionDetailsAPI, turns them into an ordered list of
 * AdapterItem rows, and publishes that list through displayModel as a ViewState. User actions
 * become one-shot LiveEvent posts for the screen to handle. loadConnection caches the fetched
 * connection and role definitions in fields, and every later rebuild or action reads that cache,
 * so actions that need the connection do nothing until the first response arrives. Status changes
 * go through ConnectionsAPI and end in dataChanged, which marks the data as modified and reloads;
 * onBackPressed reports that flag to the caller.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.connections.UpdateStatusArguments
import com.galvedex.android.streeteasy.industry.experts.transactions.displayString
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import com.galvedex.android.streeteasy.industry.utils.NumberUtils
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * dataChanged seeds the modified flag that is reported on back navigation, and
 * showNewTransactionDialog asks for the new-transaction dialog once, at creation.
 */
class ConnectionDetailsViewModel(
    private val connectionId: String,
    dataChanged: Boolean,
    showNewTransactionDialog: Boolean,
    private val connectionDetailsAPI: ConnectionDetailsAPI,
    private val connectionsAPI: ConnectionsAPI
) : ViewModel() {

    companion object {
        /**
         * The date-only pattern is used for transaction rows; the date-time pattern is used for
         * notes, leads, status messages and attachments.
         */
        private const val DATE_PATTERN = "M/d/yyyy"
        private const val DATE_TIME_PATTERN = "M/d/yyyy h:mm a"

        /**
         * Shown in place of a missing phone or email on the contact row, while the disable flags
         * are still computed from the raw empty values.
         */
        private const val EMPTY_CONTACT_LABEL = "-"

        /**
         * Source label passed to the new-transaction analytics call.
         */
        private const val ANALYTICS_LABEL_FROM = "details"
    }

    /**
     * Cached result of the last load; it is null before the first response or when the response
     * carries no connection, and every action that reads it first checks for null.
     */
    private var connection: ConnectionDetailsAPI.Connection? = null

    /**
     * Loading is posted at the start of each load and Success after each rebuild. postValue lets
     * the listener callback run on any thread, but if several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    val displayModel = MutableLiveData<ViewState<ConnectionDetailsDisplayModel>>()

    /**
     * Each event carries only what the screen needs for one navigation or action, mostly the
     * connection id or a contact value.
     */
    val emailEvent = LiveEvent<String>()
    val showAddNoteEvent = LiveEvent<String>()
    val callEvent = LiveEvent<String>()
    val changeRoleEvent = LiveEvent<ChangeRoleArguments>()
    val openFlagshipEvent = LiveEvent<Uri>()
    val openHDPEvent = LiveEvent<ConnectionDetailsOpenHDPDisplayModel>()
    val sendSMSEvent = LiveEvent<String>()
    val showUpdateStatusesEvent = LiveEvent<UpdateStatusArguments>()
    val showEditContactEvent = LiveEvent<EditContactArguments>()
    val showTransactionDetailsEvent = LiveEvent<TransactionDetailsArguments>()
    val showNewTransactionDialogEvent = LiveEvent<String>()
    val showAttachmentEvent = LiveEvent<ShowAttachmentArguments>()
    val showHistoryEvent = LiveEvent<String>()
    val navigateUpEvent = LiveEvent<Boolean>()

    /**
     * Lower-case extensions matched exactly, so an upper-case extension falls through to OTHER.
     */
    private val imageExtensions = setOf("jpg", "jpeg", "gif", "png", "bmp")

    /**
     * Set to true by dataChanged and never reset here; onBackPressed reports it.
     */
    private var dataModified = dataChanged

    /**
     * Fixed US locale so formatted text does not follow the device language; both formatters are
     * shared by every row built in this class.
     */
    private val dateTimeFormat = SimpleDateFormat(DATE_TIME_PATTERN, Locale.US)
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)

    /**
     * Keyed by role value, it holds how many statuses each role defines, and it is refilled on
     * every load.
     */
    private var roleStatusesCount: Map<ConnectionRole, Int> = emptyMap()
    /**
     * Role definitions from the last load, used for the role and status display names and for
     * enabling the status chooser.
     */
    private var roles: List<ConnectionRolesAPI.ConnectionRoleDefinition> = emptyList()

    /**
     * The dialog event carries the constructor id, so it is posted without waiting for the load to
     * finish.
     */
    init {
        loadConnection()
        if (showNewTransactionDialog) {
            showNewTransactionDialogEvent.postValue(connectionId)
        }
    }

    /**
     * Reuses the transaction-details event with an empty transaction id, where showTransaction
     * passes an existing id.
     */
    private fun addNewTransaction() {
        connection?.let {
            Analytics.trackNewTransaction(it.id, ANALYTICS_LABEL_FROM)
            showTransactionDetailsEvent.postValue(TransactionDetailsArguments(it.id, ""))
        }
    }

    private fun addNote() {
        connection?.let { showAddNoteEvent.postValue(it.id) }
    }

    /**
     * Advances only a NEW_CONNECTION to ATTEMPTED_CONTACT when a contact action is used; any other
     * status is left alone. A successful update reloads the data through dataChanged.
     */
    private fun attemptedContact(connection: ConnectionDetailsAPI.Connection) {
        if (connection.status == ConnectionStatus.NEW_CONNECTION) {
            connectionsAPI.updateConnectionStatus(
                connection.id,
                ConnectionStatus.ATTEMPTED_CONTACT,
                object : Listener<Unit> {
                    override fun onUpdate(value: Unit) {
                        dataChanged()
                    }
                }
            )
        }
    }

    /**
     * Branch order matters. (null, null) gives not specified, (null, 2) gives "2", (4, null) gives
     * any because that branch is checked before the plus form, (2, null) gives "2+", (0, 5) gives
     * any, (3, 3) gives "3" and (1, 3) gives "1 - 3".
     */
    private fun bedroomsString(bedsMin: Int?, bedsMax: Int?) = when {
        bedsMin == null && bedsMax == null -> {
            StringResource(R.string.connection_details_not_specified)
        }
        bedsMin == null && bedsMax != null -> {
            StringResource(bedsMax.toString())
        }
        bedsMin != null && bedsMin >= 4 && bedsMax == null -> {
            StringResource(R.string.connection_details_any)
        }
        bedsMin != null && bedsMax == null -> {
            StringResource("$bedsMin+")
        }
        bedsMin == 0 && bedsMax != null && bedsMax >= 4 -> {
            StringResource(R.string.connection_details_any)
        }
        bedsMin == bedsMax -> {
            StringResource(bedsMin.toString())
        }
        else -> {
            StringResource("$bedsMin - $bedsMax")
        }
    }

    /**
     * Takes the max and falls back to the min. (1, 3) checks 3 and gives the plural, (null, 1)
     * gives the singular, and 0 or no bounds give no suffix.
     */
    private fun bedroomsSuffix(bedsMin: Int?, bedsMax: Int?) = when ((bedsMax ?: bedsMin)) {
        null, 0 -> null
        1 -> R.string.connection_details_bed
        else -> R.string.connection_details_beds
    }

    /**
     * The returns inside the inline lambdas exit the whole function. When statusUpdatedAt is set,
     * the result is the last-updated message. Otherwise it uses the newest lead across all
     * inquiries for the received message, or returns null when there are no leads or the newest
     * lead has no time.
     */
    private fun buildStatusDateMessage(): StringResource? {
        return connection?.let { connection ->
            connection.statusUpdatedAt ?: run {
                val leads = connection.leadInquiries.flatMap {
                    it.leads.orEmpty()
                }.maxByOrNull { it.submittedAt } ?: return null

                val formattedDate = leads.submittedAt?.let {
                    dateTimeFormat.format(it)
                } ?: return null

                return StringResource(R.string.connection_details_received, formattedDate)
            }

            val formattedDate = connection.statusUpdatedAt?.let {
                dateTimeFormat.format(it)
            }.orEmpty()

            return StringResource(
                R.string.connection_details_last_updated,
                formattedDate
            )
        }
    }

    /**
     * US currency with the minimum fraction digits set to zero, so an Int such as 2500000 becomes
     * "$2,500,000". A null price gives null, which LeadProperty pairs with hidePrice.
     */
    private fun formatPriceOrNull(price: Int?) =
        price?.let {
            NumberFormat.getCurrencyInstance(Locale.US).apply {
                minimumFractionDigits = 0
            }.format(it)
        }

    /**
     * Parses the text as a Uri and compares whatever follows the last dot of its last path
     * segment, so "scan.pdf" gives PDF. A name with no dot is compared whole.
     */
    private fun getFileType(url: String): FileType {
        val uri = Uri.parse(url)

        return when (uri.lastPathSegment?.substringAfterLast(".")) {
            in imageExtensions -> FileType.IMAGE
            "pdf" -> FileType.PDF
            else -> FileType.OTHER
        }
    }

    /**
     * Each call posts Loading. The listener then replaces roles and connection from the response,
     * clearing them when the response is null, and rebuilds with only the first note shown, so
     * every reload also collapses the notes.
     */
    private fun loadConnection() {
        displayModel.postValue(ViewState.Loading())
        connectionDetailsAPI.getConnection(connectionId, object : Listener<ConnectionDetailsAPI.ConnectionData?> {
            override fun onUpdate(value: ConnectionDetailsAPI.ConnectionData?) {
                roleStatusesCount = value?.roleDefinitions?.associate { roleDefinition ->
                    roleDefinition.value to roleDefinition.statuses.size
                }.orEmpty()

                roles = value?.roleDefinitions.orEmpty()

                connection = value?.connection

                updateDisplayModel(true)
            }
        })
    }

    /**
     * Each bound is abbreviated by NumberUtils. Both bounds give a "min - max" range, only a min
     * uses the over template, only a max uses the under template, and neither gives not specified.
     */
    private fun priceRangeString(minPrice: Int?, maxPrice: Int?): StringResource {
        val minPriceString = minPrice?.let { NumberUtils.abbreviatePrice(it.toFloat()) }
        val maxPriceString = maxPrice?.let { NumberUtils.abbreviatePrice(it.toFloat()) }

        return when {
            minPriceString != null && maxPriceString != null -> {
                StringResource("$minPriceString - $maxPriceString")
            }
            minPriceString != null && maxPriceString == null -> {
                StringResource(R.string.connection_details_price_over, minPriceString)
            }
            minPriceString == null && maxPriceString != null -> {
                StringResource(R.string.connection_details_price_under, maxPriceString)
            }
            else -> {
                StringResource(R.string.connection_details_not_specified)
            }
        }
    }

    /**
     * Rebuilds the whole row list from the cached connection: contact, notes, inquiries,
     * transactions, history and, when present, attachments, with a divider before each section
     * after the contact. With no connection it still posts Success with an empty list.
     * firstNoteOnly chooses between the newest note alone and all notes, so showAllNotes and
     * showFirstNoteOnly toggle the notes without a new request.
     */
    private fun updateDisplayModel(firstNoteOnly: Boolean) {
        val items = mutableListOf<AdapterItem>()
        connection?.also { connection ->
            val roleStatusesCount = roles.associate { roleDefinition ->
                roleDefinition.value to roleDefinition.statuses.size
            }
            // The chooser is enabled only when the connection's role defines more than one status.
            // Three statuses give true and the chevron icon; one status or an unknown role gives
            // false and icon 0.
            val statusChooserEnabled = roleStatusesCount[connection.role]?.run { compareTo(1) > 0 } ?: false

            // The name falls back to the phone, and the phone and email fall back to the dash
            // label. The status name comes from the first status, searched across all roles, whose
            // value matches.
            items.add(
                AdapterItem.Contact(
                    connection.id,
                    connection.name.ifEmpty { connection.phone },
                    connection.phone.ifEmpty { EMPTY_CONTACT_LABEL },
                    connection.email.ifEmpty { EMPTY_CONTACT_LABEL },
                    roles.flatMap { it.statuses }.firstOrNull { it.value == connection.status }?.displayName.orEmpty(),
                    statusChooserEnabled,
                    if (statusChooserEnabled) R.drawable.ic_chevron_down else 0,
                    buildStatusDateMessage(),
                    connection.phone.isEmpty(),
                    connection.email.isEmpty(),
                    connection.status == ConnectionStatus.NEW_CONNECTION,
                    roles.firstOrNull {
                        it.value == connection.role
                    }?.displayName.orEmpty()
                )
            )

            items.add(AdapterItem.SectionDivider)
            items.add(
                AdapterItem.Header(
                    R.string.connection_details_notes_label,
                    R.string.connection_details_notes_cta,
                    true,
                    action = {
                        addNote()
                    }
                )
            )

            // Notes are ordered newest first. With three notes collapsed, only index 0 is added
            // and it shows the action. Expanded, all three are added, indexes 0 and 1 hide the
            // action, and index 2 shows it.
            connection.notes.sortedByDescending { it.submittedAt }.forEachIndexed { index, note ->
                val showNote = (index == 0).or(firstNoteOnly.not())
                // The action shows only on the collapsed first note, the last note or a single note
                val hideAction = (index != 0).or(connection.notes.size <= 1).or(firstNoteOnly.not()) &&
                    connection.notes.size > 1 && index != connection.notes.size - 1

                if (showNote) {
                    items.add(
                        AdapterItem.Note(
                            note.id,
                            note.body,
                            dateTimeFormat.format(note.submittedAt),
                            index == 0,
                            hideAction,
                            R.string.connection_details_expand,
                            R.string.connection_details_collapse,
                            firstNoteOnly.not()
                        )
                    )
                }
            }

            items.add(AdapterItem.SectionDivider)
            items.add(AdapterItem.Header(R.string.connection_details_inquiries_label))

            // Inquiries are ordered by their newest lead. An inquiry with no leads has a null key,
            // which sorts after every dated inquiry in this descending order.
            with(connection.leadInquiries.sortedByDescending { inquiry -> inquiry.leads?.maxOfOrNull { it.submittedAt } }) {
                this.forEach { leadInquiry ->
                    when (leadInquiry) {
                        is ConnectionDetailsAPI.LeadInquiry.LeadProperty -> {
                            val neighborhood = leadInquiry.area?.name.orEmpty()
                            // The street part and the unit are joined by one space, and trim drops
                            // the trailing space when there is no unit.
                            val streetAddress = "${leadInquiry.address?.prettyAddress.orEmpty()} ${leadInquiry.address?.unit.orEmpty()}".trim()
                            val hidePrice = leadInquiry.listedPrice == null
                            val price = formatPriceOrNull(leadInquiry.listedPrice)
                            val url = leadInquiry.url.orEmpty()

                            items.add(
                                AdapterItem.LeadProperty(
                                    leadInquiry.propertyId,
                                    neighborhood,
                                    streetAddress,
                                    hidePrice,
                                    price,
                                    url
                                )
                            )
                            // Each property's leads follow it directly, newest first; null leads
                            // add nothing.
                            items.addAll(
                                leadInquiry.leads?.sortedByDescending { it.submittedAt }?.map { lead ->
                                    AdapterItem.Lead(lead.id, lead.message, dateTimeFormat.format(lead.submittedAt))
                                }.orEmpty()
                            )
                        }
                        is ConnectionDetailsAPI.LeadInquiry.LeadSearch -> {
                            val areas = leadInquiry.areas.map { it.name }
                            val priceRange = priceRangeString(leadInquiry.priceRangeMin, leadInquiry.priceRangeMax)
                            val priceAccessibility = leadInquiry.priceRangeDescription.orEmpty()
                            val beds = bedroomsString(leadInquiry.bedroomsMin, leadInquiry.bedroomsMax)
                            val bedsSuffix = bedroomsSuffix(leadInquiry.bedroomsMin, leadInquiry.bedroomsMax)
                            val bedsAccessibility = leadInquiry.bedroomsDescription.orEmpty()
                            // A null criteria text falls back to the same not-specified resource
                            // that the price and bedroom text use.
                            val otherCriteria = leadInquiry.otherCriteria?.let { StringResource(it) } ?: StringResource(R.string.connection_details_not_specified)

                            items.add(
                                AdapterItem.LeadSearch(
                                    leadInquiry.searchId,
                                    areas,
                                    priceRange,
                                    priceAccessibility,
                                    beds,
                                    bedsSuffix,
                                    bedsAccessibility,
                                    otherCriteria
                                )
                            )
                            items.addAll(
                                leadInquiry.leads?.sortedByDescending { it.submittedAt }?.map { lead ->
                                    AdapterItem.Lead(lead.id, lead.message, dateTimeFormat.format(lead.submittedAt))
                                }.orEmpty()
                            )

                            // The search's call-to-action row always comes after its leads.
                            items.add(
                                AdapterItem.LeadSearchCta(
                                    leadInquiry.url
                                )
                            )
                        }
                    }
                }
            }

            items.add(AdapterItem.SectionDivider)
            items.add(
                AdapterItem.Header(
                    R.string.connection_details_transactions_label,
                    R.string.connection_details_transactions_cta,
                    true,
                    action = { addNewTransaction() }
                )
            )

            // A placeholder row keeps the transactions section visible when it has no entries.
            if (connection.transactions.isEmpty()) {
                items.add(AdapterItem.NoTransactions)
            } else {
                items.addAll(
                    connection.transactions.map { transaction ->
                        val date = dateFormat.format(transaction.createdAt)
                        // Same address joining as the property rows, with an empty string when
                        // there is no address.
                        val address = transaction.address?.let { "${it.prettyAddress} ${it.unit.orEmpty()}".trim() }.orEmpty()
                        // The price is widened to Long and divided by 100 with integer division,
                        // so 250075 becomes 2500. A missing price gives a StringResource built
                        // from null.
                        val price = transaction.price?.let { price ->
                            StringResource(
                                R.string.price_format_space,
                                price.toLong() / 100
                            )
                        } ?: StringResource(null)
                        // displayString yields a string resource id, which the Transaction row
                        // stores as status.
                        val status = transaction.status.displayString()

                        AdapterItem.Transaction(
                            transaction.id,
                            date,
                            address,
                            price,
                            status
                        )
                    }
                )
            }

            items.add(AdapterItem.SectionDivider)
            items.add(AdapterItem.History)

            // The section appears only when proof attachments exist, and its date is the newest
            // attachment creation time.
            if (connection.existingConnectionProof.isNotEmpty()) {
                items.add(AdapterItem.SectionDivider)
                items.add(
                    AdapterItem.Attachments(
                        connection.existingConnectionProof.map { Thumbnail(it.id, it.thumbnailUrl.orEmpty()) },
                        connection.existingConnectionProof.maxByOrNull { it.createdDate.time }?.createdDate?.let {
                            dateTimeFormat.format(it)
                        } ?: ""
                    )
                )
            }
        }
        // toList copies the builder, so the posted model does not share the mutable list.
        displayModel.postValue(ViewState.Success(ConnectionDetailsDisplayModel(items.toList())))
    }

    /**
     * Posts the phone, records analytics, and then may advance the status through
     * attemptedContact; email and sendSms follow the same order.
     */
    fun call() {
        connection?.also {
            callEvent.postValue(it.phone)
            Analytics.trackConnectionContactCall(it.id)
            attemptedContact(it)
        }
    }

    /**
     * Looks for the note whose submission time equals the createdDate of the first proof
     * attachment, using 0 when there are no attachments. It passes that note's body, or empty text
     * when no note matches, together with every attachment's original URL.
     */
    fun changeRole() {
        connection?.let { connect ->
            val newNote = (connect.existingConnectionProof.firstOrNull()?.createdDate?.time ?: 0L)
                .let { date -> connect.notes.find { it.submittedAt.time == date } }?.body

            changeRoleEvent.postValue(
                ChangeRoleArguments(
                    connect.id,
                    connect.role,
                    connect.existingConnectionProof.map { it.originalUrl },
                    newNote.orEmpty()
                )
            )
        }
    }

    /**
     * Also the success callback of both status updates, so any change made here marks the data as
     * modified and fetches it again.
     */
    fun dataChanged() {
        dataModified = true
        loadConnection()
    }

    fun email() {
        connection?.also {
            emailEvent.postValue(it.email)
            Analytics.trackConnectionContactEmail(it.id)
            attemptedContact(it)
        }
    }

    /**
     * Tells the screen whether anything changed while it was open, including a flag passed in at
     * construction.
     */
    fun onBackPressed() {
        navigateUpEvent.postValue(dataModified)
    }

    /**
     * The id is used only for analytics; the event carries just the url.
     */
    fun openHDP(url: String, id: String) {
        openHDPEvent.postValue(
            ConnectionDetailsOpenHDPDisplayModel(
                url
            )
        )
        Analytics.trackConnectionViewListing(id)
    }

    /**
     * Parses the url into a Uri for the event.
     */
    fun openSearch(url: String) {
        openFlagshipEvent.postValue(Uri.parse(url))
    }

    fun sendSms() {
        connection?.also {
            sendSMSEvent.postValue(it.phone)
            Analytics.trackConnectionContactText(it.id)
            attemptedContact(it)
        }
    }

    /**
     * Rebuilds from the cached data without a request; the next load collapses the notes again.
     */
    fun showAllNotes() {
        updateDisplayModel(false)
    }

    /**
     * Unknown ids are ignored. The file type is taken from the filename, while the full path is
     * the original URL.
     */
    fun showAttachment(id: String) {
        connection?.let { connect ->
            connect.existingConnectionProof.find { it.id == id }?.let { attachment ->
                showAttachmentEvent.postValue(
                    ShowAttachmentArguments(
                        attachment.filename,
                        attachment.originalUrl,
                        getFileType(attachment.filename)
                    )
                )
            }
        }
    }

    fun showEditContact() {
        connection?.also {
            showEditContactEvent.postValue(
                EditContactArguments(
                    it.id,
                    it.name,
                    it.email,
                    it.phone
                )
            )
        }
    }

    /**
     * Rebuilds from the cached data without a request.
     */
    fun showFirstNoteOnly() {
        updateDisplayModel(true)
    }

    fun showHistory() {
        connection?.also {
            showHistoryEvent.postValue(it.id)
        }
    }

    fun showTransaction(transactionId: String) {
        connection?.also {
            showTransactionDetailsEvent.postValue(
                TransactionDetailsArguments(
                    it.id,
                    transactionId
                )
            )
        }
    }

    /**
     * Passes the current status and role so the chooser can offer that role's statuses.
     */
    fun showUpdateStatuses() {
        connection?.also {
            showUpdateStatusesEvent.postValue(
                UpdateStatusArguments(
                    it.id,
                    it.status,
                    it.role
                )
            )
        }
    }

    /**
     * Uses the constructor id rather than the cached connection, so it works before the first
     * load; success reloads through dataChanged.
     */
    fun updateToInContractStatus() {
        connectionsAPI.updateConnectionStatus(
            connectionId,
            ConnectionStatus.IN_CONTRACT,
            object : Listener<Unit> {
                override fun onUpdate(value: Unit) {
                    dataChanged()
                }
            }
        )
    }

    /**
     * One variant for each row type, emitted by updateDisplayModel in section order. Rows without
     * data are single objects shared by every list.
     */
    sealed class AdapterItem {
        /**
         * statusIconRes is 0 when no chevron is shown, and disablePhone and disableEmail come from
         * the raw empty values, not from the dash label.
         */
        data class Contact(
            val id: String,
            val name: String,
            val phone: String,
            val email: String,
            val status: String,
            val statusChooserEnabled: Boolean,
            @DrawableRes val statusIconRes: Int,
            val statusDate: StringResource?,
            val disablePhone: Boolean,
            val disableEmail: Boolean,
            val showStatusWarning: Boolean,
            val role: String
        ) : AdapterItem()

        object SectionDivider : AdapterItem()
        /**
         * Only the notes and transactions headers set an action; the inquiries header keeps the
         * defaults and shows none.
         */
        data class Header(
            @StringRes val titleRes: Int,
            @StringRes val actionRes: Int? = null,
            val showAction: Boolean = false,
            val action: (() -> Unit)? = null
        ) : AdapterItem()

        /**
         * isExpanded is true when all notes are listed, and hideAction follows the index rule in
         * updateDisplayModel.
         */
        data class Note(
            val id: String,
            val message: String,
            val date: String,
            val isFirstNote: Boolean,
            val hideAction: Boolean,
            @StringRes val actionExpandRes: Int,
            @StringRes val actionCollapseRes: Int,
            val isExpanded: Boolean
        ) : AdapterItem()

        /**
         * price is null exactly when hidePrice is true.
         */
        data class LeadProperty(
            val id: String,
            val neighborhood: String,
            val streetAddress: String,
            val hidePrice: Boolean,
            val price: String?,
            val url: String
        ) : AdapterItem()

        data class Lead(
            val id: String,
            val message: String,
            val submittedAt: String
        ) : AdapterItem()

        /**
         * bedsSuffix is null when no suffix applies, and the accessibility texts come straight
         * from the inquiry's descriptions.
         */
        data class LeadSearch(
            val id: String,
            val areas: List<String>,
            val priceRange: StringResource,
            val priceAccessibility: String,
            val bedsCount: StringResource,
            @StringRes val bedsSuffix: Int?,
            val bedsAccessibility: String,
            val otherCriteria: StringResource
        ) : AdapterItem()

        data class LeadSearchCta(
            val url: String
        ) : AdapterItem()

        object NoTransactions : AdapterItem()

        /**
         * status is a string resource id and date uses the date-only pattern.
         */
        data class Transaction(
            val id: String,
            val date: String,
            val address: String,
            val price: StringResource,
            @StringRes val status: Int
        ) : AdapterItem()

        /**
         * thumbnails keep the proof order, and each uri is empty when the proof has no thumbnail
         * URL.
         */
        data class Attachments(
            val thumbnails: List<Thumbnail>,
            val date: String
        ) : AdapterItem()

        object History : AdapterItem()
    }

    data class ConnectionDetailsDisplayModel(
        val items: List<AdapterItem>
    )

    data class ConnectionDetailsOpenHDPDisplayModel(
        val url: String
    )

    data class Thumbnail(
        val id: String,
        val uri: String
    )

    data class EditContactArguments(
        val id: String,
        val name: String,
        val email: String,
        val phone: String
    )

    /**
     * attachments holds original URLs, and notes holds the body matched by timestamp in
     * changeRole.
     */
    data class ChangeRoleArguments(
        val id: String,
        val role: ConnectionRole,
        val attachments: List<String>,
        val notes: String
    )

    /**
     * fullPath is the attachment's original URL, and fileType comes from the filename.
     */
    data class ShowAttachmentArguments(
        val filename: String,
        val fullPath: String,
        val fileType: FileType
    )

    /**
     * transactionId is empty when the event comes from addNewTransaction.
     */
    data class TransactionDetailsArguments(
        val connectionId: String,
        val transactionId: String
    )
}
