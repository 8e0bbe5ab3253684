/*
 * Runs a delete-images mutation and appends the errors that ListingEditor.asyncMutationResponse
 * produces for the "image_ids" key to the caller's list, treating a null error list as empty.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteImagesMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun deleteImagesCoroutine(mutation: DeleteImagesMutation, errors: MutableList<ApiError>) {
    val data = GraphqlClient.apolloClient.mutate(mutation)
    val result = data.execute()
    errors.addAll(ListingEditor.asyncMutationResponse(result.errors() ?: listOf(), "image_ids"))
}
