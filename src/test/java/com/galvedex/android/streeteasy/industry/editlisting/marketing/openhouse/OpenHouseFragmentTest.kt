/*
 * Tests adding, editing, deleting and validating the open houses of sale 1001 from its Marketing
 * section. Each open house is entered on its own screen with a date picker and a 15-minute time
 * picker, then applied back to Marketing. It is checked there against the row texts and, after
 * saving, against the stored open houses. The helpers open each picker as a fresh dialog, answer
 * it and drain the main looper. applyAndReturn waits until Marketing lists the expected count with
 * its last row bound. Stored values become lists of start, end, by-appointment flag and link,
 * compared as a set.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing.openhouse

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingFragmentTest.Companion.openMarketing
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaFragmentTest
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class OpenHouseFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        MediaFragmentTest.noBrowser()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun inPersonOpenHousesAreAddedWithThePickersEditedAndSaved() {
        val activity = openMarketing(launch())
        AppStart.waitUntil("the seeded open house") { shownDetails(activity).isNotEmpty() }
        // The seeded open house shows only its time range, with no by-appointment note.
        assertEquals("11:00-1:00PM", shownDetails(activity).single())

        addOpenHouse(activity)
        // The month counts from zero here, so 4 is the fifth month, matching the 5 passed to at
        // below.
        pickDate(activity, 2031, 4, 10)
        // Hour 2, quarter 1, PM gives 2:15 PM.
        pickTime(activity, R.id.startTimeEntry, 2, 1, pm = true)
        assertEquals("2:45PM", text(activity, R.id.endTimeEntry)) // half an hour after the start
        // The end is moved on to 3:30 PM: hour 3, quarter 2, PM.
        pickTime(activity, R.id.endTimeEntry, 3, 2, pm = true)
        activity.findViewById<View>(R.id.byAppointmentYesToggle).performClick()
        // Two rows now: the seeded one and the new one.
        applyAndReturn(activity, 2)
        // by appointment with no times: an all-day one
        addOpenHouse(activity)
        pickDate(activity, 2031, 4, 11)
        activity.findViewById<View>(R.id.byAppointmentYesToggle).performClick()
        // With by-appointment set and no times picked, it is stored with start and end both at
        // midnight of that day.
        applyAndReturn(activity, 3)

        // the seeded one (Dec 20, 11:00 to 1:00 PM) moves to 11:30, its end following
        openHouses(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a row opens its edit screen, which, unlike a new one, shows Delete.
        AppStart.waitUntil("the open house") { AppStart.destination(activity) == R.id.openHouseFragment }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.deleteButton).visibility)
        // The start becomes 11:30 AM, and the end moves to 12:00, half an hour later, instead of
        // keeping 1:00 PM.
        pickTime(activity, R.id.startTimeEntry, 11, 2, pm = false)
        applyAndReturn(activity, 3)
        AppStart.waitUntil("the moved open house") { shownDetails(activity)[0] == "11:30-12:00PM" } // as many rows as before: the list updates late
        // The by-appointment flag adds its note to the detail, and an open house without times
        // shows the note alone.
        assertEquals(listOf("11:30-12:00PM", "2:15-3:30PM, By appointment only", "By appointment only"), shownDetails(activity))
        EntryFlowFragmentTest.saveAndWait(activity)

        // Expected instants are in the America/New_York zone with months counted from one: the
        // timed house runs from 14:15 to 15:30, and the all-day one starts and ends at midnight.
        assertEquals(setOf(house(at(2026, 12, 20, 11, 30), at(2026, 12, 20, 12, 0), false), house(at(2031, 5, 10, 14, 15), at(2031, 5, 10, 15, 30), true),
            house(at(2031, 5, 11, 0, 0), at(2031, 5, 11, 0, 0), true)), stored())
    }

    @Test
    fun aVirtualOpenHouseNeedsItsExperimentAndAZoomLink() {
        val activity = launch()
        // Set before Marketing opens, so the new open house screen offers the type choice.
        TestMediator.setVariantOverride("virtual_open_house_enabled", "true")
        openMarketing(activity)
        AppStart.waitUntil("the seeded open house") { openHouses(activity).findViewHolderForAdapterPosition(0) != null }
        openHouses(activity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.waitUntil("the open house") { AppStart.destination(activity) == R.id.openHouseFragment }
        // Deleting the seeded house leaves Marketing with no rows, so the virtual one is the only
        // one stored.
        activity.findViewById<View>(R.id.deleteButton).performClick()
        AppStart.waitUntil("Marketing") { AppStart.destination(activity) == R.id.marketingFragment && openHouses(activity).adapter!!.itemCount == 0 }

        addOpenHouse(activity)
        activity.findViewById<View>(R.id.virtual).performClick()
        AppStart.waitUntil("the link entry") { activity.findViewById<View>(R.id.linkEntry).isShown }
        pickDate(activity, 2031, 4, 12)
        // Only the start is picked, 7:00 PM; the stored end of 19:30 comes from the half-hour
        // default.
        pickTime(activity, R.id.startTimeEntry, 7, 0, pm = true)
        activity.findViewById<TextView>(R.id.linkEntry).text = "https://meet.example/42"
        apply(activity)
        // The first link is refused with this error and the screen stays open.
        AppStart.waitUntil("the link error") { error(activity, R.id.linkEntryError) == "Enter a zoom.us link" }
        activity.findViewById<TextView>(R.id.linkEntry).text = "https://zoom.us/j/42"
        applyAndReturn(activity, 1)
        // The new row shows its type as Virtual.
        assertEquals("Virtual", openHouses(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.openHouseType).text)
        EntryFlowFragmentTest.saveAndWait(activity)

        assertEquals(setOf(house(at(2031, 5, 12, 19, 0), at(2031, 5, 12, 19, 30), false, "https://zoom.us/j/42")), stored())
    }

    @Test
    fun applyChecksTheDateTheTimesAndOverlaps() {
        val activity = openMarketing(launch())
        addOpenHouse(activity)
        // The type group is gone while the variant is off.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.typeRadioGroup).visibility) // no virtual ones without the experiment
        apply(activity)
        // An empty form gives a date error and a single time error, shown under the end entry.
        AppStart.waitUntil("the errors") { error(activity, R.id.dateEntryError).isNotEmpty() }
        assertEquals(listOf("Choose a date", "Choose a start and an end time, the end after the start"),
            listOf(error(activity, R.id.dateEntryError), error(activity, R.id.endTimeEntryError)))

        pickDate(activity, 2031, 4, 10)
        pickTime(activity, R.id.startTimeEntry, 2, 1, pm = true)
        pickTime(activity, R.id.endTimeEntry, 3, 2, pm = true)
        applyAndReturn(activity, 2)

        // a second one on that day inside the first one (2:15 to 3:30 PM), then one whose span holds the first one's end
        addOpenHouse(activity)
        pickDate(activity, 2031, 4, 10)
        pickTime(activity, R.id.startTimeEntry, 2, 2, pm = true)
        // A start of 2:30 PM sets the end to 3:00 PM, inside the first one. The dialog is
        // confirmed and the screen stays open.
        applyAndDismissOverlap(activity)
        // A start of 3:15 PM sets the end to 3:45 PM, so the span holds the first one's end at
        // 3:30 PM.
        pickTime(activity, R.id.startTimeEntry, 3, 1, pm = true)
        applyAndDismissOverlap(activity)

        // an end before the start
        pickTime(activity, R.id.endTimeEntry, 2, 0, pm = true)
        apply(activity)
        // An end of 2:00 PM before the 3:15 PM start puts the error on the start entry, and Apply
        // stays on the open house screen.
        AppStart.waitUntil("the time error") { error(activity, R.id.startTimeEntryError).isNotEmpty() }
        assertEquals(R.id.openHouseFragment, AppStart.destination(activity))
    }

    @Test
    fun aByAppointmentOpenHouseWithNoTimesOverlapsATimedOneThatDay() {
        val activity = openMarketing(launch())
        addOpenHouse(activity)
        pickDate(activity, 2031, 4, 10)
        // A 10:00 AM start, with the default end half an hour later.
        pickTime(activity, R.id.startTimeEntry, 10, 0, pm = false)
        applyAndReturn(activity, 2)

        addOpenHouse(activity)
        pickDate(activity, 2031, 4, 10)
        activity.findViewById<View>(R.id.byAppointmentYesToggle).performClick()
        // A by-appointment house with no times on the same day counts as overlapping the timed
        // one.
        applyAndDismissOverlap(activity)
        // Confirming the overlap dialog does not apply the open house: the screen stays open.
        assertEquals(R.id.openHouseFragment, AppStart.destination(activity))
    }

    private fun launch(): MainActivity {
        AppStart.saveLoggedInToken()
        // Launches logged in and opens sale 1001 from My listings; Marketing is entered separately
        // through openMarketing.
        return AppStart.launchMain().also { EntryFlowFragmentTest.openFromMyListings(it, ListingContext.SALE, "1001") }
    }

    private fun openHouses(activity: MainActivity): RecyclerView = activity.findViewById(R.id.openHouseRecyclerView)

    private fun shownDetails(activity: MainActivity): List<String> {
        val list = openHouses(activity)
        // Waits until every adapter item has a bound holder, so the returned texts cover all open
        // houses, in adapter order.
        AppStart.waitUntil("the rows") { (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.openHouseDetail).text.toString()
        }
    }

    private fun addOpenHouse(activity: MainActivity) {
        activity.findViewById<View>(R.id.addOpenHousesButton).performClick()
        // Requires the date entry to be shown, not only the destination, before the pickers are
        // used.
        AppStart.waitUntil("the open house screen") { AppStart.destination(activity) == R.id.openHouseFragment && activity.findViewById<View>(R.id.dateEntry)?.isShown == true }
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun error(activity: MainActivity, id: Int) = activity.findViewById<ErrorOverlay>(id).error

    private fun apply(activity: MainActivity) {
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
        // Idling the main looper runs what Apply posted before the caller checks errors or
        // navigation.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun applyAndDismissOverlap(activity: MainActivity) {
        apply(activity)
        // The overlap dialog is recognised by its message text, then its positive button is
        // pressed.
        AppStart.waitUntil("the overlap dialog") { AppStart.latestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "This open house overlaps another one of the listing." }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun applyAndReturn(activity: MainActivity, shown: Int) {
        apply(activity)
        // shown must be at least 1: with 0, position -1 never has a holder, so the wait cannot
        // succeed.
        AppStart.waitUntil("Marketing") {
            AppStart.destination(activity) == R.id.marketingFragment && openHouses(activity).let {
                it.adapter!!.itemCount == shown && it.findViewHolderForAdapterPosition(shown - 1) != null
            }
        }
    }

    private fun newDialog(activity: MainActivity, entry: Int): Dialog {
        // The dialog showing before the click is remembered, so a picker left from an earlier step
        // is not taken for the new one.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(entry).performClick()
        AppStart.waitUntil("the picker") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        return ShadowDialog.getLatestDialog()
    }

    private fun pickDate(activity: MainActivity, year: Int, month: Int, day: Int) {
        // The cast fails the test if the date entry opened some other dialog; the pick itself is
        // made through EntryFlowFragmentTest.pickDate.
        newDialog(activity, R.id.dateEntry) as DatePickerDialog
        EntryFlowFragmentTest.pickDate(year, month, day)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the 15-minute time picker: an hour of the clock (12 is 0), a quarter of the hour, AM or PM. */
    private fun pickTime(activity: MainActivity, entry: Int, hour: Int, quarter: Int, pm: Boolean) {
        (newDialog(activity, entry) as OpenHouseFragment.TimePickerDialog).apply {
            // Values are picker indexes: hour 11, quarter 2 and AM give 11:30 AM, and hour 3,
            // quarter 2 and PM give 3:30 PM.
            findViewById<NumberPicker>(R.id.hourPicker)!!.value = hour % 12
            findViewById<NumberPicker>(R.id.minutePicker)!!.value = quarter
            findViewById<NumberPicker>(R.id.amPmPicker)!!.value = if (pm) 1 else 0
            // The positive button hands the time to the screen; the idle below lets the entry and
            // the derived end update.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the instant in the America/New_York zone, with months counted from one, unlike
     * pickDate.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date =
        Date.from(ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.of("America/New_York")).toInstant())

    /**
     * The link defaults to empty for open houses without a streaming link.
     */
    private fun house(start: Date, end: Date, byAppointment: Boolean, link: String = "") = listOf(start, end, byAppointment, link)

    /**
     * A missing streaming link becomes empty to match house's default. The set ignores order and
     * would merge identical open houses.
     */
    private fun stored() = EntryFlowFragmentTest.stored(ListingContext.SALE, 1001).openHouses
        .map { house(it.startTime, it.endTime, it.byAppointmentOnly, it.privateStreamingUrl.orEmpty()) }.toSet()
}
