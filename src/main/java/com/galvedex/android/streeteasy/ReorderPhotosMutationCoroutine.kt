/*
 * Executes an image reorder mutation through the shared Apollo client and hands its GraphQL
 * errors, or an empty list when there are none, to ListingEditor.asyncMutationResponse tagged with
 * the photos field.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.UpdateListingImagesOrderMutation
import com.galvedex.android.streeteasy.graphql.execute

/**
 * Runs the photo reorder mutation and returns the errors for the "photos" field.
 */
internal class ReorderPhotosMutationCoroutine(
    private val mutation: UpdateListingImagesOrderMutation
) {
    suspend operator fun invoke(): List<ApiError> {

        val response = GraphqlClient.apolloClient.mutate(mutation).execute()
        return ListingEditor.asyncMutationResponse(response.errors() ?: emptyList(), "photos")
    }
}
