package com.galvedex.android.streeteasy.repositories

import c1.a_2
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionStatusesAndHistoryQuery
import com.galvedex.android.streeteasy.graphql.ConnectionStatusesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import d1.q_2
import m1.b_2

class ConnectionStatusesRepository : ConnectionStatusesAPI {
    override fun getConnectionStatuses(listener: Listener<in ConnectionStatusesAPI.ConnectionStatuses>) {
        GraphqlClient.apolloClient
            .e(ConnectionStatusesQuery.builder().build())
            .c(object : a_2.a_3<ConnectionStatusesQuery.Data>() {
                override fun onResponse(response: q_2<ConnectionStatusesQuery.Data>) {
                    if (response.e()) {
                        listener.onError(response.c()?.map { ApiError(it.b()) } ?: emptyList())
                    } else {
                        val industryProfessional = response.b()?.viewer()?.industry_professional()
                        // If industry_professional is missing, onUpdate gets null rather than a
                        // ConnectionStatuses with empty lists.
                        listener.onUpdate(industryProfessional?.let { ConnectionStatusesAPI.ConnectionStatuses(it) })
                    }
                }

                override fun onFailure(e: b_2) {
                    // A failure with no message becomes a single ApiError with empty text.
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }

    override fun getConnectionStatusesAndHistory(
        connectionId: String,
        listener: Listener<in ConnectionStatusesAPI.ConnectionStatuses>
    ) {
        GraphqlClient.apolloClient
            .e(ConnectionStatusesAndHistoryQuery.builder().id(connectionId).build())
            .c(object : a_2.a_3<ConnectionStatusesAndHistoryQuery.Data>() {
                override fun onResponse(response: q_2<ConnectionStatusesAndHistoryQuery.Data>) {
                    if (response.e()) {
                        // A null error list from response.c() still triggers onError, with an
                        // empty list.
                        listener.onError(response.c()?.map { ApiError(it.b()) } ?: emptyList())
                    } else {
                        val industryProfessional = response.b()?.viewer()?.industry_professional()
                        // This picks the history-query constructor, so histories are filled,
                        // unlike in getConnectionStatuses.
                        listener.onUpdate(industryProfessional?.let { ConnectionStatusesAPI.ConnectionStatuses(it) })
                    }
                }

                override fun onFailure(e: b_2) {
                    listener.onError(listOf(ApiError(e.message ?: "")))
                }
            })
    }
}
