package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.AddressAndUnitQuery
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import c1.a_2
import d1.q_2
import m1.b_2

object AddressAndUnitRepository : AddressAndUnitAPI {
    /**
     * A search asks for at most this many matches. Any further matches are never requested.
     */
    private const val PAGE_SIZE = 100

    override fun getBuildingAddresses(
        filter: String,
        listener: Listener<List<AddressAndUnitAPI.SearchBuildingAddress>>
    ) {
        GraphqlClient.apolloClient.e(
            AddressAndUnitQuery.builder()
                .term(filter)
                .max_count(PAGE_SIZE)
                .build()
        ).a().b(n1.a_2.a).build().c(object : a_2.a_3<AddressAndUnitQuery.Data>() {
            override fun onFailure(e: b_2) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: q_2<AddressAndUnitQuery.Data>) {
                if (response.e()) {
                    // Even when c() is null, onError is still called, with an empty list.
                    listener.onError(response.c()?.map { ApiError(it) } ?: listOf())
                } else {
                    listener.onUpdate(
                        response.b()?.search_building_addresses()?.map {
                            AddressAndUnitAPI.SearchBuildingAddress(it)
                        }
                    )
                }
            }
        })
    }
}
