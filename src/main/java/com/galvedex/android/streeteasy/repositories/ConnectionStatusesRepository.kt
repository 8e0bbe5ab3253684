/*
 * Implements ConnectionStatusesAPI on the shared Apollo client with two enqueued queries. The
 * first fetches status filters only. The second also takes a connection id and fetches that
 * connection's history. Each callback sends GraphQL errors and transport failures to onError.
 * Otherwise it wraps the industry professional into ConnectionStatuses through the constructor
 * matching that query's type. Neither method keeps state in this class, so they can be called in
 * any order.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionStatusesAndHistoryQuery
import com.galvedex.android.streeteasy.graphql.ConnectionStatusesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class ConnectionStatusesRepository : ConnectionStatusesAPI {
    override fun getConnectionStatuses(listener: Listener<in ConnectionStatusesAPI.ConnectionStatuses>) {
        GraphqlClient.apolloClient
            .query(ConnectionStatusesQuery.builder().build())
            .enqueue(object : ApolloCall.Callback<ConnectionStatusesQuery.Data>() {
                override fun onResponse(response: Response<ConnectionStatusesQuery.Data>) {
                    if (response.hasErrors()) {
                        // A null error list still leads to onError, with an empty list.
                        listener.onError(response.errors()?.map { ApiError(it.message()) } ?: emptyList())
                    } else {
                        // If any step of the chain is null, onUpdate receives null rather than an
                        // empty ConnectionStatuses.
                        val industryProfessional = response.data()?.viewer()?.industry_professional()
                        listener.onUpdate(industryProfessional?.let { ConnectionStatusesAPI.ConnectionStatuses(it) })
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // An exception with no message yields one ApiError with an empty message.
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }

    override fun getConnectionStatusesAndHistory(
        connectionId: String,
        listener: Listener<in ConnectionStatusesAPI.ConnectionStatuses>
    ) {
        GraphqlClient.apolloClient
            .query(ConnectionStatusesAndHistoryQuery.builder().id(connectionId).build())
            .enqueue(object : ApolloCall.Callback<ConnectionStatusesAndHistoryQuery.Data>() {
                override fun onResponse(response: Response<ConnectionStatusesAndHistoryQuery.Data>) {
                    if (response.hasErrors()) {
                        // A null error list from response.errors() still triggers onError, with an
                        // empty list.
                        listener.onError(response.errors()?.map { ApiError(it.message()) } ?: emptyList())
                    } else {
                        val industryProfessional = response.data()?.viewer()?.industry_professional()
                        // Overload resolution picks the ConnectionStatusesAndHistoryQuery
                        // constructor from the type of industryProfessional, so histories are
                        // filled here.
                        listener.onUpdate(industryProfessional?.let { ConnectionStatusesAPI.ConnectionStatuses(it) })
                    }
                }

                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }
}
