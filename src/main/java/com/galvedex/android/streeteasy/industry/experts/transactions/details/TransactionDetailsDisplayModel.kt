/*
 * Flags for whether the save action is shown and enabled.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class TransactionDetailsDisplayModel(
    val saveEnabled: Boolean,
    val showSave: Boolean,
)
