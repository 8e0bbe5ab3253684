/*
 * Carries banner text plus a showUrl flag as one value-compared record.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

data class UpdatedListingBannerArgs(
    val text: String,
    val showUrl: Boolean
)
