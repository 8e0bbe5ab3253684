/*
 * Pairs note text with a timestamp typed as StringResource, not String.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class NoteDisplayModel(
    val note: String,
    val timestamp: StringResource
)
