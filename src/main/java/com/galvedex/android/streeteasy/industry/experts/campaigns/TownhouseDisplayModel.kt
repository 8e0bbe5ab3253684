/*
 * Pairs a visibility flag with a CampaignProgram, separate from its showCard flag.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class TownhouseDisplayModel(
    val townhouseExpertsIsVisible: Boolean,
    val townhouseExpertsProgram: CampaignProgram
)
