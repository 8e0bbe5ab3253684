/*
 * Holds the row models for an agent-listings list: either an empty-state row with three Int
 * values, or a listing row with the fields to draw one listing and its flags.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import com.galvedex.android.streeteasy.ListingContext

/**
 * Because the class is sealed, both subtypes live here, so a when over AdapterItem can be
 * exhaustive without an else branch.
 */
sealed class AdapterItem {
    data class NoListingsDisplayModel(val title: Int, val subtitle: Int, val cta: Int) : AdapterItem()
    /**
     * Data-class equality compares every property, not just id; stale defaults to false when
     * callers omit it.
     */
    data class AgentListingsItemDisplayModel(
        val id: String,
        val showHeader: Boolean,
        val listingContext: ListingContext,
        val statusRes: Int?,
        val statusDate: String?,
        val lastSavedDate: String?,
        val inReviewMessageRes: Int?,
        val price: Int,
        val beds: Double,
        val sqft: Int,
        val landmarkName: String,
        val address: String,
        val showEdit: Boolean,
        val showDelete: Boolean,
        val showViewListing: Boolean,
        val displayOptInCTA: Boolean,
        val isDelinquent: Boolean,
        val backgroundColorRes: Int,
        val ribbonType: RibbonType?,
        val stale: Boolean = false,
    ) : AdapterItem()
}
