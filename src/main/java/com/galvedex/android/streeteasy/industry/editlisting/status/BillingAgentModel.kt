/*
 * Immutable value holding a billing agent name and a self-billing flag.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

data class BillingAgentModel(val billingAgentName: String, val isSelfBillingAgent: Boolean)
