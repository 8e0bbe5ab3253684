/*
 * Robolectric tests for the accounts screen reached from My account. They cover adding a second
 * agent through the modal welcome flow, switching the current account, swiping away a non-current
 * one, and refusing a switch to an account whose device token is stale. rows turns the adapter's
 * AccountModel items into email and is-current pairs, the form every wait and assertion compares.
 * list and swipeLeft reach the row views and drive removal with raw touch events. Device accounts
 * are saved through StreetEasyAccountManager.addToken and read back from AccountManager under the
 * app's account type.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

import android.accounts.AccountManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.StreetEasyAccountService
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.settings.SettingsFragmentTest
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class AccountsFragmentTest {
    private val sam = "sam.rivera@example.com"

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun addSwitchAndRemoveAccounts() {
        val activity = SettingsFragmentTest.openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        // The first agent's token is kept to check that switching back restores it.
        val dana = GraphqlClient.authToken
        activity.findViewById<View>(R.id.accountButton).performClick()
        // At first only the device's single account is listed, and it is current.
        AppStart.waitUntil("the device's account") { rows(activity) == listOf(AppStart.EMAIL to true) }

        // the add row opens the welcome screen as a modal; the second agent logs in there and becomes current
        list(activity).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The modal welcome screen is recognised by its previous view.
        AppStart.waitUntil("the modal welcome screen") { activity.findViewById<View>(R.id.previous)?.isShown == true }
        logIn(activity, sam, "harbor-agent-2")
        // After the log-in the new agent is current and listed last; the first agent stays listed
        // but is not current.
        AppStart.waitUntil("both accounts") { rows(activity) == listOf(AppStart.EMAIL to false, sam to true) }

        // tapping the first account switches to it: the next requests carry its token
        list(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the chosen account moves to the end of the list
        AppStart.waitUntil("the switch") { rows(activity) == listOf(sam to false, AppStart.EMAIL to true) }
        // Switching puts the first agent's remembered token back in GraphqlClient.
        assertEquals(dana, GraphqlClient.authToken)
        AppStart.waitUntil("the first agent's profile") { User.email == AppStart.EMAIL }

        // the current account stays put; another one goes, from the list and from the device
        swipeLeft(list(activity), 1)
        // Advances the main looper two seconds, so any removal the swipe set off would have
        // finished; the unchanged list shows that the current row at position 1 cannot be swiped
        // away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(sam to false, AppStart.EMAIL to true), rows(activity))
        // Position 0 now holds the non-current account, which the swipe removes.
        swipeLeft(list(activity), 0)
        AppStart.waitUntil("the removal") { rows(activity) == listOf(AppStart.EMAIL to true) }
        // The removal reaches AccountManager too, leaving only the first agent on the device.
        val left = AccountManager.get(activity).getAccountsByType(activity.getString(R.string.account_type))
        assertEquals(listOf(AppStart.EMAIL), left.map { it.name })
    }

    @Test
    fun switchingToAnAccountWhoseTokenHasExpiredKeepsTheCurrentOne() {
        // The second agent's token is saved before launch and kept to register its device account.
        val samsToken = AppStart.saveLoggedInToken(sam, "harbor-agent-2")
        val activity = SettingsFragmentTest.openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        val dana = GraphqlClient.authToken
        val accounts = StreetEasyAccountManager(activity, AccountsRepository(), LoginRepository)
        // Registers both tokens in turn, waiting for each callback before starting the next.
        listOf(dana, samsToken).forEach { token ->
            var added = false
            accounts.addToken(token) { added = true }
            AppStart.waitUntil("the saved account") { added }
        }
        val accountManager = AccountManager.get(activity)
        val samsAccount = accountManager.getAccountsByType(activity.getString(R.string.account_type)).single { it.name == sam }
        // Makes the second account's stored token one the backend does not know.
        accountManager.setAuthToken(samsAccount, StreetEasyAccountService.TOKEN_TYPE, "stale-token")

        // The switch is refused: GraphqlClient keeps the first token both in memory and after a
        // reload from Preferences.
        accounts.setCurrentAccount(sam)
        assertEquals(dana, GraphqlClient.authToken)
        Preferences.loadAuthToken()
        assertEquals(dana, GraphqlClient.authToken)
    }

    /**
     * Returns the platform type, so calling it when the accounts screen is not shown throws a
     * NullPointerException at the caller.
     */
    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.accountsRecyclerView)

    /** The account rows on screen: email and whether it is the current one. */
    private fun rows(activity: MainActivity): List<Pair<String, Boolean>>? {
        // Returns null until the screen and its AccountsAdapter exist, so waits keep polling;
        // other adapter items, such as the add row at position 1, are filtered out.
        val adapter = activity.findViewById<RecyclerView>(R.id.accountsRecyclerView)?.adapter as? AccountsAdapter ?: return null
        return adapter.currentList.filterIsInstance<AdapterItem.AccountModel>().map { it.email to it.isLoggedIn }
    }

    /**
     * Same button, two steps: it submits the email, then the password once the password field
     * shows; it does not wait for the log-in result.
     */
    private fun logIn(activity: MainActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.emailEdit).setText(email)
        activity.findViewById<View>(R.id.agentSignIn).performClick()
        AppStart.waitUntil("the password step") { activity.findViewById<View>(R.id.passwordTextInputLayout)?.isShown == true }
        activity.findViewById<EditText>(R.id.passwordEdit).setText(password)
        activity.findViewById<View>(R.id.agentSignIn).performClick()
    }

    /** Drags the row at [position] leftwards across the whole list, as a finger would. */
    private fun swipeLeft(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Every event uses the row's vertical middle, so the whole gesture stays on that row.
        val y = (row.top + row.bottom) / 2f
        // The gesture starts 10 pixels in from the list's right edge.
        val start = list.width - 10f
        val down = SystemClock.uptimeMillis()
        // Every event shares down as its gesture start time; each event is dispatched to the list
        // and recycled right away.
        fun send(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(down, at, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, start, down)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, start - it * list.width / 10f, down + it * 10L) }
        // Lifts the finger at x 0, 110 ms after the down event.
        send(MotionEvent.ACTION_UP, 0f, down + 110)
    }
}
