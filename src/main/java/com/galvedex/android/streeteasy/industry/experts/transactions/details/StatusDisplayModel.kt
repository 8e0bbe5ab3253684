/*
 * Pairs a text resource id with an isEnabled flag for a status.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class StatusDisplayModel(
    val textRes: Int,
    val isEnabled: Boolean
)
