/*
 * Robolectric tests for the debug settings screen, which setUp opens by signing in and tapping the
 * version text on My account ten times. They cover choosing the server (production, preprod,
 * numbered staging or a custom URL), overriding experiments from their list, the flag check boxes,
 * and force update. chooseServer and answer act on AppStart.latestDialog and idle the main looper
 * after each click, so a dialog's result is applied before any assertion. row and value read
 * experiment rows from ExperimentsAdapter by label, and several tests then return to My listings
 * to see the app act on the stored settings.
 */
package com.galvedex.android.streeteasy.industry.zettingz

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.Recorder
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.Experiments
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.settings.SettingsFragmentTest
import com.galvedex.android.streeteasy.industry.zettingz.experiments.AdapterItem
import com.galvedex.android.streeteasy.industry.zettingz.experiments.ExperimentsAdapter
import com.galvedex.android.streeteasy.repositories.LoginRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ZettingzFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
        // the version on My account, tapped ten times, opens the debug settings
        activity = SettingsFragmentTest.openMyAccount(AppStart.EMAIL, AppStart.PASSWORD)
        repeat(10) { activity.findViewById<View>(R.id.versionText).performClick() }
        AppStart.waitUntil("the debug settings") { AppStart.destination(activity) == R.id.zettingzFragment }
    }

    @After
    fun tearDown() = AppStart.stop()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Picks [which] of the server choices, then answers the follow-up dialog (if any) with [typed]. */
    private fun chooseServer(which: Int, typed: String? = null) {
        activity.findViewById<View>(R.id.endpoint).performClick()
        // Selects by list position; the tests use 0 for production, 1 for preprod, 2 for numbered
        // staging and 3 for a custom URL.
        shadowOf(AppStart.latestDialog()!!.listView).performItemClick(which)
        // Idling runs the posted work, so any follow-up input dialog is on screen before answer
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        if (typed != null) answer(typed)
    }

    /** Types [typed] into the dialog on screen and presses OK. */
    private fun answer(typed: String) {
        // Acts on whichever dialog was shown last.
        val dialog = AppStart.latestDialog()!!
        editText(dialog.window!!.decorView)!!.setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first: returns the view itself if it is an EditText, otherwise the first match among a
     * group's children in order, or null.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun aCustomServerIsStoredAndTheNextRequestGoesToIt() {
        // a second backend: the one the app used is gone
        val other = BackendServer.start(0)
        chooseServer(3, other)

        assertEquals(other, text(R.id.endpoint))
        // Reloading from Preferences shows that the choice was stored, not only applied in memory.
        Preferences.loadCurrentServerUrl()
        assertEquals(other, GraphqlClient.currentServerUrl)
        // A successful log-in shows that requests now reach the new backend.
        val token = Recorder<String?>().also { LoginRepository.login(AppStart.EMAIL, AppStart.PASSWORD, it) }.awaitUpdate()
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun preprodAndANumberedStagingServer() {
        chooseServer(1)
        assertEquals(activity.getString(R.string.preprod_endpoint), text(R.id.endpoint))
        // The typed number fills the staging address, which is shown and applied to GraphqlClient
        // at once.
        chooseServer(2, "42")
        assertEquals("https://staging-42.staging.example", text(R.id.endpoint))
        assertEquals("https://staging-42.staging.example", GraphqlClient.currentServerUrl)
        chooseServer(0)
        // Choosing production stores its endpoint in Preferences.
        assertEquals(activity.getString(R.string.production_endpoint), Preferences.currentServerUrl)
    }

    /** The experiment row whose label is [label], scrolled into view. */
    private fun row(label: String): View? {
        // Returns null if the list is not shown or no Experiment item carries the label; otherwise
        // it scrolls and idles so the view holder is bound before the lookup.
        val list = activity.findViewById<RecyclerView>(R.id.experiments) ?: return null
        val position = (list.adapter as ExperimentsAdapter).currentList
            .indexOfFirst { it is AdapterItem.Experiment && it.text == label }.takeIf { it >= 0 } ?: return null
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * Null while the row or its value view is unavailable, so waits keep polling.
     */
    private fun value(label: String) = row(label)?.findViewById<TextView>(R.id.value)?.text?.toString()

    @Test
    fun experimentOverridesShowInTheListAndTheAppReadsThem() {
        activity.findViewById<View>(R.id.headerExperiments).performClick()
        val stale = activity.getString(R.string.stale_sales_variant)
        // The stale-sales experiment starts out false.
        AppStart.waitUntil("the experiments") { value(stale) == "false" }

        row(stale)!!.performClick()
        AppStart.waitUntil("the options") { AppStart.latestDialog() != null }
        // Picks the first option, which the next wait expects to be true.
        shadowOf(AppStart.latestDialog()!!.listView).performItemClick(0)
        AppStart.waitUntil("the override") { value(stale) == "true" }
        // TestMediator must report the same override that the list shows.
        assertTrue(TestMediator.isVariant(Experiments.STALE_SALES_VARIANT, "true"))

        val warning = activity.getString(R.string.at_rental_price_increase_warning_text)
        row(warning)!!.performClick()
        // This experiment takes free text, so its dialog holds an EditText rather than a list.
        AppStart.waitUntil("the input") { AppStart.latestDialog()?.let { editText(it.window!!.decorView) } != null }
        answer("Rents go up in May")
        AppStart.waitUntil("the typed value") { value(warning) == "Rents go up in May" }

        // My listings shows the warning that the experiment now holds
        activity.onBackPressed()
        // Two backs leave the debug settings; then the My listings tab is tapped.
        activity.onBackPressed()
        activity.findViewById<View>(R.id.agentListingsFragment).performClick()
        AppStart.waitUntil("My listings' banner") { activity.findViewById<View>(R.id.bannerWarning)?.isShown == true }
        assertEquals("Rents go up in May", activity.findViewById<TextView>(R.id.bannerText).text.toString())
    }

    @Test
    fun theFlagsChangeWhatTheyName() {
        val warning = "Rents go up in May"
        // Overrides the warning text and marks it acknowledged, so only the clear button below can
        // bring the banner back.
        TestMediator.setVariantOverride(Experiments.RENTAL_PRICE_WARNING_TEXT_KEY, warning)
        Preferences.acknowledgeRentalWarning(warning)

        activity.findViewById<CheckBox>(R.id.enableAnalyticsLogging).performClick()
        assertTrue(Preferences.loggingAnalyticsEnabled)
        // Turns on the shortcut button that My listings shows.
        activity.findViewById<CheckBox>(R.id.showZettingzFabHome).performClick()
        activity.findViewById<View>(R.id.clearRentalWarningAcknowledgement).performClick()
        assertFalse(Preferences.hasAcknowledgedRentalWarning(warning))

        // My listings: the warning shows again, and its shortcut opens these settings, whose close leads back
        activity.onBackPressed()
        activity.findViewById<View>(R.id.agentListingsFragment).performClick()
        AppStart.waitUntil("My listings with the shortcut") { activity.findViewById<View>(R.id.zettingzFab)?.isShown == true }
        // Clearing the acknowledgement makes the banner show again.
        assertTrue(activity.findViewById<View>(R.id.bannerWarning).isShown)
        activity.findViewById<View>(R.id.zettingzFab).performClick()
        AppStart.waitUntil("the debug settings") { AppStart.destination(activity) == R.id.zettingzFragment }
        // The check box keeps its state when the screen is reopened.
        assertTrue(activity.findViewById<CheckBox>(R.id.showZettingzFabHome).isChecked)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun forceUpdateOpensTheStorePageAndCloses() {
        activity.findViewById<View>(R.id.forceUpdate).performClick()
        AppStart.waitUntil("the update screen") { AppStart.destination(activity) == R.id.updateFragment }

        activity.findViewById<View>(R.id.updateNowButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertNotNull(opened)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store intent carries the package id as its id query, and the activity finishes after
        // starting it.
        assertEquals("${activity.getString(R.string.play_store_url)}?id=${activity.getString(R.string.agent_tools_package)}", opened.dataString)
        assertTrue(activity.isFinishing)
    }
}
