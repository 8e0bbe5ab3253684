/*
 * Turns the reply to a rental update mutation into listener calls: transport failures and GraphQL
 * errors become ApiError lists for onError, and a returned rental is parsed into a RENTAL Listing,
 * stored in ListingEditor's shared state and reported through onUpdate.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.UpdateRentalMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class SaveRentalCallback(private val listener: ListingEditorCallback) : ApolloCall.Callback<UpdateRentalMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<UpdateRentalMutation.Data>) {
        if (response.hasErrors()) {
            val errors = response.errors()?.map { ApiError(it) }
            listener.onError(errors ?: emptyList())
        } else {
            val updatedListing = response.data()?.update_rental()
            if (updatedListing != null) {
                val listing = Listing(ListingContext.RENTAL)
                // If the payload has no listing fragment, an unparsed RENTAL Listing is still
                // stored as saved.
                updatedListing.fragments().listingFragment()?.let { listing.parseFragment(it) }
                // savedListing must be set before listing, because listing is taken from
                // savedListing's copy().
                ListingEditor.savedListing = listing
                ListingEditor.hasBeenSaved = true
                ListingEditor.listing = ListingEditor.savedListing?.copy()
                listener.onUpdate(ListingEditor.listing)
            } else {
                // A reply with neither errors nor an update_rental payload calls onError with no
                // error list.
                listener.onError()
            }
        }

    }
}
