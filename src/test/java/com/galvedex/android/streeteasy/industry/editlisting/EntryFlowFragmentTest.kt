/*
 * Robolectric tests of the listing editor opened from a card on My listings, with companion
 * helpers that do the user's steps. setUp only starts the backend. open then saves a token,
 * launches the main activity and walks from the tab, to the card, to its edit button, until the
 * editor's scroll view shows. Tests read the header fields, change dates or notes, then save or
 * close through the toolbar. Stored values are checked through stored, which resets ListingEditor
 * and loads the listing again, so what it returns comes from the backend rather than from unsaved
 * edits.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.agentlistings.AdapterItem
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsAdapter
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsPageFragment
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/**
 * No token or activity is kept here: each test gets its activity from open, which logs in and
 * launches on its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class EntryFlowFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun opensASeededListingFromMyListingsAndBadgesTheSectionOfAnError() {
        // The seeded sale 1001, opened on the Sales tab.
        val activity = open(ListingContext.SALE, "1001")

        assertEquals("120 Harbor Street 5F", text(activity, R.id.listingAddress))
        // SimpleDateFormat formats in the JVM's default time zone, so the expected text is
        // computed from the fixed instant rather than written out.
        val saved = SimpleDateFormat("M/d/yy h:mm aaa", Locale.US).format(Date.from(Instant.parse("2026-12-01T10:00:00Z")))
        assertEquals("Last saved $saved", text(activity, R.id.lastSavedText))
        assertEquals("Status: Active", text(activity, R.id.statusText))
        assertEquals("Listing ID 1001", text(activity, R.id.listingId))
        // The Management section of this listing is on and cannot be switched off.
        activity.findViewById<ToggleButton>(R.id.managementToggle).let { assertTrue(it.isChecked && !it.isEnabled) }
        // The editor opens on its first section, so previous is disabled and next is enabled.
        assertFalse(activity.findViewById<View>(R.id.previous).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.next).isEnabled)

        // an exclusivity that would start after it ends: the stand-in refuses it, and the badge marks Management
        activity.findViewById<View>(R.id.startDateEntry).performClick()
        // DatePickerDialog months start at 0, so 5 here is June.
        pickDate(2027, 5, 1)
        save(activity)
        // The error comes back after the save, and the badge appears on the Management toggle, not
        // on the field itself.
        AppStart.waitUntil("the input error") { activity.findViewById<View>(R.id.managementToggleError).isShown }
        assertEquals("The exclusivity must end after it starts", activity.findViewById<ErrorOverlay>(R.id.endDateErrorOverlay).error)
        // Only the section that holds the error gets a badge.
        assertFalse(activity.findViewById<View>(R.id.unitToggleError).isShown)
    }

    @Test
    fun leavingWithUnsavedEditsOffersSaveOrDontSave() {
        val activity = open(ListingContext.SALE, "1001")
        editNotes(activity, "Keys at the front desk.")
        close(activity)
        // The negative button leaves without saving.
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        // The stored notes are still the seeded text.
        assertEquals("Seller prefers afternoon showings.", stored(ListingContext.SALE, 1001).internalNotes)

        // The activity is still running, so this uses openFromMyListings rather than open, which
        // would log in and launch again.
        openFromMyListings(activity, ListingContext.SALE, "1001")
        editNotes(activity, "Keys at the front desk.")
        close(activity)
        // The positive button saves before leaving.
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        assertEquals("Keys at the front desk.", stored(ListingContext.SALE, 1001).internalNotes)
    }

    companion object {
        fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

        /** Logs the seeded agent in, starts the app and opens the listing's editor from its card on My listings. */
        fun open(context: ListingContext, id: String): MainActivity {
            // The token is saved before launchMain, so the app starts logged in.
            AppStart.saveLoggedInToken()
            return AppStart.launchMain().also { openFromMyListings(it, context, id) }
        }

        fun openFromMyListings(activity: MainActivity, context: ListingContext, id: String) {
            // The tab layout is also checked, because findViewById returns null until My listings
            // has built its tabs.
            AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment && activity.findViewById<View>(R.id.tabLayout) != null }
            // Tab 1 is Rentals and tab 0 is Sales.
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(if (context == ListingContext.RENTAL) 1 else 0)!!.select()
            AppStart.waitUntil("the listing's card") { MainActivityTest.shownListings(activity).contains(id) }
            // The page fragments sit two child managers below the activity's own. The first one
            // that is resumed is taken.
            val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentListingsPageFragment>().first { it.isResumed }
            val list = page.requireView().findViewById<RecyclerView>(R.id.listingsRecyclerView)
            // indexOfFirst gives -1 for a missing id, but the wait for the card above makes sure
            // the id is present.
            val position = (list.adapter as AgentListingsAdapter).currentList!!
                .indexOfFirst { (it as? AdapterItem.AgentListingsItemDisplayModel)?.id == id }
            list.scrollToPosition(position)
            // A view holder exists only after the list has laid out the scrolled-to row.
            AppStart.waitUntil("the card on screen") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.edit).performClick()
            AppStart.waitUntil("the editor") {
                AppStart.destination(activity) == R.id.managementFragment && activity.findViewById<View>(R.id.scroll)?.isShown == true
            }
        }

        /**
         * Waits until the save item is enabled, then runs it as a tap on the menu would.
         */
        fun save(activity: MainActivity) {
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            AppStart.waitUntil("the save button") { toolbar.menu.findItem(R.id.actionSave).isEnabled }
            toolbar.menu.performIdentifierAction(R.id.actionSave, 0)
        }

        fun saveAndWait(activity: MainActivity) {
            save(activity)
            // The save is done once no edits are pending and the overlay that blocks input is
            // gone.
            AppStart.waitUntil("the save") { !ListingEditor.hasPendingEdits && !activity.findViewById<View>(R.id.inputDisablerOverlay).isShown }
        }

        fun close(activity: MainActivity) {
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        }

        fun editNotes(activity: MainActivity, notes: String) {
            activity.findViewById<TextView>(R.id.internalNotesEntry).apply {
                // Focus first and clear it afterwards, so whatever the field does when it loses
                // focus runs, as when a user moves on.
                requestFocus()
                text = notes
                clearFocus()
            }
        }

        /** Answers the date picker that is showing. */
        fun pickDate(year: Int, month: Int, day: Int) {
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(year, month, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }

        /** The listing as the stand-in holds it, read through the editor's own load after a reset. */
        fun stored(context: ListingContext, id: Int): Listing = runBlocking {
            // Without the reset, the load could reflect the editor's current state rather than
            // what was saved. The cast throws if the load did not succeed.
            ListingEditor.reset()
            (ListingEditor.loadListing(context, id) as ApiResult.Success).data!!
        }
    }
}
