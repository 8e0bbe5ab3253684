/*
 * Handles the result of the sale query. An ApolloException or any response errors are passed to
 * callback.onError. Otherwise the sale is parsed into a fresh SALE Listing, which replaces
 * ListingEditor.savedListing before callback.onUpdate is given ListingEditor.listing.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.SaleQuery
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback

class SaleLoadCallback(private val callback: ListingEditorCallback) :
    ApolloCall.Callback<SaleQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        callback.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<SaleQuery.Data>) {
        if (response.hasErrors()) {
            // A response with errors is reported as a failure, and its data is never read.
            callback.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
        } else {
            response.data()?.sale()?.let {
                val listing = Listing(ListingContext.SALE)
                it.fragments().listingFragment()?.let { f -> listing.parseFragment(f) }
                ListingEditor.savedListing = listing
            }
            callback.onUpdate(ListingEditor.listing)
        }
    }
}
