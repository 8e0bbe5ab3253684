/*
 * Runs a delete-video-links mutation and appends the errors that
 * ListingEditor.asyncMutationResponse produces for the "video_link" key to the caller's list.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteListingVideoLinksMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun deleteVideoLinksCoroutine(
    mutation: DeleteListingVideoLinksMutation,
    errors: MutableList<ApiError>
): Boolean {
    val data = GraphqlClient.apolloClient.mutate(mutation)
    val result = data.execute()
    // The Boolean is addAll's result, so it is true when the list grew and false when no errors
    // were added.
    return errors.addAll(
        ListingEditor.asyncMutationResponse(
            result.errors() ?: listOf(),
            "video_link"
        )
    )
}
