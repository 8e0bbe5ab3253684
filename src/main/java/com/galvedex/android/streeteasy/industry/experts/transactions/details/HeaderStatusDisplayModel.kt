/*
 * Carries a nullable header resource id plus a separate flag for whether to show it.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class HeaderStatusDisplayModel(
    val headerRes: Int?,
    val showHeader: Boolean
)
