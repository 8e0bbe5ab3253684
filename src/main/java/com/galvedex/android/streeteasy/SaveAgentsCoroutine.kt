/*
 * Saves the listing's agents by sending their ids in a set-agents mutation, skipping the request
 * when they match the saved listing. It returns the errors for the agents field.
 */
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
        return ListingEditor.asyncMutationResponse(response.errors() ?: emptyList(), "agents")
    }
}

/**
 * Inside this extension, the call with a mutation argument resolves to the class constructor,
 * because the extension takes no arguments. An unchanged agent list returns an empty list without
 * sending a request.
 */
internal suspend fun Listing.SaveAgentsCoroutine(): List<ApiError> {
    if (agents == ListingEditor.savedListing?.agents) {
        return listOf()
    }
    val mutation = SetListingAgentsMutation.builder()
        .listing_class(listingContext.listingClass)
        .listing_id(id.toString())
        .industry_professional_ids(agents.map { it.id })
        .build()
    return SaveAgentsCoroutine(mutation).invoke()
}
