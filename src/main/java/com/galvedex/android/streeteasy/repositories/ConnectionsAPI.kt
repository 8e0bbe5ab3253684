/*
 * Defines the data for one page of connections and the operations that fetch or change
 * connections. Each operation reports its outcome through a Listener instead of returning a value.
 * Every model class has a secondary constructor that copies one generated ConnectionsQuery type.
 * Converting a query Item into a Connection therefore also converts its nested lead inquiries,
 * addresses, areas and leads. The update operations use UpdateResult, which is Kotlin's Unit
 * imported under another name, so their listeners learn only that the call finished.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ConnectionsQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import kotlin.Unit as UpdateResult
import java.util.Date

interface ConnectionsAPI {
    /**
     * Holds one page of connections with totalCount and the role and status definitions returned
     * alongside it; statuses come split into active and inactive lists.
     */
    data class Connections(
        val connections: List<Connection>,
        val totalCount: Int,
        val roleDefinitions: List<ConnectionRolesAPI.ConnectionRoleDefinition>,
        val activeStatuses: List<ConnectionStatusesAPI.ConnectionStatusDefinition>,
        val inactiveStatuses: List<ConnectionStatusesAPI.ConnectionStatusDefinition>
    )

    data class Connection(
        val id: String,
        val assignedBy: String?,
        val assignedTeamMember: AssignedTeamMember?,
        val email: String,
        val leadInquiries: List<LeadInquiry>,
        val name: String,
        val phone: String,
        val role: ConnectionRole,
        val status: ConnectionStatus
    ) {
        /**
         * Copies a query item field by field; assignedTeamMember is built only when
         * assigned_team_member is present and stays null otherwise.
         */
        constructor(connection: ConnectionsQuery.Item) : this(
            connection.id(),
            connection.assigned_by(),
            connection.assigned_team_member()?.let { AssignedTeamMember(it) },
            connection.email(),
            // Inquiries that are neither a property nor a search are skipped
            connection.lead_inquiries().mapNotNull {
                when (it) {
                    is ConnectionsQuery.AsLeadProperty -> LeadInquiry.LeadProperty(it)
                    is ConnectionsQuery.AsLeadSearch -> LeadInquiry.LeadSearch(it)
                    else -> null
                }
            },
            connection.name(),
            connection.phone(),
            connection.role(),
            connection.status()
        )
    }

    data class AssignedTeamMember(val id: String, val name: String) {
        constructor(teamMember: ConnectionsQuery.Assigned_team_member) : this(
            teamMember.id(),
            teamMember.name()
        )
    }

    /**
     * Sealed, so a when over an inquiry covers exactly LeadProperty and LeadSearch; a null leads
     * means the query gave no lead list, which differs from an empty one.
     */
    sealed class LeadInquiry {
        abstract val leads: List<Lead>?

        data class LeadProperty(
            val address: Address?,
            val listedPrice: Int?,
            override val leads: List<Lead>?
        ) : LeadInquiry() {
            constructor(leadProperty: ConnectionsQuery.AsLeadProperty) : this(
                leadProperty.address()?.let { Address(it) },
                leadProperty.listed_price(),
                leadProperty.leads()?.map { Lead(it) }
            )
        }

        data class LeadSearch(
            val areas: List<Area>,
            override val leads: List<Lead>?
        ) : LeadInquiry() {
            constructor(leadSearch: ConnectionsQuery.AsLeadSearch) : this(
                leadSearch.search_areas().map { Area(it) },
                leadSearch.leads()?.map { Lead(it) }
            )
        }
    }

    data class Area(val name: String) {
        constructor(area: ConnectionsQuery.Search_area) : this(area.name())
    }

    data class Address(val prettyAddress: String, val unit: String?) {
        constructor(address: ConnectionsQuery.Address) : this(address.pretty_address(), address.unit())
    }

    data class Lead(val message: String, val submittedAt: Date) {
        /**
         * A missing message becomes an empty string, so message is never null.
         */
        constructor(lead: ConnectionsQuery.Lead) : this(lead.message() ?: "", lead.submitted_at())
    }

    /**
     * Listener<in Connections> also accepts a listener typed to a supertype, such as
     * Listener<Any>.
     */
    fun getConnections(
        statuses: List<ConnectionStatus>?,
        searchInput: String?,
        sortOrder: String?,
        page: Int,
        pageSize: Int,
        assigneeId: String?,
        listener: Listener<in Connections>
    )

    /**
     * The count arrives through the listener, not as a return value.
     */
    fun getNewConnectionCount(listener: Listener<in Int>)
    fun saveNote(note: String, connectionId: String, listener: Listener<in UpdateResult>)
    fun updateConnectionNameEmail(connectionId: String, name: String, email: String, listener: Listener<in UpdateResult>)
    fun updateConnectionRole(connectionId: String, role: ConnectionRole, listener: Listener<in UpdateResult>)
    /**
     * Like the other updates, success carries no data beyond completion.
     */
    fun updateConnectionStatus(connectionId: String, status: ConnectionStatus, listener: Listener<in UpdateResult>)
}
