/*
 * Declares the login operations. The email check, login and access check report through typed
 * listeners, while password reset and isLoggedIn are direct calls.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener

interface LoginAPI {
    fun checkEligibleEmail(email: String, listener: Listener<in String>)
    fun login(email: String, password: String, listener: Listener<in String>)
    fun hasAgentToolsAccess(listener: Listener<in Boolean>)
    fun requestPasswordReset(email: String)
    fun isLoggedIn(isPaidUser: Boolean): Boolean
}
