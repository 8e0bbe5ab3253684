/*
 * Immutable settings for one campaign: three Int text values, visibility flags and opt-in toggle
 * state, compared by value across all eight fields.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class CampaignProgram(
    val titleRes: Int,
    val cardTitleRes: Int,
    val cardMessageRes: Int,
    val showMessage: Boolean,
    val showCard: Boolean,
    val optInToggleEnabled: Boolean,
    val optInToggleChecked: Boolean,
    val hideButtonRes: Int
)
