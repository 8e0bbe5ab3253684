/*
 * Robolectric tests for the My account screen of MainActivity. They check what the agent status
 * card, the payment warning and the experts-push toggle show for different seeded agents, and
 * where the screen's buttons lead. Each test signs in through openMyAccount, which saves a
 * logged-in token, launches the activity, waits for My listings, then taps the settings tab until
 * the account email appears. The other fragment tests reuse it through the companion. Sign-out
 * tests first register extra device accounts through addAccount, then reload the stored token
 * through Preferences to see what GraphqlClient would send next.
 */
package com.galvedex.android.streeteasy.industry.settings

import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.galvedex.android.streeteasy.Recorder
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.repositories.NotificationRepository
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.StreetEasyAccountService
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.settings.accounts.AccountsAdapter
import com.galvedex.android.streeteasy.industry.settings.accounts.AdapterItem
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URI

/**
 * Every test runs on the Robolectric runner with the resource qualifiers held in AppStart.PHONE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class SettingsFragmentTest {

    @Before
    fun setUp() {
        // Runs before every test and is paired with AppStart.stop after each one, so each test
        // begins from whatever state backend() sets up.
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * The result is non-null Kotlin text, so a missing view throws a NullPointerException, and the
     * assertion fails loudly instead of comparing against null.
     */
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * True only for View.VISIBLE, so INVISIBLE and GONE both count as hidden; unlike View.isShown,
     * the parents' visibility is ignored.
     */
    private fun shown(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Hands a Recorder to NotificationRepository as its callback and returns what awaitUpdate
     * yields, which may be null, so a comparison with false holds only for an explicit false.
     */
    private fun expertsPushEnabled(): Boolean? =
        Recorder<Boolean?>().also { NotificationRepository.getExpertNotificationEnabled(it) }.awaitUpdate()

    @Test
    fun myAccountShowsTheAgentsStatusAndTogglesExpertsPush() {
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)

        assertEquals("Version 1.25.0", text(activity, R.id.versionText))
        // a pro agent whom the rental network recommends to opt in, card in good standing
        assertEquals(activity.getString(R.string.account_status_pro), text(activity, R.id.statusProText))
        // The pro status hides its learn-more link.
        assertFalse(shown(activity, R.id.statusProLearnMore))
        // Not opted in, so the card carries the opt-in call to action rather than the edit-card
        // one.
        assertEquals(activity.getString(R.string.account_status_not_opted_in_title), text(activity, R.id.accountStatusTitle))
        assertEquals(activity.getString(R.string.opt_in_cta_text), text(activity, R.id.accountStatusCTA))
        assertFalse(shown(activity, R.id.paymentWarning))

        val toggle = activity.findViewById<SwitchCompat>(R.id.toggleExpertsPushNotifications)
        // The seeded agent starts with the preference on, so waiting for a visible, checked switch
        // makes the click below a change from on to off.
        AppStart.waitUntil("the experts push preference") { toggle.isShown && toggle.isChecked }
        toggle.performClick()
        // The change counts as saved only when the repository itself reports false, not merely
        // when the switch looks unchecked.
        AppStart.waitUntil("the preference to change") { expertsPushEnabled() == false }

        activity.findViewById<View>(R.id.privacyPolicy).performClick()
        // nextStartedActivity returns the latest intent the shadow recorded, or null if none was
        // started, in which case the next line throws.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.privacy_policy_url), opened.dataString)
    }

    @Test
    fun theExpertsToggleTurnsBackWhenTheChangeFails() {
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        val toggle = activity.findViewById<SwitchCompat>(R.id.toggleExpertsPushNotifications)
        // The preference has to be loaded (on) before the backend is replaced, or there would be
        // no change to reject.
        AppStart.waitUntil("the experts push preference") { toggle.isChecked }

        // the backend starts afresh on the same port: the app's token is no longer known there
        BackendServer.start(URI(BackendServer.url()).port)
        toggle.performClick()
        // The switch flips off at once on the click, before any reply arrives.
        assertFalse(toggle.isChecked)
        // The rejected request turns the switch back on; the wait fails if the switch stays off.
        AppStart.waitUntil("the toggle to turn back") { toggle.isChecked }
    }

    @Test
    fun anAgentOutsideTheExpertsProgramSeesHerBrokeragesOptInAndNoToggle() {
        // A seeded agent who is not pro and whose brokerage has already opted in.
        val activity = openMyAccount("sam.rivera@example.com", "harbor-agent-2")

        assertEquals(activity.getString(R.string.account_status_not_pro), text(activity, R.id.statusProText))
        assertEquals(activity.getString(R.string.account_status_opted_in_brokerage_message), text(activity, R.id.accountStatusMessage))
        // With the brokerage opted in, neither a call to action nor the experts toggle appears.
        assertFalse(shown(activity, R.id.accountStatusCTA))
        assertFalse(shown(activity, R.id.toggleExpertsPushNotifications))
        assertFalse(shown(activity, R.id.paymentWarning))
    }

    @Test
    fun aPastDueAgentSeesTheDelinquentCardOverHerOptInAndThePaymentWarning() {
        // A seeded agent whose payment is overdue.
        val activity = openMyAccount("riley.overdue@example.com", "harbor-overdue-6")

        // The title still reads not opted in, but the message and call to action become the
        // delinquent card's, and the payment warning shows.
        assertEquals(activity.getString(R.string.account_status_not_opted_in_title), text(activity, R.id.accountStatusTitle))
        assertEquals(activity.getString(R.string.account_status_delinquent_message), text(activity, R.id.accountStatusMessage))
        assertEquals(activity.getString(R.string.edit_card_cta_text), text(activity, R.id.accountStatusCTA))
        assertTrue(shown(activity, R.id.paymentWarning))
        // For this agent the call to action opens the card form, not the rental network.
        activity.findViewById<View>(R.id.accountStatusCTA).performClick()
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
    }

    @Test
    fun theOptInCardOpensTheRentalNetworkAndPaymentMethodItsScreen() {
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)

        // For the default agent the same call to action leads to the rental network screen.
        activity.findViewById<View>(R.id.accountStatusCTA).performClick()
        AppStart.waitUntil("the rental network") { AppStart.destination(activity) == R.id.rentalNetworkFragment }
        activity.onBackPressed()
        // The lookup uses ?. because the button is absent until My account is back on screen.
        AppStart.waitUntil("My account") { activity.findViewById<View>(R.id.paymentMethodsButton)?.isShown == true }
        activity.findViewById<View>(R.id.paymentMethodsButton).performClick()
        AppStart.waitUntil("the payment method") { AppStart.destination(activity) == R.id.paymentMethodFragment }
    }

    @Test
    fun signingOutOfTheOnlyAccountShowsWelcome() {
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)

        // With only one account on the device, sign-out falls through to the welcome screen.
        activity.findViewById<View>(R.id.actionSignOut).performClick()
        AppStart.waitUntil("the welcome screen") { AppStart.destination(activity) == R.id.welcomeFragment }
        // Reloading from storage shows that sign-out emptied the persisted token, not just the
        // in-memory one.
        Preferences.loadAuthToken()
        assertEquals("", GraphqlClient.authToken)
    }

    @Test
    fun signingOutSwitchesToAnotherLoggedInAccount() {
        val sam = "sam.rivera@example.com"
        // Registers the other agent's logged-in token on the device before the app starts.
        addAccount(AppStart.saveLoggedInToken(sam, "harbor-agent-2"))
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        // The app's own sign-in left the current token in GraphqlClient; adding it too puts both
        // accounts on the device.
        addAccount(GraphqlClient.authToken)

        activity.findViewById<View>(R.id.actionSignOut).performClick()
        // With another logged-in account left, sign-out lands on the accounts screen instead of
        // welcome.
        AppStart.waitUntil("the accounts screen") { AppStart.destination(activity) == R.id.accountsFragment }
        AppStart.waitUntil("the other account, current") {
            val list = activity.findViewById<RecyclerView>(R.id.accountsRecyclerView)?.adapter as? AccountsAdapter
            // The signed-out agent stays listed but is not logged in, and the other account
            // becomes current.
            list?.currentList?.filterIsInstance<AdapterItem.AccountModel>()?.map { it.email to it.isLoggedIn } == listOf(AppStart.EMAIL to false, sam to true)
        }
        Preferences.loadAuthToken()
        // The profile follows the stored token to the other agent.
        AppStart.waitUntil("the other account's profile") { User.email == sam }
    }

    @Test
    fun signingOutWhenTheOtherAccountHasExpiredShowsWelcome() {
        val sam = "sam.rivera@example.com"
        // Unlike the previous test, both accounts are registered only after the app is open, the
        // current one first.
        val samsToken = AppStart.saveLoggedInToken(sam, "harbor-agent-2")
        val activity = openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        addAccount(GraphqlClient.authToken)
        addAccount(samsToken)
        val accountManager = AccountManager.get(activity)
        val samsAccount = accountManager.getAccountsByType(activity.getString(R.string.account_type)).single { it.name == sam }
        // Replaces the other account's device token with one the backend does not know, so moving
        // to it cannot succeed and sign-out ends on welcome.
        accountManager.setAuthToken(samsAccount, StreetEasyAccountService.TOKEN_TYPE, "stale-token")

        activity.findViewById<View>(R.id.actionSignOut).performClick()
        AppStart.waitUntil("the welcome screen") { AppStart.destination(activity) == R.id.welcomeFragment }
        Preferences.loadAuthToken()
        assertEquals("", GraphqlClient.authToken)
    }

    /** Saves [token]'s account on the device as the app does after a log-in. */
    private fun addAccount(token: String) {
        // addToken reports completion only through its callback, so the wait holds the test until
        // the flag is set.
        var added = false
        StreetEasyAccountManager(RuntimeEnvironment.getApplication(), AccountsRepository(), LoginRepository).addToken(token) { added = true }
        AppStart.waitUntil("the saved account") { added }
    }

    companion object {
        /** Starts the app signed in as the seeded agent and opens My account from the bottom navigation. */
        fun openMyAccount(email: String, password: String): MainActivity {
            // Saving the token first makes the launch land on My listings rather than welcome.
            AppStart.saveLoggedInToken(email, password)
            val activity = AppStart.launchMain()
            AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
            // The bottom navigation item shares its id with the settings destination,
            // R.id.settingsFragment.
            activity.findViewById<View>(R.id.settingsFragment).performClick()
            // If the view is missing, ?.text.toString() yields the string "null" instead of
            // throwing, so the wait keeps polling until the email shows.
            AppStart.waitUntil("My account") {
                activity.findViewById<TextView>(R.id.accountEmail)?.text.toString() == email
            }
            return activity
        }
    }
}
