/*
 * Groups a title, listing rows, a position index and a verifyEnabled flag.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

data class DisplayModel(
    val title: String,
    val positionToDisplay: Int,
    val items: List<ListingModel>,
    val verifyEnabled: Boolean
)
