/*
 * Declares how connection roles are fetched. Each role carries its display name and its allowed
 * statuses, converted from the ConnectionRoles fragment into ConnectionStatusesAPI definitions.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole

interface ConnectionRolesAPI {
    data class ConnectionRoleDefinition(
        val value: ConnectionRole,
        val displayName: String,
        val statuses: List<ConnectionStatusesAPI.ConnectionStatusDefinition>
    ) {
        /**
         * Statuses keep the fragment's order, one definition per entry.
         */
        constructor(connectionRole: ConnectionRoles.Connection_role) : this(
            value = connectionRole.value(),
            displayName = connectionRole.display_name(),
            statuses = connectionRole.statuses().map {
                ConnectionStatusesAPI.ConnectionStatusDefinition(it)
            }
        )
    }

    /**
     * The in-projection lets a listener typed for a supertype of the list receive the result.
     */
    fun getConnectionRoles(listener: Listener<in List<ConnectionRoleDefinition>>)
}
