/*
 * Fetches a listing's building facts over GraphQL, as a singleton BuildingAPI. getBuilding picks
 * the sale or rental query from the listing context. Each private fetcher builds its query from
 * the listing id, awaits it and turns the response into an ApiResult. GraphQL errors and thrown
 * ApolloExceptions both become ApiResult.Error, while a response missing any step of the data path
 * yields Success(null).
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.RentalBuildingQuery
import com.galvedex.android.streeteasy.graphql.SaleBuildingQuery
import com.galvedex.android.streeteasy.repositories.BuildingAPI.BuildingFacts
import com.galvedex.android.streeteasy.util.ZLog

object BuildingRepository : BuildingAPI {

    private suspend fun getRentalBuilding(id: Int): ApiResult<BuildingFacts?> {
        return try {
            // The id is sent as a string, and NETWORK_ONLY skips the Apollo cache, so every call
            // goes to the server.
            val query = GraphqlClient.apolloClient.query(
                RentalBuildingQuery.builder()
                    .id(id.toString())
                    .build()
            ).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build()
            val response = query.await()

            // Errors take precedence, so any partial data in the same response is dropped; a null
            // error list gives an Error with an empty list.
            if (response.hasErrors()) {
                ApiResult.Error(response.errors()?.map { ApiError(it) } ?: emptyList())
            } else {
                // Each safe call lets a missing rental, building or fragment collapse to
                // Success(null) instead of throwing.
                ApiResult.Success(
                    response.data()
                        ?.rental()
                        ?.building()
                        ?.fragments()
                        ?.buildingFactsFragment()
                        ?.let { BuildingFacts(it) }
                )
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught; its toString becomes the single ApiError.
            ZLog.e(e)
            ApiResult.Error(listOf(ApiError(e.toString())))
        }
    }

    /**
     * Same flow as getRentalBuilding, but it reads the sale branch of SaleBuildingQuery.
     */
    private suspend fun getSaleBuilding(id: Int): ApiResult<BuildingFacts?> {
        return try {
            val query = GraphqlClient.apolloClient.query(
                SaleBuildingQuery.builder()
                    .id(id.toString())
                    .build()
            ).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build()
            val response = query.await()

            if (response.hasErrors()) {
                ApiResult.Error(response.errors()?.map { ApiError(it) } ?: emptyList())
            } else {
                ApiResult.Success(
                    response.data()
                        ?.sale()
                        ?.building()
                        ?.fragments()
                        ?.buildingFactsFragment()
                        ?.let { BuildingFacts(it) }
                )
            }
        } catch (e: ApolloException) {
            ZLog.e(e)
            ApiResult.Error(listOf(ApiError(e.toString())))
        }
    }

    /**
     * The when has no else branch, so a new ListingContext value would need its own branch here.
     */
    override suspend fun getBuilding(listingContext: ListingContext, listingId: Int) = when (listingContext) {
        ListingContext.SALE -> getSaleBuilding(listingId)
        ListingContext.RENTAL -> getRentalBuilding(listingId)
    }

}
