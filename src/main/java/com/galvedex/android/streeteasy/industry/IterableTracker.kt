package com.galvedex.android.streeteasy.industry

import com.iterable.iterableapi.IterableApi

/**
 * Used to attach [User]-specific information to be tracked with Iterable.
 *
 */
object IterableTracker {

    /**
     * Updates the Iterable SDK's user data to match [User] attributes.
     */
    fun trackUser() {
        // Iterable is keyed on User.email, so call this again whenever the email changes.
        val iterable = IterableApi.getInstance()
        iterable.setEmail(User.email)
    }
}
