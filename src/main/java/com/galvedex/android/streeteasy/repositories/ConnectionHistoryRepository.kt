package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionHistoryQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.util.ZLog

import d1.q_2

import m1.b_2

import n1.a_2

class ConnectionHistoryRepository : ConnectionHistoryAPI {
    override fun loadConnectionHistory(id: String, listener: Listener<ConnectionHistoryAPI.ConnectionHistoryData>) {
        GraphqlClient
            .apolloClient
            .e(ConnectionHistoryQuery.builder().id(id).build())
            .a()
            .b(a_2.a)
            .build()
            .c(object : c1.a_2.a_3<ConnectionHistoryQuery.Data>() {
                // The failure is logged, then reported as a single ApiError wrapping the
                // exception.
                override fun onFailure(e: b_2) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(
                        listOf(
                            ApiError(
                                e
                            )
                        )
                    )
                }

                override fun onResponse(response: q_2<ConnectionHistoryQuery.Data>) {
                    // When response.e() is true the data is not read; only errors are reported.
                    if (response.e()) {
                        // A null error list still reaches onError, as an empty list.
                        val errors = response.c()?.map { ApiError(it) } ?: emptyList()
                        listener.onError(errors)
                    } else {
                        // Passes null when data, viewer or industry_professional is missing, so
                        // listeners must accept a null update.
                        listener.onUpdate(
                            response
                                .b()
                                ?.viewer()
                                ?.industry_professional()
                                ?.let { ConnectionHistoryAPI.ConnectionHistoryData(it) }
                        )
                    }
                }
            })
    }
}
