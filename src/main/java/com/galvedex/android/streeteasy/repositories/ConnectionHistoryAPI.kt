/*
 * Declares how an industry professional's connection history is loaded and the plain data classes
 * that copy fields out of the generated ConnectionHistoryQuery result. Each data class has a
 * secondary constructor that takes the matching query object. The top-level ConnectionHistoryData
 * is built from Industry_professional and fans out into History, ConnectionStatuses and
 * ConnectionRoleDefinition values. Implementations deliver that ConnectionHistoryData through the
 * listener.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ConnectionHistoryQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionStatusFilter
import com.galvedex.android.streeteasy.graphql.type.ConnectionHistoryAttributeName
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus

import java.util.Date

interface ConnectionHistoryAPI {
    data class ConnectionHistoryData(
        val histories: List<History>,
        val connectionStatuses: ConnectionStatuses?,
        val connectionRoleDefinitions: List<ConnectionRoleDefinition>
    ) {
        /**
         * Histories and role definitions are mapped one-to-one in query order. When connections()
         * is null, connectionStatuses becomes null instead of empty lists.
         */
        constructor(industryProfessional: ConnectionHistoryQuery.Industry_professional) : this(
            histories = industryProfessional.connection().histories().map { History(it) },
            connectionStatuses = industryProfessional.connections()?.let { ConnectionStatuses(it) },
            connectionRoleDefinitions = industryProfessional.connection_roles().map {
                ConnectionRoleDefinition(it)
            }
        )
    }

    /**
     * createdAt is always present, while the value fields and propertyAddress may each be null.
     */
    data class History(
        val attrName: ConnectionHistoryAttributeName,
        val changedTo: String?,
        val createdAt: Date,
        val previousValue: String?,
        val propertyAddress: String?
    ) {
        constructor(history: ConnectionHistoryQuery.History) : this(
            attrName = history.attr_name(),
            changedTo = history.changed_to(),
            createdAt = history.created_at(),
            previousValue = history.previous_value(),
            propertyAddress = history.property_address()
        )
    }

    data class ConnectionRoleDefinition(val value: ConnectionRole, val displayName: String) {
        constructor(connectionRole: ConnectionHistoryQuery.Connection_role) : this(
            value = connectionRole.value(),
            displayName = connectionRole.display_name()
        )
    }

    data class ConnectionStatuses(
        val activeStatuses: List<ConnectionStatusDefinition>,
        val inactiveStatuses: List<ConnectionStatusDefinition>
    ) {
        /**
         * Both lists read through the same connectionStatusFilters fragment, and each entry
         * unwraps its nested connectionStatusFilter fragment before conversion.
         */
        constructor(connections: ConnectionHistoryQuery.Connections) : this(
            activeStatuses = connections.fragments().connectionStatusFilters().active_status_filters().map {
                ConnectionStatusDefinition(it.fragments().connectionStatusFilter())
            },
            inactiveStatuses = connections.fragments().connectionStatusFilters().inactive_status_filters().map {
                ConnectionStatusDefinition(it.fragments().connectionStatusFilter())
            }
        )
    }

    data class ConnectionStatusDefinition(
        val displayName: String,
        val value: ConnectionStatus
    ) {
        constructor(status: ConnectionStatusFilter) : this(
            displayName = status.display_name(),
            value = status.value()
        )
    }

    /**
     * Results arrive asynchronously through listener rather than as a return value, and id is
     * passed as the query's id variable.
     */
    fun loadConnectionHistory(
        id: String,
        listener: Listener<ConnectionHistoryData>
    )
}
