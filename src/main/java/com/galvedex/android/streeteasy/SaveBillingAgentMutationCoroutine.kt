/*
 * Runs the billing agent mutation and passes its errors, or an empty list when errors is null, to
 * ListingEditor.asyncMutationResponse with "billing_agent", returning that result.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.SetBillingAgentMutation
import com.galvedex.android.streeteasy.graphql.execute

internal suspend fun SaveBillingAgentMutationCoroutine(mutation: SetBillingAgentMutation): List<ApiError>
    = ListingEditor.asyncMutationResponse(GraphqlClient.apolloClient.mutate(mutation).execute().errors ?: emptyList(), "billing_agent")
