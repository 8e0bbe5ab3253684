/*
 * Tests the Teams tab of the experts hub, and reassigning a connection to a team member or
 * unassigning it. ExpertsStart signs in as the team leader or a member and opens the hub. team()
 * reads the tab's rows as strings, so a whole screen can be compared with one assertEquals. The
 * reassign test checks its result in two places: the backend's stored assignee, read with a query
 * under the signed-in token, and the assignee text in the connections adapter. The shared activity
 * field is set by openTeams or openHub before any helper reads it.
 */
package com.galvedex.android.streeteasy.industry.experts.teams

import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.ExpertsStart
import com.galvedex.android.streeteasy.industry.experts.connections.AdapterItem
import com.galvedex.android.streeteasy.industry.experts.connections.ConnectionsAdapter
import com.galvedex.android.streeteasy.industry.experts.connections.ConnectionsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class TeamsFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /** The Teams tab as read on screen: headers, and each member with its marker and status where shown. */
    private fun team(): List<String> {
        // Returns an empty list while the Teams page or its view does not exist yet. This lets
        // waitUntil keep polling.
        val list = ExpertsStart.page<TeamsFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.teamMembers) ?: return emptyList()
        // A header row is read from R.id.text. A member row joins its name, self marker and status
        // with spaces, keeping only the visible views, so a member sees "Name (you)" with no
        // status. Rows with neither view are dropped.
        return ExpertsStart.children(list).mapNotNull { row ->
            row.findViewById<TextView>(R.id.text)?.text?.toString()
                ?: row.findViewById<TextView>(R.id.name)?.let { name ->
                    listOf(name, row.findViewById(R.id.self), row.findViewById<TextView>(R.id.status))
                        .filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text }
                }
        }
    }

    private fun openTeams(email: String) {
        activity = ExpertsStart.openHub(email)
        // Tab index 3 is the one whose rows team() reads.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        AppStart.waitUntil("the team") { team().isNotEmpty() }
    }

    @Test
    fun theLeaderSeesTheLeaderFirstThenTheMembersWithTheirStatus() {
        openTeams(AppStart.EMAIL)
        assertEquals(listOf("Team leader", "Dana Leader (you) Enabled", "Team members", "Alex Chen Enabled", "Jordan Patel Paused"), team())

        val refresh = ExpertsStart.page<TeamsFragment>(activity)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val requests = ExpertsStart.backendLog {
            ExpertsStart.pullToRefresh(refresh)
            // The wait needs both conditions: the refresh spinner stopped, and all five rows back
            // in the list.
            AppStart.waitUntil("the refreshed team") { !refresh.isRefreshing && team().size == 5 }
        }
        assertEquals(listOf("[backend] Teams (dana.leader@example.com)"), requests)
    }

    @Test
    fun aMemberSeesTheTeamWithAMarkerOnThemselfAndNoStatuses() {
        openTeams(ExpertsStart.ALEX)
        assertEquals(listOf("Team leader", "Dana Leader", "Team members", "Alex Chen (you)", "Jordan Patel"), team())
    }

    /**
     * Reads the connection's assignee name straight from the backend. It returns "" when
     * assigned_team_member is missing or null, because optJSONObject returns null for a value that
     * is not an object.
     */
    private fun assignee(token: String, id: String): String = ExpertsStart.query(token,
        "{ viewer { industry_professional { connection(id: \"$id\") { assigned_team_member { name } } } } }")
        .getJSONObject("viewer").getJSONObject("industry_professional").getJSONObject("connection")
        .optJSONObject("assigned_team_member")?.getString("name") ?: ""

    private fun connections(): RecyclerView = ExpertsStart.page<ConnectionsFragment>(activity)!!.requireView().findViewById(R.id.connections)

    /**
     * Reads the adapter's current list instead of views, so the assignee can be found even when
     * the row is off screen. It returns null until the connection's item has loaded.
     */
    private fun assigneeShown(name: String): String? = (connections().adapter as ConnectionsAdapter).currentList
        ?.filterIsInstance<AdapterItem.ConnectionItemDisplayModel>()?.firstOrNull { it.name == name }?.assigneeText?.resolve(activity)

    /** Taps the assignee of [name]'s row and returns the reassign screen's choices. */
    private fun reassignScreen(name: String): RecyclerView {
        AppStart.waitUntil("the page with $name") { ExpertsStart.page<ConnectionsFragment>(activity) != null && assigneeShown(name) != null }
        connections().scrollToPosition((connections().adapter as ConnectionsAdapter).currentList!!.indexOfFirst { (it as? AdapterItem.ConnectionItemDisplayModel)?.name == name })
        ExpertsStart.rowOf(connections(), R.id.name, name).findViewById<View>(R.id.assignee).performClick()
        AppStart.waitUntil("the reassign screen") { AppStart.destination(activity) == R.id.reassignFragment && ExpertsStart.current(activity).view != null }
        return ExpertsStart.current(activity).requireView().findViewById(R.id.reassignTeamMembers)
    }

    /**
     * Each child of the reassign list is a CheckedTextView, paired here with whether it is
     * checked.
     */
    private fun choices(list: RecyclerView) = ExpertsStart.children(list).map { (it as CheckedTextView).let { c -> c.text.toString() to c.isChecked } }

    @Test
    fun theLeaderReassignsAConnectionToAnEnabledMemberOrUnassignsIt() {
        val token = ExpertsStart.signIn()
        activity = ExpertsStart.openHub()

        val members = reassignScreen("Morgan Lee")
        AppStart.waitUntil("the enabled members") { choices(members).size == 1 }
        assertEquals(listOf("Alex Chen" to false), choices(members))
        val cta = ExpertsStart.current(activity).requireView().findViewById<View>(R.id.reassignCta)
        // The reassign button stays disabled until a member is checked.
        assertFalse(cta.isEnabled)
        ExpertsStart.tapRow(members, R.id.teamMemberCheck, "Alex Chen")
        AppStart.waitUntil("the reassign button") { cta.isEnabled }
        cta.performClick()

        AppStart.waitUntil("the hub's banner") {
            AppStart.destination(activity) == R.id.expertsFragment && ExpertsStart.hub(activity).view?.findViewById<TextView>(R.id.bannerText) != null
        }
        assertEquals("Reassigned to Alex Chen", ExpertsStart.hub(activity).requireView().findViewById<TextView>(R.id.bannerText).text.toString())
        // The backend stores the connection under id 3001, now assigned to the chosen member.
        assertEquals("Alex Chen", assignee(token, "3001"))
        AppStart.waitUntil("the new assignee in the list") { assigneeShown("Morgan Lee") == "Alex Chen" }

        // the connection's own assignee is checked, and the leader's own row takes it back
        val again = reassignScreen("Riley Brooks")
        AppStart.waitUntil("the choices") { choices(again).size == 2 }
        assertEquals(listOf("Alex Chen" to true, "Unassign" to false), choices(again))
        ExpertsStart.tapRow(again, R.id.teamMemberCheck, "Unassign")
        ExpertsStart.current(activity).requireView().findViewById<View>(R.id.reassignCta).performClick()
        AppStart.waitUntil("back on the hub") { AppStart.destination(activity) == R.id.expertsFragment }
        AppStart.waitUntil("unassigned") { assignee(token, "3002") == "" }
        // Once the connection is unassigned, its list row shows "Reassign" as its assignee text.
        AppStart.waitUntil("the list showing it") { assigneeShown("Riley Brooks") == "Reassign" }
    }
}
