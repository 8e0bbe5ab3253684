/*
 * Manages a paged list of connections, filtered by status, assignee and keyword and ordered by a
 * saved sort choice. The paged list comes from a LivePagedListBuilder whose factory hands this
 * ViewModel to each new ConnectionsDataSource, so a data source can read the filter fields and
 * call the public mapping and display-model methods. Every filter or sort change updates the
 * fields (and Preferences where persisted) first, then calls loadConnections, which invalidates
 * the current data source so the factory builds a fresh one that sees the new values. Row actions
 * look up a connection by id among the loaded items and post a LiveEvent carrying the arguments
 * the UI needs.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.connections.AdapterItem.ConnectionItemDisplayModel
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI.ConnectionRoleDefinition
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesAPI.ConnectionStatusDefinition
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI.Connection
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI.LeadInquiry

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ConnectionsViewModel(private val connectionsAPI: ConnectionsAPI) : ViewModel() {

    companion object {
        private const val ANALYTICS_LABEL_FROM = "update_status"
        private const val DEFAULT_PAGE_SIZE = 20

        /**
         * Each index must equal the entry's position in sortOrders, because the sort getter
         * indexes that list directly with the saved index.
         */
        private const val SORT_NEWEST_INDEX = 0
        private const val SORT_NEWEST_ID = "newest_desc"

        private const val SORT_OLDEST_INDEX = 1
        private const val SORT_OLDEST_ID = "newest_asc"

        private const val SORT_MOST_RECENT_UPDATED_INDEX = 2
        private const val SORT_MOST_RECENT_UPDATED_ID = "recently_updated_desc"

        private const val SORT_LEAST_RECENT_UPDATED_INDEX = 3
        private const val SORT_LEAST_RECENT_UPDATED_ID = "recently_updated_asc"
    }

    /**
     * Stays empty until assigned from outside; while it is empty the Now getters fall back to the
     * saved selection unchanged.
     */
    var activeStatuses: List<ConnectionStatusDefinition> = emptyList()
    var inactiveStatuses: List<ConnectionStatusDefinition> = emptyList()

    val displayModel = MutableLiveData<ViewState<ConnectionsDisplayModel>>()

    val contactEvent = LiveEvent<ContactInfo>()
    val showConnectionDetailsEvent = LiveEvent<String>()
    val showReassignEvent = LiveEvent<ReassignArguments>()
    val showConnectionsFiltersEvent = LiveEvent<ShowConnectionsFiltersArguments>()
    val showTeamsFiltersEvent = LiveEvent<String>()
    val showUpdateStatusesEvent = LiveEvent<UpdateStatusArguments>()
    val showSortDialogEvent = LiveEvent<Int>()

    /**
     * Seeded from the saved keyword, so a new instance starts with the last search applied.
     */
    var filterText: String = Preferences.connectionsFilterKeyword
    /**
     * Not persisted; an empty value means no assignee filter, which is what the display model and
     * hasFilters checks test for.
     */
    var assigneeId: String = ""

    /**
     * Month and day without leading zeros and a two-digit year.
     */
    private val dateFormat = SimpleDateFormat("M/d/yy", Locale.US)
    /**
     * Combined with toInt() below, whole-dollar values print with no cents, e.g. 1250000 becomes
     * "$1,250,000".
     */
    private val priceFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        minimumFractionDigits = 0
    }

    /**
     * Saving merges active, inactive and NEW_CONNECTION into one set, so both selections below
     * start as that whole set and are split again by the Now getters once the status definitions
     * are set.
     */
    private val initialFilters = Preferences.connectionsFilters
    private var isNewConnectionStatusSelected = initialFilters.contains(ConnectionStatus.NEW_CONNECTION.rawValue())
    private var activeSelectedStatuses: Set<ConnectionStatus> = initialFilters.map { ConnectionStatus.safeValueOf(it) }
            .toSet()
    private var inactiveSelectedStatuses: Set<ConnectionStatus> = initialFilters.map { ConnectionStatus.safeValueOf(it) }
            .toSet()

    private val sortOrders = listOf(
        Sort(SORT_NEWEST_INDEX, SORT_NEWEST_ID),
        Sort(SORT_OLDEST_INDEX, SORT_OLDEST_ID),
        Sort(SORT_MOST_RECENT_UPDATED_INDEX, SORT_MOST_RECENT_UPDATED_ID),
        Sort(SORT_LEAST_RECENT_UPDATED_INDEX, SORT_LEAST_RECENT_UPDATED_ID)
    )

    /**
     * Placeholders are on and both the initial load and later pages use 20 items; the factory's
     * create() runs again after each invalidate, giving a new data source per filter change.
     */
    val adapterItems: LiveData<PagedList<AdapterItem>> = LivePagedListBuilder(
        object : DataSource.Factory<Int, AdapterItem>() {
            override fun create(): DataSource<Int, AdapterItem> {
                return ConnectionsDataSource(this@ConnectionsViewModel, connectionsAPI)
            }
        },
        PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(DEFAULT_PAGE_SIZE)
            .setPageSize(DEFAULT_PAGE_SIZE)
            .build()
    ).build()

    /**
     * Only loaded items count: placeholder positions are null and other AdapterItem types are
     * dropped, so a lookup by id for an unloaded row finds nothing and the action is skipped.
     */
    private val connections: List<ConnectionItemDisplayModel>
        get() {
            return adapterItems.value?.filterIsInstance<ConnectionItemDisplayModel>()
                ?: emptyList()
        }

    // Selected statuses limited to those offered by the current status definitions (the saved
    // ones as they are until the definitions have loaded)
    private val activeSelectedStatusesNow: Set<ConnectionStatus>
        get() {
            // Example: saved {A, B} with activeStatuses values {A, C} gives {A}.
            return if (activeStatuses.isEmpty()) activeSelectedStatuses else activeSelectedStatuses.intersect(activeStatuses.map { it.value })
        }

    private val inactiveSelectedStatusesNow: Set<ConnectionStatus>
        get() {
            return if (inactiveStatuses.isEmpty()) inactiveSelectedStatuses else inactiveSelectedStatuses.intersect(inactiveStatuses.map { it.value })
        }

    /**
     * sort(index) stores its argument unchecked, so only 0 to 3 are valid here; any other saved
     * index makes this getter throw.
     */
    val sort: Sort get() = sortOrders[Preferences.connectionSortOrderIndex]

    /**
     * Kept in memory only, unlike the keyword and status filters.
     */
    fun filterAssignee(assigneeId: String) {
        this.assigneeId = assigneeId
        loadConnections()
    }

    /**
     * Sends the current selection for the requested group as raw strings so the filter screen can
     * preselect them.
     */
    fun filterConnections(isActive: Boolean) {
        showConnectionsFiltersEvent.postValue(
            ShowConnectionsFiltersArguments(
                isActive,
                if (isActive) {
                    activeSelectedStatusesNow.map { it.rawValue() }
                } else {
                    inactiveSelectedStatusesNow.map { it.rawValue() }
                }
            )
        )
    }

    fun filterActive(filters: List<String>) {
        // Replaces the whole active selection; strings are converted with safeValueOf before
        // saving.
        activeSelectedStatuses = filters.map { ConnectionStatus.safeValueOf(it) }
            .toSet()
        saveConnectionsStatuses()
        loadConnections()
    }

    fun filterInactive(filters: List<String>) {
        inactiveSelectedStatuses = filters.map { ConnectionStatus.safeValueOf(it) }
            .toSet()
        saveConnectionsStatuses()
        loadConnections()
    }

    /**
     * Flips the flag; it is saved by adding or omitting NEW_CONNECTION in the merged set.
     */
    fun toggleNew() {
        isNewConnectionStatusSelected = !isNewConnectionStatusSelected
        saveConnectionsStatuses()
        loadConnections()
    }

    fun filterByText(text: String) {
        filterText = text
        Preferences.connectionsFilterKeyword = text
        loadConnections()
    }

    fun loadConnections() {
        // Does nothing if no PagedList has been delivered yet; the first load comes from observing
        // adapterItems.
        adapterItems.value?.dataSource?.invalidate()
    }

    fun contact(id: String) {
        // Each row action below silently ignores ids not among the loaded items.
        connections.find { it.id == id }?.let {
            contactEvent.postValue(ContactInfo(it.id, it.phone, it.email))
        }
    }

    fun reassign(id: String) {
        connections.find { it.id == id }?.let {
            showReassignEvent.postValue(ReassignArguments(it.id, it.assigneeId))
        }
    }

    fun updateStatus(id: String) {
        connections.find { it.id == id }?.let {
            showUpdateStatusesEvent.postValue(
                UpdateStatusArguments(
                    id,
                    it.status,
                    it.connectionRole
                )
            )
        }
    }

    fun showAssigneeFilters() {
        showTeamsFiltersEvent.postValue(assigneeId)
    }

    fun clearFilters() {
        // Clear all stored filter values
        filterText = ""
        // The sort order is not reset here; it stays in Preferences.
        assigneeId = ""
        isNewConnectionStatusSelected = false
        activeSelectedStatuses = emptySet()
        inactiveSelectedStatuses = emptySet()
        Preferences.connectionsFilters = emptySet()
        Preferences.connectionsFilterKeyword = ""

        loadConnections()
    }

    fun attemptedContact(connectionId: String) {
        val connection = connections.find { it.id == connectionId }
        // Only connections still marked NEW_CONNECTION are moved to ATTEMPTED_CONTACT, so repeated
        // contacts send at most one update per loaded state.
        if (connection == null || connection.status != ConnectionStatus.NEW_CONNECTION) {
            return
        }
        // The list reloads only when the listener reports success.
        connectionsAPI.updateConnectionStatus(
            connectionId,
            ConnectionStatus.ATTEMPTED_CONTACT,
            object : Listener<Unit> {
                override fun onUpdate(response: Unit) {
                    loadConnections()
                }
            }
        )
    }

    /**
     * Unlike attemptedContact, no current-status check is made; the reload and the analytics event
     * happen only in the success callback.
     */
    fun updateToInContractStatus(connectionId: String) {
        connectionsAPI.updateConnectionStatus(
            connectionId,
            ConnectionStatus.IN_CONTRACT,
            object : Listener<Unit> {
                override fun onUpdate(response: Unit) {
                    loadConnections()
                    Analytics.trackNewTransaction(connectionId, ANALYTICS_LABEL_FROM)
                }
            }
        )
    }

    /**
     * Publishes header and empty-state data for the given total, reading the current filter fields
     * at call time.
     */
    fun createSuccessConnectionsDisplayModel(totalItemCount: Int) {
        val connectionsDisplayModel = ConnectionsDisplayModel(
            totalItemCount,
            isNewConnectionStatusSelected,
            activeSelectedStatusesNow.isNotEmpty(),
            activeSelectedStatusesNow.size,
            inactiveSelectedStatusesNow.isNotEmpty(),
            inactiveSelectedStatusesNow.size,
            assigneeId.isNotEmpty(),
            User.isExpertsTeamLeader,
            filterText,
            sort.index,
            allSelectedStatuses().isNotEmpty() || filterText.isNotEmpty() || assigneeId.isNotEmpty(),
            when {
                // Example: no keyword and 0 items shows the no-connections image with no text;
                // keyword "abc" and 0 items shows the search image with the no-results message;
                // any count above 0 shows no empty state.
                filterText.isEmpty() && totalItemCount == 0 -> {
                    NoConnectionsDisplayModel(R.drawable.ic_empty_state_no_connection, null)
                }
                filterText.isNotEmpty() && totalItemCount == 0 -> {
                    NoConnectionsDisplayModel(R.drawable.ic_empty_state_for_search, R.string.connections_no_results)
                }
                else -> null
            }
        )
        displayModel.postValue(ViewState.Success(connectionsDisplayModel))
    }

    fun showSortDialog() {
        showSortDialogEvent.postValue(sort.index)
    }

    /**
     * The index is stored before the reload so the new data source reads the new order, and
     * analytics reads the sort id back through the getter.
     */
    fun sort(index: Int) {
        Preferences.connectionSortOrderIndex = index
        loadConnections()
        Analytics.trackConnectionsSort(sort.sortId)
    }

    fun showConnectionDetails(id: String) {
        connections.find { it.id == id }?.let {
            showConnectionDetailsEvent.postValue(it.id)
        }
    }

    fun adapterItems(
        connections: List<Connection>,
        roles: List<ConnectionRoleDefinition>
    ): List<ConnectionItemDisplayModel> {
        // Maps each role value to how many statuses it offers; used below to decide whether a
        // status can be changed.
        val totalStatusesByRole = roles.associate { it.value to it.statuses.size }
        return connections.map { connection ->
            val (leadSearches, leadProperties) = connection.leadInquiries.partition {
                it is LeadInquiry.LeadSearch
            }
            val leadProperty = leadProperties.firstOrNull() as? LeadInquiry.LeadProperty
            val leadSearch = leadSearches.firstOrNull() as? LeadInquiry.LeadSearch

            ConnectionItemDisplayModel(
                connection.id,
                connection.leadInquiries.firstOrNull()?.leads?.firstOrNull()?.submittedAt?.let {
                    dateFormat.format(it)
                } ?: "",
                if (connection.name.isEmpty()) connection.phone else connection.name,
                "${leadProperty?.address?.prettyAddress ?: ""} ${leadProperty?.address?.unit ?: ""}".trim(),
                leadProperties.size - 1,
                leadSearch == null,
                leadProperty?.listedPrice?.let {
                    // toInt() truncates any fractional part before formatting.
                    priceFormat.format(it.toInt())
                } ?: "",
                leadSearch == null && leadProperty?.listedPrice != null,
                leadSearch?.areas?.getOrNull(0)?.name ?: "",
                leadSearch?.areas?.getOrNull(1)?.name ?: "",
                leadSearch?.areas?.let { it.size > 1 } ?: false,
                leadSearch?.areas?.let { listOfAreas ->
                    if (listOfAreas.size > 2) {
                        "+${listOfAreas.size - 2}"
                    } else {
                        null
                    }
                } ?: "",
                leadSearch != null,
                connection.leadInquiries.firstOrNull()?.leads?.firstOrNull()?.message ?: "",
                roles.firstOrNull { it.value == connection.role }?.displayName ?: "",
                connection.role,
                roles.flatMap { it.statuses }.firstOrNull { it.value == connection.status }?.displayName ?: "",
                connection.status == ConnectionStatus.NEW_CONNECTION,
                connection.assignedTeamMember?.name?.let { StringResource(R.string.string_format, it) } ?: StringResource(R.string.reassign),
                connection.assignedTeamMember?.id ?: "",
                User.isExpertsTeamLeader,
                connection.phone,
                connection.email,
                connection.status,
                (totalStatusesByRole[connection.role] ?: 0) > 1,
                connection.assignedBy ?: "",
                connection.assignedBy?.isNotEmpty() == true
            )
        }
    }

    /**
     * Merges both groups' selections, limited to the current definitions, and adds NEW_CONNECTION
     * when its toggle is on.
     */
    fun allSelectedStatuses(): Set<ConnectionStatus> {
        return if (isNewConnectionStatusSelected) {
            activeSelectedStatusesNow + inactiveSelectedStatusesNow + ConnectionStatus.NEW_CONNECTION
        } else {
            activeSelectedStatusesNow + inactiveSelectedStatusesNow
        }
    }

    private fun saveConnectionsStatuses() {
        // This merged set is what the init code later reads back into both selections.
        val selectedStatuses = allSelectedStatuses().map { it.rawValue() }
        Preferences.connectionsFilters = selectedStatuses.toSet()
        // Analytics gets the raw values joined with "|", in set iteration order.
        Analytics.trackConnectionsFilters(selectedStatuses.joinToString("|"))
    }
}
