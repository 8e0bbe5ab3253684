/*
 * Screen summary: listing count, filters and their text, selected count, sort label resource,
 * clear-filter flag.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import androidx.annotation.StringRes

data class AgentListingsDisplayModel(
    val listingCount: Int,
    val filters: List<Filter>,
    val filterText: String,
    val filtersSelectedCount: Int,
    @StringRes val sortByRes: Int,
    val showClearFilter: Boolean,
)
