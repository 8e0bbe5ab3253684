/*
 * Implements ConnectionHistoryAPI by running ConnectionHistoryQuery on the shared Apollo client
 * and turning Apollo's callback into Listener calls. Each completed callback makes exactly one
 * listener call: onError with a list of ApiError, or onUpdate with the converted data.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionHistoryQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.util.ZLog

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.exception.ApolloException

import com.apollographql.apollo.fetcher.ApolloResponseFetchers

class ConnectionHistoryRepository : ConnectionHistoryAPI {
    override fun loadConnectionHistory(id: String, listener: Listener<ConnectionHistoryAPI.ConnectionHistoryData>) {
        // NETWORK_ONLY makes the call go to the server and skip any cached response, so the
        // history reflects current data.
        GraphqlClient
            .apolloClient
            .query(ConnectionHistoryQuery.builder().id(id).build())
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : com.apollographql.apollo.ApolloCall.Callback<ConnectionHistoryQuery.Data>() {
                // A transport or parsing failure is logged, then wrapped as a single-element error
                // list.
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(
                        listOf(
                            ApiError(
                                e
                            )
                        )
                    )
                }

                override fun onResponse(response: Response<ConnectionHistoryQuery.Data>) {
                    // When response.hasErrors() is true the data is not read; only errors are reported.
                    if (response.hasErrors()) {
                        // If errors() is null, onError still fires, but with an empty list.
                        val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                        listener.onError(errors)
                    } else {
                        // A missing data, viewer or industry_professional makes onUpdate receive
                        // null rather than an error.
                        listener.onUpdate(
                            response
                                .data()
                                ?.viewer()
                                ?.industry_professional()
                                ?.let { ConnectionHistoryAPI.ConnectionHistoryData(it) }
                        )
                    }
                }
            })
    }
}
