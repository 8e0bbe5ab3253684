/*
 * Implements TeamsAPI by running TeamsQuery through the shared apolloClient and converting the
 * viewer's expert team members into TeamsAPI.TeamMember objects for the listener. Transport
 * failures are logged and reported as one ApiError. GraphQL errors are mapped to a list of
 * ApiError.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TeamsQuery
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class TeamsRepository : TeamsAPI {
    override fun getMyTeam(listener: Listener<in List<TeamsAPI.TeamMember>>) {
        // The call is rebuilt with the NETWORK_ONLY fetcher, so each request goes to the server
        // instead of returning a cached team.
        GraphqlClient.apolloClient.query(TeamsQuery.builder().build()).toBuilder().responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY).build().enqueue(object : ApolloCall.Callback<TeamsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                ZLog.e(e.localizedMessage)
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<TeamsQuery.Data>) {
                // hasErrors() flags a response carrying errors, errors() lists them, data() holds the data
                if (response.hasErrors()) {
                    listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                } else {
                    // If any step from data down to team_members is null, onUpdate receives null
                    // rather than an empty list or an error.
                    listener.onUpdate(response.data()
                        ?.viewer()
                        ?.industry_professional()
                        ?.experts_team()
                        ?.team_members()
                        ?.map { TeamsAPI.TeamMember(it)})
                }
            }
        })
    }
}
