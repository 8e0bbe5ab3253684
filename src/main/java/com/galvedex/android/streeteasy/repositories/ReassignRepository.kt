/*
 * Implements ReassignAPI against the shared Apollo client. Each method builds a generated GraphQL
 * operation, enqueues it, and translates the callback into Listener calls. Transport failures are
 * logged with ZLog and forwarded to onError as a single ApiError. Responses that carry GraphQL
 * errors forward all of them and return before onUpdate is called. Results are narrowed to what
 * callers need: the assignee's name, a list of TeamMember values, or nothing.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.AssignConnectionMutation
import com.galvedex.android.streeteasy.graphql.AssignableTeamMembersQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UnassignConnectionMutation
import com.galvedex.android.streeteasy.graphql.type.AssignConnection
import com.galvedex.android.streeteasy.graphql.type.UnassignConnection
import com.galvedex.android.streeteasy.util.ZLog

import com.apollographql.apollo.ApolloCall

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.exception.ApolloException

import com.apollographql.apollo.fetcher.ApolloResponseFetchers

class ReassignRepository: ReassignAPI {

    override fun assignTeamMember(
        connectionId: String,
        assigneeId: String,
        listener: Listener<in String?>
    ) {
        // Wraps both ids in the AssignConnection input type, which the mutation takes as its
        // single input variable.
        val assignConnection = AssignConnection.builder()
            .assignee_id(assigneeId)
            .connection_id(connectionId)
            .build()

        GraphqlClient
            .apolloClient
            .mutate(AssignConnectionMutation.builder()
                .input(assignConnection)
                .build())
            .enqueue(object : ApolloCall.Callback<AssignConnectionMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    // Only transport failures are logged. GraphQL errors found in onResponse go to
                    // the listener without a log line.
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<AssignConnectionMutation.Data?>) {
                    if(response.hasErrors()){
                        listener.onError(response.errors()?.map{ApiError(it)}?: listOf())
                        return
                    }

                    // Reports only the name of the team member the server returns as assigned, or
                    // null if any part of that path is missing.
                    listener.onUpdate(response.data()?.assign_connection()?.assigned_team_member()?.name())

                }
            })

    }

    /**
     * Queries with NETWORK_ONLY, so the list comes from the server rather than from a cached copy.
     */
    override fun getAssignableTeamMembers(listener: Listener<in List<ReassignAPI.TeamMember>?>) {

        GraphqlClient
            .apolloClient
            .query(
                AssignableTeamMembersQuery.builder()
                    .build()
            )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<AssignableTeamMembersQuery.Data?>() {
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<AssignableTeamMembersQuery.Data?>) {
                    if(response.hasErrors()){
                        listener.onError(response.errors()?.map{ApiError(it)} ?: listOf())
                        return
                    }
                    // Each generated Assignable_team_member is converted through TeamMember's
                    // secondary constructor. A null anywhere along viewer → industry_professional
                    // → assignable_team_members yields null, not an empty list.
                    listener.onUpdate(response.data()?.viewer()
                        ?.industry_professional()
                        ?.assignable_team_members()
                        ?.map{ReassignAPI.TeamMember(it)}
                    )

                }
            })

    }

    override fun unassignTeamMember(connectionId: String, listener: Listener<*>) {

        val unassignConnection = UnassignConnection.builder()
                .connection_id(connectionId)
                .build()

        GraphqlClient
            .apolloClient
            .mutate(UnassignConnectionMutation.builder()
                .input(unassignConnection)
                .build())
            .enqueue(object : ApolloCall.Callback<UnassignConnectionMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<UnassignConnectionMutation.Data?>) {
                    if(response.hasErrors()){
                        listener.onError(response.errors()?.map{ApiError(it)} ?: listOf())
                        return
                    }

                    // Success carries no payload; the null update only signals that the
                    // unassignment finished without errors.
                    listener.onUpdate(null)

                }
            })

    }
}
