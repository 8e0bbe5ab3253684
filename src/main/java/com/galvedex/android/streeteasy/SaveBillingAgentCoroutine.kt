/*
 * Sends a billing agent change only for rentals whose billingAgentId differs from the saved
 * listing and when canSetBillingAgent is true; otherwise it returns no errors. A null agent id is
 * sent as an empty string.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.SetBillingAgentMutation

import kotlinx.coroutines.runBlocking

internal suspend fun Listing.SaveBillingAgentCoroutine(): List<ApiError> {
    if (billingAgentId != ListingEditor.savedListing?.billingAgentId
        && listingContext == ListingContext.RENTAL
        && canSetBillingAgent) {
        val mutation = SetBillingAgentMutation.builder()
            .listing_id(id.toString())
            .agent_id(billingAgentId ?: "")
            .build()
        return runBlocking { SaveBillingAgentMutationCoroutine(mutation) }
    }
    return listOf()
}
