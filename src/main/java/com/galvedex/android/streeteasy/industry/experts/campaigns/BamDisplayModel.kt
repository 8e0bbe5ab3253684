/*
 * Wraps a single CampaignProgram so it travels as one value.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class BamDisplayModel(val bamProgram: CampaignProgram)
