/*
 * Loads team members through the shared Apollo client. It reports to the listener either the
 * listing provider whose id matches the given filter or the query's errors.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TeamMembersQuery
import com.galvedex.android.streeteasy.util.ZLog

class AddTeamMembersRepository : AddTeamMembersAPI {

    override fun loadTeamMembers(
        filterId: String,
        listener: Listener<in AddTeamMembersAPI.ListingProvider>
    ) {

        // Uses the shared client rather than a per-token one. filterId is not sent to the server,
        // so the full provider list is fetched fresh each time and filtered here.
        GraphqlClient.apolloClient
            .query(TeamMembersQuery
                .builder()
                .build()
            )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<TeamMembersQuery.Data>() {

                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<TeamMembersQuery.Data>) {

                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                    } else {
                        // Any null link in the data chain, or no matching id, passes null to
                        // onUpdate. For example, with provider ids a and b, filterId b picks the
                        // second provider, while filterId c gives null.
                        listener.onUpdate(
                            response
                                .data()
                                ?.viewer()?.industry_professional()?.listing_providers()
                                ?.firstOrNull { it.id() == filterId }?.let {
                                    AddTeamMembersAPI.ListingProvider(it)
                                }
                        )
                    }
                }
            })
    }
}
