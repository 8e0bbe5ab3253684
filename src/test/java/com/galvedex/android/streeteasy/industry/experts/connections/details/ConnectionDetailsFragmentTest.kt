/*
 * Opens one connection's details from the experts hub and checks what they show and the screens
 * reached from them: contact info, search leads, notes, transactions, history, contact editing and
 * adding a note. Each test starts the backend in setUp, opens the hub through DetailsScreens,
 * opens a connection by name, and then reads the details as lines of text or looks up rows by
 * their text. The companion's save waits until a toolbar item is enabled before tapping it, and
 * the edit and note tests use it to submit.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.detailsRow
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.detailsText
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.texts
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ConnectionDetailsFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun detailsShowTheConnectionAndACallMovesANewConnectionToAttemptedContact() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Morgan Lee")

        // The details are read as text lines, so each expected value must match one whole line
        // exactly.
        val shown = detailsText(activity).lines()
        listOf("2125550141", "morgan.lee@example.net", "New", "Buyer", "Tribeca", "120 Harbor Street 5F", "$1,850,000",
            "Is the apartment still available? Could I see it this weekend?").forEach {
            assertTrue("details show $it: $shown", shown.contains(it))
        }
        // Only the start of the line is checked, not the rest of the date.
        assertTrue(shown.any { it.startsWith("Last updated 12/1") })
        // These rows are looked up only for the lookup itself; the returned views are not used.
        detailsRow(activity, "No transactions yet")
        detailsRow(activity, "History")
        detailsRow(activity, "Morgan Lee")

        activity.findViewById<TextView>(R.id.contactCall).performClick()
        // Waits until an activity has been started, then takes it off the shadow's queue.
        AppStart.waitUntil("the dialer") { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:2125550141", dial.dataString)
        // the details reload from the backend, which now holds the new status
        AppStart.waitUntil("the attempted-contact status") {
            activity.findViewById<TextView>(R.id.contactStatus)?.text == "Attempted contact"
        }
    }

    @Test
    fun detailsShowSearchLeadsNotesAndTransactions() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Riley Brooks")
        val shown = detailsText(activity).lines()
        listOf("Park Slope", "Carroll Gardens", "2 - 3 beds", "$1.2M - $1.8M", "Outdoor space", "Pre-approved with a local lender.").forEach {
            assertTrue("details show $it: $shown", shown.contains(it))
        }

        // Back returns to the hub before the next connection is opened.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil("the hub") { AppStart.destination(activity) == R.id.expertsFragment }
        DetailsScreens.openConnection(activity, "Casey Morgan")
        // the transaction's closing price is held in cents
        val transaction = texts(detailsRow(activity, "$ 960,000"))
        assertTrue(transaction.toString(), transaction.containsAll(listOf("300 West 71st Street 7D", "In contract")))
    }

    @Test
    fun aSingleExpandedNoteOffersToShowLess() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Riley Brooks")
        val note = "Pre-approved with a local lender."
        // A function rather than a value, so the row is looked up again after the tap changes it.
        fun action() = detailsRow(activity, note).findViewById<TextView>(R.id.actionBottom)
        AppStart.waitUntil("the note's show-more action") { action().text == "Show more" }
        action().performClick()
        AppStart.waitUntil("the note's show-less action") { action().text == "Show less" }
    }

    @Test
    fun editContactValidatesAndSaves() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Jamie Fox")
        activity.findViewById<TextView>(R.id.editContactAction).performClick()
        AppStart.waitUntil("the contact's fields") { activity.findViewById<EditText>(R.id.fullNameField)?.text?.toString() == "Jamie Fox" }
        val name = activity.findViewById<EditText>(R.id.fullNameField)
        val email = activity.findViewById<EditText>(R.id.emailField)

        // A name of spaces only and an e-mail without a domain are both refused on the screen,
        // each with its own field error.
        name.setText("   ")
        email.setText("jamie@")
        save(activity, R.id.actionSave)
        AppStart.waitUntil("the field errors") {
            activity.findViewById<ErrorOverlay>(R.id.fullNameErrorOverlay).error == activity.getString(R.string.edit_name_invalid) &&
                activity.findViewById<ErrorOverlay>(R.id.emailErrorOverlay).error == activity.getString(R.string.edit_email_invalid)
        }
        // An empty e-mail gets its own error, different from the invalid one.
        email.setText("")
        save(activity, R.id.actionSave)
        AppStart.waitUntil("the empty email error") {
            activity.findViewById<ErrorOverlay>(R.id.emailErrorOverlay).error == activity.getString(R.string.edit_email_empty)
        }

        // an empty name passes the screen's check; the backend refuses it, and its message shows in a dialog
        name.setText("")
        email.setText("jamie.fox@example.org")
        save(activity, R.id.actionSave)
        AppStart.waitUntil("the backend's error") { AppStart.latestDialog() != null }
        assertEquals("Enter a name", AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
        // Closing the dialog leaves the form open with its text, ready for the corrected save
        // below.
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        name.setText("Jamie Foxx")
        save(activity, R.id.actionSave)
        // The details reload with the saved name and e-mail.
        AppStart.waitUntil("the details with the new contact") {
            detailsText(activity).lines().containsAll(listOf("Jamie Foxx", "jamie.fox@example.org"))
        }
    }

    @Test
    fun aNoteIsSavedAndLeavingWithTextAsksToDiscard() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Jamie Fox")
        detailsRow(activity, "Add note").findViewById<TextView>(R.id.headerAction).performClick()
        AppStart.waitUntil("the note screen") { AppStart.destination(activity) == R.id.connectionAddNoteFragment }

        activity.findViewById<EditText>(R.id.newNote).setText("Prefers texts after 6pm.")
        // Back with unsaved text opens a confirmation dialog instead of leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil("the discard dialog") { AppStart.latestDialog() != null }
        assertEquals(activity.getString(R.string.connection_add_note_confirm_dialog_message),
            AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the positive button the note screen is still on top, as the next assertion checks.
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(R.id.connectionAddNoteFragment, AppStart.destination(activity))

        // The note typed earlier is still in the field and is saved from here.
        save(activity, R.id.saveNote)
        AppStart.waitUntil("the note on the details") { detailsText(activity).lines().contains("Prefers texts after 6pm.") }
    }

    @Test
    fun historyShowsStatusAndAttributeChanges() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Riley Brooks")
        detailsRow(activity, "History").performClick()
        // The history screen must be on top and contain a later status change before the rows are
        // read.
        AppStart.waitUntil("the history") {
            AppStart.destination(activity) == R.id.historyFragment && activity.findViewById<android.view.View>(R.id.history)
                ?.let { texts(it).contains("Status changed from In communication to Showing homes") } == true
        }
        val rows = texts(activity.findViewById(R.id.history))
        // "New" is no status filter, so the first change has no definition for its old value and shows it empty
        assertTrue(rows.toString(), rows.containsAll(listOf("Connection received", "Status changed from  to In communication")))
    }

    companion object {
        /** Taps the toolbar's menu item [item] of the screen on top. */
        fun save(activity: MainActivity, item: Int) {
            // Waits until the item is enabled before tapping it, so a tap is not sent while the
            // item is still disabled.
            AppStart.waitUntil("the menu item enabled") {
                DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(item).isEnabled
            }
            DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        }
    }
}
