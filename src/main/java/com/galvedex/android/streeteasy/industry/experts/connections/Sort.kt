/*
 * Pairs a numeric sort position with its string sort identifier, compared by value.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

data class Sort(val index: Int, val sortId: String)
