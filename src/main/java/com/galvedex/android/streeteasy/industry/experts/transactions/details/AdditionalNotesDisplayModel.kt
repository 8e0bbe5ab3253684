/*
 * Holds two flags: whether the notes entry shows and whether adding a note is enabled.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class AdditionalNotesDisplayModel(
    val showNotesEntry: Boolean,
    val enableAddNoteCta: Boolean
)
