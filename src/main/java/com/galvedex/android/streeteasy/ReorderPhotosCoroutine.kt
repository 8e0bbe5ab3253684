/*
 * Sends the listing's photo order to the server only when it differs from the saved listing. It
 * blocks the caller until ReorderPhotosMutationCoroutine returns the errors for the photos field.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.UpdateListingImagesOrderMutation
import kotlinx.coroutines.runBlocking

/**
 * Saves the photo order of the listing if it differs from the saved listing.
 */
internal class ReorderPhotosCoroutine(
    private val listing: Listing
) {
    operator fun invoke(): List<ApiError> {
        // An equal photo list means no request and no errors. With no saved listing the comparison
        // is against null, so the order is sent.
        if (listing.photos == ListingEditor.savedListing?.photos) {
            return emptyList()
        }

        val imagesOrderMutation =
            UpdateListingImagesOrderMutation.builder()
                .listing_id(listing.id.toString())
                .listing_class(listing.listingContext.listingClass)
                .images_order(listing.photos.map { photo: Media ->
                    photo.id
                })
                .build()

        // runBlocking lets this non-suspending invoke wait for the suspending mutation on the
        // calling thread.
        return runBlocking {
            ReorderPhotosMutationCoroutine(imagesOrderMutation).invoke()
        }
    }
}
