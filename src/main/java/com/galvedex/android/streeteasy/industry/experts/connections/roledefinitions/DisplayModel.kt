/*
 * Pairs the list rows with the index to scroll to after showing them.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.roledefinitions

data class DisplayModel(val scrollToIndex: Int, val adapterItems: List<AdapterItem>)
