/*
 * Filter rows, plus whether the Apply action should be enabled.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

data class TeamsFiltersDisplayModel(
    val filterItems: List<FilterItem>,
    val applyCtaEnabled: Boolean
)
