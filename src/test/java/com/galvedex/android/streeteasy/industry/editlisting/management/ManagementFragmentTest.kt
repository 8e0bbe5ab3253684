/*
 * Exercises the Management section of the listing editor. It covers exclusivity dates, an uploaded
 * agreement, commissions, listing agents and their order, the brokerage id, and, on a rental, the
 * billing agent and licences held back by a licence check. Each test opens a listing through
 * EntryFlowFragmentTest helpers, acts on views, waits for the screen to settle, saves and reads
 * back the stored listing. The nested content provider answers the document picker's result. The
 * team-member screen and the license sheet are reached by navigation and through child fragments.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.open
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.pickDate
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.save
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.saveAndWait
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.stored
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.text
import com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection.LicenseSelectionBottomDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ManagementFragmentTest {

    /** Serves one document, as a file manager would hand it to the app's picker. */
    class DocumentProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor holds one row whose display name is the URI's last path segment, so a URI
         * ending in agreement-1003.pdf is named that way. Projection, selection and sort are
         * ignored.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Every open writes a small PDF-headed file named doc into the app's files dir and hands
         * it back read-only, whatever the URI.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.filesDir, "doc").apply { writeText("%PDF-1.1 agreement") }, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes change nothing: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() {
        // Turns back off the variant that the rental test switches on, before the app is stopped.
        TestMediator.setVariantOverride("nydos_direct_entry", "false")
        AppStart.stop()
    }

    /**
     * Looks one level down: the license sheet is searched among the child fragments of the
     * activity's top-level fragments.
     */
    private fun fragments(activity: MainActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /**
     * Waits until at least one row is laid out, then returns only the rows attached as views,
     * which can be fewer than the adapter's items.
     */
    private fun rows(list: RecyclerView): List<View> {
        AppStart.waitUntil("the rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Names come back in on-screen order, which is the order the first test expects to be saved.
     */
    private fun agents(activity: MainActivity): List<String> =
        rows(activity.findViewById(R.id.listingAgentsRecyclerView)).map { it.findViewById<TextView>(R.id.name).text.toString() }

    /**
     * Each name toggles a checkbox, so a member already on the listing is dropped and the others
     * are added. The team list must show more than four rows before the first pick.
     */
    private fun pickTeamMembers(activity: MainActivity, vararg names: String) {
        activity.findViewById<View>(R.id.addTeamMembersButton).performClick()
        AppStart.waitUntil("the team members") { AppStart.destination(activity) == R.id.addTeamMembersFragment }
        val list = activity.findViewById<RecyclerView>(R.id.teamMembersRecyclerView)
        AppStart.waitUntil("the team members' rows") { rows(list).size > 4 }
        // For each name, the first laid-out checkbox with that text is clicked; first throws,
        // failing the test, when no row has that name.
        names.forEach { name ->
            rows(list).mapNotNull { it.findViewById<CheckBox>(R.id.memberCheckBox) }.first { it.text == name }.performClick()
            AppStart.waitUntil("the pick") { true }
        }
        // Apply must return to the Management section, which the last wait requires.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
        AppStart.waitUntil("the editor") { AppStart.destination(activity) == R.id.managementFragment }
    }

    @Test
    fun managementEditsOfASaleReachTheStandIn() {
        // Registers the provider under the authority that the picker result below points at, so
        // the editor can query its name and open it.
        Robolectric.setupContentProvider(DocumentProvider::class.java, "test.documents")
        val activity = open(ListingContext.SALE, "1003")

        activity.findViewById<View>(R.id.coExclusiveToggle).performClick()
        activity.findViewById<View>(R.id.startDateEntry).performClick()
        // The month counts from zero here, so 0 shows as 1 in the entry. The end date is filled in
        // from the start, six months later in this case.
        pickDate(2027, 0, 10)
        AppStart.waitUntil("the dates") { text(activity, R.id.startDateEntry) == "1/10/2027" }
        assertEquals("7/10/2027", text(activity, R.id.endDateEntry))

        activity.findViewById<View>(R.id.uploadAgreementButton).performClick()
        // The upload button starts a GET_CONTENT activity for a result. The test answers it
        // directly with a URI on the registered provider.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/agreement-1003.pdf")))
        AppStart.waitUntil("the agreement") { text(activity, R.id.agreementName) == "agreement-1003.pdf" }

        // Preset commissions are matched by tag. The co-broke group's last child is the choice
        // that reveals a free entry.
        activity.findViewById<RadioGroup>(R.id.commissionGroup).findViewWithTag<View>("6%").performClick()
        activity.findViewById<RadioGroup>(R.id.coBrokeGroup).let { it.getChildAt(it.childCount - 1).performClick() }
        AppStart.waitUntil("the co-broke entry") { activity.findViewById<View>(R.id.coBrokeEntry).isShown }
        // Focus is given before setText and cleared after it, so whatever the entry does on losing
        // focus runs; the typed 2.75 is saved as 0.0275.
        activity.findViewById<EditText>(R.id.coBrokeEntry).apply { requestFocus(); setText("2.75"); clearFocus() }

        // Dana leaves the listing, Alex and Jordan join it; then Jordan is dragged above Alex
        pickTeamMembers(activity, "Dana Leader", "Alex Chen", "Jordan Patel")
        AppStart.waitUntil("the new agents") { agents(activity) == listOf("Alex Chen", "Jordan Patel") }
        // onItemMove(0, 1) moves the first agent below the second. onItemClear on the holder now
        // at position 1 ends the drag, after which the new order shows.
        val list = activity.findViewById<RecyclerView>(R.id.listingAgentsRecyclerView)
        (list.adapter as ListingAgentsAdapter).onItemMove(0, 1)
        (list.findViewHolderForAdapterPosition(1) as ItemTouchHelperViewHolder).onItemClear()
        AppStart.waitUntil("the new order") { agents(activity) == listOf("Jordan Patel", "Alex Chen") }

        activity.findViewById<View>(R.id.editSourceIdButton).performClick()
        AppStart.waitUntil("the brokerage id screen") { AppStart.destination(activity) == R.id.editBrokerageIDFragment }
        activity.findViewById<EditText>(R.id.editBrokerageListingID).setText("HPR-44-2")
        // The save action of the brokerage id screen returns to Management, and the id then shows
        // in its text.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionSave, 0)
        AppStart.waitUntil("the editor") { AppStart.destination(activity) == R.id.managementFragment }
        AppStart.waitUntil("the brokerage id") { text(activity, R.id.sourceIdText) == "HPR-44-2" }

        saveAndWait(activity)

        // US-locale formatter, so stored dates are compared as calendar days and the time they
        // carry does not matter.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        stored(ListingContext.SALE, 1003).run {
            assertEquals(ExclusivityType.CO_EXCLUSIVE, exclusivityType)
            assertEquals("2027-01-10" to "2027-07-10", day.format(exclusivityStartDate!!) to day.format(exclusivityEndDate!!))
            // Only the last path segment of each agreement URL is compared; it equals the picked
            // file's display name.
            assertEquals(listOf("agreement-1003.pdf"), exclusivityAgreements.map { it.url.substringAfterLast('/') })
            // Percent choices are stored as fractions: the 6% preset as 0.06 and the typed 2.75 as
            // 0.0275.
            assertEquals(0.06 to 0.0275, grossCommission to coBrokeCommission)
            // The ids follow the dragged order shown on screen.
            assertEquals(listOf("14", "13"), agents.map { it.id })
            assertEquals("HPR-44-2", sourceId)
        }
    }

    @Test
    fun aPresetPickedWhileTheCustomCommissionIsTypedIsTheOneSaved() {
        val activity = open(ListingContext.SALE, "1003")
        val group = activity.findViewById<RadioGroup>(R.id.commissionGroup)
        // The group's last radio button is the custom choice that shows the free entry.
        group.getChildAt(group.childCount - 1).performClick()
        AppStart.waitUntil("the commission entry") { activity.findViewById<View>(R.id.commissionEntry).isShown }
        // Focus stays on the entry, so the typed 7 is still being edited when the preset is
        // clicked.
        activity.findViewById<EditText>(R.id.commissionEntry).apply { requestFocus(); setText("7") }
        group.findViewWithTag<View>("5%").performClick()
        AppStart.waitUntil("the preset") { !activity.findViewById<View>(R.id.commissionEntry).isShown }
        saveAndWait(activity)
        // The preset wins: 0.05 is stored, not the 7 typed before it.
        assertEquals(0.05, stored(ListingContext.SALE, 1003).grossCommission)
    }

    @Test
    fun billingAgentAndLicencesOfARentalWaitForTheLicenceCheck() {
        // Set before the listing opens; tearDown turns it off again.
        TestMediator.setVariantOverride("nydos_direct_entry", "true")
        val activity = open(ListingContext.RENTAL, "2003")
        val list = activity.findViewById<RecyclerView>(R.id.listingAgentsRecyclerView)
        // Finds a laid-out agent row by its displayed name; first throws when none matches.
        fun row(name: String) = rows(list).first { it.findViewById<TextView>(R.id.name).text == name }

        // only Dana has a card on file: she alone can be the billing agent
        AppStart.waitUntil("the billing agent choice") { row("Dana Leader").findViewById<View>(R.id.billingAgentRadio).isShown }
        // An agent without a card on file gets no billing radio.
        assertTrue(!row("Sam Rivera").findViewById<View>(R.id.billingAgentRadio).isShown)
        row("Dana Leader").findViewById<View>(R.id.billingAgentRadio).performClick()

        row("Sam Rivera").findViewById<View>(R.id.license).performClick()
        // The license sheet is a child fragment, and its view must exist before requireView below
        // can read it.
        AppStart.waitUntil("the licences") { fragments(activity).any { it is LicenseSelectionBottomDialogFragment && it.view != null } }
        // single fails the test unless exactly one license sheet is open.
        val sheet = fragments(activity).filterIsInstance<LicenseSelectionBottomDialogFragment>().single().requireView()
        rows(sheet.findViewById(R.id.licenseTypes)).first { it.findViewById<TextView>(R.id.licenseType).text == "Individual Broker" }.performClick()
        // Done closes the sheet, and the chosen licence type then shows in the agent's row.
        sheet.findViewById<View>(R.id.done).performClick()
        AppStart.waitUntil("Sam's new licence") { row("Sam Rivera").findViewById<TextView>(R.id.license).text == "Individual Broker" }

        // the licences are not checked yet: nothing is saved
        save(activity)
        // With the licence check unticked, the save is refused: an error shows under the check and
        // the Management toggle is marked.
        AppStart.waitUntil("the licence error") { activity.findViewById<View>(R.id.nydosErrorText).isShown }
        assertTrue(activity.findViewById<View>(R.id.managementToggleError).isShown)
        // Dismisses the dialog left by the refused save, if any, so the next save starts with none
        // showing.
        AppStart.latestDialog()?.dismiss()

        // Ticking the check lets the second save go through.
        activity.findViewById<View>(R.id.nydosCheckBox).performClick()
        saveAndWait(activity)
        stored(ListingContext.RENTAL, 2003).run {
            // The billing agent id is the one picked by the radio, and agent 12 carries the type
            // chosen in the sheet.
            assertEquals("11", billingAgentId)
            assertEquals(LicenseType.INDIVIDUAL_BROKER, agents.first { it.id == "12" }.license!!.licenseTypeInfo.licenseType)
        }
    }
}
