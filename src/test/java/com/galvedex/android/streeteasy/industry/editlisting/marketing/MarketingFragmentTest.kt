/*
 * Tests the Marketing section of the listing editor. Tour checkboxes and the listing website are
 * saved, a website supplied by a feed is shown locked, and the open-house banner keeps a working
 * link. Each test logs in, turns on an experiment variant and opens a sale from My listings before
 * entering Marketing. The companion's openMarketing is shared with the open-house tests. It waits
 * until the section's own load has answered and its open-house list matches the loaded listing, so
 * that later edits are not overwritten.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaFragmentTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class MarketingFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        MediaFragmentTest.noBrowser()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theWebsiteAndTourChoicesAreSavedAndALockedWebsiteStaysLocked() {
        val activity = openMarketingOf1001With("ursa_in_person_tours")
        val videoChat = activity.findViewById<CheckBox>(R.id.videoChatCheckbox)
        val inPerson = activity.findViewById<CheckBox>(R.id.inPersonTourCheckbox)
        // With the in-person experiment on, the seeded listing starts with video chat off and
        // in-person on.
        assertEquals(listOf(false, true), listOf(videoChat.isChecked, inPerson.isChecked))

        videoChat.performClick()
        // Each click flips one box, so the stored flags end up the reverse of the starting ones.
        inPerson.performClick()
        MediaFragmentTest.enter(activity, R.id.websiteEntry, "https://harbor.example/5f")
        EntryFlowFragmentTest.saveAndWait(activity)
        EntryFlowFragmentTest.stored(ListingContext.SALE, 1001).let {
            assertEquals(listOf(true, false, "https://harbor.example/5f"), listOf(it.hasVideoChatTour, it.hasInPersonTour, it.sourceUri))
        }

        // the feed's website of 1004 is locked
        EntryFlowFragmentTest.close(activity)
        // Closing the editor returns to My listings, from where listing 1004 is opened.
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        EntryFlowFragmentTest.openFromMyListings(activity, ListingContext.SALE, "1004")
        openMarketing(activity)
        val website = activity.findViewById<TextView>(R.id.websiteEntry)
        // The website fills in after the load, so the wait is on non-empty text.
        AppStart.waitUntil("the website") { website.text.isNotEmpty() }
        assertEquals("https://feed.example/harbor/2a", website.text.toString())
        // A feed's website cannot be edited, and its lock message is visible.
        assertFalse(website.isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sourceUriLockMsg).visibility)
    }

    @Test
    fun theOpenHouseBannerKeepsItsLearnLink() {
        val activity = openMarketingOf1001With("ursa_covid19_reopen")
        val banner = activity.findViewById<TextView>(R.id.openHouseCovidMessage)
        assertTrue(banner.isShown)
        val text = banner.text as Spanned
        // The banner is the warning string resource followed by a space and the Learn more link
        // text.
        assertEquals("${activity.getString(R.string.open_house_covid_warning_banner_phase_2)} Learn more", text.toString())
        // The span is chosen by its start, the index of Learn more, and clicked with the banner as
        // its view. single fails unless exactly one span starts there.
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.getSpanStart(it) == text.indexOf("Learn more") }.onClick(banner)
        // The click starts an activity whose data string is the learn URL resource.
        assertEquals(activity.getString(R.string.show_homes_virtual_learn_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Logs in with the given experiment on and opens the Marketing section of sale 1001. */
    private fun openMarketingOf1001With(experiment: String): MainActivity {
        // The token is saved before launch so the app starts logged in. The variant is set after
        // launch but before the listing is opened.
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain()
        TestMediator.setVariantOverride(experiment, "true")
        EntryFlowFragmentTest.openFromMyListings(activity, ListingContext.SALE, "1001")
        return openMarketing(activity)
    }

    companion object {
        fun openMarketing(activity: MainActivity): MainActivity {
            activity.findViewById<View>(R.id.marketingToggle).performClick()
            // its own load must have answered too: the model that answer posts would undo edits made before it
            AppStart.waitUntil("the Marketing section and its open houses") {
                // Null while no listing is loaded; the count comparison below then cannot hold, so
                // the wait goes on.
                val shown = ListingEditor.listing?.openHouses?.size
                GraphqlClient.apolloClient.activeCallsCount() == 0 &&
                AppStart.destination(activity) == R.id.marketingFragment && activity.findViewById<RecyclerView>(R.id.openHouseRecyclerView)?.let {
                    // With no open houses the last-row check is skipped, because position -1 has
                    // no holder.
                    it.isShown && it.adapter!!.itemCount == shown && (shown == 0 || it.findViewHolderForAdapterPosition(shown - 1) != null)
                } == true
            }
            return activity
        }
    }
}
