/*
 * Declares listener-based calls for agreement upload permission, loading billing agents, and
 * whether a listing provider requires one.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener

interface ManagementAPI {
    fun canUploadAgreement(listener: Listener<in Boolean>)
    fun loadBillingAgents(listener: Listener<in List<String>>)
    fun isBillingAgentRequired(listingProviderId: String, listener: Listener<in Boolean>)
}
