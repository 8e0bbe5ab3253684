/*
 * Holds one filter option's id, title and toggled state.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

data class Filter(val id: String, val title: String, val toggled: Boolean)
