package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import kotlinx.coroutines.Deferred
import com.apollographql.apollo.exception.ApolloException

/**
 * Saves in three stages: licenses, agents and billing agent; then the detail mutations; then the
 * sale or rental itself.
 */
internal suspend fun saveListingCoroutine(
    listing: Listing,
    saveLicenses: Boolean,
    callback: ListingEditorCallback
) {
    try {
        // First run the top level mutations: licenses, agents and billing agent, awaiting them one at a time
        val initialRequests = mutableListOf<Deferred<List<ApiError>>>()

        if (saveLicenses) {
            initialRequests.add(ListingEditor.saveLicenses(listing))
        }
        initialRequests.add(ListingEditor.saveAgents(listing))
        initialRequests.add(ListingEditor.saveBillingAgent(listing))

        // Errors are flattened in request order.
        val initialGraphQLReq = initialRequests.map { d -> d.await() }.flatMap { api -> api }

        // Stop on any error from the top level mutations
        if (initialGraphQLReq.isNotEmpty()) {
            callback.onError(initialGraphQLReq)
            return
        }

        val reqs = mutableListOf<Deferred<List<ApiError>>>()
        reqs.add(ListingEditor.saveExclusivityAgreement(listing))
        reqs.add(ListingEditor.saveAmenities(listing))
        reqs.add(ListingEditor.saveOpenHouses(listing))
        reqs.add(ListingEditor.savePhotos(listing))
        reqs.add(ListingEditor.saveFloorplans(listing))
        reqs.add(ListingEditor.save3DHomeTourLink(listing))
        reqs.add(ListingEditor.saveVideo(listing))

        // Errors here are reported but do not stop the save, so onError can fire before the sale
        // or rental save still runs.
        val graphqlResponses = reqs.map { d -> d.await() }.flatMap { api -> api }.toMutableList()
        // reorderPhotos is only called once savePhotos has been awaited.
        graphqlResponses.addAll(ListingEditor.reorderPhotos(listing).await())
        if (graphqlResponses.isNotEmpty()) {
            callback.onError(graphqlResponses)
        }

        // Saving sale or rental happens last
        when (listing.listingContext) {
            // Listing contexts other than SALE and RENTAL save nothing further.
            ListingContext.SALE -> {
                ListingEditor.saveSale(listing, callback)
            }
            ListingContext.RENTAL -> {
                ListingEditor.saveRental(listing, callback)
            }
            else -> {
            }
        }
    } catch (e: ApolloException) {
        // An ApolloException thrown at any stage ends the save and is reported as a single ApiError.
        callback.onError(listOf(ApiError(e)))
    }
}
