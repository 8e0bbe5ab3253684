/*
 * Holds the fixed strings used to build analytics events: attribute key names, the names of the
 * event fields, and the allowed values for category, label and action, plus a shared month-level
 * date format for user cohorts. Everything sits in the companion object as constants, so callers
 * read them straight from the class without making an instance. The groups differ only by
 * convention, and several strings repeat across groups, so the field a value is placed in decides
 * its meaning.
 */
package com.galvedex.android.streeteasy.industry.analytics

import java.text.SimpleDateFormat
import java.util.Locale

class AnalyticsValues {
    companion object {
        /**
         * Formats a date as a four-digit year, a hyphen and a two-digit month, dropping the day,
         * so every date in one month gives the same cohort string; Locale.US keeps digits and
         * separators the same whatever the device locale is.
         */
        val USER_COHORT_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.US)

        /**
         * Key names for attributes attached to events or to the user, such as the cohort string
         * from the format above under USER_COHORT_KEY.
         */
        const val DEVICE_MODEL_KEY = "deviceModel"
        const val LISTING_ID_KEY = "listingID"
        const val LISTING_STATUS_KEY = "listingStatus"
        const val LISTING_TYPE_KEY = "listingType"
        const val SCREEN_CLASS_KEY = "screenClass"
        const val SCREEN_NAME_KEY = "screenName"
        const val USER_COHORT_KEY = "userCohort"
        const val USER_ID_KEY = "userID"
        const val USER_TYPE_KEY = "userType"

        /**
         * Names of the event and its four fields; the constants below are the values meant to go
         * into these fields.
         */
        const val APP_EVENT = "appEvent"
        const val EVENT_ACTION = "eventAction"
        const val EVENT_CATEGORY = "eventCategory"
        const val EVENT_LABEL = "eventLabel"
        const val EVENT_VALUE = "eventValue"

        const val CATEGORY_AGENT_TOOLS = "agent_tools"
        const val CATEGORY_EXPERTS_BUILDINGS = "experts_buildings"
        const val CATEGORY_EXPERTS_CONNECTIONS = "experts_connections"
        const val CATEGORY_EXPERTS_TRANSACTIONS = "experts_transactions"

        /**
         * Label values; a few, such as LABEL_BROKERAGE_ENABLED and LABEL_SCREEN_MY_LISTINGS, hold
         * a fixed key and value inside one string rather than being filled in at runtime.
         */
        const val LABEL_ABANDON = "abandon"
        const val LABEL_ALLOW = "allow"
        const val LABEL_BROKERAGE_ENABLED = "brokerage: enabled"
        const val LABEL_CANCEL = "cancel"
        const val LABEL_CLOSE = "close"
        const val LABEL_COMPLETE = "complete"
        const val LABEL_CONFIRM = "confirm"
        const val LABEL_CONNECTION = "connection"
        const val LABEL_FROM = "from"
        const val LABEL_LISTING_ID = "listing_id"
        const val LABEL_LISTING_TYPE = "listing_type"
        const val LABEL_LISTINGS_QUALITY_POLICY = "listings_quality_policy"
        const val LABEL_MANAGEMENT = "management"
        const val LABEL_MARKETING = "marketing"
        const val LABEL_MEDIA = "media"
        const val LABEL_NO_ACCESS = "no_access"
        const val LABEL_OPEN = "open"
        const val LABEL_PAGE = "page"
        const val LABEL_PAUSE_ALL_LEADS = "pause_all_leads"
        const val LABEL_RESUME_ALL_LEADS = "resume_all_leads"
        const val LABEL_SAVE = "save"
        const val LABEL_SCREEN_MY_LISTINGS = "screen=my_listings"
        const val LABEL_SELECT = "select"
        const val LABEL_SKIP = "skip"
        const val LABEL_STATUS_FROM = "status_from"
        const val LABEL_STATUS_TO = "status_to"
        const val LABEL_SUBMIT = "submit"
        const val LABEL_SUBMIT_EMAIL = "submit_email"
        const val LABEL_SUBMIT_PASSWORD = "submit_password"
        const val LABEL_TERMS_OF_USE = "terms_of_use"
        const val LABEL_TRANSACTION = "transaction"
        const val LABEL_UNIT = "unit"
        const val LABEL_BUILDING = "building"
        const val LABEL_NOT_ALLOW = "not_allow"

        /**
         * Action values; pause_all_leads, resume_all_leads and save also appear as labels with the
         * same text, so reports can only tell them apart by the field they sit in.
         */
        const val ACTION_ABANDON_CART = "abandon_cart"
        const val ACTION_CHANGE_CONNECTION_ASSIGNMENT = "change_connection_assignment"
        const val ACTION_CHANGE_CONNECTION_STATUS = "change_connection_status"
        const val ACTION_CHANGE_STATUS = "change_status"
        const val ACTION_CHANGE_TRANSACTION_STATUS = "change_transaction_status"
        const val ACTION_CONNECTION_CALL = "connection_call"
        const val ACTION_CONNECTION_EMAIL = "connection_email"
        const val ACTION_CONNECTION_TEXT = "connection_text"
        const val ACTION_CREATE_NEW = "create_new"
        /**
         * Sent as the bare verb "delete", without the listing part of the name, and
         * ACTION_EDIT_LISTING is likewise just "edit".
         */
        const val ACTION_DELETE_LISTING = "delete"
        const val ACTION_EDIT_LISTING = "edit"
        const val ACTION_FORGET_PASSWORD = "forget_password"
        const val ACTION_NOTIFICATION = "notification"
        const val ACTION_PAUSE_ALL_LEADS = "pause_all_leads"
        const val ACTION_PUBLISH = "publish"
        const val ACTION_RESUME_ALL_LEADS = "resume_all_leads"
        const val ACTION_SAVE = "save"
        const val ACTION_VIEW_BUILDING = "view_building"
        const val ACTION_VIEW_LISTING = "view_listing"
        const val ACTION_VIEW_TRANSACTION = "view_transaction"
        const val ACTION_LOGIN = "login"
        const val ACTION_ADD_NOTES = "add_notes"
        const val ACTION_HIDE_SEGMENTS = "hide_segments"
        const val ACTION_SHOW_SEGMENTS = "show_segments"
        const val ACTION_SHOW_INTEREST = "show_interest"
        const val ACTION_ONBOARDING = "onboarding"
        const val ACTION_OPT_IN = "opt_in"
        const val ACTION_OPT_OUT = "opt_out"
        const val ACTION_FILTER = "filter"
        const val ACTION_SORT = "sort"
        const val ACTION_PRICE_INCREASE_ACKNOWLEDGE = "price_increase_acknowledge"
        const val ACTION_READ_MORE = "read_more"

    }
}
