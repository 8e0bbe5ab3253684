package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteExclusivityAgreementsMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.UploadExclusiveAgreementMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.repositories.MediaUploader

/**
 * Saves the edited listing's agreements by comparing them with ListingEditor.savedListing. It
 * uploads at most one agreement and deletes all previously saved ones when the lists differ.
 */
class ExclusivityAgreementSaver(private val listing: Listing) {
    suspend fun save(): List<ApiError> {
        val errors = mutableListOf<ApiError>()
        // upload exclusivity agreements - only the first one is taken
        if (ListingEditor.savedListing?.exclusivityAgreements != listing.exclusivityAgreements) {
            // With no saved listing the comparison is against null, so any new agreement is uploaded.
            // An empty list uploads nothing, but the delete below can still run. An agreement that
            // the server already holds (it has an id) is a URL, not a file: it is not sent again.
            if (listing.exclusivityAgreements.isNotEmpty()) {
                listing.exclusivityAgreements.firstOrNull()?.takeIf { it.id.isEmpty() }?.let {
                    val mutation = UploadExclusiveAgreementMutation.builder()
                        .listing_id(listing.id.toString())
                        .listing_class(listing.listingContext.listingClass)
                        .field_names(listOf("image"))
                        .build()
                    val res = MediaUploader.uploadExclusiveAgreement(mutation, it.url)
                    // A null error list from the upload counts as no errors.
                    errors.addAll(
                        ListingEditor.asyncMutationResponse(
                            res.errors() ?: emptyList(),
                            "exclusivity_agreement"
                        )
                    )
                }
            }
        }

        // delete the previously saved agreements when they changed
        ListingEditor.savedListing?.let { listingState ->
            if (listingState.exclusivityAgreements.isNotEmpty()) {
                // When the lists differ, every saved agreement id is deleted, not only the ones
                // the user removed.
                if (listingState.exclusivityAgreements != listing.exclusivityAgreements) {
                    val mutation = DeleteExclusivityAgreementsMutation.builder()
                        .exclusive_agreement_ids(listingState.exclusivityAgreements.map { it.id })
                        .build()
                    // Suspends until the delete finishes, so its errors are added after the upload's.
                    errors.addAll(
                        ListingEditor.asyncMutationResponse(
                            GraphqlClient.apolloClient.mutate(mutation).execute().errors() ?: emptyList(),
                            "exclusivity_agreement"
                        )
                    )
                }
            }
        }
        return errors
    }
}
