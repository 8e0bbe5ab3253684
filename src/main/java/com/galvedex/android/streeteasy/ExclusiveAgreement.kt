/*
 * Holds an exclusive agreement's URL, with an id that defaults to empty.
 */
package com.galvedex.android.streeteasy

data class ExclusiveAgreement(
    val url: String,
    val id: String = ""
)
