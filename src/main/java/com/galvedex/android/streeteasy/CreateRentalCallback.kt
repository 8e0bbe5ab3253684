/*
 * Handles the outcome of a create_rental mutation and reports it to a ListingEditorCallback. A
 * transport failure or any GraphQL error goes to onError as ApiError values. Otherwise the
 * returned rental is parsed into a new rental Listing, stored as ListingEditor.savedListing, and a
 * copy becomes ListingEditor.listing before onUpdate is called with it.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CreateRentalMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback

/**
 * Callback used after executing a "create_rental" mutation to determine if the creation
 * was successful.
 */
internal class CreateRentalCallback internal constructor(
    private val listener: ListingEditorCallback
): ApolloCall.Callback<CreateRentalMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<CreateRentalMutation.Data>) {
        when {
            // Errors are checked before data, so a response carrying both is treated as a failure.
            response.hasErrors() -> {
                val graphqlErrors = response.errors()
                val errors = graphqlErrors?.map { ApiError(it) }
                listener.onError(errors ?: emptyList())
            }
            // data is returned if the [Listing] was created
            else -> response.data()?.create_rental()?.let {
                val listing = Listing(ListingContext.RENTAL)
                // Without a listing fragment, the new rental listing is still saved, just without
                // any parsed fields.
                it.fragments().listingFragment()?.let { listingFragment ->
                    listing.parseFragment(listingFragment)
                }
                ListingEditor.savedListing = listing
                // Editing a copy keeps savedListing as the baseline that FieldChangeHandler
                // compares against when it sets hasPendingEdits.
                ListingEditor.listing = ListingEditor.savedListing?.copy()
                listener.onUpdate(ListingEditor.listing)
            } ?: listener.onError()
        }
    }
}
