/*
 * Groups an experiment's id and title, its options in insertion order, and the index of the
 * selected option.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

import java.util.LinkedHashSet

data class ExperimentOptionsParams(
        val id: String,
        val title: String,
        val options: LinkedHashSet<String>,
        val selectedIndex: Int
)
