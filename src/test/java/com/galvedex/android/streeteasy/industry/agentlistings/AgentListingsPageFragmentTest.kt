/*
 * Tests the controls of the sales tab on My listings for the seeded agent. setUp starts the
 * backend, saves a token, launches MainActivity and waits until the four seeded sales show, so
 * every test begins from a loaded first tab. The token is kept for direct backend calls through
 * graphql. page, filters and card look up views again on each call, because the resumed page and
 * its rows change as the list reloads. Results are read through shownListings, and for delete and
 * view also from the backend and the started intents.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest.Companion.shownListings
import com.galvedex.android.streeteasy.industry.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The jobs of a My listings tab (the sales tab of the seeded agent): filters, keyword, sort, delete, view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class AgentListingsPageFragmentTest {
    /**
     * Same token the app signs in with, so direct GraphQL calls see the agent's own listings.
     */
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
        token = AppStart.saveLoggedInToken()
        activity = AppStart.launchMain()
        // the agent's active and draft sales, newest first (her brokerage's 1004 too: she manages it)
        AppStart.waitUntil("the seeded sales") { shownListings(activity).size == 4 }
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * first throws until a page fragment is resumed; setUp's wait makes sure one is before any
     * test calls this.
     */
    private fun page(): View = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentListingsPageFragment>().first { it.isResumed }.requireView()

    /**
     * Every child of the filters row is cast to CheckBox; any other view type there would throw.
     */
    private fun filters() = page().findViewById<LinearLayout>(R.id.filters).let { row -> (0 until row.childCount).map { row.getChildAt(it) as CheckBox } }

    /**
     * Finds the drawn row whose view holder carries the listing id; throws if that listing is not
     * laid out on screen.
     */
    private fun card(id: String): View {
        val list = page().findViewById<RecyclerView>(R.id.listingsRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { (list.getChildViewHolder(it) as? AgentListingsAdapter.ListingViewHolder)?.listing?.id == id }
    }

    /** Clears the filters if any is on (the start turns on the agent's status filters once her profile is in). */
    private fun clearFiltersIfShown() {
        AppStart.waitUntil("the status filters") { filters().isNotEmpty() }
        // Taps clear only when it is shown, since the filters may already be off.
        page().findViewById<View>(R.id.clearFilters).takeIf { it.isShown }?.performClick()
        // Waits for both conditions, so the list has reset before the test's own filter taps.
        AppStart.waitUntil("no filter on") { filters().none { it.isChecked } && !page().findViewById<View>(R.id.clearFilters).isShown }
    }

    private fun graphql(query: String): String {
        // query goes into the JSON unescaped, so callers must escape its quotes themselves, as the
        // delete test does.
        val body = """{"query":"$query"}"""
        val request = Request.Builder().url(BackendServer.url() + "/graphql").header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // A new client per call; use closes the response after its body is read.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun aStatusFilterNarrowsTheListToItsListings() {
        clearFiltersIfShown()
        filters().first { it.text == "Active" }.performClick()
        // With Active on, 1001 and 1004 remain.
        AppStart.waitUntil("the active sales") { shownListings(activity).toSet() == setOf("1001", "1004") }
        filters().first { it.text == "In contract" }.performClick()
        // Adding In contract widens the list rather than narrowing it, so status filters combine
        // as either-or.
        AppStart.waitUntil("the active and in-contract sales") { shownListings(activity).toSet() == setOf("1001", "1002", "1004") }
        // The count text follows the filtered list: 3 here.
        assertEquals("3 listings", page().findViewById<TextView>(R.id.listingCount).text.toString())
    }

    @Test
    fun theNextLaunchKeepsOnlyTheStatusFiltersLeftOn() {
        clearFiltersIfShown()
        filters().first { it.text == "Active" }.performClick()
        AppStart.waitUntil("the active sales") { shownListings(activity).toSet() == setOf("1001", "1004") }

        // A new launch replaces activity, so page and filters read from the new screen.
        activity = AppStart.launchMain()
        AppStart.waitUntil("the status filters") { filters().isNotEmpty() && shownListings(activity).isNotEmpty() }
        // The start adds none of its own status filters on top of the choice left from the earlier
        // launch.
        assertEquals(listOf("Active"), filters().filter { it.isChecked }.map { it.text.toString() })
    }

    @Test
    fun aKeywordNarrowsTheListAndClearFiltersBringsAllBack() {
        val entry = page().findViewById<EditText>(R.id.filterTextEntry)
        entry.setText("courtyard")
        // IME_ACTION_SEARCH submits the keyword, as the keyboard's search key would.
        entry.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.waitUntil("the sale that mentions a courtyard") { shownListings(activity) == listOf("1004") }

        // One tap resets both the keyword and the status boxes, as checked below.
        page().findViewById<View>(R.id.clearFilters).performClick()
        AppStart.waitUntil("all the sales") { shownListings(activity).size == 4 }
        assertEquals("", entry.text.toString())
        assertTrue(filters().none { it.isChecked })
    }

    @Test
    fun theSortDialogReordersTheList() {
        page().findViewById<View>(R.id.sortButton).performClick()
        AppStart.waitUntil("the sort dialog") { AppStart.latestDialog() != null }
        // The options are read from the dialog's ListView; index 2 must be the highest-price
        // option before it is tapped.
        val options = AppStart.latestDialog()!!.listView
        assertEquals(activity.getString(R.string.sort_price_high), options.adapter.getItem(2))
        shadowOf(options).performItemClick(2)

        AppStart.waitUntil("the sales by price, highest first") { shownListings(activity) == listOf("1001", "1004", "1002", "1003") }
        // The button's label names the chosen order through the sort_by format string.
        assertEquals(activity.getString(R.string.sort_by, activity.getString(R.string.sort_price_high)),
            page().findViewById<TextView>(R.id.sortButton).text.toString())
    }

    @Test
    fun deletingADraftRemovesItFromTheListAndTheBackend() {
        // 1003 is a draft; its delete button opens a confirmation dialog.
        card("1003").findViewById<View>(R.id.delete).performClick()
        AppStart.waitUntil("the delete dialog") { AppStart.latestDialog() != null }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppStart.waitUntil("the list without the draft") { shownListings(activity).toSet() == setOf("1001", "1002", "1004") }
        // The backend is asked directly to show the sale is gone there, not only from the list;
        // the escaped quotes arrive in the JSON as plain quotes around 1003.
        assertTrue(graphql("{ sale(id: \\\"1003\\\") { id } }").contains("No sale with id 1003"))
    }

    @Test
    fun viewOpensTheListingInTheHomeSearchApp() {
        card("1001").findViewById<View>(R.id.viewListing).performClick()
        AppStart.waitUntil("the listing opened") { shadowOf(activity).peekNextStartedActivity() != null }

        // With no app to take the link yet, the intent wraps it in a url query parameter.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString(), intent.data!!.getQueryParameter("url")!!.contains("://sale/1001?"))
        // the store page gets the link without the session; once the app is in, the session goes to it alone
        val link = Uri.parse(intent.data!!.getQueryParameter("url"))
        assertEquals(null, link.getQueryParameter("user_auth_token"))
        // A registered activity of the flagship package, with a VIEW filter on the link's scheme,
        // lets the package manager resolve the link to it.
        val flagship = ComponentName(activity.getString(R.string.flagship_package), "Deeplinks")
        shadowOf(activity.packageManager).addActivityIfNotPresent(flagship)
        shadowOf(activity.packageManager).addIntentFilterForActivity(flagship,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(link.scheme) })
        // The same button, tapped again, now hands the link to that app.
        card("1001").findViewById<View>(R.id.viewListing).performClick()
        AppStart.waitUntil("the listing opened in the app") { shadowOf(activity).peekNextStartedActivity() != null }
        val inApp = shadowOf(activity).nextStartedActivity
        // Package and token are compared together, so a failure shows both.
        assertEquals(listOf(flagship.packageName, token), listOf(inApp.`package`, inApp.data!!.getQueryParameter("user_auth_token")))
    }
}
