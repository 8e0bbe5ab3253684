/*
 * Pairs a media URL with an id that may be left out.
 */
package com.galvedex.android.streeteasy

data class Media(
    val url: String,
    val id: String = "",
)
