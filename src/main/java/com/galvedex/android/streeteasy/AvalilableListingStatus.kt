/*
 * Pairs a listing status id with its display title.
 */
package com.galvedex.android.streeteasy

data class AvalilableListingStatus(
    val id: String,
    val title: String
)
