package com.galvedex.android.streeteasy.repositories

import c1.a_2
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionRolesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import d1.q_2
import m1.b_2

/**
 * Requests connection role definitions and reports the outcome only through listener.
 */
class ConnectionRolesRepository : ConnectionRolesAPI {
    override fun getConnectionRoles(listener: Listener<in List<ConnectionRolesAPI.ConnectionRoleDefinition>>) {
        GraphqlClient.apolloClient
            .e(ConnectionRolesQuery.builder().build())
            .c(object : a_2.a_3<ConnectionRolesQuery.Data>() {
                override fun onResponse(response: q_2<ConnectionRolesQuery.Data>) {
                    if (response.e()) {
                        // If response.c() is null, onError still fires, with an empty list, so
                        // callers cannot assume at least one error.
                        listener.onError(response.c()?.map { ApiError(it.b()) } ?: emptyList())
                    } else {
                        val roles = response.b()?.viewer()?.industry_professional()?.fragments()?.connectionRoles()
                        // onUpdate receives null, not an empty list, when any link from viewer
                        // down to connection_roles is null.
                        listener.onUpdate(roles?.connection_roles()?.map { ConnectionRolesAPI.ConnectionRoleDefinition(it) })
                    }
                }

                override fun onFailure(e: b_2) {
                    // A failure with no message becomes a single ApiError with empty text.
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }
}
