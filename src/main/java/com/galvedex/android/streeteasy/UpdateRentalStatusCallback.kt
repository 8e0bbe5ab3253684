/*
 * Applies the reply to a rental status mutation: errors go to onError, and a returned listing
 * fragment replaces ListingEditor's saved and working listings before onUpdate is called.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.UpdateRentalStatusMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class UpdateRentalStatusCallback(private val listener: ListingEditorCallback) : ApolloCall.Callback<UpdateRentalStatusMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<UpdateRentalStatusMutation.Data>) {
        if (response.hasErrors()) {
            val errors = response.errors()?.map { ApiError(it) }
            listener.onError(errors ?: emptyList())
        } else {
            // Unlike the save callbacks, this leaves hasBeenSaved alone and does not treat a
            // missing payload as an error.
            val listing = response.data()?.update_rental_status()?.fragments()?.listingFragment()
            listing?.let {
                val parsedListing = Listing(ListingContext.RENTAL).apply {
                    parseFragment(it)
                }
                ListingEditor.savedListing = parsedListing
                ListingEditor.listing = ListingEditor.savedListing?.copy()
            }
            // Runs even when no fragment came back, so the listener then gets whatever
            // ListingEditor.listing already held, possibly null.
            listener.onUpdate(ListingEditor.listing)
        }
    }
}
