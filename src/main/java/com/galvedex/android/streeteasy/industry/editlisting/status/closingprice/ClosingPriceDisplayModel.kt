/*
 * Holds the closing-price screen state: price text, both radio selections and whether the next
 * button is enabled.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.closingprice

data class ClosingPriceDisplayModel(
    val closingPrice: String,
    val buyersAgentYesSelected: Boolean,
    val buyersAgentNoSelected: Boolean,
    val enableCta: Boolean
)
