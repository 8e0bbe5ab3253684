/*
 * Robolectric tests that drive the stale-sales banner of My listings and the verification pager it
 * opens, checking both the screen and the backend. Each test begins in setUp: the backend starts,
 * a logged-in token is saved, the experiment override is set, the main activity launches, and
 * setUp waits for the banner. From there a test taps the banner or a sale's card and moves through
 * the pager, whose title reads as "n of m". Results are checked by querying the backend's GraphQL
 * endpoint directly with the same token, through staleSalesInBackend. Every wait polls a condition
 * through AppStart.waitUntil.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest.Companion.shownListings
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.agentlistings.AdapterItem
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsAdapter
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest
import com.google.android.material.snackbar.Snackbar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stale-sales banner of My listings and the verification screen it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class VerifyListingsFragmentTest {
    /**
     * Saved in setUp and sent as the Authorization header by staleSalesInBackend, so the direct
     * query sees the same agent's sales as the app does.
     */
    private lateinit var token: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
        token = AppStart.saveLoggedInToken()
        // the debug settings' experiment override
        TestMediator.setVariantOverride("stale_sales_variant", "true")
        activity = AppStart.launchMain()
        // Every test starts from My listings with the banner shown, so none of them has to wait
        // for the first load itself.
        AppStart.waitUntil("the stale-sales banner") { activity.findViewById<View>(R.id.verifyListingsBanner).isShown }
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Asks the backend, not the app, for the open or in-contract sales that are still stale, and
     * returns the raw JSON text so that tests can match ids in it or compare the whole answer.
     */
    private fun staleSalesInBackend(): String {
        // Inside the raw string, \" is a literal backslash and quote, which becomes an escaped
        // quote in the JSON so that the GraphQL query string survives.
        val body = """{"query":"{ search_sales(query: \"stale:1|status:open,in_contract\", restrict: true) { items { id } } }"}"""
        val request = Request.Builder().url(BackendServer.url() + "/graphql").header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response, and body!! throws if the reply has no body.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** The status line of the snackbar that My listings shows. */
    private fun notice(): TextView? = activity.findViewById<ViewGroup>(R.id.container).children
        .filterIsInstance<Snackbar.SnackbarLayout>().firstOrNull()?.findViewById(R.id.status)

    /**
     * Reads the pager's position label, such as "1 of 2", which the tests use to tell which sale
     * is showing.
     */
    private fun title() = activity.findViewById<TextView>(R.id.verifyTitle).text.toString()

    /**
     * Waiting for confirm to be enabled again, as well as for the new title, keeps the next click
     * from landing while the button is still off. Pass null for the last sale, because no further
     * title appears after it.
     */
    private fun confirm(nextTitle: String?) {
        activity.findViewById<View>(R.id.confirm).performClick()
        if (nextTitle != null) AppStart.waitUntil("the next stale sale") { title() == nextTitle && activity.findViewById<View>(R.id.confirm).isEnabled }
    }

    @Test
    fun confirmingEachStaleSaleClearsItInTheBackendUntilAllAreVerified() {
        // the two stale sales of the agent's brokerage (1002 and 1004)
        assertEquals("2 sales need a check", activity.findViewById<TextView>(R.id.bannerMsg).text.toString())
        activity.findViewById<View>(R.id.verifyListingsBanner).performClick()
        AppStart.waitUntil("the first stale sale") { AppStart.destination(activity) == R.id.verifyListingFragment && title() == "1 of 2" }
        // Item 0 is the sale shown at "1 of 2". Its id is read before confirming so the backend
        // check below can look for it.
        val firstId = (activity.findViewById<ViewPager2>(R.id.listingCardsPager).adapter as VerifyListingsAdapter).currentList[0].id

        confirm("2 of 2")
        // The id is matched with its quotes, so an id such as 100 would not match inside "1002".
        assertFalse(staleSalesInBackend().contains("\"$firstId\""))
        confirm(null)

        // Confirming the last sale leaves the pager and goes back to My listings.
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        // An exact match: the items array is empty once both sales have been confirmed.
        assertEquals("""{"data":{"search_sales":{"items":[]}}}""", staleSalesInBackend())
        AppStart.waitUntil("the verified notice") { notice()?.text?.toString() == activity.getString(R.string.all_listings_verified_notification) }
        assertFalse(activity.findViewById<View>(R.id.verifyListingsBanner).isShown)
    }

    @Test
    fun aStaleCardOpensVerificationAtThatSaleAndClosingKeepsTheRestStale() {
        AppStart.waitUntil("the stale sales' cards") { shownListings(activity).containsAll(listOf("1002", "1004")) }
        val list = activity.findViewById<RecyclerView>(R.id.listingsRecyclerView)
        // The safe cast skips adapter rows that are not listings. indexOfFirst gives -1 if 1004 is
        // missing, but the wait above rules that out.
        list.scrollToPosition((list.adapter as AgentListingsAdapter).currentList!!.indexOfFirst { (it as? AdapterItem.AgentListingsItemDisplayModel)?.id == "1004" })
        // A lambda, so that each call reads the rows that are attached at that moment. It stays
        // null until the row for 1004 has been laid out after the scroll.
        val card = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (list.getChildViewHolder(it) as AgentListingsAdapter.ListingViewHolder).listing?.id == "1004" } }
        AppStart.waitUntil("the card of 1004") { card() != null }
        card()!!.findViewById<View>(R.id.confirmBtn).performClick()

        // the stale sales come newest first: 1004 before 1002
        AppStart.waitUntil("the card's sale") { AppStart.destination(activity) == R.id.verifyListingFragment && title().isNotEmpty() }
        // Reads the item at the pager's current position, not item 0, so this checks where the
        // card's tap actually opened the pager.
        val shown = (activity.findViewById<ViewPager2>(R.id.listingCardsPager).adapter as VerifyListingsAdapter)
            .currentList[activity.findViewById<ViewPager2>(R.id.listingCardsPager).currentItem].id
        assertEquals(1004, shown)

        activity.onBackPressed()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
        // Closing without confirming leaves both sales stale, so the count stays at 2.
        AppStart.waitUntil("the banner's count") { activity.findViewById<TextView>(R.id.bannerMsg).text.toString() == "2 sales need a check" }
    }

    @Test
    fun backFromMyListingsLeavesTheAppAfterVerificationWasClosed() {
        activity.findViewById<View>(R.id.verifyListingsBanner).performClick()
        AppStart.waitUntil("the first stale sale") { AppStart.destination(activity) == R.id.verifyListingFragment && title() == "1 of 2" }
        activity.onBackPressed()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }

        // Verification is no longer on the back stack, so a second back from My listings finishes
        // the activity.
        activity.onBackPressed()
        AppStart.waitUntil("the app to close", timeoutMs = 10_000) { activity.isFinishing }
        // The finished activity's last destination is still My listings.
        assertEquals(R.id.agentListingsFragment, AppStart.destination(activity))
    }

    @Test
    fun changingAStaleSalesStatusComesBackToTheNextStaleSale() {
        activity.findViewById<View>(R.id.verifyListingsBanner).performClick()
        AppStart.waitUntil("the first stale sale") { AppStart.destination(activity) == R.id.verifyListingFragment && title() == "1 of 2" }
        PaymentFragmentTest.customTabsService()
        activity.findViewById<View>(R.id.changeStatus).performClick()
        // A lambda, because the status screen fills its radio group after it opens, so each call
        // rereads it.
        val options = { activity.findViewById<RadioGroup>(R.id.radioGroup).children.filterIsInstance<RadioButton>().toList() }
        AppStart.waitUntil("the status screen") { AppStart.destination(activity) == R.id.statusFragment && options().isNotEmpty() }
        // The sale being changed is read from ListingEditor while the status screen is open, for
        // the backend checks at the end.
        val id = ListingEditor.listing!!.id

        // the other of its two active statuses
        val target = options().first { (it.text == "Active" || it.text == "In contract") && !it.isChecked }
        target.performClick()
        // The terms checkbox has to be ticked before the change button turns on, which the wait
        // below checks.
        activity.findViewById<View>(R.id.touCheckBox).performClick()
        AppStart.waitUntil("the change button") { activity.findViewById<View>(R.id.changeStatusButton).isEnabled }
        activity.findViewById<View>(R.id.changeStatusButton).performClick()

        // After the change, the flow goes back to the pager at the other stale sale.
        AppStart.waitUntil("the other stale sale") { AppStart.destination(activity) == R.id.verifyListingFragment && title() == "2 of 2" }
        // The screen's labels map to backend values: "Active" to "open" and "In contract" to
        // "in_contract".
        assertEquals(if (target.text == "Active") "open" else "in_contract", BackendServer.data("sales", id)!!["status"])
        // A changed status also takes the sale off the backend's stale list.
        assertFalse(staleSalesInBackend().contains("\"$id\""))
    }
}
