package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.NotificationPreferencesQuery
import com.galvedex.android.streeteasy.graphql.UpdateAgentNotificationMutation
import com.galvedex.android.streeteasy.graphql.type.AgentNotificationPreference
import com.galvedex.android.streeteasy.graphql.type.NotificationPreferenceStatus
import com.galvedex.android.streeteasy.graphql.type.NotificationType
import c1.a_2
import d1.q_2
import m1.b_2

object NotificationRepository : NotificationAPI {
    /**
     * Reports false, never null, when the preference is absent or its path is null. Only an
     * ENABLED status yields true.
     */
    fun getExpertNotificationEnabled(listener: Listener<Boolean?>) {
        val callback = object : a_2.a_3<NotificationPreferencesQuery.Data>() {
            override fun onResponse(response: q_2<NotificationPreferencesQuery.Data>) {
                if (response.e()) {
                    val errors = response.c()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    val status =
                        response.b()?.viewer()?.notification_preferences()?.firstOrNull {
                            it.type() == NotificationType.EXPERTS_NEW_CONNECTION_PUSH
                        }?.status()
                    listener.onUpdate(status == NotificationPreferenceStatus.ENABLED)
                }
            }

            override fun onFailure(e: b_2) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        GraphqlClient.apolloClient.e(NotificationPreferencesQuery.builder().build())
            .a()
            .b(n1.a_2.a)
            .build()
            .c(callback)
    }

    override fun updateExpertNotifications(enabled: Boolean, listener: Listener<Unit>) {
        val callback = object : a_2.a_3<UpdateAgentNotificationMutation.Data>() {
            override fun onResponse(response: q_2<UpdateAgentNotificationMutation.Data>) {
                if (response.e()) {
                    val errors = response.c()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    // The mutation's returned data is never read. Any response without errors
                    // counts as success.
                    listener.onUpdate(Unit)
                }
            }

            override fun onFailure(e: b_2) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        val status = if (enabled) NotificationPreferenceStatus.ENABLED else NotificationPreferenceStatus.DISABLED
        // Only the expert new-connection push type goes into this input, with the status taken
        // from enabled.
        val preference = AgentNotificationPreference.builder()
            .notification_type(NotificationType.EXPERTS_NEW_CONNECTION_PUSH)
            .status(status)
            .build()

        GraphqlClient.apolloClient.c(UpdateAgentNotificationMutation.builder().input(preference).build())
            .c(callback)
    }
}
