/*
 * Wraps one CampaignProgram, the only value this holder carries.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class LikeListingsDisplayModel(val likeListingsProgram: CampaignProgram)
