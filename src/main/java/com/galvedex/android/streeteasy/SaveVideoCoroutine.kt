/*
 * Syncs the listing's single video link against ListingEditor.savedListing. The saved link is
 * deleted when its URL differs from the edited one. A non-empty edited URL that differs from the
 * saved URL is then added. The two mutations run one after the other, and their errors are
 * returned together.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.AddListingVideoLinksMutation
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteListingVideoLinksMutation
import kotlinx.coroutines.runBlocking

internal suspend fun saveVideoCoroutine(listing: Listing): List<ApiError> {
    val errors = mutableListOf<ApiError>()

    // Check if there's an existing video which needs to be deleted first
    val videoLinkId = ListingEditor.savedListing?.videoLink?.id
    if (videoLinkId != null && videoLinkId.length > 0) {
        // Only delete the old link if it differs from the new one
        if (ListingEditor.savedListing?.videoLink?.url != listing.videoLink?.url) {
            val mutation = DeleteListingVideoLinksMutation.builder()
                .video_link_ids(listOf(ListingEditor.savedListing?.videoLink?.id)).build()
            runBlocking {
                deleteVideoLinksCoroutine(mutation, errors)
            }
        }
    }

    listing.videoLink?.let { videoLink ->
        if(videoLink.url.isNotEmpty() && ListingEditor.savedListing?.videoLink?.url != videoLink.url) {
            val mutation = AddListingVideoLinksMutation.builder()
                .listing_id(listing.id.toString())
                .listing_class(listing.listingContext.listingClass)
                .video_urls(listOf(videoLink.url)).build()
            runBlocking {
                addVideoLinkCoroutine(mutation, errors)
            }
        }
    }
    return errors
}
