/*
 * Pairs an ordered list of experts fragment types with an integer tab mode.
 */
package com.galvedex.android.streeteasy.industry.experts

data class ExpertsDisplayModel(val fragmentTypes: List<ExpertsFragmentType>, val tabMode: Int)
