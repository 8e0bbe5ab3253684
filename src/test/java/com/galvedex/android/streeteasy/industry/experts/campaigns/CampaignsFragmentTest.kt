/*
 * Drives the experts hub's campaigns tab as a user would, then checks both the screen and what the
 * backend holds. setUp starts the backend, signs in the default account, opens the hub, selects
 * the tab at index 1 and waits until the building list has two rows. The view helpers look
 * everything up again on each call through page(), so they always read the current
 * CampaignsFragment's view and return null while it has none. held() reads the enrollment status
 * and every campaign's opt-in straight from the backend with the saved token, so a test can wait
 * for a tap to reach the server before it checks the switches.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.ExpertsStart
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class CampaignsFragmentTest {

    /**
     * Reassigned by the restart test, so the helpers always read the activity that is showing now.
     */
    private lateinit var activity: MainActivity
    /**
     * The signed-in user's token, used by held() to query the backend as that user.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        AppStart.backend()
        // openHub signs in again with the same account; only this returned token is kept for
        // held().
        token = ExpertsStart.signIn()
        activity = ExpertsStart.openHub()
        // The tab is chosen by position, and the wait below only passes if the page shown there is
        // a CampaignsFragment with its building list.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Two building rows means the campaigns have loaded; while the page or list is missing,
        // the count is null, which never equals 2, so the wait keeps polling.
        AppStart.waitUntil("the campaigns") { buildings()?.childCount == 2 }
    }

    @After
    fun tearDown() = AppStart.stop()

    private fun page(): View? = ExpertsStart.page<CampaignsFragment>(activity)?.view

    private fun buildings(): ViewGroup? = page()?.findViewById(R.id.verticalLivingBuildings)

    private fun card(id: Int): View = page()!!.findViewById(id)

    private fun toggle(card: Int): SwitchCompat = card(card).findViewById(R.id.campaignToggle)

    private fun buildingToggle(row: Int): SwitchCompat = buildings()!!.getChildAt(row).findViewById(R.id.buildingToggle)

    /** What the stand-in holds: the enrollment status, and each campaign's id to its opt-in. */
    private fun held(): Pair<String, Map<String, Boolean>> {
        // The vertical living entries are selected through an inline fragment on BuildingExpert,
        // so only entries of that type carry an id and opt-in.
        val program = ExpertsStart.query(token, "{ experts_program { enrollment { status } like_listings_campaigns { id opted_in } " +
            "townhouse_campaigns { id opted_in } bam_campaigns { id opted_in } vertical_living_campaigns { ... on BuildingExpert { id opted_in } } } }")
            .getJSONObject("experts_program")
        // Flattens the four campaign lists into one id-to-opt-in map; if an id appears twice,
        // associate keeps the last entry.
        val optIns = listOf("like_listings_campaigns", "townhouse_campaigns", "bam_campaigns", "vertical_living_campaigns").flatMap { list ->
            program.getJSONArray(list).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        }.associate { it.getString("id") to it.getBoolean("opted_in") }
        // first is the enrollment status, such as "expert_paused"; second is the opt-in map.
        return program.getJSONObject("enrollment").getString("status") to optIns
    }

    @Test
    fun showsTheCampaignsAndEachOptInIsHeldByTheStandIn() {
        assertTrue(toggle(R.id.likeListingsCard).isChecked)
        assertFalse(toggle(R.id.townhouseCard).isChecked)
        assertEquals("My buildings (2)", page()!!.findViewById<TextView>(R.id.verticalLivingTitle).text.toString())
        assertEquals("Tribeca", buildings()!!.getChildAt(0).findViewById<TextView>(R.id.buildingNeighborhood).text.toString())
        assertTrue(buildingToggle(0).isChecked)

        // Three taps, each flipping one opt-in; the wait below compares the whole map, so a change
        // to any other campaign also fails it.
        toggle(R.id.townhouseCard).performClick()
        toggle(R.id.likeListingsCard).performClick()
        buildingToggle(1).performClick()
        AppStart.waitUntil("the opt-ins held") { held().second == mapOf("801" to false, "802" to true, "803" to false, "804" to true, "805" to true) }
        // The switches must end up matching what the backend holds, and the opted-in townhouse
        // card also swaps its title text.
        AppStart.waitUntil("the switches following them") {
            toggle(R.id.townhouseCard).isChecked && !toggle(R.id.likeListingsCard).isChecked && buildingToggle(1).isChecked &&
                card(R.id.townhouseCard).findViewById<TextView>(R.id.campaignCardTitle).text.toString() ==
                activity.getString(R.string.my_campaigns_townhouse_opted_in_title)
        }
    }

    @Test
    fun anOptOutLowersTheBuildingsExpertCountAfterARestartToo() {
        // A lambda rather than a value, so it reads the row again after the restart replaces every
        // view.
        val stats = { buildings()!!.getChildAt(0).findViewById<TextView>(R.id.buildingStats).text.toString() }
        assertTrue(stats(), "· 2 experts ·" in stats())
        buildingToggle(0).performClick()
        // Waits for the backend to hold the opt-out before finishing, so the restart cannot read
        // the old count.
        AppStart.waitUntil("the opt-out held") { held().second["804"] == false }

        // openHub signs in and starts a new activity; the old one is finished first so the helpers
        // read only the new one.
        activity.finish()
        activity = ExpertsStart.openHub()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppStart.waitUntil("the campaigns again") { buildings()?.childCount == 2 }
        // The count drops from 2 to 1 after the restart, so the lower count comes from the backend
        // and not only from the old screen.
        assertTrue(stats(), "· 1 experts ·" in stats())
    }

    @Test
    fun pausingAsksFirstAndDisablesEveryToggleUntilResumed() {
        val pauseResume = page()!!.findViewById<TextView>(R.id.pauseResume)
        pauseResume.performClick()
        AppStart.waitUntil("the pause dialog") { AppStart.latestDialog() != null }
        // Pausing asks first; the positive button confirms it.
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for the status the backend holds and for a card switch to disable; the building
        // switch is then checked directly.
        AppStart.waitUntil("the program paused") { held().first == "expert_paused" && !toggle(R.id.bamCard).isEnabled }
        assertFalse(buildingToggle(0).isEnabled)
        assertEquals(activity.getString(R.string.campaigns_resume), pauseResume.text.toString())

        // Resuming is tapped without a dialog step, and the backend status must return to
        // "expert_enabled".
        pauseResume.performClick()
        AppStart.waitUntil("the program resumed") { held().first == "expert_enabled" && toggle(R.id.bamCard).isEnabled }
        assertTrue(buildingToggle(0).isEnabled)
    }

    @Test
    fun aHiddenCardKeepsOnlyItsTitleUntilShownAgain() {
        // The same view is kept across both taps, since its text flips between hide and show.
        val hide = card(R.id.bamCard).findViewById<TextView>(R.id.campaignHide)
        hide.performClick()
        AppStart.waitUntil("the card hidden") { card(R.id.bamCard).findViewById<View>(R.id.campaignBody).visibility == View.GONE }
        assertEquals(activity.getString(R.string.campaigns_show), hide.text.toString())
        // Hiding is also saved in Preferences, not just applied to the card's visibility.
        assertFalse(Preferences.showCampaignBam)

        hide.performClick()
        AppStart.waitUntil("the card shown") { card(R.id.bamCard).findViewById<View>(R.id.campaignBody).visibility == View.VISIBLE }
        assertTrue(Preferences.showCampaignBam)
    }
}
