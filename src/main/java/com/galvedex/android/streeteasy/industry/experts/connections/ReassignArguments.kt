/*
 * Carries a connection id together with an assignee id as one value.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

data class ReassignArguments(val connectionId: String, val assigneeId: String)
