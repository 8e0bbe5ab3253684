/*
 * Applies the reply to a sale status mutation: GraphQL and transport errors go to onError, and a
 * returned listing fragment becomes ListingEditor's saved listing and, through copy(), its working
 * one.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.UpdateSaleStatusMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class UpdateSaleStatusCallback(private val listener: ListingEditorCallback) : ApolloCall.Callback<UpdateSaleStatusMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<UpdateSaleStatusMutation.Data>) {
        if (response.hasErrors()) {
            val errors = response.errors()?.map { ApiError(it) }
            listener.onError(errors ?: emptyList())
        } else {
            // hasBeenSaved is not touched here, and an absent payload skips the update rather than
            // reporting an error.
            val listing = response.data()?.update_sale_status()?.fragments()?.listingFragment()
            listing?.let {
                val parsedListing = Listing(ListingContext.SALE).apply {
                    parseFragment(it)
                }
                ListingEditor.savedListing = parsedListing
                ListingEditor.listing = ListingEditor.savedListing?.copy()
            }
            // Called whether or not a fragment arrived, passing the current ListingEditor.listing,
            // which may be stale or null.
            listener.onUpdate(ListingEditor.listing)
        }
    }
}
