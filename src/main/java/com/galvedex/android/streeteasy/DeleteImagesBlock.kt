/*
 * Sends the photo-deletion mutation given by the caller and appends its GraphQL errors, converted
 * by ListingEditor.asyncMutationResponse under the "photos" key, to the caller's list.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteImagesMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute
import kotlinx.coroutines.runBlocking

fun deletePhotos(mutation: DeleteImagesMutation, errors: MutableList<ApiError>) {
    // Blocks the calling thread until the mutation returns, so the list is filled before the
    // function exits.
    runBlocking {
        errors.addAll(
            ListingEditor.asyncMutationResponse(
                GraphqlClient.apolloClient.mutate(mutation).execute().errors ?: emptyList(),
                "photos"
            )
        )
    }
}
