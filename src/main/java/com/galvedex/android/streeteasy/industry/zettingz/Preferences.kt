/*
 * Persists app-wide settings in the default SharedPreferences and copies a few of them into
 * GraphqlClient and User at startup. init must run first: until it sets the shared handle, every
 * getter returns a hard-coded fallback and every setter or save does nothing. The startup loaders
 * (loadAppUser, loadAuthToken, loadCurrentServerUrl) read stored values into the networking layer,
 * while saveServerUrl and saveAuthToken write values the other way. Writes use apply(), so later
 * reads see the new value at once while the disk write finishes in the background.
 */
package com.galvedex.android.streeteasy.industry.zettingz

import android.content.Context
import android.content.SharedPreferences

import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.User

import java.security.MessageDigest
import java.util.UUID

import androidx.preference.PreferenceManager

/**
 * Class for storing global user preferences.
 */

object Preferences {
    /**
     * Storage keys. The quoted string, not the constant name, identifies each value on disk, so
     * changing a string orphans values already saved on installed devices.
     */
    private const val PREF_KEY_ACCOUNTS = "PREF_KEY_ACCOUNTS"
    private const val PREF_KEY_APP_USER = "PREF_KEY_APP_USER"
    private const val PREF_KEY_LOGGED_IN_USERS = "PREF_KEY_LOGGED_IN_USERS"
    private const val PREF_KEY_CURRENT_AUTH_TOKEN = "PREF_KEY_CURRENT_AUTH_TOKEN"
    private const val PREF_KEY_CURRENT_SERVER_URL = "PREF_KEY_CURRENT_SERVER_URL"
    private const val PREF_KEY_ENABLE_ANALYTICS_LOGGING = "PREF_KEY_ENABLE_ANALYTICS_LOGGING"
    private const val PREF_KEY_NOTIFCATIONS_ENABLED = "PREF_KEY_NOTIFCATIONS_ENABLED"
    private const val PREF_KEY_RENTAL_PRICE_WARNING = "PREF_KEY_RENTAL_PRICE_WARNING"
    private const val PREF_KEY_EXPERTS_ONBOARD = "PREF_KEY_EXPERTS_ONBOARD"
    private const val PREF_KEY_EXPERTS_DEFAULT_TAB = "PREF_KEY_EXPERTS_DEFAULT_TAB"
    private const val PREF_KEY_INITIAL_APP_OPEN = "PREF_KEY_INITIAL_APP_OPEN"
    /**
     * The stored key text differs from the constant name; lookups go by the text.
     */
    private const val PREF_KEY_AGENT_LISTINGS_DEFAULT_TAB = "PREF_KEY_AGENT_LISTINGS_TAB"
    private const val PREF_KEY_AGENT_RENTAL_LISTINGS_FILTER_KEYWORD = "PREF_KEY_AGENT_RENTAL_LISTINGS_FILTER_KEYWORD"
    private const val PREF_KEY_AGENT_RENTAL_LISTINGS_FILTERS = "PREF_KEY_AGENT_RENTAL_LISTINGS_FILTERS"
    private const val PREF_KEY_AGENT_RENTAL_LISTINGS_SORT_ORDER = "PREF_KEY_AGENT_RENTAL_LISTINGS_SORT_ORDER"
    private const val PREF_KEY_AGENT_SALE_LISTINGS_FILTER_KEYWORD = "PREF_KEY_AGENT_SALE_LISTINGS_FILTER_KEYWORD"
    private const val PREF_KEY_AGENT_SALE_LISTINGS_FILTERS = "PREF_KEY_AGENT_SALE_LISTINGS_FILTERS"
    private const val PREF_KEY_AGENT_SALE_LISTINGS_SORT_ORDER = "PREF_KEY_AGENT_SALE_LISTINGS_SORT_ORDER"
    private const val PREF_KEY_CONNECTIONS_FILTER_KEYWORD = "PREF_KEY_CONNECTIONS_FILTER_KEYWORD"
    private const val PREF_KEY_CONNECTIONS_FILTERS = "PREF_KEY_CONNECTIONS_FILTERS"
    private const val PREF_KEY_CONNECTIONS_SORT_ORDER = "PREF_KEY_CONNECTIONS_SORT_ORDER"
    private const val PREF_KEY_SHOW_MY_BUILDINGS_TOOLTIP = "PREF_KEY_SHOW_MY_BUILDINGS_TOOLTIP"
    private const val PREF_KEY_SHOW_TRANSACTIONS_TOOLTIP = "PREF_KEY_SHOW_TRANSACTIONS_TOOLTIP"
    private const val PREF_KEY_SHOW_CAMPAIGN_BAM = "PREF_KEY_SHOW_CAMPAIGN_BAM"
    private const val PREF_KEY_SHOW_CAMPAIGN_LIKE_LISTINGS = "PREF_KEY_SHOW_CAMPAIGN_LIKE_LISTINGS"
    private const val PREF_KEY_SHOW_CAMPAIGN_TOWNHOUSE_EXPERTS = "PREF_KEY_SHOW_CAMPAIGN_TOWNHOUSE_EXPERTS"

    private const val PREF_KEY_SHOW_HOME_ZETTINGZ = "PREF_KEY_SHOW_HOME_ZETTINGZ"

    /**
     * Null until init runs; each accessor checks it with ?. and falls back instead of throwing.
     */
    private var sharedPreferences: SharedPreferences? = null

    const val PREPROD_URL = "https://preprod.staging.example"
    const val PROD_API_URL = "https://api.internal.example"
    const val PROD_BASE_URL = "https://www.example"

    /**
     * Evaluated once, when the object is first used; the case-insensitive comparison of these two
     * literals selects PROD_API_URL.
     */
    private val defaultServerUrl = if ("flavorStore".equals("flavorstore", ignoreCase = true)) PROD_API_URL else PREPROD_URL
    /**
     * In-memory server URL, kept in step with GraphqlClient by loadCurrentServerUrl and
     * saveServerUrl; webUrl derives from it.
     */
    var currentServerUrl: String = defaultServerUrl

    /**
     * Only an MD5 digest of the message is stored, so acknowledging text A and later showing a
     * changed text B returns false and the warning appears again. Before init the lookup yields
     * null, which never equals a digest, so the result is false.
     */
    fun hasAcknowledgedRentalWarning(message: String): Boolean {
        return sharedPreferences?.getString(PREF_KEY_RENTAL_PRICE_WARNING, "") == toMD5(message)
    }

    /**
     * Overwrites any earlier digest, so only the most recently acknowledged message counts.
     */
    fun acknowledgeRentalWarning(message: String) {
        sharedPreferences?.let {
            it.edit().putString(PREF_KEY_RENTAL_PRICE_WARNING, toMD5(message)).apply()
        }
    }

    fun hasSeenExpertsOnboarding(): Boolean {
        sharedPreferences?.let {
            return it.getBoolean(PREF_KEY_EXPERTS_ONBOARD, false)
        }
        return false
    }

    /**
     * Must be called before any other member, typically with the application context, or reads
     * fall back and writes are dropped.
     */
    fun init(context: Context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Parses the comma-joined string written by saveAccounts. Empty pieces are dropped and
     * LinkedHashSet keeps first-seen order while removing repeats: stored "a,,b,a" loads as [a,
     * b], and nothing stored gives an empty set.
     */
    fun loadAccounts(): LinkedHashSet<String> {
        return (sharedPreferences?.getString(PREF_KEY_ACCOUNTS, "").orEmpty())
            .split(",")
            .filter { it.isNotEmpty() }
            .toCollection(LinkedHashSet())
    }

    /**
     * Creates a random UUID on first launch, persists it and hands it to GraphqlClient. If init
     * has not run, the save is skipped and a fresh id is generated on every call.
     */
    fun loadAppUser() {
        var appUser = sharedPreferences?.getString(PREF_KEY_APP_USER, "").orEmpty()
        if (appUser.isEmpty()) {
            // First launch: generate and persist a random app user id
            appUser = UUID.randomUUID().toString()
            saveAppUser(appUser)
        }
        GraphqlClient.appUser = appUser
    }

    fun loadAuthToken() {
        // An absent token reaches User as an empty string, not null.
        User.updateToken(sharedPreferences?.getString(PREF_KEY_CURRENT_AUTH_TOKEN, "").orEmpty())
    }

    /**
     * Defaults to true when nothing is stored, but returns false before init.
     */
    val isInitialAppOpen: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_INITIAL_APP_OPEN, true)
            }
            return false
        }

    fun setInitialAppOpen(value: Boolean) {
        sharedPreferences?.let {
            it.edit().putBoolean(PREF_KEY_INITIAL_APP_OPEN, value).apply()
        }
    }

    /**
     * Tab index held by the caller; 0 when unset or before init.
     */
    var agentListingsDefaultTab: Int
        get() {
            sharedPreferences?.let {
                return it.getInt(PREF_KEY_AGENT_LISTINGS_DEFAULT_TAB, 0)
            }
            return 0
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putInt(PREF_KEY_AGENT_LISTINGS_DEFAULT_TAB, value).apply()
            }
        }

    val expertsDefaultTab: Int
        get() {
            sharedPreferences?.let {
                return it.getInt(PREF_KEY_EXPERTS_DEFAULT_TAB, 0)
            }
            return 0
        }

    fun setExpertsDefaultTab(value: Int) {
        sharedPreferences?.let {
            it.edit().putInt(PREF_KEY_EXPERTS_DEFAULT_TAB, value).apply()
        }
    }

    /**
     * Returns the set as SharedPreferences hands it back; Android expects callers not to modify a
     * set obtained from getStringSet, so copy it before changing it.
     */
    var loggedInUsers: Set<String>
        get() {
            sharedPreferences?.let {
                return it.getStringSet(PREF_KEY_LOGGED_IN_USERS, emptySet()) ?: emptySet()
            }
            return emptySet()
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putStringSet(PREF_KEY_LOGGED_IN_USERS, value).apply()
            }
        }

    /**
     * Empty string when unset; orEmpty covers the nullable return type of getString.
     */
    var agentListingsRentalFilterKeyword: String
        get() {
            sharedPreferences?.let {
                return it.getString(PREF_KEY_AGENT_RENTAL_LISTINGS_FILTER_KEYWORD, "").orEmpty()
            }
            return ""
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putString(PREF_KEY_AGENT_RENTAL_LISTINGS_FILTER_KEYWORD, value).apply()
            }
        }

    var agentListingsRentalFilters: Set<String>
        get() {
            sharedPreferences?.let {
                return it.getStringSet(PREF_KEY_AGENT_RENTAL_LISTINGS_FILTERS, emptySet()) ?: emptySet()
            }
            return emptySet()
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putStringSet(PREF_KEY_AGENT_RENTAL_LISTINGS_FILTERS, value).apply()
            }
        }

    /**
     * Index into sort options defined by the caller; 0 when unset or before init.
     */
    var agentListingsRentalSortOrderIndex: Int
        get() {
            sharedPreferences?.let {
                return it.getInt(PREF_KEY_AGENT_RENTAL_LISTINGS_SORT_ORDER, 0)
            }
            return 0
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putInt(PREF_KEY_AGENT_RENTAL_LISTINGS_SORT_ORDER, value).apply()
            }
        }

    var agentListingsSaleFilterKeyword: String
        get() {
            sharedPreferences?.let {
                return it.getString(PREF_KEY_AGENT_SALE_LISTINGS_FILTER_KEYWORD, "").orEmpty()
            }
            return ""
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putString(PREF_KEY_AGENT_SALE_LISTINGS_FILTER_KEYWORD, value).apply()
            }
        }

    var agentListingsSaleFilters: Set<String>
        get() {
            sharedPreferences?.let {
                return it.getStringSet(PREF_KEY_AGENT_SALE_LISTINGS_FILTERS, emptySet()) ?: emptySet()
            }
            return emptySet()
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putStringSet(PREF_KEY_AGENT_SALE_LISTINGS_FILTERS, value).apply()
            }
        }

    var agentListingsSaleSortOrderIndex: Int
        get() {
            sharedPreferences?.let {
                return it.getInt(PREF_KEY_AGENT_SALE_LISTINGS_SORT_ORDER, 0)
            }
            return 0
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putInt(PREF_KEY_AGENT_SALE_LISTINGS_SORT_ORDER, value).apply()
            }
        }

    var connectionsFilterKeyword: String
        get() {
            sharedPreferences?.let {
                return it.getString(PREF_KEY_CONNECTIONS_FILTER_KEYWORD, "").orEmpty()
            }
            return ""
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putString(PREF_KEY_CONNECTIONS_FILTER_KEYWORD, value).apply()
            }
        }

    var connectionsFilters: Set<String>
        get() {
            sharedPreferences?.let {
                return it.getStringSet(PREF_KEY_CONNECTIONS_FILTERS, emptySet()) ?: emptySet()
            }
            return emptySet()
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putStringSet(PREF_KEY_CONNECTIONS_FILTERS, value).apply()
            }
        }

    var connectionSortOrderIndex: Int
        get() {
            sharedPreferences?.let {
                return it.getInt(PREF_KEY_CONNECTIONS_SORT_ORDER, 0)
            }
            return 0
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putInt(PREF_KEY_CONNECTIONS_SORT_ORDER, value).apply()
            }
        }

    /**
     * Entries must not contain commas, because loadAccounts splits on them. The LinkedHashSet
     * iteration order becomes the stored order.
     */
    fun saveAccounts(accounts: LinkedHashSet<String>) {
        sharedPreferences?.let {
            accounts.let { values ->
                it.edit().putString(PREF_KEY_ACCOUNTS, values.joinToString(separator = ",")).apply()
            }
        }
    }

    /**
     * Falls back to defaultServerUrl both when no URL was saved and before init, then pushes the
     * result into GraphqlClient.
     */
    fun loadCurrentServerUrl() {
        currentServerUrl = sharedPreferences?.getString(PREF_KEY_CURRENT_SERVER_URL, defaultServerUrl) ?: defaultServerUrl
        GraphqlClient.currentServerUrl = currentServerUrl
    }

    /**
     * Persists whatever token GraphqlClient currently holds, so it belongs after the client has
     * received the token.
     */
    fun saveAuthToken() {
        sharedPreferences?.let {
            it.edit().putString(PREF_KEY_CURRENT_AUTH_TOKEN, GraphqlClient.authToken).apply()
        }
    }

    /**
     * One-way flag: nothing in this object sets it back to false.
     */
    fun saveExpertsOnboardingDisplayed() {
        sharedPreferences?.let {
            it.edit().putBoolean(PREF_KEY_EXPERTS_ONBOARD, true).apply()
        }
    }

    /**
     * Private, so the stored id is only set through the first-launch path in loadAppUser.
     */
    private fun saveAppUser(userId: String) {
        sharedPreferences?.let {
            it.edit().putString(PREF_KEY_APP_USER, userId).apply()
        }
    }

    /**
     * Memory and GraphqlClient are updated even before init, in which case the change lasts only
     * for this process.
     */
    fun saveServerUrl(endpoint: String) {
        sharedPreferences?.let {
            it.edit().putString(PREF_KEY_CURRENT_SERVER_URL, endpoint).apply()
        }
        currentServerUrl = endpoint
        GraphqlClient.currentServerUrl = currentServerUrl
    }

    /**
     * Maps the production API URL to the production site URL; any other server, for example
     * PREPROD_URL, is used for both API and web.
     */
    val webUrl: String
        get() = if (currentServerUrl == PROD_API_URL) PROD_BASE_URL else currentServerUrl

    /**
     * Opt-in: false until explicitly enabled, and false before init.
     */
    var notificationsEnabled: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_NOTIFCATIONS_ENABLED, false)
            }
            return false
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_NOTIFCATIONS_ENABLED, value).apply()
            }
        }

    var loggingAnalyticsEnabled: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_ENABLE_ANALYTICS_LOGGING, false)
            }
            return false
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_ENABLE_ANALYTICS_LOGGING, value).apply()
            }
        }

    /**
     * Defaults to true once initialized but false before init, the same split as isInitialAppOpen;
     * the campaign flags below return true in both cases.
     */
    var showMyBuildingsTooltip: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_MY_BUILDINGS_TOOLTIP, true)
            }
            return false
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_MY_BUILDINGS_TOOLTIP, value).apply()
            }
        }

    var showTransactionTooltip: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_TRANSACTIONS_TOOLTIP, true)
            }
            return false
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_TRANSACTIONS_TOOLTIP, value).apply()
            }
        }

    /**
     * Shown by default; setting false hides it until set true again.
     */
    var showCampaignBam: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_CAMPAIGN_BAM, true)
            }
            return true
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_CAMPAIGN_BAM, value).apply()
            }
        }

    var showCampaignLikeListings: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_CAMPAIGN_LIKE_LISTINGS, true)
            }
            return true
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_CAMPAIGN_LIKE_LISTINGS, value).apply()
            }
        }

    var showCampaignTownhouseExperts: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_CAMPAIGN_TOWNHOUSE_EXPERTS, true)
            }
            return true
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_CAMPAIGN_TOWNHOUSE_EXPERTS, value).apply()
            }
        }

    /**
     * Off unless explicitly set, and off before init.
     */
    var showHomeZettingz: Boolean
        get() {
            sharedPreferences?.let {
                return it.getBoolean(PREF_KEY_SHOW_HOME_ZETTINGZ, false)
            }
            return false
        }
        set(value) {
            sharedPreferences?.let {
                it.edit().putBoolean(PREF_KEY_SHOW_HOME_ZETTINGZ, value).apply()
            }
        }

}

// Lower-case hex MD5 digest of the message
private fun toMD5(message: String): String = MessageDigest.getInstance("MD5").digest(message.toByteArray())
    .joinToString("", transform = { "%02x".format(it) })
