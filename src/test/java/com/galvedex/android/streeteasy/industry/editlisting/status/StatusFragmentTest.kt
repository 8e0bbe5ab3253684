/*
 * Robolectric tests for changing a listing's status: the options offered, the billing
 * acknowledgement, the error panel and its actions, the closing price and buyer's agent steps for
 * a sale marked Sold, the confirmation screen, and the return to verification. Tests set up
 * records by writing straight into BackendServer's data before a listing is opened. They then
 * drive the screens through openStatus and change, and check the record the backend holds
 * afterwards. notice waits for My listings and reads its snackbar, dialogMessage reads and
 * dismisses the latest dialog, and tearDown resets the stale_sales_variant override that the last
 * test turns on.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.close
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.open
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.openFromMyListings
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest.Companion.text
import com.galvedex.android.streeteasy.industry.views.BubbleDialog
import com.google.android.material.snackbar.Snackbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class StatusFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        // a browser's custom tabs service, as a device names it (Robolectric's default connects one with no name)
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
    }

    @After
    fun tearDown() {
        // The last test sets this override to true; it is reset here, before the app stops, so
        // later tests start without it.
        TestMediator.setVariantOverride("stale_sales_variant", "false")
        AppStart.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(collection: String, id: Int, key: String) = BackendServer.data(collection, id)!![key] as MutableMap<String, Any?>

    /** Dana opted in to the rental network (as the opt-in sheet leaves her), and she bills rental 2003. */
    private fun optedInBillingAgentOf2003() {
        // Marks professional 11 as opted in, with a timestamp, and as no longer recommended to opt
        // in.
        data("industry_professionals", 11, "paid_inclusion").apply { put("opted_in_at", "2026-11-01T00:00:00Z"); put("is_recommended_to_opt_in", false) }
        // The value @11 refers to professional 11, changed above, and makes them the rental's
        // billing agent.
        BackendServer.data("rentals", 2003)!!["paid_inclusion"] = mutableMapOf("billing_agent" to "@11")
    }

    private fun openStatus(activity: MainActivity) {
        activity.findViewById<View>(R.id.statusButton).performClick()
        // The wait also needs radio options, so callers can pick from them at once.
        AppStart.waitUntil("the status screen") { AppStart.destination(activity) == R.id.statusFragment && options(activity).isNotEmpty() }
    }

    private fun options(activity: MainActivity): List<RadioButton> =
        activity.findViewById<RadioGroup>(R.id.radioGroup).children.filterIsInstance<RadioButton>().toList()

    /** Picks a status, ticks the terms (and the billing acknowledgement where it shows) and changes the status. */
    private fun change(activity: MainActivity, status: String) {
        // first throws if no option has this label.
        options(activity).first { it.text == status }.performClick()
        AppStart.waitUntil("the pick") { options(activity).first { it.text == status }.isChecked }
        activity.findViewById<View>(R.id.touCheckBox).performClick()
        // The billing acknowledgement is ticked only when it is shown, as for a rental with a
        // billing agent.
        if (activity.findViewById<View>(R.id.billingAcknowledgeCheckBox).isShown) activity.findViewById<View>(R.id.billingAcknowledgeCheckBox).performClick()
        // The change button is awaited enabled after the pick and the ticks.
        AppStart.waitUntil("the change button") { activity.findViewById<View>(R.id.changeStatusButton).isEnabled }
        activity.findViewById<View>(R.id.changeStatusButton).performClick()
    }

    /** Sale 1001 changed to Sold, on its closing price screen. */
    private fun openClosingPriceOf1001(): MainActivity {
        val activity = open(ListingContext.SALE, "1001")
        openStatus(activity)
        change(activity, "Sold")
        // Sold on a sale leads to the closing price step before any confirmation.
        AppStart.waitUntil("the closing price") { AppStart.destination(activity) == R.id.closingPriceFragment }
        return activity
    }

    private fun notice(activity: MainActivity): String? {
        // The status notice is read only once My listings is showing.
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        // Returns null until a snackbar is in the container, so callers poll it inside waitUntil.
        return activity.findViewById<ViewGroup>(R.id.container).children.filterIsInstance<Snackbar.SnackbarLayout>()
            .firstOrNull()?.findViewById<TextView>(R.id.status)?.text?.toString()
    }

    private fun dialogMessage(): String {
        AppStart.waitUntil("the dialog") { AppStart.latestDialog() != null }
        // The message is read before the also block taps the positive button to dismiss the
        // dialog.
        return AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
            .also { AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
    }

    @Test
    fun rentalStatusChangeReachesTheStandInAndShowsOnMyListings() {
        optedInBillingAgentOf2003()
        val activity = open(ListingContext.RENTAL, "2003")
        openStatus(activity)
        // A rental offers these six statuses in this order.
        assertEquals(listOf("Active", "Rented", "Rental pending", "Temporarily off market", "Delisted", "Closed"), options(activity).map { it.text })
        // the app's user id (a user's) never equals a billing agent's (an industry professional's): Dana reads her own name
        assertEquals("I understand that this rental is billed to Dana Leader, and that Dana Leader agreed to it.", text(activity, R.id.billingAcknowledgeTextView))

        change(activity, "Rental pending")
        AppStart.waitUntil("the notice") { notice(activity) == "Listing status updated" }
        // Rental pending is stored as in_contract.
        assertEquals("in_contract", BackendServer.data("rentals", 2003)!!["status"])
    }

    @Test
    fun theStatusButtonChecksTheBillingAgentPendingApprovalAndUnsavedEdits() {
        // Sale 1003 is put into pending approval, which sends the status button to the pending
        // screen.
        BackendServer.data("sales", 1003)!!["status"] = "pending_approval"
        val activity = open(ListingContext.SALE, "1003")
        activity.findViewById<View>(R.id.statusButton).performClick()
        AppStart.waitUntil("the pending screen") { AppStart.destination(activity) == R.id.statusPendingFragment }
        assertEquals("Partner listing sites", text(activity, R.id.platformZillow))
        // the platforms of paid listing tools are not listed
        assertFalse(activity.findViewById<View>(R.id.platformElliman).isShown || activity.findViewById<View>(R.id.platformRebny).isShown)
        // Back from the pending screen returns to the Management editor.
        activity.onBackPressed()
        AppStart.waitUntil("the editor") { AppStart.destination(activity) == R.id.managementFragment }
        close(activity)

        // Rental 2003 has no billing agent in this test, so the status button stops at a dialog.
        openFromMyListings(activity, ListingContext.RENTAL, "2003")
        activity.findViewById<View>(R.id.statusButton).performClick()
        assertEquals("Pick a billing agent in Management before you change the status.", dialogMessage())

        AppStart.waitUntil("the billing agent choice") { activity.findViewById<View>(R.id.billingAgentRadio)?.isShown == true }
        // Choosing a billing agent is an unsaved edit, which statusText shows by turning disabled.
        activity.findViewById<View>(R.id.billingAgentRadio).performClick()
        AppStart.waitUntil("the unsaved edit") { activity.findViewById<View>(R.id.statusText).isEnabled == false }
        activity.findViewById<View>(R.id.statusButton).performClick()
        // With that edit unsaved, the status button shows a bubble tooltip instead of opening the
        // status screen, and the editor stays on Management.
        AppStart.waitUntil("the tooltip") { (ShadowDialog.getLatestDialog() as? BubbleDialog)?.isShowing == true }
        assertEquals(R.id.managementFragment, AppStart.destination(activity))
    }

    @Test
    fun statusErrorsShowInThePanelWithTheirActions() {
        // A billing agent is set but professional 11 is not opted in, so the opt-in error shows.
        BackendServer.data("rentals", 2003)!!["paid_inclusion"] = mutableMapOf("billing_agent" to "@11")
        var activity = open(ListingContext.RENTAL, "2003")
        openStatus(activity)
        AppStart.waitUntil("the opt-in error") { activity.findViewById<View>(R.id.errorAction).isShown }
        assertEquals("You are not opted in to the rental network" to "Opt in", text(activity, R.id.errorText) to text(activity, R.id.errorAction))
        // Under the opt-in error the change button is hidden.
        assertFalse(activity.findViewById<View>(R.id.changeStatusButtonFrame).isShown)

        // an expired card, once the network no longer recommends opting in
        data("industry_professionals", 11, "paid_inclusion")["is_recommended_to_opt_in"] = false
        // A past expiry year makes the card expired.
        data("industry_professionals", 11, "credit_card")["expiration_year"] = "2020"
        activity = open(ListingContext.RENTAL, "2003")
        openStatus(activity)
        AppStart.waitUntil("the card error") { activity.findViewById<View>(R.id.errorAction).isShown }
        assertEquals("Your card has expired" to "Update card", text(activity, R.id.errorText) to text(activity, R.id.errorAction))
        // Unlike the opt-in error, the card error leaves the change button showing.
        assertTrue(activity.findViewById<View>(R.id.changeStatusButtonFrame).isShown)

        // with paid listing tools, a draft without its exclusive agreement: Lead is offered, the agreement is asked for
        BackendServer.data("listing_providers", 101)!!["has_paid_listing_tools"] = true
        activity = open(ListingContext.SALE, "1003")
        openStatus(activity)
        AppStart.waitUntil("the agreement error") { activity.findViewById<View>(R.id.errorAction).isShown }
        assertTrue(options(activity).any { it.text == "Lead" })
        assertEquals("Upload agreement", text(activity, R.id.errorAction))
        // The error action leads back to the editor of listing 1003.
        activity.findViewById<View>(R.id.errorAction).performClick()
        AppStart.waitUntil("the editor") { AppStart.destination(activity) == R.id.managementFragment && text(activity, R.id.listingId) == "Listing ID 1003" }
    }

    @Test
    fun soldSaleReportsItsClosingPriceAndBuyersAgentsBeforeTheStatus() {
        val activity = openClosingPriceOf1001()

        val price = activity.findViewById<EditText>(R.id.closingPriceEntry)
        // The entry reads digits as cents: 3000000 becomes $30,000.00, below the $40,000.00
        // minimum, so Next shows the dialog asserted below.
        price.setText("3000000")
        activity.findViewById<View>(R.id.yes).performClick()
        AppStart.waitUntil("the next button") { activity.findViewById<View>(R.id.next).isEnabled }
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals("The closing price must be at least $40,000.00.", dialogMessage())
        // 180000000 cents formats as $1,800,000.00 and is stored as 1800000.
        price.setText("180000000")
        AppStart.waitUntil("the price") { price.text.toString() == "$1,800,000.00" }
        activity.findViewById<View>(R.id.next).performClick()

        AppStart.waitUntil("the buyer's agents") { AppStart.destination(activity) == R.id.buyersAgentFragment }
        activity.findViewById<View>(R.id.next).performClick()
        // Next with no buyer's agent shows this dialog.
        assertEquals("Enter the name of the buyer's agent.", dialogMessage())
        // The empty entry between the commas is dropped, so two names are stored.
        activity.findViewById<EditText>(R.id.buyersAgentEntry).setText("Robin Hale, , Kai Moss")
        activity.findViewById<View>(R.id.next).performClick()

        AppStart.waitUntil("the confirmation") { AppStart.destination(activity) == R.id.statusValidationFragment }
        assertEquals("Change the status to Sold?", text(activity, R.id.statusValidationHeader))
        activity.findViewById<View>(R.id.changeStatus).performClick()
        AppStart.waitUntil("the notice") { notice(activity) == "Listing status updated" }
        val sale = BackendServer.data("sales", 1001)!!
        // The closing price is stored in whole dollars.
        assertEquals(listOf("sold", 1800000, listOf("Robin Hale", "Kai Moss")), listOf(sale["status"], sale["closing_price"], sale["buyside_agent_names"]))
    }

    @Test
    fun aClosingPriceTypedOnAGermanDeviceKeepsItsDollarFormat() {
        val locale = Locale.getDefault()
        // A German default locale groups digits with points and uses a comma for decimals; the
        // entry must still show the US dollar format.
        Locale.setDefault(Locale.GERMANY)
        // finally restores the default locale, so later tests do not run under German formatting.
        try {
            val activity = openClosingPriceOf1001()
            val price = activity.findViewById<EditText>(R.id.closingPriceEntry)
            price.setText("180000000")
            AppStart.waitUntil("the price") { price.text.toString() == "$1,800,000.00" }
            activity.findViewById<View>(R.id.yes).performClick()
            AppStart.waitUntil("the next button") { activity.findViewById<View>(R.id.next).isEnabled }
            activity.findViewById<View>(R.id.next).performClick()
            AppStart.waitUntil("the buyer's agents") { AppStart.destination(activity) == R.id.buyersAgentFragment }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aSaleCanBeMadeNoLongerAvailable() {
        val activity = open(ListingContext.SALE, "1001")
        openStatus(activity)
        // A sale's six statuses differ from a rental's.
        assertEquals(listOf("Active", "Sold", "In contract", "Temporarily off market", "Delisted", "No longer available"), options(activity).map { it.text })
        change(activity, "No longer available")
        AppStart.waitUntil("the confirmation") { AppStart.destination(activity) == R.id.statusValidationFragment }
        assertEquals("Change the status to No longer available?", text(activity, R.id.statusValidationHeader))
        activity.findViewById<View>(R.id.changeStatus).performClick()
        AppStart.waitUntil("the notice") { notice(activity) == "Listing status updated" }
        // No longer available is stored as closed.
        assertEquals("closed", BackendServer.data("sales", 1001)!!["status"])
    }

    @Test
    fun aDraftGoesThroughTheConfirmationWhichWarnsOfPlaceholdersAndShowsTheRefusal() {
        // A price of 40000 then shows as a warning on the confirmation screen.
        BackendServer.data("sales", 1003)!!["listed_price"] = 40000
        val activity = open(ListingContext.SALE, "1003")
        openStatus(activity)
        // no Lead without paid listing tools; from a draft only Draft and Active can be picked
        assertEquals(listOf("Draft (not shown)", "Active"), options(activity).filter { it.isEnabled }.map { it.text })
        assertFalse(options(activity).any { it.text == "Lead" })

        change(activity, "Active")
        AppStart.waitUntil("the confirmation") { AppStart.destination(activity) == R.id.statusValidationFragment }
        val warnings = activity.findViewById<ViewGroup>(R.id.validationWarningContainer).children
            .map { it.findViewById<TextView>(R.id.fieldName).text.toString() + " " + it.findViewById<TextView>(R.id.fieldValue).text }.toList()
        assertEquals(listOf("Price: $40,000", "Description: Add a description"), warnings)

        activity.findViewById<View>(R.id.changeStatus).performClick()
        // The backend refuses a draft with no description: its message shows in a dialog, the
        // status stays draft and the change button is enabled again.
        assertEquals("Enter a description before publishing", dialogMessage())
        assertEquals("draft", BackendServer.data("sales", 1003)!!["status"])
        assertTrue(activity.findViewById<View>(R.id.changeStatus).isEnabled)
    }

    @Test
    fun aStatusChangeFromVerificationReturnsThereAlsoPastTheClosingPrice() {
        // Set before the app launches, so the stale-sales banner shows on My listings.
        TestMediator.setVariantOverride("stale_sales_variant", "true")
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain()
        AppStart.waitUntil("the stale-sales banner") { activity.findViewById<View>(R.id.verifyListingsBanner).isShown }
        activity.findViewById<View>(R.id.verifyListingsBanner).performClick()
        // 1 of 2 marks the first of two stale sales.
        AppStart.waitUntil("the first stale sale") { AppStart.destination(activity) == R.id.verifyListingFragment && text(activity, R.id.verifyTitle) == "1 of 2" }
        activity.findViewById<View>(R.id.changeStatus).performClick()
        AppStart.waitUntil("the status screen") { AppStart.destination(activity) == R.id.statusFragment && options(activity).isNotEmpty() }
        // The sale being verified is read from ListingEditor, since verification picks which one
        // opens.
        val id = com.galvedex.android.streeteasy.ListingEditor.listing!!.id

        change(activity, "Sold")
        AppStart.waitUntil("the closing price") { AppStart.destination(activity) == R.id.closingPriceFragment }
        // 95000000 cents is $950,000.00.
        activity.findViewById<EditText>(R.id.closingPriceEntry).setText("95000000")
        activity.findViewById<View>(R.id.no).performClick()
        AppStart.waitUntil("the next button") { activity.findViewById<View>(R.id.next).isEnabled }
        activity.findViewById<View>(R.id.next).performClick()
        AppStart.waitUntil("the confirmation") { AppStart.destination(activity) == R.id.statusValidationFragment }
        activity.findViewById<View>(R.id.changeStatus).performClick()

        // After the change the flow returns to verification rather than to My listings.
        AppStart.waitUntil("verification again") { AppStart.destination(activity) == R.id.verifyListingFragment }
        assertEquals("sold", BackendServer.data("sales", id)!!["status"])
    }
}
