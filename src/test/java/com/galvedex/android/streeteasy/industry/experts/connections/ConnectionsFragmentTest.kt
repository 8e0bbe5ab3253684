package com.galvedex.android.streeteasy.industry.experts.connections

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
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

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    private fun view(): View = ExpertsStart.page<ConnectionsFragment>(activity)!!.requireView()

    private fun list(): RecyclerView = view().findViewById(R.id.connections)

    private fun rows(): List<AdapterItem.ConnectionItemDisplayModel> = ExpertsStart.page<ConnectionsFragment>(activity)?.view
        ?.findViewById<RecyclerView>(R.id.connections)?.let { (it.adapter as ConnectionsAdapter).currentList }
        ?.filterIsInstance<AdapterItem.ConnectionItemDisplayModel>().orEmpty()

    private fun waitForNames(vararg names: String) =
        AppStart.waitUntil("the list ${names.toList()}, not ${rows().map { it.name }}") { rows().map { it.name } == names.toList() }

    @Test
    fun listPagesThroughTheConnectionsAndStopsAtTheLastPage() {
        activity = ExpertsStart.openHub(ExpertsStart.ALEX)
        // the member's own 23 connections and the one the leader assigned: a page of 20, then 4
        AppStart.waitUntil("both pages") { rows().size == 24 }
        assertEquals("24 connections", view().findViewById<TextView>(R.id.resultsCountText).text.toString())
        assertEquals(View.GONE, view().findViewById<View>(R.id.assigneeToggle).visibility)

        val requests = ExpertsStart.backendLog {
            list().scrollToPosition(23)
            AppStart.waitUntil("the end of the list shown") { list().findViewHolderForAdapterPosition(23) != null }
            repeat(10) { Thread.sleep(50); AppStart.waitUntil { true } }
        }
        assertEquals("no request past the last page", emptyList<String>(), requests.filter { it.contains("] Connections") })
    }

    @Test
    fun pullToRefreshTryAgainAndTheEmptyStates() {
        activity = ExpertsStart.openHub(ExpertsStart.ALEX)
        AppStart.waitUntil("the list") { rows().isNotEmpty() }

        // offline: the request fails and the page offers to try again
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        val server = GraphqlClient.currentServerUrl
        GraphqlClient.currentServerUrl = "http://localhost:" + ServerSocket(0).use { it.localPort }
        connectivity.setActiveNetworkInfo(null)
        val refresh = view().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        ExpertsStart.pullToRefresh(refresh)
        AppStart.waitUntil("the network error") { view().findViewById<View>(R.id.noConnectionLayout).visibility == View.VISIBLE }
        AppStart.latestDialog()?.dismiss()

        GraphqlClient.currentServerUrl = server
        connectivity.setActiveNetworkInfo(online)
        view().findViewById<View>(R.id.tryAgain).performClick()
        AppStart.waitUntil("the list again") { refresh.visibility == View.VISIBLE && !refresh.isRefreshing && rows().size == 24 }

        // no NEW connection: the empty state (no message); a keyword that matches none: no results
        view().findViewById<View>(R.id.newToggle).performClick()
        AppStart.waitUntil("the empty state") { view().findViewById<View>(R.id.noResultsGroup).visibility == View.VISIBLE }
        assertEquals("", view().findViewById<TextView>(R.id.noResultsText).text.toString())
        view().findViewById<View>(R.id.newToggle).performClick()
        search("nobody-at-all")
        AppStart.waitUntil("no results") { view().findViewById<TextView>(R.id.noResultsText).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.connections_no_results), view().findViewById<TextView>(R.id.noResultsText).text.toString())
        assertEquals(View.VISIBLE, view().findViewById<View>(R.id.noResultsGroup).visibility)
    }

    private fun search(text: String) {
        view().findViewById<View>(R.id.keywordSearchToggle).performClick()
        AppStart.waitUntil { true }
        view().findViewById<TextView>(R.id.searchEdit).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }
}
