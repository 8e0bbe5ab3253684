/*
 * Sends analytics events for agent tools and experts connections to a zganalytics Tracker that is
 * built once per instance. Each public track method turns a user action into a fixed action string
 * and a label, often pipe-separated key=value pairs. It hands these to one of two private
 * builders, which set the event category, add shared custom variables, send an "appEvent" along
 * with User.id, and optionally log to ZLog. trackScreen stores the current screen name and class
 * in mutable fields, and every later event carries those values until trackScreen is called again.
 * Listing-related events read the listing from ListingEditor at the moment they fire.
 */
package com.galvedex.android.streeteasy.industry.analytics

import android.content.Context
import android.os.Build
import zganalytics.Params
import zganalytics.Tracker
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.util.ZLog
import java.util.Locale

/**
 * Implements TrackerInterface. Screen state lives in instance fields, so each instance tracks its
 * own current screen.
 */
class ZGTracker(context: Context) : TrackerInterface {
    /**
     * Holds the last screen name passed to trackScreen. It starts empty, so events sent before the
     * first trackScreen carry an empty screenName.
     */
    private var screenName = ""
    /**
     * Changed only in trackScreen, together with screenName.
     */
    private var screenClass = ""
    /**
     * Built eagerly during construction, so the context must be able to resolve the write key
     * string resource. LogLevel.NONE turns off the library's own logging, which leaves the ZLog
     * calls below as the only log output.
     */
    private val zgaTracker: Tracker = Tracker.Builder(context, context.getString(R.string.zganalytics_writekey))
            .setLogLevel(Tracker.LogLevel.NONE)
            .build()

    /**
     * Adds the fields shared by every appEvent: the current screen name and class as plain params,
     * plus user ID, user type, device model and, when known, cohort as custom dimensions indexed
     * through getCustomIndex. Both event builders call it before sending; trackScreen does not.
     */
    private fun addConsistentCustomVars(params: Params) {
        params.put("screenName", screenName)
        params.put("screenClass", screenClass)
        // getCustomIndex("userID") returns 2, so User.id goes into custom dimension 2. Likewise
        // userType maps to 1 and deviceModel to 6.
        params.putCustomDimension(getCustomIndex("userID"), User.id)
        params.putCustomDimension(getCustomIndex("userType"), userType())
        params.putCustomDimension(getCustomIndex("deviceModel"), Build.MODEL)
        // Copied to a local so the null check smart-casts. When createdAt is null, the cohort
        // dimension (index 3) is left out entirely rather than sent empty.
        val cohort = User.createdAt
        if (cohort != null) {
            params.putCustomDimension(getCustomIndex("userCohort"), AnalyticsValues.USER_COHORT_DATE_FORMAT.format(cohort))
        }
    }

    // Maps a custom dimension name to its index; unknown names give 0
    private fun getCustomIndex(name: String): Int {
        // Plain, case-sensitive string match against a fixed table; for example "listPrice" gives
        // 28, while "ListPrice" falls through to 0. Because the function is private, its only
        // caller is addConsistentCustomVars, which passes userID, userType, deviceModel and
        // userCohort.
        return when (name) {
            "buildAbate" -> 48
            "buildActiveRentalList" -> 43
            "buildActiveSaleList" -> 44
            "buildAmen" -> 45
            "buildBoro" -> 46
            "buildDeveloper" -> 47
            "buildID" -> 49
            "buildManager" -> 50
            "buildNabe" -> 51
            "buildPhotos" -> 52
            "buildPreviousRentalList" -> 53
            "buildPreviousSaleList" -> 54
            "buildPreConstruct" -> 42
            "buildSalesMarketing" -> 55
            "buildStories" -> 56
            "buildUnits" -> 57
            "buildVideo" -> 58
            "buildYear" -> 59
            "buildZip" -> 60
            "buildHighSale" -> 61
            "buildHighRental" -> 62
            "communeID" -> 63
            "communeBoro" -> 64
            "communeZip" -> 65
            "communeNabe" -> 66
            "communeBuildings" -> 67
            "communeUnits" -> 68
            "communeFloorPlans" -> 69
            "communeDocsPermits" -> 70
            "communeYear" -> 71
            "communeAmen" -> 72
            "communeActiveRentals" -> 73
            "communePreviousRentals" -> 74
            "communeActiveSales" -> 75
            "communePreviousSales" -> 76
            "communeMarketing" -> 78
            "communeManager" -> 77
            "listAgent" -> 10
            "listAmen" -> 11
            "listAvailDate" -> 12
            "listBath" -> 13
            "listBed" -> 14
            "listBoro" -> 15
            "listBrokerage" -> 16
            "listBuilding" -> 17
            "listCommonCharge" -> 18
            "listDaysMarket" -> 20
            "listDate" -> 19
            "listFloor3d" -> 37
            "listFloorPlan" -> 36
            "listGeoLat" -> 38
            "listGeoLon" -> 39
            "listID" -> 21
            "listMaintenance" -> 22
            "listMonthlyTax" -> 23
            "listNabe" -> 24
            "listNoFee" -> 25
            "listOpenHouse" -> 26
            "listOpen" -> 134
            "listPhotos" -> 27
            "listPPSF" -> 29
            "listPrice" -> 28
            "listPropertyType" -> 30
            "listRoom" -> 31
            "listSqFt" -> 32
            "listStatus" -> 33
            "listTaxAbate" -> 34
            "listType" -> 35
            "listVideo" -> 40
            "listZip" -> 41
            "listSaleType" -> 138
            "searchArchitectDevMgr" -> 85
            "searchBaths" -> 86
            "searchBeds" -> 87
            "searchBoro" -> 88
            "searchBuildings" -> 89
            "searchCat" -> 90
            "searchClosed" -> 91
            "searchCustomBound" -> 92
            "searchDescrip" -> 93
            "searchHasAddress" -> 94
            "searchHasVideo" -> 95
            "searchListedDate" -> 96
            "searchListingAmen" -> 97
            "searchLux" -> 98
            "searchMaint" -> 99
            "searchMaxBuilt" -> 100
            "searchMaxPay" -> 101
            "searchMaxPrice" -> 102
            "searchMaxPPSF" -> 103
            "searchMedPpsf" -> 104
            "searchMedPrice" -> 105
            "searchMinBuilt" -> 106
            "searchMinPay" -> 107
            "searchMinPPSF" -> 108
            "searchMinPrice" -> 109
            "searchNabe" -> 110
            "searchNearbyTrans" -> 111
            "searchNewDev" -> 112
            "searchParty" -> 113
            "searchPreWar" -> 114
            "searchPriceChangeTime" -> 115
            "searchProperty" -> 116
            "searchRecorded" -> 117
            "searchRentalType" -> 118
            "searchResults" -> 119
            "searchSaleType" -> 120
            "searchSchoolDist" -> 121
            "searchSort" -> 122
            "searchStatus" -> 123
            "searchStreet" -> 124
            "searchTax" -> 125
            "searchTaxAbate" -> 126
            "searchView" -> 127
            "searchZip" -> 128
            "testDim1" -> 129
            "testDim2" -> 130
            "testDim3" -> 131
            "testDim4" -> 132
            "testDim5" -> 133
            "userType" -> 1
            "userID" -> 2
            "userCohort" -> 3
            "appCohort" -> 4
            "site" -> 5
            "deviceModel" -> 6
            "apiEnv" -> 9
            "opaque" -> 135
            "device_guid" -> 136
            "buildPropMgmtCoID" -> 137
            "profileAgentID" -> 81
            "profileActiveSaleListings" -> 80
            "profileActiveRentalListings" -> 79
            "profileExpertBuildings" -> 82
            "profileExpertEnabled" -> 83
            "profileType" -> 84
            else -> 0
        }
    }

    /**
     * Builds and sends one agent_tools appEvent in this order: category, action and label first,
     * then the shared variables, then listing fields when a listing is given, then the send. Many
     * callers pass ListingEditor.listing, which may be null; in that case the listing fields are
     * simply omitted.
     */
    private fun trackAgentToolsZGAppEvent(action: String, label: String, listing: Listing? = null) {
        val params = Params()
        params.put("eventCategory", "agent_tools")
        params.put("eventAction", action)
        params.put("eventLabel", label)
        addConsistentCustomVars(params)

        if (listing != null) {
            params.put("listingID", listing.id)
            params.put("listingStatus", listing.status.rawValue())
            // listingType is taken from the listingContext's context value, whereas the create_new
            // labels use listingContext.toString() in lowercase.
            params.put("listingType", listing.listingContext.context)
        }

        // All events share the event name appEvent; the eventCategory param separates agent_tools
        // from experts_connections. User.id is passed to sendEvent and is also placed in custom
        // dimension 2.
        zgaTracker.sendEvent("appEvent", params, null, User.id)
        // Verbose logging is gated by the Preferences flag and runs after the send. The log line
        // leaves out screenClass, the custom dimensions and the listing fields.
        if (Preferences.loggingAnalyticsEnabled) ZLog.v("eventName appEvent, screenName ${screenName}, eventCategory agent_tools, eventAction $action, eventLabel $label")
    }

    /**
     * Follows the same flow as the agent_tools builder, but uses category experts_connections,
     * adds no listing fields, and takes an optional eventValue.
     */
    private fun trackExpertsConnectionsZGAppEvent(action: String, label: String, eventValue: String? = null) {
        val params = Params()
        params.put("eventCategory", "experts_connections")
        params.put("eventAction", action)
        params.put("eventLabel", label)
        // eventValue is added only when it is non-null and non-empty, so passing "" behaves the
        // same as omitting it. For example, trackConnectionContactCall("42") sends eventValue 42,
        // while trackConnectionViewListing sends none.
        eventValue?.let {
            if (it.isNotEmpty()) {
                params.put("eventValue", it)
            }
        }
        addConsistentCustomVars(params)

        zgaTracker.sendEvent("appEvent", params, null, User.id)
        // The log line does not include eventValue.
        if (Preferences.loggingAnalyticsEnabled) ZLog.v("eventName appEvent, screenName ${screenName}, eventCategory experts_connections, eventAction $action, eventLabel $label")
    }

    /**
     * Does nothing and sends no event.
     */
    override fun trackUser() = Unit

    /**
     * Sends a screen view with empty Params, so the screen event itself carries none of the shared
     * custom variables. ZLog.d runs every time, unlike the event logs, which depend on
     * Preferences.loggingAnalyticsEnabled.
     */
    override fun trackScreen(screenName: String, screenClass: String) {
        ZLog.d("Open: $screenName in $screenClass")
        zgaTracker.sendScreen(screenName, Params(), null, User.id)
        // this. is needed because the parameters shadow the fields. The new values apply only to
        // appEvents sent after this call.
        this.screenName = screenName
        this.screenClass = screenClass
    }

    /**
     * Login events carry no listing; the label names the step: submit_email, submit_password or
     * no_access.
     */
    override fun trackLoginEmailSubmit() = trackAgentToolsZGAppEvent("login", "submit_email")
    override fun trackLoginPasswordSubmit() = trackAgentToolsZGAppEvent("login", "submit_password")
    override fun trackLoginNoAccess() = trackAgentToolsZGAppEvent("login", "no_access")

    override fun trackOnboardingCompleted() = trackAgentToolsZGAppEvent("onboarding", "complete")
    override fun trackOnboardingSkip() = trackAgentToolsZGAppEvent("onboarding", "skip")

    /**
     * The label is the user's ID rather than a fixed string, so it differs per user and the action
     * alone identifies the event type.
     */
    override fun trackRentalNetworkPriceWarningAcknowledged() {
        trackAgentToolsZGAppEvent("price_increase_acknowledge", User.id)
    }

    /**
     * ListingEditor.listing is read at call time, so the event reflects whichever listing the
     * editor holds at that moment; if it is null, no listing fields are sent.
     */
    override fun trackListingStatusQualityPolicy(){
        trackAgentToolsZGAppEvent("read_more", "listings_quality_policy", ListingEditor.listing)
    }

    override fun trackListingStatusTermsOfUse(){
        trackAgentToolsZGAppEvent("read_more", "terms_of_use", ListingEditor.listing)
    }

    override fun trackListingStatusChange(status: ListingStatus) {
        // Label example: for a current status with raw value A and a target with raw value B, the
        // label is select|status_from=A|status_to=B. If ListingEditor.listing is null, the string
        // template renders status_from=null.
        trackAgentToolsZGAppEvent("change_status", "select|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", ListingEditor.listing)
    }

    /**
     * The three validation events share action change_status and this label pattern; only the
     * first segment differs: open, close, or submit for Confirm.
     */
    override fun trackListingStatusValidationOpen(status: ListingStatus) {
        trackAgentToolsZGAppEvent("change_status", "open|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", ListingEditor.listing)
    }

    override fun trackListingStatusValidationClose(status: ListingStatus) {
        trackAgentToolsZGAppEvent("change_status", "close|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", ListingEditor.listing)
    }

    override fun trackListingStatusValidationConfirm(status: ListingStatus) {
        trackAgentToolsZGAppEvent("change_status", "submit|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", ListingEditor.listing)
    }

    /**
     * One method covers both outcomes: true sends the label allow, false sends not_allow.
     */
    override fun trackNotificationsEnabled(enabled: Boolean) = trackAgentToolsZGAppEvent("notification", if (enabled) "allow" else "not_allow")

    override fun trackCreateNewListingCancel() = trackAgentToolsZGAppEvent("create_new", "cancel")
    override fun trackCreateNewListingOpen() = trackAgentToolsZGAppEvent("create_new", "open|screen=my_listings")
    /**
     * If ListingEditor.listing is null, the safe-call chain yields null and toString() renders
     * "null", giving listing_type=null. Lowercasing with Locale.US keeps the result independent of
     * device locale case rules. No listing is passed, so no listing fields are sent.
     */
    override fun trackCreateNewListingSelect() = trackAgentToolsZGAppEvent("create_new", "select|listing_type=${ListingEditor.listing?.listingContext.toString().toLowerCase(Locale.US)}")
    /**
     * Sends the same action and label as trackCreateNewListingSelect, including the select
     * segment; the only difference is that the listing fields are attached.
     */
    override fun trackCreateNewListingSubmit() = trackAgentToolsZGAppEvent("create_new", "select|listing_type=${ListingEditor.listing?.listingContext.toString().toLowerCase(Locale.US)}", ListingEditor.listing)


    /**
     * The abandon_cart events form a grid of four steps (open, close, save, abandon) across five
     * editor pages (management, unit, building, media, marketing). The label is step|page=name;
     * for example, trackAbandonEditListingMediaSave sends save|page=media.
     */
    override fun trackAbandonEditListingManagementAbandon() {
        trackAgentToolsZGAppEvent("abandon_cart", "abandon|page=management", ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementClose() {
        trackAgentToolsZGAppEvent("abandon_cart", "close|page=management", ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementOpen() {
        trackAgentToolsZGAppEvent("abandon_cart", "open|page=management", ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementSave() {
        trackAgentToolsZGAppEvent("abandon_cart", "save|page=management", ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitAbandon() {
        trackAgentToolsZGAppEvent("abandon_cart", "abandon|page=unit", ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitClose() {
        trackAgentToolsZGAppEvent("abandon_cart", "close|page=unit", ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitOpen() {
        trackAgentToolsZGAppEvent("abandon_cart", "open|page=unit", ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitSave() {
        trackAgentToolsZGAppEvent("abandon_cart", "save|page=unit", ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingAbandon() {
        trackAgentToolsZGAppEvent("abandon_cart", "abandon|page=building", ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingClose() {
        trackAgentToolsZGAppEvent("abandon_cart", "close|page=building", ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingOpen() {
        trackAgentToolsZGAppEvent("abandon_cart", "open|page=building", ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingSave() {
        trackAgentToolsZGAppEvent("abandon_cart", "save|page=building", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaAbandon() {
        trackAgentToolsZGAppEvent("abandon_cart", "abandon|page=media", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaClose() {
        trackAgentToolsZGAppEvent("abandon_cart", "close|page=media", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaOpen() {
        trackAgentToolsZGAppEvent("abandon_cart", "open|page=media", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaSave() {
        trackAgentToolsZGAppEvent("abandon_cart", "save|page=media", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingAbandon() {
        trackAgentToolsZGAppEvent("abandon_cart", "abandon|page=marketing", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingClose() {
        trackAgentToolsZGAppEvent("abandon_cart", "close|page=marketing", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingOpen() {
        trackAgentToolsZGAppEvent("abandon_cart", "open|page=marketing", ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingSave() {
        trackAgentToolsZGAppEvent("abandon_cart", "save|page=marketing", ListingEditor.listing)
    }

    /**
     * Delete events take the listing as an argument instead of reading ListingEditor, so
     * listing_id in the label and the listingID param come from the same object; for example, id
     * 123 gives close|listing_id=123.
     */
    override fun trackDeleteListingClose(listing: Listing) {
        trackAgentToolsZGAppEvent("delete", "close|listing_id=" + listing.id, listing)
    }

    override fun trackDeleteListingConfirm(listing: Listing) {
        trackAgentToolsZGAppEvent("delete", "confirm|listing_id=" + listing.id, listing)
    }

    override fun trackDeleteListingOpen(listing: Listing) {
        trackAgentToolsZGAppEvent("delete", "open|listing_id=" + listing.id, listing)
    }

    /**
     * The action is spelled forget_password, and the label names the step.
     */
    override fun trackForgotPasswordClose() = trackAgentToolsZGAppEvent("forget_password", "close")
    override fun trackForgotPasswordOpen() = trackAgentToolsZGAppEvent("forget_password", "open")
    override fun trackForgotPasswordSubmit() = trackAgentToolsZGAppEvent("forget_password", "submit")

    /**
     * The label is listing_id=<id>, and the listing fields come from the same argument.
     */
    override fun trackViewListing(listing: Listing) {
        trackAgentToolsZGAppEvent("view_listing", "listing_id=" + listing.id, listing)
    }

    override fun trackEditListing(listing: Listing) {
        trackAgentToolsZGAppEvent("edit", "listing_id=" + listing.id, listing)
    }

    /**
     * These save events use action save and a bare page=name label with no step prefix, so they
     * stay separate from the abandon_cart save|page= events.
     */
    override fun trackEditListingBuildingSave() {
        trackAgentToolsZGAppEvent("save", "page=building", ListingEditor.listing)
    }

    override fun trackEditListingManagementSave() {
        trackAgentToolsZGAppEvent("save", "page=management", ListingEditor.listing)
    }

    override fun trackEditListingMarketingSave() {
        trackAgentToolsZGAppEvent("save", "page=marketing", ListingEditor.listing)
    }

    override fun trackEditListingMediaSave() {
        trackAgentToolsZGAppEvent("save", "page=media", ListingEditor.listing)
    }

    override fun trackEditListingUnitSave() {
        trackAgentToolsZGAppEvent("save", "page=unit", ListingEditor.listing)
    }

    /**
     * Uses action publish with label submit and attaches the editor's current listing.
     */
    override fun trackEditListingPublish() {
        trackAgentToolsZGAppEvent("publish", "submit", ListingEditor.listing)
    }

    /**
     * The experts_connections events from here on go through the second builder. Their labels
     * carry IDs with prefixes such as transaction= or building=.
     */
    override fun trackViewTransaction(transactionId: String) {
        trackExpertsConnectionsZGAppEvent("view_transaction", "transaction=" + transactionId)
    }

    /**
     * Call, email and text events share the label open and differ only by action; the ID travels
     * as eventValue, not in the label.
     */
    override fun trackConnectionContactCall(id: String) {
        trackExpertsConnectionsZGAppEvent("connection_call", "open", id)
    }

    override fun trackConnectionContactEmail(id: String) {
        trackExpertsConnectionsZGAppEvent("connection_email", "open", id)
    }

    override fun trackConnectionContactText(id: String) {
        trackExpertsConnectionsZGAppEvent("connection_text", "open", id)
    }

    /**
     * Here the ID itself is the label, and no eventValue is sent.
     */
    override fun trackConnectionViewListing(id: String) {
        trackExpertsConnectionsZGAppEvent("view_listing", id)
    }

    override fun trackBuildingView(buildingId: String) {
        trackExpertsConnectionsZGAppEvent("view_building", "building=$buildingId")
    }

    override fun trackNewTransaction(connectionId: String, from: String) {
        // Example: connectionId c1 from list gives connection=c1|from=list.
        trackExpertsConnectionsZGAppEvent("create_new", "connection=$connectionId|from=$from")
    }

    override fun trackConnectionAddNotes() {
        trackExpertsConnectionsZGAppEvent("add_notes", "submit")
    }

    override fun trackConnectionStatusUpdate(id: String, from: String, to: String) {
        // Unlike the transaction label below, the connection ID here has no connection= prefix.
        trackExpertsConnectionsZGAppEvent("change_connection_status","$id|status_from=$from|status_to=$to")
    }

    override fun trackTransactionStatusUpdate(transactionId: String, from: String, to: String) {
        trackExpertsConnectionsZGAppEvent("change_transaction_status","transaction=$transactionId|status_from=$from|status_to=$to")
    }

    override fun trackConnectionAssignment(id: String, from: String, to: String) {
        trackExpertsConnectionsZGAppEvent("change_connection_assignment","$id|assignee_from=$from|assignee_to=$to")
    }

    override fun trackConnectionsFilters(filters: String) {
        // The filters string is passed through unchanged as the label; sort below works the same
        // way.
        trackExpertsConnectionsZGAppEvent("filter", filters)
    }

    override fun trackConnectionsSort(sort: String) {
        trackExpertsConnectionsZGAppEvent("sort", sort)
    }

    /**
     * Sends the fixed label "brokerage: enabled", including the colon and space.
     */
    override fun trackConnectionShowInterestBrokerageEnabled() {
        trackExpertsConnectionsZGAppEvent("show_interest", "brokerage: enabled")
    }

    /**
     * Opt-in and opt-out send the caller's label as is and differ only by action.
     */
    override fun trackCampaignOptIn(label: String) {
        trackExpertsConnectionsZGAppEvent("opt_in", label)
    }

    override fun trackCampaignOptOut(label: String) {
        trackExpertsConnectionsZGAppEvent("opt_out", label)
    }

    /**
     * Show and hide use separate actions and take the segment name as the label.
     */
    override fun trackShowSegment(segment: String) {
        trackExpertsConnectionsZGAppEvent("show_segments", segment)
    }

    override fun trackHideSegment(segment: String) {
        trackExpertsConnectionsZGAppEvent("hide_segments", segment)
    }

    /**
     * The action and the label are the same string here, and the same holds for resume below.
     */
    override fun trackPauseAllLeads() {
        trackExpertsConnectionsZGAppEvent("pause_all_leads", "pause_all_leads")
    }

    override fun trackResumeAllLeads() {
        trackExpertsConnectionsZGAppEvent("resume_all_leads", "resume_all_leads")
    }
}
