/*
 * Runs the amenities mutation and passes its errors, or an empty list when errors is null, to
 * ListingEditor.asyncMutationResponse with "amenities", returning that result.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.SetListingAmenitiesMutation
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun SaveAmenitiesMutationCoroutine(mutation: SetListingAmenitiesMutation): List<ApiError>
    = ListingEditor.asyncMutationResponse(GraphqlClient.apolloClient.mutate(mutation).execute().errors ?: emptyList(), "amenities")
