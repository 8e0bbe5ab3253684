/*
 * Robolectric tests of the Experts tab in the bottom navigation. They cover the no-access page,
 * the onboarding flow and the hub's tabs and badges. ExpertsStart signs in, launches the activity
 * and taps the tab. AppStart.destination reads where navigation has landed, and expertsPush reads
 * a notification preference back through a GraphQL query. Each test waits for a destination before
 * acting, because navigation happens asynchronously.
 */
package com.galvedex.android.streeteasy.industry.experts

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ExpertsFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Returns the status of the experts_new_connection_push preference for the token's viewer.
     * first throws NoSuchElementException if that type is absent.
     */
    private fun expertsPush(token: String): String {
        val prefs = ExpertsStart.query(token, "{ viewer { notification_preferences { type status } } }")
            .getJSONObject("viewer").getJSONArray("notification_preferences")
        return (0 until prefs.length()).map { prefs.getJSONObject(it) }
            .first { it.getString("type") == "experts_new_connection_push" }.getString("status")
    }

    @Test
    fun accountWithoutExpertsAccessSeesTheNoAccessPage() {
        // SAM's account lands on the no-access page, and closing it returns to the listings.
        ExpertsStart.signIn(ExpertsStart.SAM)
        val activity = ExpertsStart.launch(ExpertsStart.SAM)

        ExpertsStart.tapExperts(activity)
        AppStart.waitUntil("the no-access page") { AppStart.destination(activity) == R.id.expertsNoAccessFragment }

        ExpertsStart.closeButton(activity.findViewById(R.id.toolbar)).performClick()
        AppStart.waitUntil("my listings again") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun onboardingFirstTurnsOnExpertsNotificationsThenTheHubOpensDirectly() {
        val token = ExpertsStart.signIn()
        // The push preference is disabled first, so the test can see that onboarding turns it on.
        // \$ keeps Kotlin from expanding $p, so the query receives the GraphQL variable.
        ExpertsStart.query(token, "mutation(\$p: AgentNotificationPreference!) { update_agent_notification_preference(input: \$p) }",
            JSONObject().put("p", JSONObject().put("notification_type", "experts_new_connection_push").put("status", "disabled")))
        val activity = ExpertsStart.launch()

        ExpertsStart.tapExperts(activity)
        AppStart.waitUntil("onboarding") { AppStart.destination(activity) == R.id.expertsOnboardingFragment }
        val getStarted = activity.findViewById<View>(R.id.expertsGetStarted)
        // "Get started" stays invisible until the pager reaches its last card, index 4.
        assertEquals(View.INVISIBLE, getStarted.visibility)
        activity.findViewById<ViewPager2>(R.id.expertsOnboardingViewPager).currentItem = 4
        AppStart.waitUntil("get started on the last card") { getStarted.visibility == View.VISIBLE }
        getStarted.performClick()

        AppStart.waitUntil("the hub") { AppStart.destination(activity) == R.id.expertsFragment }
        assertEquals("enabled", expertsPush(token))
        assertTrue(Preferences.hasSeenExpertsOnboarding())

        activity.findViewById<View>(R.id.agentListingsFragment).performClick()
        AppStart.waitUntil("my listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        ExpertsStart.tapExperts(activity)
        AppStart.waitUntil("the hub without onboarding") { AppStart.destination(activity) == R.id.expertsFragment }
    }

    @Test
    fun hubShowsItsTabsTheNewConnectionsBadgeAndKeepsTheSelectedTab() {
        val activity = ExpertsStart.openHub()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        AppStart.waitUntil("the tabs") { tabs.tabCount == 4 }
        // Four tabs are expected; only the titles of tabs 1 to 3 are checked, while tab 0 carries
        // a custom view with the new-connections badge.
        assertEquals(listOf("My campaigns", "Transactions", "Teams"), (1..3).map { tabs.getTabAt(it)!!.text.toString() })

        // the stand-in holds one NEW connection of the leader's
        val badge = tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.newConnections)
        AppStart.waitUntil("the tab's badge") { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())
        // The bottom navigation's Experts badge shows the same count of 1 as the tab.
        val bottomBadge = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).getBadge(R.id.expertsNavGraph)!!
        assertTrue(bottomBadge.isVisible)
        assertEquals(1, bottomBadge.number)

        tabs.getTabAt(2)!!.select()
        AppStart.waitUntil("the transactions page") { ExpertsStart.hub(activity).requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem == 2 }
        // Selecting the Transactions tab saves its index, 2, as the default tab.
        assertEquals(2, Preferences.expertsDefaultTab)

        activity.findViewById<View>(R.id.agentListingsFragment).performClick()
        AppStart.waitUntil("my listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        ExpertsStart.tapExperts(activity)
        AppStart.waitUntil("the hub on its saved tab") {
            AppStart.destination(activity) == R.id.expertsFragment &&
                ExpertsStart.hub(activity).view?.findViewById<TabLayout>(R.id.tabLayout)?.selectedTabPosition == 2
        }
    }
}
