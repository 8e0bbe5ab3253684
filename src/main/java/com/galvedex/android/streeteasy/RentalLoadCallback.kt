/*
 * Handles the result of the rental query. Transport failures and GraphQL errors go to
 * callback.onError. A clean response is parsed into a new RENTAL Listing, stored as
 * ListingEditor.savedListing, and then callback.onUpdate receives ListingEditor.listing.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.RentalQuery
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback

class RentalLoadCallback(private val callback: ListingEditorCallback) :
    ApolloCall.Callback<RentalQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        callback.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<RentalQuery.Data>) {
        if (response.hasErrors()) {
            callback.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
        } else {
            // When data or rental is null, savedListing keeps its old value, but onUpdate still
            // runs.
            response.data()?.rental()?.let {
                val listing = Listing(ListingContext.RENTAL)
                it.fragments().listingFragment()?.let { f -> listing.parseFragment(f) }
                ListingEditor.savedListing = listing
            }
            callback.onUpdate(ListingEditor.listing)
        }
    }
}
