/*
 * Drives the experts hub's connections page: paging, pull to refresh with a failed network and a
 * retry, the empty and no-results states, the new, status and assignee filters, the four sort
 * orders, and the contact sheet. setUp only starts the backend; each test opens the hub itself, as
 * ExpertsStart.ALEX or the default account, which see different connections. rows() reads the
 * adapter's current list rather than the views on screen, so it includes rows scrolled out of
 * sight, and waitForNames compares the names in order. The filter helpers tap a toggle, work on
 * the screen that opens, then wait until the hub shows the page again.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.ExpertsStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ConnectionsFragmentTest {

    /**
     * Set by each test once it has opened the hub, since different tests sign in different
     * accounts.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    private fun view(): View = ExpertsStart.page<ConnectionsFragment>(activity)!!.requireView()

    private fun list(): RecyclerView = view().findViewById(R.id.connections)

    /**
     * Returns an empty list while the page, its view or the list is missing, so waits can poll
     * before anything loads; only connection items are kept, and other kinds of adapter item are
     * dropped.
     */
    private fun rows(): List<AdapterItem.ConnectionItemDisplayModel> = ExpertsStart.page<ConnectionsFragment>(activity)?.view
        ?.findViewById<RecyclerView>(R.id.connections)?.let { (it.adapter as ConnectionsAdapter).currentList }
        ?.filterIsInstance<AdapterItem.ConnectionItemDisplayModel>().orEmpty()

    /**
     * List equality, so the same names in another order do not pass; the sort test relies on that.
     */
    private fun waitForNames(vararg names: String) =
        AppStart.waitUntil("the list ${names.toList()}") { rows().map { it.name } == names.toList() }

    @Test
    fun listPagesThroughTheConnectionsAndStopsAtTheLastPage() {
        activity = ExpertsStart.openHub(ExpertsStart.ALEX)
        // the member's own 23 connections and the one the leader assigned: a page of 20, then 4
        AppStart.waitUntil("both pages") { rows().size == 24 }
        // The results count shows the total across both pages, not only the first page of 20.
        assertEquals("24 connections", view().findViewById<TextView>(R.id.resultsCountText).text.toString())
        // This account has no assignee filter; the default account's test uses it.
        assertEquals(View.GONE, view().findViewById<View>(R.id.assigneeToggle).visibility)

        // backendLog returns only the "[backend]" lines printed to standard output while the block
        // runs.
        val requests = ExpertsStart.backendLog {
            // Index 23 is the last of the 24 rows.
            list().scrollToPosition(23)
            AppStart.waitUntil("the end of the list shown") { list().findViewHolderForAdapterPosition(23) != null }
            // Ten rounds of 50 ms plus a drain give any paging request about half a second to show
            // up in the log.
            repeat(10) { Thread.sleep(50); AppStart.waitUntil { true } }
        }
        // A line containing "] Connections" would be another page request, made after the last
        // page had already arrived.
        assertEquals("no request past the last page", emptyList<String>(), requests.filter { it.contains("] Connections") })
    }

    @Test
    fun pullToRefreshTryAgainAndTheEmptyStates() {
        activity = ExpertsStart.openHub(ExpertsStart.ALEX)
        AppStart.waitUntil("both pages") { rows().size == 24 } // a page still loading would answer after going offline

        // offline: the request fails and the page offers to try again
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The network info and server URL are saved so the same values can be restored before the
        // retry.
        val online = manager.activeNetworkInfo
        val server = GraphqlClient.currentServerUrl
        // ServerSocket(0) takes a free port, and use closes it at once, so requests go to a port
        // where nothing listens and fail.
        GraphqlClient.currentServerUrl = "http://localhost:" + ServerSocket(0).use { it.localPort }
        connectivity.setActiveNetworkInfo(null)
        val refresh = view().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // ExpertsStart.pullToRefresh sets the spinner and calls the layout's listener, as a real
        // pull would.
        ExpertsStart.pullToRefresh(refresh)
        AppStart.waitUntil("the network error") { view().findViewById<View>(R.id.noConnectionLayout).visibility == View.VISIBLE }
        // Any error dialog that also opened is closed so it cannot block the taps below.
        AppStart.latestDialog()?.dismiss()

        GraphqlClient.currentServerUrl = server
        connectivity.setActiveNetworkInfo(online)
        view().findViewById<View>(R.id.tryAgain).performClick()
        // The retry must hide the refresh spinner and bring back all 24 rows.
        AppStart.waitUntil("the list again") { refresh.visibility == View.VISIBLE && !refresh.isRefreshing && rows().size == 24 }

        // no NEW connection: the empty state (no message); a keyword that matches none: no results
        view().findViewById<View>(R.id.newToggle).performClick()
        AppStart.waitUntil("the empty state") { view().findViewById<View>(R.id.noResultsGroup).visibility == View.VISIBLE }
        // The empty state has no message; that separates it from the keyword no-results state
        // checked below.
        assertEquals("", view().findViewById<TextView>(R.id.noResultsText).text.toString())
        view().findViewById<View>(R.id.newToggle).performClick()
        AppStart.waitUntil("the list once more") { rows().size == 24 }
        search("nobody-at-all")
        AppStart.waitUntil("no results") { view().findViewById<TextView>(R.id.noResultsText).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.connections_no_results), view().findViewById<TextView>(R.id.noResultsText).text.toString())
        assertEquals(View.VISIBLE, view().findViewById<View>(R.id.noResultsGroup).visibility)
    }

    private fun toggle(id: Int): ToggleButton = view().findViewById(id)

    /**
     * Taps the toggle, waits until the filter screen is on top and has a view, then returns that
     * screen's filter list.
     */
    private fun filterScreen(toggle: Int, destination: Int): RecyclerView {
        toggle(toggle).performClick()
        AppStart.waitUntil("the filters") { AppStart.destination(activity) == destination && ExpertsStart.current(activity).view != null }
        return ExpertsStart.current(activity).requireView().findViewById(R.id.filters)
    }

    /**
     * Applies through the toolbar of the screen on top, then waits until the hub is back with its
     * connections page.
     */
    private fun applyFilters() {
        ExpertsStart.tapAction(activity, R.id.actionApply)
        AppStart.waitUntil("the hub") { AppStart.destination(activity) == R.id.expertsFragment && ExpertsStart.page<ConnectionsFragment>(activity) != null }
    }

    @Test
    fun newStatusAssigneeAndKeywordFiltersNarrowTheListAndClearFiltersUndoesThem() {
        activity = ExpertsStart.openHub()
        // The default account's six connections in the default sort order.
        waitForNames("Morgan Lee", "Drew Spammer", "Riley Brooks", "Casey Morgan", "Jamie Fox", "Taylor Quinn")

        toggle(R.id.newToggle).performClick()
        waitForNames("Morgan Lee")

        val active = filterScreen(R.id.activeToggle, R.id.connectionsFiltersFragment)
        // Eight items, the active statuses plus "All", as the wait's label says.
        AppStart.waitUntil("the active statuses and All") { active.adapter!!.itemCount == 8 }
        assertEquals(activity.getString(R.string.connections_filter_active_header),
            ExpertsStart.current(activity).requireView().findViewById<TextView>(R.id.header).text.toString())
        // tapRow picks the row whose check view shows this text and then drains the main thread.
        ExpertsStart.tapRow(active, R.id.check, "Showing homes")
        applyFilters()
        waitForNames("Morgan Lee", "Riley Brooks")
        // The toggle's label counts the statuses chosen on the filter screen, here one.
        AppStart.waitUntil("the active count") { toggle(R.id.activeToggle).text.toString() == "Active (1)" }

        val inactive = filterScreen(R.id.inactiveToggle, R.id.connectionsFiltersFragment)
        ExpertsStart.tapRow(inactive, R.id.check, "All")
        applyFilters()
        waitForNames("Morgan Lee", "Drew Spammer", "Riley Brooks", "Jamie Fox", "Taylor Quinn")
        // Choosing "All" on the inactive screen counts 8 statuses on its toggle.
        AppStart.waitUntil("the inactive count") { toggle(R.id.inactiveToggle).text.toString() == "Inactive (8)" }

        // the leader's assignee filter lists the enabled members (the paused one is left out)
        val members = filterScreen(R.id.assigneeToggle, R.id.teamsFiltersFragment)
        // ExpertsStart.children reads the rows on screen, so this waits for exactly one member
        // row.
        AppStart.waitUntil("the members") { ExpertsStart.children(members).size == 1 }
        ExpertsStart.tapRow(members, R.id.check, "Alex Chen")
        applyFilters()
        waitForNames("Riley Brooks")
        assertTrue(toggle(R.id.assigneeToggle).isChecked)

        // Clear filters brings back all six in the default order.
        view().findViewById<View>(R.id.clearFilters).performClick()
        waitForNames("Morgan Lee", "Drew Spammer", "Riley Brooks", "Casey Morgan", "Jamie Fox", "Taylor Quinn")
        // Lower-case "morgan" matches names with "Morgan" as either the first or the last name.
        search("morgan")
        waitForNames("Morgan Lee", "Casey Morgan")
        assertEquals("morgan", view().findViewById<TextView>(R.id.keyboardText).text.toString())
    }

    @Test
    fun theFourSortOrdersAndTheChoicesKeptAcrossRestarts() {
        activity = ExpertsStart.openHub()
        val orders = listOf(
            listOf("Taylor Quinn", "Jamie Fox", "Casey Morgan", "Riley Brooks", "Drew Spammer", "Morgan Lee"),
            listOf("Morgan Lee", "Riley Brooks", "Drew Spammer", "Casey Morgan", "Jamie Fox", "Taylor Quinn"),
            listOf("Taylor Quinn", "Jamie Fox", "Casey Morgan", "Drew Spammer", "Riley Brooks", "Morgan Lee"),
            listOf("Morgan Lee", "Drew Spammer", "Riley Brooks", "Casey Morgan", "Jamie Fox", "Taylor Quinn"))
        // Sort indexes 1, 2, 3 and then 0 are paired with the four orders in turn; index 0 ends
        // the loop on the default order seen in the filter test.
        for ((index, names) in listOf(1, 2, 3, 0).zip(orders)) {
            view().findViewById<View>(R.id.sortBy).performClick()
            AppStart.waitUntil("the sort dialog") { AppStart.latestDialog() != null }
            // Taps a dialog item as a user would, passing the adapter's id for that position.
            AppStart.latestDialog()!!.listView.let { it.performItemClick(null, index, it.adapter.getItemId(index)) }
            waitForNames(*names.toTypedArray())
        }

        toggle(R.id.newToggle).performClick()
        val active = filterScreen(R.id.activeToggle, R.id.connectionsFiltersFragment)
        ExpertsStart.tapRow(active, R.id.check, "Showing homes")
        applyFilters()
        view().findViewById<View>(R.id.sortBy).performClick()
        AppStart.waitUntil("the sort dialog") { AppStart.latestDialog() != null }
        // Sort index 1, shown afterwards as "Sort: Oldest".
        AppStart.latestDialog()!!.listView.performItemClick(null, 1, 1)
        search("r")
        waitForNames("Riley Brooks", "Morgan Lee")

        activity.finish()
        // launch relies on the token and the onboarding flag that openHub saved earlier, so the
        // hub is opened by hand with tapExperts.
        activity = ExpertsStart.launch()
        ExpertsStart.tapExperts(activity)
        AppStart.waitUntil("the hub") { AppStart.destination(activity) == R.id.expertsFragment && ExpertsStart.page<ConnectionsFragment>(activity) != null }
        // Sort, filters and keyword must all survive the restart; the list is the same two names
        // in the same order.
        waitForNames("Riley Brooks", "Morgan Lee")
        AppStart.waitUntil("the toggles") { toggle(R.id.activeToggle).text.toString() == "Active (1)" }
        assertTrue(toggle(R.id.newToggle).isChecked && toggle(R.id.activeToggle).isChecked && !toggle(R.id.inactiveToggle).isChecked)
        assertEquals("r", view().findViewById<TextView>(R.id.keyboardText).text.toString())
        assertEquals("Sort: Oldest", view().findViewById<TextView>(R.id.sortBy).text.toString())
    }

    /**
     * Reads one connection's status straight from the backend as the token's user.
     */
    private fun status(token: String, id: String): String =
        ExpertsStart.query(token, "{ viewer { industry_professional { connection(id: \"$id\") { status } } } }")
            .getJSONObject("viewer").getJSONObject("industry_professional").getJSONObject("connection").getString("status")

    /** Opens the contact sheet of [name]'s row and taps [choice] on it; the sheet closes. */
    private fun contact(name: String, choice: Int) {
        // Waits for the row in the adapter's data, then scrolls to its position so that a view
        // exists for rowOf to find.
        AppStart.waitUntil("the row of $name") { rows().any { it.name == name } }
        list().scrollToPosition(rows().indexOfFirst { it.name == name })
        ExpertsStart.rowOf(list(), R.id.name, name).findViewById<View>(R.id.contact).performClick()
        AppStart.waitUntil("the contact sheet") { AppStart.destination(activity) == R.id.connectionContactBottomDialogFragment && ExpertsStart.current(activity).view != null }
        ExpertsStart.current(activity).requireView().findViewById<View>(choice).performClick()
        AppStart.waitUntil("the sheet closed") { AppStart.destination(activity) == R.id.expertsFragment }
    }

    @Test
    fun contactSheetCallsTextsAndEmailsAndMovesANewConnectionToAttemptedContact() {
        // The token is kept for status(); openHub signs in again with the same default account.
        val token = ExpertsStart.signIn()
        activity = ExpertsStart.openHub()
        // The shadow records every activity the screen starts, in order.
        val started = shadowOf(activity)

        contact("Morgan Lee", R.id.callContainer)
        started.nextStartedActivity.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:2125550141", it.dataString)
        }
        // The call moves a new connection to "attempted_contact" in the backend, and the row then
        // shows the new status.
        AppStart.waitUntil("attempted contact held") { status(token, "3001") == "attempted_contact" }
        AppStart.waitUntil("the row's new status") { rows().any { it.name == "Morgan Lee" && it.statusText == "Attempted contact" } }

        // text and e-mail open what the device offers for them; a connection past NEW keeps its status
        val packages = shadowOf(activity.packageManager)
        // Builds a ResolveInfo so Robolectric's package manager reports an app that can handle an
        // intent.
        fun app(name: String) = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = name; this.name = "$name.Main"; applicationInfo = ApplicationInfo().apply { packageName = name } }
        }
        // Without these registrations no app would resolve the message and mail intents.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smsto:7185550177")), app("messages"))
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), app("mail"))
        contact("Riley Brooks", R.id.messageContainer)
        assertEquals("smsto:7185550177", started.nextStartedActivity.dataString)
        contact("Riley Brooks", R.id.emailContainer)
        (started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals(listOf("riley.brooks@example.net"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
        // Drains pending work so that any status update has run before the backend is checked.
        AppStart.waitUntil { true }
        // A connection already past NEW keeps its status after messaging and e-mail.
        assertEquals("showing_homes", status(token, "3002"))
    }

    /**
     * Opens the keyword field, drains so it appears, then sets the text and fires the IME search
     * action as the keyboard would.
     */
    private fun search(text: String) {
        view().findViewById<View>(R.id.keywordSearchToggle).performClick()
        AppStart.waitUntil { true }
        view().findViewById<TextView>(R.id.searchEdit).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }
}
