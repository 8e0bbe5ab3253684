/*
 * Pairs a visibility flag with the count; MainViewModel sets it true only when the count is above
 * zero.
 */
package com.galvedex.android.streeteasy.industry

data class NewConnectionsCount(
    val isVisible: Boolean = false,
    val count: Int = 0
)
