/*
 * Sends an add-video-links mutation through the shared Apollo client and appends the errors that
 * ListingEditor.asyncMutationResponse produces for the "video_link" key to the caller's list.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.AddListingVideoLinksMutation
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun addVideoLinkCoroutine(
    mutation: AddListingVideoLinksMutation,
    errors: MutableList<ApiError>
): List<ApiError> {
    val data = GraphqlClient.apolloClient.mutate(mutation)
    val result = data.execute()
    errors.addAll(
        ListingEditor.asyncMutationResponse(
            result.errors() ?: listOf(),
            "video_link"
        )
    )
    // Returns the same list that was passed in, so errors already in it stay in the result.
    return errors
}
