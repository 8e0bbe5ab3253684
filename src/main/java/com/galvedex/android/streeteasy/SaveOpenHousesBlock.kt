/*
 * Brings the saved open houses of ListingEditor.savedListing in line with those on the edited
 * listing. Saved ones no longer present are deleted in a single mutation. Physical open houses are
 * created only if not yet saved, and virtual ones (non-empty privateStreamingUrl) are created or
 * updated. Each call blocks until done, and its errors pass through asyncMutationResponse under
 * "open_houses" into one shared list.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteOpenHousesMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.repositories.OpenHouseRepository
import kotlinx.coroutines.runBlocking

/**
 * Deletion errors come first in the returned list, then create or update errors in the listing's
 * open-house order.
 */
internal suspend fun saveOpenHouses(listing: Listing): List<ApiError> {
    val errors = mutableListOf<ApiError>()

    // Delete all removed open houses
    val openHousesToDelete = ListingEditor.savedListing?.openHouses?.filter { existingHouse ->
        listing.openHouses.none { it.id == existingHouse.id }
    }?.map { it.id } ?: emptyList()
    // Example: saved ids [1, 2, 3] and edited ids [2, 4] give [1]; a null savedListing gives an
    // empty list, so no mutation is sent.
    if (openHousesToDelete.isNotEmpty()) {
        val deleteMutation = DeleteOpenHousesMutation
            .builder()
            .open_house_ids(openHousesToDelete)
            .build()
        runBlocking {
            errors.addAll(
                ListingEditor.asyncMutationResponse(
                    GraphqlClient.apolloClient.mutate(deleteMutation).execute().errors ?: emptyList(),
                    "open_houses"
                )
            )
        }
    }

    // Create or update open houses
    listing.openHouses.forEach { openHouse ->
        if (openHouse.privateStreamingUrl.isNullOrEmpty()) {
            // Physical open house: only created when it is not saved yet
            if (ListingEditor.savedListing?.openHouses?.none { it.id == openHouse.id } == true) {
                // A null savedListing makes the "== true" check fail, so nothing is created then;
                // already-saved physical open houses are never sent again.
                createOpenHouse(listing, openHouse, errors)
            }
        } else {
            // Virtual open house
            ListingEditor.savedListing?.openHouses?.find { it.id == openHouse.id }?.let { existingHouse ->
                if (existingHouse != openHouse) {
                    // An update is sent only if the saved copy differs by equals; the elvis below
                    // fires only when no saved copy has this id.
                    updateVirtualOpenHouse(listing, openHouse, errors)
                }
            } ?: createVirtualOpenHouse(listing, openHouse, errors)
        }
    }
    return errors
}

/**
 * A new repository is built per call, and the listing id is sent as a string together with
 * listingContext.
 */
private fun createOpenHouse(listing: Listing, openHouse: OpenHouse, errors: MutableList<ApiError>) {
    runBlocking {
        errors.addAll(
            ListingEditor.asyncMutationResponse(
                OpenHouseRepository().createOpenHouse(
                    listing.id.toString(),
                    listing.listingContext,
                    openHouse
                ).errors ?: emptyList(),
                "open_houses"
            )
        )
    }
}

private fun createVirtualOpenHouse(
    listing: Listing,
    openHouse: OpenHouse,
    errors: MutableList<ApiError>
) {
    runBlocking {
        errors.addAll(
            ListingEditor.asyncMutationResponse(
                OpenHouseRepository().createVirtualOpenHouse(
                    listing.id.toString(),
                    listing.listingContext,
                    openHouse
                ).errors ?: emptyList(),
                "open_houses"
            )
        )
    }
}

/**
 * Only the open house's own id is used here; the listing is passed in but not read.
 */
private fun updateVirtualOpenHouse(
    listing: Listing,
    openHouse: OpenHouse,
    errors: MutableList<ApiError>
) {
    runBlocking {
        errors.addAll(
            ListingEditor.asyncMutationResponse(
                OpenHouseRepository().updateVirtualOpenHouse(
                    openHouse.id,
                    openHouse
                ).errors ?: emptyList(),
                "open_houses"
            )
        )
    }
}
