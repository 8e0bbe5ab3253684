package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.SetListingAgentsMutation
import com.galvedex.android.streeteasy.graphql.execute

/**
 * Runs the set listing agents mutation and returns the errors for the "agents" field.
 */
internal class SaveAgentsCoroutine(
    private val mutation: SetListingAgentsMutation
) {
    suspend operator fun invoke(): List<ApiError> {

        val response = GraphqlClient.apolloClient.mutate(mutation).execute()
        // Null errors become an empty list; the rest are attributed to the "agents" field.
        return ListingEditor.asyncMutationResponse(response.errors() ?: emptyList(), "agents")
    }
}
