package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.AddListingHomeTour3DLinkMutation
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

/**
 * Runs the home tour 3D link add mutation, adds its errors to the given list and returns it.
 */
internal class AddHomeTour3DLinkCoroutine(
    private val mutation: AddListingHomeTour3DLinkMutation,
    private val errors: MutableList<ApiError>
) {
    suspend operator fun invoke(): List<ApiError> {

        val response = GraphqlClient.apolloClient.mutate(mutation).execute()
        errors.addAll(
            ListingEditor.asyncMutationResponse(
                response.errors() ?: emptyList(),
                "home_tour_3d_link"
            )
        )

        // Returns the shared list, including any errors the delete step added earlier.
        return errors
    }
}
