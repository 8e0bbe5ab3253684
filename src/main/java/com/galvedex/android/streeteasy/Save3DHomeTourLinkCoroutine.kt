/*
 * Syncs the listing's 3D home tour link with the saved listing in two ordered steps that share one
 * error list. First it deletes the saved link when that link has an id and its URL changed. Then
 * it adds the new link when its URL is non-empty and changed. Both steps block the caller through
 * runBlocking.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.AddListingHomeTour3DLinkMutation
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteListingHomeTour3DLinkMutation
import com.galvedex.android.streeteasy.graphql.type.ListingHomeTour3dLinkInput
import kotlinx.coroutines.runBlocking

/**
 * Saves the home tour 3D link of the listing, deleting the previously saved link if it changed.
 */
internal class Save3DHomeTourLinkCoroutine(
    private val listing: Listing
) {
    operator fun invoke(): List<ApiError> {

        // One list collects errors from both calls, and the add call returns this same list, so
        // any deletion errors stay in the result.
        val errors = mutableListOf<ApiError>()

        // delete previous
        if (ListingEditor.savedListing?.home3DTourLink?.id.orEmpty().isNotEmpty() &&
            ListingEditor.savedListing?.home3DTourLink?.url != listing.home3DTourLink?.url
        ) {
            // if there is a saved link id and the link has changed
            runBlocking {
                // The Boolean returned by the delete call is ignored; its errors reach the caller
                // only through the shared list.
                DeleteHomeTour3DLinkCoroutine(DeleteListingHomeTour3DLinkMutation
                    .builder()
                    .link_id(ListingEditor.savedListing?.home3DTourLink?.id.orEmpty())
                    .build(),
                    errors
                ).invoke()
            }
        }

        // save details if changed
        return listing.home3DTourLink
            ?.takeIf {
                // For example, a saved URL a with an id and a new URL b deletes a, then adds b.
                // Clearing the link deletes a and skips the add, returning the collected errors.
                it.url.isNotEmpty() &&
                    (
                        ListingEditor.savedListing?.home3DTourLink?.url
                            != it.url
                        )
            }
            ?.let {

                val createInput = ListingHomeTour3dLinkInput.builder()
                    .listing_id(listing.id.toString())
                    .url(it.url)
                    .listing_class(listing.listingContext.listingClass)
                    .build()

                runBlocking {
                    AddHomeTour3DLinkCoroutine(
                        AddListingHomeTour3DLinkMutation
                            .builder()
                            .input(createInput)
                            .build(),
                        errors
                    ).invoke()
                }
            } ?: errors
    }
}
