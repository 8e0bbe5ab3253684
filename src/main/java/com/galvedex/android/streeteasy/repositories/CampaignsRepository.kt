/*
 * Wraps the experts-program GraphQL operations behind CampaignsAPI as suspend functions. Each one
 * builds an Apollo query or mutation, sends it through the shared GraphqlClient.apolloClient and
 * turns the response into an ApiResult via handleResult. The read path maps experts_program into a
 * single ActiveCampaigns value: it keeps the first campaign of the like-listings, townhouse and
 * BAM lists and every vertical living campaign. The three write paths build an input object from
 * their arguments and report success with a null payload. The class holds no state, so the calls
 * need no order.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.ActiveLikeListingsCampaignsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.OptIntoCampaignMutation
import com.galvedex.android.streeteasy.graphql.OptOutOfCampaignMutation
import com.galvedex.android.streeteasy.graphql.ToggleExpertsProgramMutation
import com.galvedex.android.streeteasy.graphql.type.ExpertSegment
import com.galvedex.android.streeteasy.graphql.type.OptIntoOutofExpertsCampaignInput
import com.galvedex.android.streeteasy.graphql.type.PauseResumeExpertsProgramInput
import com.galvedex.android.streeteasy.handleResult

class CampaignsRepository : CampaignsAPI {
    override suspend fun getActiveCampaigns(): ApiResult<CampaignsAPI.ActiveCampaigns> {
        val activeLikeListingsCampaignsQuery = ActiveLikeListingsCampaignsQuery.builder().build()
        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails, so opt-in flags are as fresh as possible.
        return GraphqlClient.apolloClient.query(activeLikeListingsCampaignsQuery)
            .toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
            .build().handleResult {
                // Only the first campaign of each list is kept. A list of three gives its first
                // entry, while an empty list or a missing experts_program gives null.
                val activeLikeListingsCampaign = it?.experts_program()?.like_listings_campaigns()?.map { campaign -> CampaignsAPI.Campaign(campaign.id(), campaign.opted_in()) }?.firstOrNull()
                val townhouseCampaign = it?.experts_program()?.townhouse_campaigns()?.map { campaign -> CampaignsAPI.Campaign(campaign.id(), campaign.opted_in()) }?.firstOrNull()
                val activeBAMCampaign = it?.experts_program()?.bam_campaigns()?.map { campaign -> CampaignsAPI.Campaign(campaign.id(), campaign.opted_in()) }?.firstOrNull()
                // Every vertical living entry must be an AsBuildingExpert; any other type makes
                // the cast throw ClassCastException.
                val verticalLivingCampaign = it?.experts_program()?.vertical_living_campaigns()?.map { campaign ->
                    campaign as ActiveLikeListingsCampaignsQuery.AsBuildingExpert
                    CampaignsAPI.VerticalLivingCampaign(
                        id = campaign.id(),
                        optedIn = campaign.opted_in(),
                        activeExpertsCount = campaign.building().active_experts_count(),
                        activeListingsCount = campaign.building().active_listings_count(),
                        activeSalesLastYearCount = campaign.building().active_sales_last_year_count(),
                        recentDealsCount = campaign.recent_deals_count() ?: 0,
                        prettyAddress = campaign.building().address().pretty_address(),
                        neighborhoodName = campaign.building().area().name(),
                        url = campaign.building().url(),
                    )
                }
                // The enrollment status may be null, and a missing vertical living list becomes an
                // empty list, so callers check the single campaigns for null but never the list.
                ApiResult.Success(
                    CampaignsAPI.ActiveCampaigns(
                        it?.experts_program()?.enrollment()?.status(),
                        activeLikeListingsCampaign,
                        townhouseCampaign,
                        activeBAMCampaign,
                        verticalLivingCampaign ?: emptyList()
                    )
                )
            }
    }

    /**
     * Opting in and out share the same input type and differ only in which mutation carries it.
     */
    override suspend fun optIntoCampaign(campaignId: String, segment: ExpertSegment): ApiResult<Nothing?> {
        val mutation = OptIntoCampaignMutation.builder().input(
            OptIntoOutofExpertsCampaignInput.builder().campaign_id(campaignId)
                .segment_name(segment).build()
        ).build()

        // No response fetcher is set here, unlike the campaigns query. Any returned data is
        // ignored, and a successful call yields Success(null).
        return GraphqlClient.apolloClient.mutate(mutation)
            .toBuilder().build().handleResult {
                ApiResult.Success(null)
            }
    }

    override suspend fun optOutOfCampaign(campaignId: String, segment: ExpertSegment): ApiResult<Nothing?> {
        val mutation = OptOutOfCampaignMutation.builder().input(
            OptIntoOutofExpertsCampaignInput.builder().campaign_id(campaignId)
                .segment_name(segment).build()
        ).build()

        return GraphqlClient.apolloClient.mutate(mutation)
            .toBuilder().build().handleResult {
                ApiResult.Success(null)
            }
    }

    override suspend fun pauseResumeExpertsProgram(paused: Boolean): ApiResult<Nothing?> {
        ToggleExpertsProgramMutation.builder()
            .input(
                PauseResumeExpertsProgramInput.builder()
                    .pause(paused)
                    .build()
            )
            .build()
        // The single pause flag chooses between pausing and resuming; it is passed through
        // unchanged as the input's pause field.
        val mutation = ToggleExpertsProgramMutation.builder()
            .input(
                PauseResumeExpertsProgramInput.builder()
                    .pause(paused)
                    .build()
            )
            .build()

        return GraphqlClient.apolloClient.mutate(mutation)
            .toBuilder().build().handleResult {
                ApiResult.Success(null)
            }
    }
}
