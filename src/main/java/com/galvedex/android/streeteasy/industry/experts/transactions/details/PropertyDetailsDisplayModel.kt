/*
 * Holds address parts and contract and closing dates as plain strings; closingPrice alone is a
 * StringResource rather than a String.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class PropertyDetailsDisplayModel(
    val streetAddress: String,
    val unit: String,
    val city: String,
    val state: String,
    val zip: String,
    val contractDate: String,
    val closingDate: String,
    val closingPrice: StringResource
)
