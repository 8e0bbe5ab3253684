/*
 * Fetches connection role definitions through the shared Apollo client and hands the result to a
 * Listener. The query is enqueued, so the listener is called back later rather than before this
 * method returns. Both GraphQL errors and transport failures go to onError. A successful response
 * is mapped into ConnectionRoleDefinition objects and passed to onUpdate.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionRolesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ConnectionRolesRepository : ConnectionRolesAPI {
    override fun getConnectionRoles(listener: Listener<in List<ConnectionRolesAPI.ConnectionRoleDefinition>>) {
        GraphqlClient.apolloClient
            .query(ConnectionRolesQuery.builder().build())
            .enqueue(object : ApolloCall.Callback<ConnectionRolesQuery.Data>() {
                override fun onResponse(response: Response<ConnectionRolesQuery.Data>) {
                    if (response.hasErrors()) {
                        // If response.errors() is null, onError still fires, with an empty list, so
                        // callers cannot assume at least one error.
                        listener.onError(response.errors()?.map { ApiError(it.message()) } ?: emptyList())
                    } else {
                        // Each safe call means a missing data, viewer, industry professional or
                        // fragment step yields null instead of throwing.
                        val roles = response.data()?.viewer()?.industry_professional()?.fragments()?.connectionRoles()
                        // When roles or its list is null, onUpdate receives null rather than an
                        // empty list, so listeners must handle null.
                        listener.onUpdate(roles?.connection_roles()?.map { ConnectionRolesAPI.ConnectionRoleDefinition(it) })
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // A failure whose exception has no message still produces exactly one
                    // ApiError, with an empty message.
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }
}
