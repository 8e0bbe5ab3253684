/*
 * Pairs two Int resource ids, a title and a message, for a dialog.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class DialogArgs(
    val titleRes: Int,
    val messageRes: Int
)
