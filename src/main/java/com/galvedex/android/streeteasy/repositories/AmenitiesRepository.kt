/*
 * Implements AmenitiesAPI as a stateless singleton over the shared GraphqlClient.apolloClient. The
 * two listener methods enqueue a query and, in its callback, give the listener either a list of
 * ApiError or the mapped groups. The suspend method sends the building query with a network-only
 * fetcher, awaits it and wraps the same outcomes in ApiResult. On every path, GraphQL errors in
 * the response win over its data, and missing data yields null rather than an empty list.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.BuildingAmenityGroupsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.ListingAmenityGroupsQuery
import com.galvedex.android.streeteasy.util.ZLog

object AmenitiesRepository : AmenitiesAPI {
    override fun getBuildingAmenityGrouping(listener: Listener<List<AmenitiesAPI.AmenityGroup>>) {
        val query = BuildingAmenityGroupsQuery.builder().build()
        GraphqlClient.apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<BuildingAmenityGroupsQuery.Data>() {
            // Transport or parse failures reach the listener as a one-item error list.
            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<BuildingAmenityGroupsQuery.Data>) {
                // Errors returned by the server take precedence even if partial data came back,
                // and a null error list becomes an empty one.
                if (response.hasErrors()) {
                    listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                } else {
                    val data = response.data()
                    // If the data, the search options or the group list is null, the result is
                    // null, and it is passed to onUpdate as it is.
                    val groups =
                        data?.search_options()?.building_amenity_groups()
                            ?.map { AmenitiesAPI.AmenityGroup(it.fragments().amenityGroupFragment()) }
                    listener.onUpdate(groups)
                }
            }
        })
    }

    /**
     * Mirrors the building method, except that it reads listing_amenity_groups from the listing
     * query.
     */
    override fun getListingAmenityGrouping(listener: Listener<List<AmenitiesAPI.AmenityGroup>>) {
        val query = ListingAmenityGroupsQuery.builder().build()
        GraphqlClient.apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<ListingAmenityGroupsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<ListingAmenityGroupsQuery.Data>) {
                if (response.hasErrors()) {
                    listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                } else {
                    val data = response.data()
                    val groups =
                        data?.search_options()?.listing_amenity_groups()
                            ?.map { AmenitiesAPI.AmenityGroup(it.fragments().amenityGroupFragment()) }
                    listener.onUpdate(groups)
                }
            }
        })
    }

    override suspend fun getBuildingAmenityGrouping(): ApiResult<List<AmenitiesAPI.AmenityGroup>?> {
        return try {
            val query = BuildingAmenityGroupsQuery.builder().build()
            // NETWORK_ONLY skips any cached response, so each call goes to the server, while the
            // listener methods keep the client's default fetcher.
            val queryWithNetworkOnly: ApolloQueryCall<BuildingAmenityGroupsQuery.Data> =
                GraphqlClient.apolloClient.query(query)
                    .toBuilder()
                    .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    .build()
            // Suspends until the response arrives, and a failure throws ApolloException, which the
            // catch below handles.
            val response = queryWithNetworkOnly.await()
            if (response.hasErrors()) {
                ApiResult.Error(response.errors()?.map { ApiError(it) } ?: listOf())
            } else {
                val data = response.data()
                val groups =
                    data?.search_options()?.building_amenity_groups()
                        ?.map { AmenitiesAPI.AmenityGroup(it.fragments().amenityGroupFragment()) }
                ApiResult.Success(groups)
            }
        } catch (exception: ApolloException) {
            ZLog.e(exception)
            // Unlike the listener methods, this builds the error from the exception's string form.
            // Only ApolloException is caught, so other exceptions propagate to the caller.
            ApiResult.Error(listOf(ApiError(exception.toString())))
        }
    }
}
