/*
 * Models each row of the team list as a sealed set of row kinds, so type checks over rows can be
 * exhaustive.
 */
package com.galvedex.android.streeteasy.industry.experts.teams

sealed class AdapterItem {
    data class Header(val textRes: Int): AdapterItem()
    data class TeamMember(
        val name: String,
        val showSelfIndicator: Boolean,
        val status: Int,
        val showStatus: Boolean,
        val userId: String
    ): AdapterItem()
    object Footer: AdapterItem()
    object Divider: AdapterItem()
}
