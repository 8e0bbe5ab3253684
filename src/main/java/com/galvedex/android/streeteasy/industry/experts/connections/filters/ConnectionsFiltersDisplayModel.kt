/*
 * Pairs a header string resource id with the filter rows.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

data class ConnectionsFiltersDisplayModel(
        val header: Int,
        val filterItems: List<FilterItem>
)
