/*
 * Declares the analytics events an implementation must record for agent actions: screen views,
 * viewing and editing listings, listing status changes, login, onboarding, listing creation, lead
 * and campaign settings, listing deletion, and expert connections and transactions. Every member
 * is abstract except userType, which gives all implementations the same user classification from
 * User's shared state. Most events take no arguments, so an implementation must gather any context
 * itself, and the rest carry only a listing, a status, a flag or plain string ids.
 */
package com.galvedex.android.streeteasy.industry.analytics

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.User

/**
 * Track agent analytic related actions and events.
 */
interface TrackerInterface {
    fun trackUser()

    fun trackScreen(screenName: String, screenType: String)

    fun trackViewListing(listing: Listing)

    fun trackEditListing(listing: Listing)

    fun trackEditListingPublish()

    /**
     * Each of the five edit sections (marketing, unit, building, media and management) gets the
     * same five calls: an abandon open, a plain save, and abandon save, abandon and close events,
     * so a new section needs all five.
     */
    fun trackAbandonEditListingMarketingOpen()

    fun trackEditListingMarketingSave()

    fun trackAbandonEditListingMarketingSave()

    fun trackAbandonEditListingMarketingAbandon()

    fun trackAbandonEditListingMarketingClose()

    fun trackAbandonEditListingUnitOpen()

    fun trackEditListingUnitSave()

    fun trackAbandonEditListingUnitSave()

    fun trackAbandonEditListingUnitAbandon()

    fun trackAbandonEditListingUnitClose()

    fun trackAbandonEditListingBuildingOpen()

    fun trackEditListingBuildingSave()

    fun trackAbandonEditListingBuildingSave()

    fun trackAbandonEditListingBuildingAbandon()

    fun trackAbandonEditListingBuildingClose()

    fun trackAbandonEditListingMediaOpen()

    fun trackEditListingMediaSave()

    fun trackAbandonEditListingMediaSave()

    fun trackAbandonEditListingMediaAbandon()

    fun trackAbandonEditListingMediaClose()

    fun trackAbandonEditListingManagementOpen()

    fun trackEditListingManagementSave()

    fun trackAbandonEditListingManagementSave()

    fun trackAbandonEditListingManagementAbandon()

    fun trackAbandonEditListingManagementClose()

    // listing status
    fun trackListingStatusChange(status: ListingStatus)

    fun trackListingStatusTermsOfUse()

    fun trackListingStatusQualityPolicy()

    /**
     * Open, close and confirm each carry the target ListingStatus, unlike
     * trackListingStatusChange, so every step of one validation names the same status.
     */
    fun trackListingStatusValidationOpen(listingStatus: ListingStatus)

    fun trackListingStatusValidationClose(listingStatus: ListingStatus)

    fun trackListingStatusValidationConfirm(listingStatus: ListingStatus)

    // login and account related
    fun trackLoginEmailSubmit()

    fun trackLoginPasswordSubmit()

    fun trackForgotPasswordOpen()

    fun trackForgotPasswordSubmit()

    fun trackForgotPasswordClose()

    fun trackNotificationsEnabled(enabled: Boolean)

    // onboarding flow
    fun trackOnboardingSkip()

    fun trackOnboardingCompleted()

    fun trackHideSegment(segmentName: String)

    fun trackShowSegment(segmentName: String)

    // creation flows
    fun trackCreateNewListingOpen()

    fun trackCreateNewListingSelect()

    fun trackCreateNewListingCancel()

    fun trackCreateNewListingSubmit()

    // misc creation flows
    fun trackBuildingView(buildingId: String)

    // profile flow
    fun trackPauseAllLeads()

    fun trackResumeAllLeads()

    // rental network actions
    fun trackLoginNoAccess()

    fun trackRentalNetworkPriceWarningAcknowledged()

    fun trackCampaignOptIn(campaignId: String)

    fun trackCampaignOptOut(campaignId: String)

    fun trackDeleteListingOpen(listing: Listing)

    fun trackDeleteListingConfirm(listing: Listing)

    fun trackDeleteListingClose(listing: Listing)

    // experts: connections and transactions
    fun userType(): String {
        // Checks User.isPro before User.id, so a pro user is reported as pro even with an empty
        // id; isPro false with id "123" gives agent, and isPro false with an empty id gives
        // anonymous. Both values are read on each call, so the result follows User's state at that
        // moment.
        return when {
            User.isPro -> "pro"
            User.id.isNotEmpty() -> "agent"
            else -> "anonymous"
        }
    }
    fun trackConnectionShowInterestBrokerageEnabled()
    /**
     * Connection and transaction events pass ids and statuses as plain strings, so callers must
     * agree on their format; paired from and to values let one event record both sides of a
     * change.
     */
    fun trackConnectionAssignment(connectionId: String, fromAgentId: String, toAgentId: String)
    fun trackConnectionStatusUpdate(connectionId: String, fromStatus: String, toStatus: String)
    fun trackConnectionContactCall(connectionId: String)
    fun trackConnectionContactText(connectionId: String)
    fun trackConnectionContactEmail(connectionId: String)
    fun trackConnectionAddNotes()
    fun trackConnectionsSort(option: String)
    fun trackConnectionsFilters(option: String)
    fun trackConnectionViewListing(connectionId: String)
    fun trackTransactionStatusUpdate(transactionId: String, fromStatus: String, toStatus: String)
    fun trackViewTransaction(transactionId: String)
    fun trackNewTransaction(connectionId: String, listingId: String)
}
