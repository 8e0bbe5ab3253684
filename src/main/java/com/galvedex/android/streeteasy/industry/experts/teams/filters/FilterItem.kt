/*
 * One filter row: an id, a label and its checked state.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

data class FilterItem(val id: String, val text: String, val isSelected: Boolean)
