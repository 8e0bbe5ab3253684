package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteListingHomeTour3DLinkMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

/**
 * Runs the home tour 3D link delete mutation and adds its errors to the given list.
 */
internal class DeleteHomeTour3DLinkCoroutine(
    private val mutation: DeleteListingHomeTour3DLinkMutation,
    private val errors: MutableList<ApiError>
) {
    suspend operator fun invoke(): Boolean {

        val response = GraphqlClient.apolloClient.mutate(mutation).execute()
        // Returns addAll's result: true only when at least one error was added, so true signals
        // failure.
        return errors.addAll(
            ListingEditor.asyncMutationResponse(
                response.errors() ?: emptyList(),
                "home_tour_3d_link"
            )
        )
    }
}
