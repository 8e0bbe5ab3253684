/*
 * Pairs two nullable Int values; either one or both may be null.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

data class NoConnectionsDisplayModel(val iconRes: Int?, val textRes: Int?)
