/*
 * Sends app analytics to Firebase Analytics: nearly every tracker method funnels into
 * firebaseAppEvent, which logs one event named appEvent carrying a category, an action and a
 * pipe-separated label, plus context parameters built by gtmParameters. That context comes from
 * shared state: the device model, the current screen and campaign held by Analytics, and
 * optionally a listing, which editor events read from ListingEditor.listing at the moment of the
 * call. trackScreen and trackUser take their own paths, logging the standard screen_view event and
 * setting user properties. Constructing the tracker sets the user properties at once, and
 * Preferences.loggingAnalyticsEnabled turns on verbose logging of what is sent.
 */
package com.galvedex.android.streeteasy.industry.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.util.ZLog

import java.util.Locale

/**
 * Implements TrackerInterface with one Firebase call per tracked action; all category, action and
 * label strings are assembled here, so changing their wording changes the data the events carry.
 */
class GTMTracker(context: Context) : TrackerInterface {
    companion object {
        /**
         * Length limit for the connections filter label; only trackConnectionsFilters reads it,
         * and labels at or under this length pass through unchanged.
         */
        private const val MAX_PARAM_CHAR_COUNT = 100
    }

    /**
     * Obtained once from the constructor's context and shared by every tracking call. It must stay
     * declared above the init block: initializers run in declaration order, and trackUser would
     * otherwise reach this property while it is still null.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        // Pushes the current User values as user properties at construction, so events from this
        // instance follow them; if User changes later, trackUser has to be called again for the
        // properties to follow.
        trackUser()
    }

    /**
     * Builds one appEvent in a fixed order: context parameters first, then the three event fields,
     * then the optional value. A null category, action or label is still put into the bundle, as a
     * null entry.
     */
    private fun firebaseAppEvent(eventCategory: String?, eventAction: String?, eventLabel: String?,
                         listing: Listing? = null, eventValue: String? = null) {
        val params = gtmParameters(listing)

        // Logs only the context parameters here because the event fields have not been added yet;
        // they get their own log line just below.
        if (Preferences.loggingAnalyticsEnabled) {
            for (key in params.keySet()) {
                ZLog.v("$key: ${params.get(key)}")
            }
            ZLog.v("eventCategory: $eventCategory, eventAction: $eventAction, eventLabel: $eventLabel")
        }

        params.putString("eventCategory", eventCategory)
        params.putString("eventAction", eventAction)
        params.putString("eventLabel", eventLabel)

        // A null or empty value is left out entirely rather than sent as an empty string; the
        // connection contact methods rely on this to pass their id.
        if (!eventValue.isNullOrEmpty()) {
            params.putString("eventValue", eventValue)
        }

        firebaseAnalytics.logEvent("appEvent", params)
    }

    /**
     * Each group is optional: screen and campaign are added only when Analytics currently holds
     * them, and listing fields only when a listing is passed, so an editor event with no listing
     * open carries just the device, screen and campaign data.
     */
    private fun gtmParameters(listing: Listing? = null): Bundle {
        val bundle = Bundle()

        bundle.putString("deviceModel", Build.MODEL)
        Analytics.screen?.let {
            bundle.putString("screenName", it.screenName)
            bundle.putString("screenClass", it.screenClass)
        }
        // Campaign fields go under short keys: cc for content, cm for medium, cn for name, cs for
        // source and ck for term.
        Analytics.campaign?.let {
            bundle.putString("cc", it.content)
            bundle.putString("cm", it.medium)
            bundle.putString("cn", it.name)
            bundle.putString("cs", it.source)
            bundle.putString("ck", it.term)
        }
        listing?.let {
            bundle.putString("listingID", it.id.toString())
            // Status is sent as its raw value, the same form the change_status labels below use
            // for status_from and status_to.
            bundle.putString("listingStatus", it.status.rawValue())
            bundle.putString("listingType", it.listingContext.context)
        }

        return bundle
    }

    /**
     * The abandon_cart methods share one shape: an action verb and page in the label, with the
     * listing taken from ListingEditor.listing at call time; this one sends the label
     * abandon|page=building. When no listing is being edited the event is still sent, only without
     * listing parameters.
     */
    override fun trackAbandonEditListingBuildingAbandon() {
        firebaseAppEvent("agent_tools", "abandon_cart", "abandon|page=building", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingClose() {
        firebaseAppEvent("agent_tools", "abandon_cart", "close|page=building", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingOpen() {
        firebaseAppEvent("agent_tools", "abandon_cart", "open|page=building", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingBuildingSave() {
        firebaseAppEvent("agent_tools", "abandon_cart", "save|page=building", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementAbandon() {
        firebaseAppEvent("agent_tools", "abandon_cart", "abandon|page=management", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementClose() {
        firebaseAppEvent("agent_tools", "abandon_cart", "close|page=management", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementOpen() {
        firebaseAppEvent("agent_tools", "abandon_cart", "open|page=management", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingManagementSave() {
        firebaseAppEvent("agent_tools", "abandon_cart", "save|page=management", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingAbandon() {
        firebaseAppEvent("agent_tools", "abandon_cart", "abandon|page=marketing", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingClose() {
        firebaseAppEvent("agent_tools", "abandon_cart", "close|page=marketing", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingOpen() {
        firebaseAppEvent("agent_tools", "abandon_cart", "open|page=marketing", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMarketingSave() {
        firebaseAppEvent("agent_tools", "abandon_cart", "save|page=marketing", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaAbandon() {
        firebaseAppEvent("agent_tools", "abandon_cart", "abandon|page=media", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaClose() {
        firebaseAppEvent("agent_tools", "abandon_cart", "close|page=media", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaOpen() {
        firebaseAppEvent("agent_tools", "abandon_cart", "open|page=media", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingMediaSave() {
        firebaseAppEvent("agent_tools", "abandon_cart", "save|page=media", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitAbandon() {
        firebaseAppEvent("agent_tools", "abandon_cart", "abandon|page=unit", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitClose() {
        firebaseAppEvent("agent_tools", "abandon_cart", "close|page=unit", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitOpen() {
        firebaseAppEvent("agent_tools", "abandon_cart", "open|page=unit", listing = ListingEditor.listing)
    }

    override fun trackAbandonEditListingUnitSave() {
        firebaseAppEvent("agent_tools", "abandon_cart", "save|page=unit", listing = ListingEditor.listing)
    }

    override fun trackBuildingView(buildingId: String) {
        // Building views put the id in the label, so id 42 gives building=42.
        firebaseAppEvent("experts_buildings", "view_building", "building=$buildingId")
    }

    override fun trackCampaignOptIn(label: String) {
        firebaseAppEvent("experts_buildings", "opt_in", label)
    }

    override fun trackCampaignOptOut(label: String) {
        firebaseAppEvent("experts_buildings", "opt_out", label)
    }

    override fun trackConnectionAddNotes() {
        firebaseAppEvent("experts_connections", "add_notes", "submit")
    }

    override fun trackConnectionAssignment(id: String, from: String, to: String) {
        // The label joins the connection id and both assignees with pipes; id c1 moved from a to b
        // gives c1|assignee_from=a|assignee_to=b.
        firebaseAppEvent("experts_connections", "change_connection_assignment", "$id|assignee_from=$from|assignee_to=$to")
    }

    override fun trackConnectionContactCall(id: String) {
        // The connection id travels as eventValue under a fixed open label; an empty id means no
        // eventValue parameter is sent at all.
        firebaseAppEvent("experts_connections", "connection_call", "open", eventValue = id)
    }

    override fun trackConnectionContactEmail(id: String) {
        firebaseAppEvent("experts_connections", "connection_email", "open", eventValue = id)
    }

    override fun trackConnectionContactText(id: String) {
        firebaseAppEvent("experts_connections", "connection_text", "open", eventValue = id)
    }

    override fun trackConnectionShowInterestBrokerageEnabled() {
        firebaseAppEvent("experts_connections", "show_interest", "brokerage: enabled")
    }

    override fun trackConnectionStatusUpdate(id: String, from: String, to: String) {
        firebaseAppEvent("experts_connections", "change_connection_status", "$id|status_from=$from|status_to=$to")
    }

    override fun trackConnectionViewListing(id: String) {
        firebaseAppEvent("experts_connections", "view_listing", id)
    }

    override fun trackConnectionsFilters(filters: String) {
        if (filters.length > MAX_PARAM_CHAR_COUNT) {
            // Shorten over-long labels, cutting at the first '|' separator
            val firstHundred = filters.take(MAX_PARAM_CHAR_COUNT + 1)
            // With the limit at 100: a 150-character string whose first '|' is at index 30 sends
            // only the 30 characters before that pipe; with no '|' among the first 101 characters
            // it sends the first 100; a '|' at index 0 yields an empty label. Taking 101
            // characters lets a pipe sitting exactly at index 100 still be found, which again
            // gives a 100-character cut.
            val cleanedLabel = firstHundred.take(firstHundred.indexOf('|').takeIf { it >= 0 } ?: MAX_PARAM_CHAR_COUNT)
            firebaseAppEvent("experts_connections", "filter", cleanedLabel)
        } else {
            // Filter strings within the limit, empty ones included, are sent whole.
            firebaseAppEvent("experts_connections", "filter", filters)
        }
    }

    override fun trackConnectionsSort(sort: String) {
        firebaseAppEvent("experts_connections", "sort", sort)
    }

    override fun trackCreateNewListingCancel() {
        firebaseAppEvent("agent_tools", "create_new", "cancel")
    }

    override fun trackCreateNewListingOpen() {
        firebaseAppEvent("agent_tools", "create_new", "open|screen=my_listings")
    }

    override fun trackCreateNewListingSelect() {
        // toString on the nullable chain turns a missing listing into the text null, so the label
        // becomes select|listing_type=null instead of the call failing.
        val listingType = ListingEditor.listing?.listingContext.toString().lowercase(Locale.US)
        firebaseAppEvent("agent_tools", "create_new", "select|listing_type=$listingType")
    }

    override fun trackCreateNewListingSubmit() {
        val listingType = ListingEditor.listing?.listingContext.toString().lowercase(Locale.US)
        // Sends the same select label as trackCreateNewListingSelect; the difference is that the
        // editor's listing parameters are attached.
        firebaseAppEvent("agent_tools", "create_new", "select|listing_type=$listingType", listing = ListingEditor.listing)
    }

    override fun trackDeleteListingClose(listing: Listing) {
        // Delete events name the listing twice: in the label and in the attached listing
        // parameters.
        firebaseAppEvent("agent_tools", "delete", "close|listing_id=${listing.id}", listing = listing)
    }

    override fun trackDeleteListingConfirm(listing: Listing) {
        firebaseAppEvent("agent_tools", "delete", "confirm|listing_id=${listing.id}", listing = listing)
    }

    override fun trackDeleteListingOpen(listing: Listing) {
        firebaseAppEvent("agent_tools", "delete", "open|listing_id=${listing.id}", listing = listing)
    }

    override fun trackEditListing(listing: Listing) {
        firebaseAppEvent("agent_tools", "edit", "listing_id=${listing.id}", listing = listing)
    }

    override fun trackEditListingBuildingSave() {
        // The plain save events carry only the page in the label, while the abandon_cart saves
        // above prefix it with save|.
        firebaseAppEvent("agent_tools", "save", "page=building", listing = ListingEditor.listing)
    }

    override fun trackEditListingManagementSave() {
        firebaseAppEvent("agent_tools", "save", "page=management", listing = ListingEditor.listing)
    }

    override fun trackEditListingMarketingSave() {
        firebaseAppEvent("agent_tools", "save", "page=marketing", listing = ListingEditor.listing)
    }

    override fun trackEditListingMediaSave() {
        firebaseAppEvent("agent_tools", "save", "page=media", listing = ListingEditor.listing)
    }

    override fun trackEditListingPublish() {
        firebaseAppEvent("agent_tools", "publish", "submit", listing = ListingEditor.listing)
    }

    override fun trackEditListingUnitSave() {
        firebaseAppEvent("agent_tools", "save", "page=unit", listing = ListingEditor.listing)
    }

    override fun trackForgotPasswordClose() {
        firebaseAppEvent("agent_tools", "forget_password", "close")
    }

    override fun trackForgotPasswordOpen() {
        firebaseAppEvent("agent_tools", "forget_password", "open")
    }

    override fun trackForgotPasswordSubmit() {
        firebaseAppEvent("agent_tools", "forget_password", "submit")
    }

    override fun trackHideSegment(segment: String) {
        firebaseAppEvent("experts_buildings", "hide_segments", segment)
    }

    override fun trackListingStatusChange(status: ListingStatus) {
        // status_from is read from the editor's listing when this runs, so calling it after the
        // editor already holds the new status reports the same value on both sides; with no
        // listing open it renders as the text null.
        firebaseAppEvent("agent_tools", "change_status", "select|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", listing = ListingEditor.listing)
    }

    override fun trackListingStatusQualityPolicy() {
        firebaseAppEvent("agent_tools", "read_more", "listings_quality_policy", listing = ListingEditor.listing)
    }

    override fun trackListingStatusTermsOfUse() {
        firebaseAppEvent("agent_tools", "read_more", "terms_of_use", listing = ListingEditor.listing)
    }

    override fun trackListingStatusValidationClose(status: ListingStatus) {
        firebaseAppEvent("agent_tools", "change_status", "close|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", listing = ListingEditor.listing)
    }

    override fun trackListingStatusValidationConfirm(status: ListingStatus) {
        firebaseAppEvent("agent_tools", "change_status", "submit|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", listing = ListingEditor.listing)
    }

    override fun trackListingStatusValidationOpen(status: ListingStatus) {
        firebaseAppEvent("agent_tools", "change_status", "open|status_from=${ListingEditor.listing?.status?.rawValue()}|status_to=${status.rawValue()}", listing = ListingEditor.listing)
    }

    override fun trackLoginEmailSubmit() {
        firebaseAppEvent("agent_tools", "login", "submit_email")
    }

    override fun trackLoginNoAccess() {
        firebaseAppEvent("agent_tools", "login", "no_access")
    }

    override fun trackLoginPasswordSubmit() {
        firebaseAppEvent("agent_tools", "login", "submit_password")
    }

    override fun trackNewTransaction(connectionId: String, from: String) {
        firebaseAppEvent("experts_transactions", "create_new", "connection=$connectionId|from=$from")
    }

    override fun trackNotificationsEnabled(enabled: Boolean) {
        // Maps the flag to the label allow or not_allow.
        firebaseAppEvent("agent_tools", "notification", if (enabled) "allow" else "not_allow")
    }

    override fun trackOnboardingCompleted() {
        firebaseAppEvent("agent_tools", "onboarding", "complete")
    }

    override fun trackOnboardingSkip() {
        firebaseAppEvent("agent_tools", "onboarding", "skip")
    }

    override fun trackPauseAllLeads() {
        firebaseAppEvent("experts_buildings", "pause_all_leads", "pause_all_leads")
    }

    override fun trackRentalNetworkPriceWarningAcknowledged() {
        // The label carries the user id instead of a fixed string.
        firebaseAppEvent("agent_tools", "price_increase_acknowledge", User.id)
    }

    override fun trackResumeAllLeads() {
        firebaseAppEvent("experts_buildings", "resume_all_leads", "resume_all_leads")
    }

    override fun trackScreen(screenName: String, screenClass: String) {
        // Uses Firebase's standard screen_view event and parameter names rather than appEvent, so
        // none of the gtmParameters context is attached.
        val screenViewParams = bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenViewParams)

        if (Preferences.loggingAnalyticsEnabled) {
            ZLog.v("Screen Name: $screenName, Screen Class: $screenClass")
        }
    }

    override fun trackShowSegment(segment: String) {
        firebaseAppEvent("experts_buildings", "show_segments", segment)
    }

    override fun trackTransactionStatusUpdate(transactionId: String, from: String, to: String) {
        firebaseAppEvent("experts_transactions", "change_transaction_status", "transaction=$transactionId|status_from=$from|status_to=$to")
    }

    override fun trackUser() {
        // userID and userType are set on every call; userCohort only when a creation date exists,
        // formatted with AnalyticsValues.USER_COHORT_DATE_FORMAT.
        firebaseAnalytics.setUserProperty("userID", User.id)
        firebaseAnalytics.setUserProperty("userType", userType())
        val userCreationDate = User.createdAt
        if (userCreationDate != null) {
            firebaseAnalytics.setUserProperty("userCohort", AnalyticsValues.USER_COHORT_DATE_FORMAT.format(userCreationDate))
        }

        if (Preferences.loggingAnalyticsEnabled) {
            // Recomputes userType and the cohort string just for this log line; a missing creation
            // date shows as null.
            ZLog.v("userID: ${User.id}, userType: ${userType()}, userCohort: ${User.createdAt?.let { AnalyticsValues.USER_COHORT_DATE_FORMAT.format(it) }}")
        }
    }

    override fun trackViewListing(listing: Listing) {
        // The label repeats the listing id that the listing parameters also carry.
        firebaseAppEvent("agent_tools", "view_listing", "listing_id=${listing.id}", listing = listing)
    }

    override fun trackViewTransaction(transactionId: String) {
        // Transaction views put the id in the label, so id 7 gives transaction=7.
        firebaseAppEvent("experts_transactions", "view_transaction", "transaction=$transactionId")
    }
}
