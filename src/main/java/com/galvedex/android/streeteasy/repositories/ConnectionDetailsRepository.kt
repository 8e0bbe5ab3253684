/*
 * Loads one connection's details by id and delivers the outcome through a Listener callback
 * instead of a return value. Transport failures and GraphQL errors both reach onError as a list of
 * ApiError. Otherwise the industry professional's connection and its role definitions are combined
 * into a ConnectionData and passed to onUpdate.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionDetailsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.util.ZLog

class ConnectionDetailsRepository : ConnectionDetailsAPI {
    override fun getConnection(id: String, listener: Listener<in ConnectionDetailsAPI.ConnectionData>) {
        val query = ConnectionDetailsQuery.builder().id(id).build()
        // NETWORK_ONLY never reads the cache. enqueue makes the call return at once, with the
        // outcome arriving later through the callback.
        GraphqlClient.apolloClient.query(query)
            .toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build().enqueue(object : ApolloCall.Callback<ConnectionDetailsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<ConnectionDetailsQuery.Data>) {
                    // Errors win even when partial data came back. A null error list still
                    // triggers onError, with an empty list.
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    } else {
                        val connection = response.data()?.viewer()?.industry_professional()?.let {
                            val connection = ConnectionDetailsAPI.Connection(it.connection())
                            val roles = it.fragments().connectionRoles().connection_roles().map { connectionRoles ->
                                ConnectionRolesAPI.ConnectionRoleDefinition(connectionRoles)
                            }
                            ConnectionDetailsAPI.ConnectionData(connection, roles)
                        }
                        // When viewer or industry_professional is absent, onUpdate receives null
                        // rather than an error.
                        listener.onUpdate(connection)
                    }
                }
            })
    }
}
