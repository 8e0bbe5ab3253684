/*
 * Reads and sets one notification preference of the signed-in user, the push for new expert
 * connections, over GraphQL. Both methods enqueue an Apollo request and report later through the
 * listener. onError gets ApiError entries for GraphQL errors or transport failures; otherwise
 * onUpdate is called. The read forces a network fetch, and the write sends a single preference
 * input built from a boolean.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.NotificationPreferencesQuery
import com.galvedex.android.streeteasy.graphql.UpdateAgentNotificationMutation
import com.galvedex.android.streeteasy.graphql.type.AgentNotificationPreference
import com.galvedex.android.streeteasy.graphql.type.NotificationPreferenceStatus
import com.galvedex.android.streeteasy.graphql.type.NotificationType
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

object NotificationRepository : NotificationAPI {
    /**
     * Reports true only when an EXPERTS_NEW_CONNECTION_PUSH entry exists with status ENABLED. A
     * missing entry, missing data or any other status gives false, never null.
     */
    fun getExpertNotificationEnabled(listener: Listener<Boolean?>) {
        val callback = object : ApolloCall.Callback<NotificationPreferencesQuery.Data>() {
            override fun onResponse(response: Response<NotificationPreferencesQuery.Data>) {
                if (response.hasErrors()) {
                    val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    val status =
                        response.data()?.viewer()?.notification_preferences()?.firstOrNull {
                            it.type() == NotificationType.EXPERTS_NEW_CONNECTION_PUSH
                        }?.status()
                    listener.onUpdate(status == NotificationPreferenceStatus.ENABLED)
                }
            }

            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        // With NETWORK_ONLY, each read goes to the server and the cache is not consulted.
        GraphqlClient.apolloClient.query(NotificationPreferencesQuery.builder().build())
            .toBuilder()
            .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(callback)
    }

    /**
     * Sends only this one preference; the response data is ignored and success is reported as
     * Unit.
     */
    override fun updateExpertNotifications(enabled: Boolean, listener: Listener<Unit>) {
        val callback = object : ApolloCall.Callback<UpdateAgentNotificationMutation.Data>() {
            override fun onResponse(response: Response<UpdateAgentNotificationMutation.Data>) {
                if (response.hasErrors()) {
                    val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    listener.onUpdate(Unit)
                }
            }

            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        val status = if (enabled) NotificationPreferenceStatus.ENABLED else NotificationPreferenceStatus.DISABLED
        val preference = AgentNotificationPreference.builder()
            .notification_type(NotificationType.EXPERTS_NEW_CONNECTION_PUSH)
            .status(status)
            .build()

        GraphqlClient.apolloClient.mutate(UpdateAgentNotificationMutation.builder().input(preference).build())
            .enqueue(callback)
    }
}
