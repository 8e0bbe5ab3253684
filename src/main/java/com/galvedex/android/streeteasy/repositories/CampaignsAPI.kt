/*
 * Declares suspending calls that fetch an expert's active campaigns and change enrollment in them,
 * each returning an ApiResult.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertSegment

interface CampaignsAPI {

    /**
     * The single campaigns and the enrollment status are nullable, while verticalLiving is a
     * non-null list that may be empty.
     */
    data class ActiveCampaigns(
        val enrollmentStatus: ExpertEnrollmentStatus?,
        val likeListing: Campaign?,
        val townhouseExperts: Campaign?,
        val bam: Campaign?,
        val verticalLiving: List<VerticalLivingCampaign>,
    )

    data class Campaign(
        val id: String,
        val optedIn: Boolean,
    )

    /**
     * Only optedIn and activeExpertsCount are var, so an existing instance can have just these two
     * updated in place.
     */
    data class VerticalLivingCampaign(
        val id: String,
        var optedIn: Boolean,
        var activeExpertsCount: Int,
        val activeListingsCount: Int,
        val activeSalesLastYearCount: Int,
        val recentDealsCount: Int,
        val prettyAddress: String,
        val neighborhoodName: String,
        val url: String,
    )

    suspend fun getActiveCampaigns(): ApiResult<ActiveCampaigns>
    /**
     * With a Nothing? payload, a result can hold no value beyond null.
     */
    suspend fun optIntoCampaign(campaignId: String, segment: ExpertSegment): ApiResult<Nothing?>
    suspend fun optOutOfCampaign(campaignId: String, segment: ExpertSegment): ApiResult<Nothing?>
    suspend fun pauseResumeExpertsProgram(paused: Boolean): ApiResult<Nothing?>
}
