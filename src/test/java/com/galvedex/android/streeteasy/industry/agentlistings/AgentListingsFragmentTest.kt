/*
 * Checks the paging of My listings and the per-listing opt-in prompt against a local backend. The
 * paging test adds draft sales straight through the backend's GraphQL endpoint with OkHttp, before
 * the app launches, so the app's first load already includes them. page finds the recycler of the
 * resumed listing page. optInPrompts reads the adapter's display models rather than the drawn
 * rows, so it covers listings off screen too.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest
import com.galvedex.android.streeteasy.industry.R
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class AgentListingsFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /** Adds draft sales for the seeded agent through the backend's own create_sale. */
    private fun createDraftSales(token: String, count: Int) {
        val client = OkHttpClient()
        // Each draft gets its own unit (P0, P1, and so on), so the drafts differ in unit.
        repeat(count) { i ->
            val body = """{"query":"mutation(${'$'}f: SaleInput!) { create_sale(fields: ${'$'}f, listing_provider_id: \"101\") { id } }",
                "variables":{"f":{"addr_street":"9 Paging Street","addr_unit":"P$i","addr_city":"New York","addr_state":"NY","addr_zip":"10001"}}}"""
            val request = Request.Builder().url(BackendServer.url() + "/graphql").header("Authorization", token)
                .post(body.toRequestBody("application/json".toMediaType())).build()
            // The reply must contain an id; otherwise the create failed and the paging counts
            // below would be off.
            client.newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"id\"")) }
        }
    }

    private fun page(activity: MainActivity): RecyclerView {
        // Searched again on each call, since switching tabs resumes a different page fragment;
        // first throws if none is resumed yet.
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentListingsPageFragment>().first { it.isResumed }
        return page.requireView().findViewById(R.id.listingsRecyclerView)
    }

    @Test
    fun myListingsPagesThroughSalesAndShowsRentalsTab() {
        // saveLoggedInToken returns the token the app also signs in with, so the drafts belong to
        // the same agent.
        createDraftSales(AppStart.saveLoggedInToken(), 22)
        val activity = AppStart.launchMain()

        // the 4 active and draft sales of the agent's brokerage (she manages it) + 22 drafts: a page of 20, then the rest
        AppStart.waitUntil("both pages of sales") {
            (page(activity).adapter as? AgentListingsAdapter)?.currentList?.loadedCount == 26
        }
        assertEquals(26, page(activity).adapter!!.itemCount)
        // The count text agrees with the loaded total once both pages are in.
        assertEquals("26 listings", activity.findViewById<TextView>(R.id.listingCount).text.toString())

        // Tab 1 is the rentals tab.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppStart.waitUntil("the seeded rentals") {
            MainActivityTest.shownListings(activity).containsAll(listOf("2001", "2002", "2003"))
        }
        // Reads drawn rows, so only listings laid out on the phone-sized screen are checked for
        // the address.
        val addresses = (0 until page(activity).childCount).map { page(activity).getChildAt(it).findViewById<TextView>(R.id.address).text.toString() }
        assertTrue(addresses.toString(), "120 Harbor Street 3C" in addresses)
    }

    /** Whether each listing of the shown tab gets the rental network opt-in prompt or the not-on-site ribbon. */
    private fun optInPrompts(activity: MainActivity): Map<String, Boolean> =
        (page(activity).adapter as AgentListingsAdapter).currentList.orEmpty().filterIsInstance<AdapterItem.AgentListingsItemDisplayModel>()
            .associate { it.id to (it.displayOptInCTA || it.ribbonType == RibbonType.NOT_ON_SITE) }

    @Test
    fun onlyHiddenOpenRentalsOfferTheRentalNetworkOptIn() {
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain()
        // Equality on size 4 waits for the whole first load of sales.
        AppStart.waitUntil("the seeded sales") { MainActivityTest.shownListings(activity).size == 4 }
        // No sale gets either the opt-in button or the not-on-site ribbon.
        assertEquals(emptyList<String>(), optInPrompts(activity).filterValues { it }.keys.toList())

        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppStart.waitUntil("the seeded rentals") { MainActivityTest.shownListings(activity).containsAll(listOf("2001", "2002", "2003")) }
        // Each value is true when either the opt-in button or the not-on-site ribbon would show.
        val rentals = optInPrompts(activity)
        assertEquals(true, rentals["2003"])
        assertEquals(false, rentals["2001"])
        assertEquals(false, rentals["2002"])
    }
}
