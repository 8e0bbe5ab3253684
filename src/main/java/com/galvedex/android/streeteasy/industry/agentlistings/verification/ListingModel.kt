/*
 * One listing row: an id, display strings, and a mutable isUpToDate flag.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

data class ListingModel(
    val id: Int,
    val price: String,
    val status: String,
    val address: String,
    val beds: String,
    val sqft: String,
    var isUpToDate: Boolean
)
