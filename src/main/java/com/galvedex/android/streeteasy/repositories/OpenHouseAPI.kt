/*
 * Declares suspend calls that create or update a listing's open houses and return the raw Apollo
 * response, leaving GraphQL error checks to the caller.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.OpenHouse
import com.galvedex.android.streeteasy.graphql.CreateOpenHouseMutation
import com.galvedex.android.streeteasy.graphql.CreateVirtualOpenHouseMutation
import com.galvedex.android.streeteasy.graphql.UpdateVirtualOpenHouseMutation
import com.apollographql.apollo.api.Response

interface OpenHouseAPI {
    suspend fun createOpenHouse(listingId: String, listingContext: ListingContext, openHouse: OpenHouse): Response<CreateOpenHouseMutation.Data>

    suspend fun createVirtualOpenHouse(listingId: String, listingContext: ListingContext, openHouse: OpenHouse): Response<CreateVirtualOpenHouseMutation.Data>

    /**
     * Takes the open house's own id rather than a listing id and context.
     */
    suspend fun updateVirtualOpenHouse(openHouseId: String, openHouse: OpenHouse): Response<UpdateVirtualOpenHouseMutation.Data>
}
