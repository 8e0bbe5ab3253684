/*
 * Looks up building addresses that match a search term by sending one GraphQL query over the
 * network. It then converts the result into the interface's data classes and reports them, or
 * their errors, through the caller's listener.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.AddressAndUnitQuery
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

object AddressAndUnitRepository : AddressAndUnitAPI {
    /**
     * Caps each query at 100 addresses, and no further pages are requested.
     */
    private const val PAGE_SIZE = 100

    override fun getBuildingAddresses(
        filter: String,
        listener: Listener<List<AddressAndUnitAPI.SearchBuildingAddress>>
    ) {
        // NETWORK_ONLY skips any cached response, so every call goes to the server.
        GraphqlClient.apolloClient.query(
            AddressAndUnitQuery.builder()
                .term(filter)
                .max_count(PAGE_SIZE)
                .build()
        ).toBuilder().responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY).build().enqueue(object : ApolloCall.Callback<AddressAndUnitQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // Transport failures are reported as a one-element error list.
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<AddressAndUnitQuery.Data>) {
                if (response.hasErrors()) {
                    // Even when errors() is null, onError is still called, with an empty list.
                    listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
                } else {
                    // If data or the search field is null, onUpdate is passed null rather than an
                    // empty list.
                    listener.onUpdate(
                        response.data()?.search_building_addresses()?.map {
                            AddressAndUnitAPI.SearchBuildingAddress(it)
                        }
                    )
                }
            }
        })
    }
}
