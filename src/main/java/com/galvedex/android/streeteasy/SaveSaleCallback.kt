/*
 * Turns the reply to a sale update mutation into listener calls: failures and GraphQL errors reach
 * onError as ApiError lists, while a returned sale is parsed into a SALE Listing, written to
 * ListingEditor's shared fields and passed to onUpdate.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.UpdateSaleMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class SaveSaleCallback(private val listener: ListingEditorCallback) : ApolloCall.Callback<UpdateSaleMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<UpdateSaleMutation.Data>) {
        if (response.hasErrors()) {
            val errors = response.errors()?.map { ApiError(it) }
            // A null error list still reaches onError, as an empty list.
            listener.onError(errors ?: emptyList())
        } else {
            val updatedListing = response.data()?.update_sale()
            if (updatedListing != null) {
                val listing = Listing(ListingContext.SALE)
                // With no listing fragment in the payload, an empty SALE Listing is still stored
                // as saved.
                updatedListing.fragments().listingFragment()?.let { listing.parseFragment(it) }
                ListingEditor.savedListing = listing
                ListingEditor.hasBeenSaved = true
                // Set after savedListing, since the working listing is taken from its copy().
                ListingEditor.listing = ListingEditor.savedListing?.copy()
                listener.onUpdate(ListingEditor.listing)
            } else {
                // Neither errors nor an update_sale payload means onError is called without
                // errors.
                listener.onError()
            }
        }

    }
}
