/*
 * Turns the result of a create_sale mutation into a call on a ListingEditorCallback. Apollo
 * failures and GraphQL errors are wrapped as ApiError values and passed to onError. When the
 * response carries a created sale, its listing fragment fills a new sale Listing, which becomes
 * ListingEditor.savedListing, and a copy becomes ListingEditor.listing for editing and is sent to
 * onUpdate.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CreateSaleMutation
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback

/**
 * Callback used after executing a "create_sale" mutation to determine if the creation
 * was successful.
 */
internal class CreateSaleCallback internal constructor(
    private val listener: ListingEditorCallback
): ApolloCall.Callback<CreateSaleMutation.Data>() {

    override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
    }

    override fun onResponse(response: Response<CreateSaleMutation.Data>) {
        when {
            // Any GraphQL error wins over returned data, so partial success is reported as an
            // error.
            response.hasErrors() -> {
                val graphqlErrors = response.errors()
                val errors = graphqlErrors?.map { ApiError(it) }
                listener.onError(errors ?: emptyList())
            }
            // data is returned if the [Listing] was created
            else -> response.data()?.create_sale()?.let {
                val listing = Listing(ListingContext.SALE)
                // A missing fragment leaves the sale listing unparsed, but it is still stored and
                // reported.
                it.fragments().listingFragment()?.let { listingFragment ->
                    listing.parseFragment(listingFragment)
                }
                ListingEditor.savedListing = listing
                // The editable copy and the saved original are kept apart so later edits can be
                // detected by comparing the two.
                ListingEditor.listing = ListingEditor.savedListing?.copy()
                listener.onUpdate(ListingEditor.listing)
            } ?: listener.onError()
        }
    }
}
