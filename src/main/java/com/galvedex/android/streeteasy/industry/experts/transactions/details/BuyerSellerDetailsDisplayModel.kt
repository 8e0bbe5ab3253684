/*
 * Pairs the list of name display models with a single enableCta flag.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class BuyerSellerDetailsDisplayModel(
    val names: List<NameDisplayModel>,
    val enableCta: Boolean
)
