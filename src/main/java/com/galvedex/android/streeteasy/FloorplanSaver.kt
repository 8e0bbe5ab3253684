/*
 * Brings the server's floorplans in line with the edited listing. It compares the listing against
 * ListingEditor.savedListing and deletes server floorplans whose id no longer appears. It then
 * uploads every floorplan that has no id yet, sending its url. Errors from both steps collect in
 * one list: FloorplanDeleter appends to it directly, and save returns it.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteFloorPlansMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.graphql.type.UploadAction
import com.galvedex.android.streeteasy.repositories.MediaUploader

class FloorplanSaver(private val listing: Listing) {

    /**
     * Appends the delete's errors, tagged "floorplans", to the list it was given; the Boolean that
     * addAll returns is ignored by save.
     */
    private class FloorplanDeleter(
        private val mutation: DeleteFloorPlansMutation,
        private val list: MutableList<ApiError>
    ) {
        suspend fun delete() =
            list.addAll(
                ListingEditor.asyncMutationResponse(
                    GraphqlClient.apolloClient.mutate(mutation).execute().errors() ?: emptyList(),
                    "floorplans"
                )
            )
    }

    suspend fun save(): List<ApiError> {
        val errors = mutableListOf<ApiError>()
        // delete floorplans that aren't in the list
        val floorplansToDelete = ListingEditor.savedListing?.floorplans?.filter { floorplan ->
            listing.floorplans.none {
                // Matching is by id only, so saved ids [a, b] against edited ids [b, ""] delete
                // just a, even if b's url changed.
                floorplan.id == it.id
            }
        } ?: emptyList()

        if (floorplansToDelete.isNotEmpty()) {
            // Suspends until the delete completes, so it always runs before the upload.
            FloorplanDeleter(
                DeleteFloorPlansMutation.builder().floorplan_ids(floorplansToDelete.map { it.id })
                    .build(), errors
            ).delete()
        }

        // create all new floorplans
        val floorplansToCreate =
            listing.floorplans.filter { it.id.isEmpty() }.map { it.url }
        if (floorplansToCreate.isNotEmpty()) {
            when (val res = MediaUploader.uploadFiles(
                listing.id.toString(),
                listing.listingContext.listingClass,
                floorplansToCreate,
                UploadAction.UPLOAD_FLOORPLAN
            )) {
                is ApiResult.Error -> {
                    // Only an ApiResult.Error adds errors; any other result leaves the list as it
                    // is.
                    errors.addAll(res.errors)
                }
            }
        }
        return errors
    }
}
