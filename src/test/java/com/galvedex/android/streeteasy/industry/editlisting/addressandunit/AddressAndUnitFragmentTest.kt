/*
 * Robolectric tests of creating a listing: from My listings, through the bottom navigation's
 * create item and the listing type screen, to the address and unit screen and on into the editor.
 * setUp starts the backend and saves a token. Each test launches the activity itself, so a test
 * can log in as another account first. Address search waits on the autocomplete adapter's delayed
 * filtering, then builds the first suggestion's row to click it. New listings are checked by
 * querying the backend's GraphQL endpoint with the same token. The tests also cover the
 * duplicate-unit dialog, the missing-unit error, the email for a building that cannot be found,
 * and a suspended account being sent to payment.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest
import com.galvedex.android.streeteasy.industry.views.DelayAutoCompleteTextView
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.google.android.material.bottomnavigation.BottomNavigationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
class AddressAndUnitFragmentTest {
    /**
     * Used by stored as the Authorization header. The last test logs in as another account, but
     * stored is not called there.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        AppStart.backend()
        token = AppStart.saveLoggedInToken()
    }

    @After
    fun tearDown() = AppStart.stop()

    /** My listings, then the bottom navigation's create item, then the listing type. */
    private fun startCreate(type: Int): MainActivity {
        val activity = AppStart.launchMain()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        // Setting the selected item navigates as a tap on the create item would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.listingTypeFragment
        AppStart.waitUntil("the listing type") { AppStart.destination(activity) == R.id.listingTypeFragment }
        // type is the id of the rental or sale button on the listing type screen.
        activity.findViewById<TextView>(type).performClick()
        AppStart.waitUntil("the address search") { AppStart.destination(activity) == R.id.addressAndUnitFragment }
        return activity
    }

    /** Types into the address entry and waits for the delayed search's suggestions. */
    private fun search(activity: MainActivity, text: String): AddressAndUnitFragment.AddressAutoCompleteAdapter {
        val entry = activity.findViewById<DelayAutoCompleteTextView>(R.id.buildingAddressEntry)
        // Setting the text starts the delayed filtering.
        entry.setText(text)
        val adapter = entry.adapter as AddressAndUnitFragment.AddressAutoCompleteAdapter
        // The wait needs both conditions: the filter has finished and there is at least one row. A
        // single "not found" row counts as one.
        AppStart.waitUntil("the suggestions for $text") { !adapter.isFiltering && adapter.count > 0 }
        return adapter
    }

    private fun pickFirstAddress(activity: MainActivity, text: String) {
        // The suggestion row is built straight from the adapter with a throwaway parent, and its
        // container is clicked as a tap on it would be.
        search(activity, text).getView(0, null, FrameLayout(activity)).findViewById<android.view.View>(R.id.searchedAddressContainer).performClick()
        // The create button turning on shows that the address was taken.
        AppStart.waitUntil("the selected address") { activity.findViewById<TextView>(R.id.createListingButton).isEnabled }
    }

    private fun create(activity: MainActivity) = activity.findViewById<TextView>(R.id.createListingButton).performClick()

    /** The create flow ends by opening the editor's first section on the new listing. */
    private fun createAndWaitForEditor(activity: MainActivity, address: String) {
        create(activity)
        AppStart.waitUntil("the editor on $address") {
            // The ?. with toString() gives "null" while the address view is missing, so the wait
            // keeps polling until the editor has loaded.
            AppStart.destination(activity) == R.id.managementFragment && activity.findViewById<TextView>(R.id.listingAddress)?.text.toString() == address
        }
    }

    /** The stand-in's answer for this listing: status, street, unit and listing provider. */
    private fun stored(query: String): String {
        // query is put into the JSON as is. Callers pass quotes already escaped, so `rental(id:
        // \\\"$id\\\")` turns into `rental(id: \"<id>\")` in the body.
        val body = """{"query":"{ $query { status address { street unit } listing_provider { id } } }"}"""
        val request = Request.Builder().url(BackendServer.url() + "/graphql").header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response, and body!! throws if the reply has no body.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun createsARentalForAUnitPickedFromTheBuildingsGrid() {
        val activity = startCreate(R.id.rentalButton)
        pickFirstAddress(activity, "harbor")

        val grid = activity.findViewById<RecyclerView>(R.id.unitNumberRecyclerView)
        // The seeded building has exactly four units in its grid.
        AppStart.waitUntil("the building's units") { grid.childCount == 4 }
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text == "2A" }.performClick()
        // Waits for the tapped cell to show as selected before creating.
        AppStart.waitUntil("the unit selected") { (0 until grid.childCount).any { (grid.getChildAt(it) as TextView).let { v -> v.text == "2A" && v.isSelected } } }

        createAndWaitForEditor(activity, "120 Harbor Street 2A")
        // ListingEditor holds the new listing once the editor has opened, which gives its id.
        val id = ListingEditor.listing!!.id
        // A new listing is stored as a draft, with the seeded agent's provider.
        assertEquals("""{"data":{"rental":{"status":"draft","address":{"street":"120 Harbor Street","unit":"2A"},"listing_provider":{"id":"101"}}}}""",
            stored("rental(id: \\\"$id\\\")"))
    }

    @Test
    fun aTypedUnitThatIsListedAlreadyShowsTheDuplicateDialogAndAnotherIsCreated() {
        val activity = startCreate(R.id.saleButton)
        pickFirstAddress(activity, "harbor")
        // Switches from the unit grid to typing a unit.
        activity.findViewById<TextView>(R.id.unitNumberAction).performClick()
        AppStart.waitUntil("the unit entry") { activity.findViewById<EditText>(R.id.unitNumberEditText).isShown }

        fun typeUnit(unit: String) = activity.findViewById<EditText>(R.id.unitNumberEditText).run {
            // Focus, then text, then losing focus, as a user's typing does.
            requestFocus(); setText(unit); clearFocus()
        }
        // 5F already has the seeded sale 1001, so creating it opens the duplicate dialog.
        typeUnit("5F")
        create(activity)
        AppStart.waitUntil("the duplicate dialog") { AppStart.latestDialog() != null }
        val dialog = AppStart.latestDialog()!!
        assertEquals("This unit already has a sale listing (1001)", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the positive button, the flow stays on this screen so that another unit can be
        // typed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        typeUnit("11E")
        createAndWaitForEditor(activity, "120 Harbor Street 11E")
        assertEquals("""{"data":{"sale":{"status":"draft","address":{"street":"120 Harbor Street","unit":"11E"},"listing_provider":{"id":"101"}}}}""",
            stored("sale(id: \\\"${ListingEditor.listing!!.id}\\\")"))
    }

    @Test
    fun aMissingUnitShowsTheUnitError() {
        val activity = startCreate(R.id.rentalButton)
        pickFirstAddress(activity, "harbor")
        val grid = activity.findViewById<RecyclerView>(R.id.unitNumberRecyclerView)
        AppStart.waitUntil("the building's units") { grid.childCount == 4 }
        // A unit is picked from the grid first, so that the empty typed entry is what causes the
        // error.
        grid.getChildAt(0).performClick()
        // typing a unit instead drops the one picked from the grid
        activity.findViewById<TextView>(R.id.unitNumberAction).performClick()
        AppStart.waitUntil("the empty unit entry") { activity.findViewById<EditText>(R.id.unitNumberEditText).isShown }
        assertEquals("", activity.findViewById<EditText>(R.id.unitNumberEditText).text.toString())
        // Create is tapped with an empty unit.
        create(activity)

        val overlay = activity.findViewById<ErrorOverlay>(R.id.unitNumberErrorOverlay)
        AppStart.waitUntil("the unit error") { overlay.error.isNotEmpty() }
        assertEquals(activity.getString(R.string.unit_number_error), overlay.error)
        // The error keeps the flow on the address and unit screen.
        assertEquals(R.id.addressAndUnitFragment, AppStart.destination(activity))
    }

    @Test
    fun aBuildingNotFoundPreparesTheRequestEmail() {
        val activity = startCreate(R.id.saleButton)
        // a mail app on the device
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Compose" }
        })

        // An address with no match gives a single row that shows the not-found text.
        val row = search(activity, "nowhere lane").getView(0, null, FrameLayout(activity))
        assertEquals(activity.getString(R.string.building_address_not_found), row.findViewById<TextView>(R.id.mainText).text)
        row.findViewById<TextView>(R.id.helpText).performClick()

        // The started intent carries the email under EXTRA_INTENT, as a chooser does.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(activity.getString(R.string.supportEmailSubjectBuilding), email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf(activity.getString(R.string.rental_network_support_opt_in_email_to)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aDelinquentAccountTappingCreateIsSentToPayment() {
        // This logs in a different seeded account, replacing the token saved in setUp before
        // launch.
        AppStart.saveLoggedInToken("riley.overdue@example.com", "harbor-overdue-6")
        val activity = AppStart.launchMain()
        // The wait also needs the profile name, so that the account's details are loaded before
        // create is tapped.
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment && activity.findViewById<TextView>(R.id.profileName).text.isNotEmpty() }

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.listingTypeFragment
        // For this account, tapping create opens a dialog instead of the listing type screen.
        AppStart.waitUntil("the suspended-account dialog") { AppStart.latestDialog() != null }
        assertEquals(activity.getString(R.string.account_suspended_dialog_title),
            AppStart.latestDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The app has not navigated anywhere while the dialog shows.
        assertEquals(R.id.agentListingsFragment, AppStart.destination(activity))

        PaymentFragmentTest.customTabsService()
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button leads to the payment screen.
        AppStart.waitUntil("the payment screen") { AppStart.destination(activity) == R.id.paymentFragment }
    }
}
