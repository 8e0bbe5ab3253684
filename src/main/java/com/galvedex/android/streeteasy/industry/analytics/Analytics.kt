/*
 * Keeps one app-wide analytics entry point that implements TrackerInterface itself and copies each
 * call to every tracker in a private list. initialize must run first: until then the list is
 * empty, so every track call does nothing and the event is lost. After initialize, each event goes
 * first to GTMTracker and then to ZGTracker, with the same arguments. The object also holds the
 * last reported screen and a campaign value, which other code can read and set.
 */
package com.galvedex.android.streeteasy.industry.analytics

import android.content.Context
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.graphql.type.ListingStatus

object Analytics : TrackerInterface {
    /**
     * Pairs the name and class from the latest trackScreen call; as a data class, two Screens with
     * equal fields compare equal.
     */
    data class Screen(val screenName: String, val screenClass: String)

    /**
     * Empty until initialize fills it, and private so only initialize can change it; the list
     * order is the order every event is dispatched in.
     */
    private var trackers: List<TrackerInterface> = emptyList()

    /**
     * Null until the first trackScreen call, then replaced on each later call; the setter is
     * public, so other code can also overwrite it.
     */
    var screen: Screen? = null

    /**
     * Nothing in this object assigns or reads this value; it stays null until other code sets it,
     * and it keeps that value across calls because the object is a singleton.
     */
    var campaign: Campaign? = null

    /**
     * The isEmpty guard makes only the first call take effect: if two components each call
     * initialize, the second call keeps the trackers built from the first context instead of
     * adding duplicates that would report every event twice.
     */
    fun initialize(context: Context) {
        if (trackers.isEmpty()) {
            trackers = listOf(
                GTMTracker(context),
                ZGTracker(context)
            )
        }
    }

    /**
     * Like every forwarder below, this walks the tracker list in order and returns nothing. If one
     * tracker throws, the exception reaches the caller and the trackers after it never receive the
     * event.
     */
    override fun trackAbandonEditListingBuildingAbandon() {
        trackers.forEach { it.trackAbandonEditListingBuildingAbandon() }
    }

    override fun trackAbandonEditListingBuildingClose() {
        trackers.forEach { it.trackAbandonEditListingBuildingClose() }
    }

    override fun trackAbandonEditListingBuildingOpen() {
        trackers.forEach { it.trackAbandonEditListingBuildingOpen() }
    }

    override fun trackAbandonEditListingBuildingSave() {
        trackers.forEach { it.trackAbandonEditListingBuildingSave() }
    }

    override fun trackAbandonEditListingManagementAbandon() {
        trackers.forEach { it.trackAbandonEditListingManagementAbandon() }
    }

    override fun trackAbandonEditListingManagementClose() {
        trackers.forEach { it.trackAbandonEditListingManagementClose() }
    }

    override fun trackAbandonEditListingManagementOpen() {
        trackers.forEach { it.trackAbandonEditListingManagementOpen() }
    }

    override fun trackAbandonEditListingManagementSave() {
        trackers.forEach { it.trackAbandonEditListingManagementSave() }
    }

    /**
     * The abandon-edit events come in sets of four (Abandon, Close, Open, Save) for each edit
     * section: building, management, marketing, media and unit. Every one of them is forwarded
     * unchanged.
     */
    override fun trackAbandonEditListingMarketingAbandon() {
        trackers.forEach { it.trackAbandonEditListingMarketingAbandon() }
    }

    override fun trackAbandonEditListingMarketingClose() {
        trackers.forEach { it.trackAbandonEditListingMarketingClose() }
    }

    override fun trackAbandonEditListingMarketingOpen() {
        trackers.forEach { it.trackAbandonEditListingMarketingOpen() }
    }

    override fun trackAbandonEditListingMarketingSave() {
        trackers.forEach { it.trackAbandonEditListingMarketingSave() }
    }

    override fun trackAbandonEditListingMediaAbandon() {
        trackers.forEach { it.trackAbandonEditListingMediaAbandon() }
    }

    override fun trackAbandonEditListingMediaClose() {
        trackers.forEach { it.trackAbandonEditListingMediaClose() }
    }

    override fun trackAbandonEditListingMediaOpen() {
        trackers.forEach { it.trackAbandonEditListingMediaOpen() }
    }

    override fun trackAbandonEditListingMediaSave() {
        trackers.forEach { it.trackAbandonEditListingMediaSave() }
    }

    override fun trackAbandonEditListingUnitAbandon() {
        trackers.forEach { it.trackAbandonEditListingUnitAbandon() }
    }

    override fun trackAbandonEditListingUnitClose() {
        trackers.forEach { it.trackAbandonEditListingUnitClose() }
    }

    override fun trackAbandonEditListingUnitOpen() {
        trackers.forEach { it.trackAbandonEditListingUnitOpen() }
    }

    override fun trackAbandonEditListingUnitSave() {
        trackers.forEach { it.trackAbandonEditListingUnitSave() }
    }

    /**
     * The building id is passed through without checks, so an empty or malformed id reaches each
     * tracker as it is.
     */
    override fun trackBuildingView(buildingId: String) {
        trackers.forEach { it.trackBuildingView(buildingId) }
    }

    /**
     * Opt-in and opt-out each pass their label through unchanged and do not touch the campaign
     * field.
     */
    override fun trackCampaignOptIn(label: String) {
        trackers.forEach { it.trackCampaignOptIn(label) }
    }

    override fun trackCampaignOptOut(label: String) {
        trackers.forEach { it.trackCampaignOptOut(label) }
    }

    override fun trackConnectionAddNotes() {
        trackers.forEach { it.trackConnectionAddNotes() }
    }

    /**
     * The from and to values reach each tracker unchanged and in the same order. Swapping them at
     * the call site would report the change in the opposite direction.
     */
    override fun trackConnectionAssignment(id: String, from: String, to: String) {
        trackers.forEach { it.trackConnectionAssignment(id, from, to) }
    }

    override fun trackConnectionContactCall(id: String) {
        trackers.forEach { it.trackConnectionContactCall(id) }
    }

    override fun trackConnectionContactEmail(id: String) {
        trackers.forEach { it.trackConnectionContactEmail(id) }
    }

    override fun trackConnectionContactText(id: String) {
        trackers.forEach { it.trackConnectionContactText(id) }
    }

    override fun trackConnectionShowInterestBrokerageEnabled() {
        trackers.forEach { it.trackConnectionShowInterestBrokerageEnabled() }
    }

    override fun trackConnectionStatusUpdate(id: String, from: String, to: String) {
        trackers.forEach { it.trackConnectionStatusUpdate(id, from, to) }
    }

    override fun trackConnectionViewListing(id: String) {
        trackers.forEach { it.trackConnectionViewListing(id) }
    }

    /**
     * Filters and sort arrive as single strings, so how they are encoded is up to the caller and
     * the trackers.
     */
    override fun trackConnectionsFilters(filters: String) {
        trackers.forEach { it.trackConnectionsFilters(filters) }
    }

    override fun trackConnectionsSort(sort: String) {
        trackers.forEach { it.trackConnectionsSort(sort) }
    }

    override fun trackCreateNewListingCancel() {
        trackers.forEach { it.trackCreateNewListingCancel() }
    }

    override fun trackCreateNewListingOpen() {
        trackers.forEach { it.trackCreateNewListingOpen() }
    }

    override fun trackCreateNewListingSelect() {
        trackers.forEach { it.trackCreateNewListingSelect() }
    }

    override fun trackCreateNewListingSubmit() {
        trackers.forEach { it.trackCreateNewListingSubmit() }
    }

    /**
     * The same Listing instance is handed to every tracker in turn, so any changes one tracker
     * makes to it would be seen by the next.
     */
    override fun trackDeleteListingClose(listing: Listing) {
        trackers.forEach { it.trackDeleteListingClose(listing) }
    }

    override fun trackDeleteListingConfirm(listing: Listing) {
        trackers.forEach { it.trackDeleteListingConfirm(listing) }
    }

    override fun trackDeleteListingOpen(listing: Listing) {
        trackers.forEach { it.trackDeleteListingOpen(listing) }
    }

    override fun trackEditListing(listing: Listing) {
        trackers.forEach { it.trackEditListing(listing) }
    }

    /**
     * These edit-save events are separate calls from the trackAbandonEditListing*Save family
     * above. Each one is forwarded only as itself.
     */
    override fun trackEditListingBuildingSave() {
        trackers.forEach { it.trackEditListingBuildingSave() }
    }

    override fun trackEditListingManagementSave() {
        trackers.forEach { it.trackEditListingManagementSave() }
    }

    override fun trackEditListingMarketingSave() {
        trackers.forEach { it.trackEditListingMarketingSave() }
    }

    override fun trackEditListingMediaSave() {
        trackers.forEach { it.trackEditListingMediaSave() }
    }

    override fun trackEditListingPublish() {
        trackers.forEach { it.trackEditListingPublish() }
    }

    override fun trackEditListingUnitSave() {
        trackers.forEach { it.trackEditListingUnitSave() }
    }

    override fun trackForgotPasswordClose() {
        trackers.forEach { it.trackForgotPasswordClose() }
    }

    override fun trackForgotPasswordOpen() {
        trackers.forEach { it.trackForgotPasswordOpen() }
    }

    override fun trackForgotPasswordSubmit() {
        trackers.forEach { it.trackForgotPasswordSubmit() }
    }

    override fun trackHideSegment(segment: String) {
        trackers.forEach { it.trackHideSegment(segment) }
    }

    /**
     * The ListingStatus value is forwarded as given. The validation open, confirm and close calls
     * below also carry the status they concern.
     */
    override fun trackListingStatusChange(status: ListingStatus) {
        trackers.forEach { it.trackListingStatusChange(status) }
    }

    override fun trackListingStatusQualityPolicy() {
        trackers.forEach { it.trackListingStatusQualityPolicy() }
    }

    override fun trackListingStatusTermsOfUse() {
        trackers.forEach { it.trackListingStatusTermsOfUse() }
    }

    override fun trackListingStatusValidationClose(status: ListingStatus) {
        trackers.forEach { it.trackListingStatusValidationClose(status) }
    }

    override fun trackListingStatusValidationConfirm(status: ListingStatus) {
        trackers.forEach { it.trackListingStatusValidationConfirm(status) }
    }

    override fun trackListingStatusValidationOpen(status: ListingStatus) {
        trackers.forEach { it.trackListingStatusValidationOpen(status) }
    }

    override fun trackLoginEmailSubmit() {
        trackers.forEach { it.trackLoginEmailSubmit() }
    }

    override fun trackLoginNoAccess() {
        trackers.forEach { it.trackLoginNoAccess() }
    }

    override fun trackLoginPasswordSubmit() {
        trackers.forEach { it.trackLoginPasswordSubmit() }
    }

    /**
     * The connection id and the from value are forwarded in that order, without checks.
     */
    override fun trackNewTransaction(connectionId: String, from: String) {
        trackers.forEach { it.trackNewTransaction(connectionId, from) }
    }

    /**
     * Both true and false are forwarded, so trackers receive the disable case as well as the
     * enable case.
     */
    override fun trackNotificationsEnabled(enabled: Boolean) {
        trackers.forEach { it.trackNotificationsEnabled(enabled) }
    }

    override fun trackOnboardingCompleted() {
        trackers.forEach { it.trackOnboardingCompleted() }
    }

    override fun trackOnboardingSkip() {
        trackers.forEach { it.trackOnboardingSkip() }
    }

    override fun trackPauseAllLeads() {
        trackers.forEach { it.trackPauseAllLeads() }
    }

    override fun trackRentalNetworkPriceWarningAcknowledged() {
        trackers.forEach { it.trackRentalNetworkPriceWarningAcknowledged() }
    }

    override fun trackResumeAllLeads() {
        trackers.forEach { it.trackResumeAllLeads() }
    }

    /**
     * The screen field is updated before any tracker runs, so a tracker that reads
     * Analytics.screen during this call already sees the new pair. If a tracker throws, the field
     * has still been updated.
     */
    override fun trackScreen(screenName: String, screenClass: String) {
        Analytics.screen = Screen(screenName, screenClass)
        trackers.forEach { it.trackScreen(screenName, screenClass) }
    }

    override fun trackShowSegment(segment: String) {
        trackers.forEach { it.trackShowSegment(segment) }
    }

    /**
     * As with the connection status update, the transaction id, from and to reach each tracker
     * unchanged and in that order.
     */
    override fun trackTransactionStatusUpdate(transactionId: String, from: String, to: String) {
        trackers.forEach { it.trackTransactionStatusUpdate(transactionId, from, to) }
    }

    /**
     * Takes no arguments, so each tracker supplies whatever user details it reports.
     */
    override fun trackUser() {
        trackers.forEach { it.trackUser() }
    }

    /**
     * The listing is forwarded as is, just like the delete and edit listing events.
     */
    override fun trackViewListing(listing: Listing) {
        trackers.forEach { it.trackViewListing(listing) }
    }

    /**
     * This is the last forwarder. As with every method here, if it is called before initialize the
     * transaction view is dropped without any error.
     */
    override fun trackViewTransaction(transactionId: String) {
        trackers.forEach { it.trackViewTransaction(transactionId) }
    }
}
