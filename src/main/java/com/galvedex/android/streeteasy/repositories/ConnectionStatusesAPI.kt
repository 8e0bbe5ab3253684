/*
 * Declares the contract for fetching connection statuses and the value types that carry the
 * results back to listeners. ConnectionStatuses holds active and inactive status definitions plus
 * change histories. It has one constructor per query result type, so both fetch calls deliver the
 * same shape. ConnectionStatusDefinition can be built either from a status filter fragment or from
 * a status inside roles data, keeping the same three fields either way.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ConnectionStatusesAndHistoryQuery
import com.galvedex.android.streeteasy.graphql.ConnectionStatusesQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionStatusFilter
import com.galvedex.android.streeteasy.graphql.type.ConnectionHistoryAttributeName
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus

interface ConnectionStatusesAPI {
    data class ConnectionStatuses(
        val activeStatuses: List<ConnectionStatusDefinition>,
        val inactiveStatuses: List<ConnectionStatusDefinition>,
        val histories: List<History>
    ) {
        /**
         * A missing connections, fragments or filter list collapses to an empty list. Histories
         * are always empty here because this query carries none.
         */
        constructor(industryProfessional: ConnectionStatusesQuery.Industry_professional) : this(
            industryProfessional.connections()?.fragments()?.connectionStatusFilters()?.active_status_filters()
                ?.map { status -> ConnectionStatusDefinition(status.fragments().connectionStatusFilter()) }
                ?: listOf(),
            industryProfessional.connections()?.fragments()?.connectionStatusFilters()?.inactive_status_filters()
                ?.map { status -> ConnectionStatusDefinition(status.fragments().connectionStatusFilter()) }
                ?: listOf(),
            listOf()
        )

        /**
         * Status lists are built the same way as in the other constructor. Histories are mapped
         * directly, one History per entry, with no empty-list fallback.
         */
        constructor(industryProfessional: ConnectionStatusesAndHistoryQuery.Industry_professional) : this(
            industryProfessional.connections()?.fragments()?.connectionStatusFilters()?.active_status_filters()
                ?.map { status -> ConnectionStatusDefinition(status.fragments().connectionStatusFilter()) }
                ?: listOf(),
            industryProfessional.connections()?.fragments()?.connectionStatusFilters()?.inactive_status_filters()
                ?.map { status -> ConnectionStatusDefinition(status.fragments().connectionStatusFilter()) }
                ?: listOf(),
            industryProfessional.connection().histories().map { history -> History(history) }
        )
    }

    /**
     * One recorded change on a connection: the attribute that changed and the value it changed to,
     * which may be null.
     */
    data class History(
        val attrName: ConnectionHistoryAttributeName,
        val changedTo: String?
    ) {
        constructor(history: ConnectionStatusesAndHistoryQuery.History) : this(
            history.attr_name(),
            history.changed_to()
        )
    }

    /**
     * A status as shown to users. The value field holds the ConnectionStatus enum that identifies
     * it, and the two strings are for display.
     */
    data class ConnectionStatusDefinition(
        val description: String,
        val displayName: String,
        val value: ConnectionStatus
    ) {
        constructor(status: ConnectionStatusFilter) : this(
            status.description(),
            status.display_name(),
            status.value()
        )

        /**
         * Lets a status found in roles data become the same type as one read from a status filter,
         * so callers can compare them by value.
         */
        constructor(status: ConnectionRoles.Status) : this(
            status.description(),
            status.display_name(),
            status.value()
        )
    }

    /**
     * The listener type is declared with in, so a listener for any supertype of ConnectionStatuses
     * can receive the result.
     */
    fun getConnectionStatuses(listener: Listener<in ConnectionStatuses>)

    /**
     * The connectionId selects the connection whose history is fetched alongside the status
     * filters.
     */
    fun getConnectionStatusesAndHistory(connectionId: String, listener: Listener<in ConnectionStatuses>)
}
