/*
 * One row of the status filter list; the view model builds the all row and each status row.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class FilterItem(
    val id: String,
    val addIndent: Boolean,
    val text: StringResource,
    val isSelected: Boolean
)
