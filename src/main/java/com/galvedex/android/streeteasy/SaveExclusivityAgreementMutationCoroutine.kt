/*
 * Runs the exclusivity agreement delete mutation and passes its errors, or an empty list when
 * null, to ListingEditor.asyncMutationResponse with "exclusivity_agreement". It appends the result
 * to the caller's asyncErrors and returns addAll's change flag.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteExclusivityAgreementsMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun SaveExclusivityAgreementMutationCoroutine(
    mutation: DeleteExclusivityAgreementsMutation,
    asyncErrors: MutableList<ApiError>,
): Boolean
    = asyncErrors.addAll(ListingEditor.asyncMutationResponse(GraphqlClient.apolloClient.mutate(mutation).execute().errors ?: emptyList(), "exclusivity_agreement"))
