/*
 * Holds the sort options' string resource ids and the selected index.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

data class SortDialogDisplayModel(val optionsResIds: List<Int>, val selectedIndex: Int)
