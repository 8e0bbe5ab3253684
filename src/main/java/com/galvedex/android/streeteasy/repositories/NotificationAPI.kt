/*
 * Declares the call that switches expert push notifications on or off.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener

interface NotificationAPI {
    fun updateExpertNotifications(enabled: Boolean, listener: Listener<Unit>)
}
