/*
 * Holds a name with two independent flags, showTrashBin and lock, for display.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class NameDisplayModel(
    val name: String,
    val showTrashBin: Boolean,
    val lock: Boolean
)
