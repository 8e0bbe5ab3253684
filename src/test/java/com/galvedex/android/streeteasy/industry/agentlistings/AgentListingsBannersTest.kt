/*
 * Signs in a seeded account, opens My listings and checks each element around its tabs through
 * what it leads to. The chat button and the listing notice start activities; the create entry and
 * the payment banner lead to nav destinations. The backend starts before each test and
 * AppStart.stop resets it after. One test turns chat off through a JVM-wide system property and
 * clears it in finally, so later tests see chat online. Two tests sign in a second seeded account
 * that has no listings and gets the delinquent banner.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest
import com.google.android.material.snackbar.Snackbar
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
import zendesk.messaging.MessagingActivity

/** What My listings shows around the tabs: the support chat, the listing-updated notice, the empty state's create entry, the account banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class AgentListingsBannersTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Returns only after My listings is the destination, so each test starts from that screen.
     */
    private fun launch(): MainActivity = AppStart.launchMain().also { activity ->
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun theChatButtonOpensSupportMessaging() {
        AppStart.saveLoggedInToken()
        val activity = launch()
        // the chat stand-in answers that the account and the support department are online
        AppStart.waitUntil("the chat button") { activity.findViewById<View>(R.id.chat).isShown }

        activity.findViewById<View>(R.id.chat).performClick()
        // Robolectric records started activities instead of running them; peek leaves the intent
        // in place for nextStartedActivity below.
        AppStart.waitUntil("the messaging screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MessagingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOfflineChatAccountHidesTheChatButton() {
        // Set before sign-in and launch, so it is in place whenever the chat status is asked.
        System.setProperty("chat.online", "false")
        try {
            AppStart.saveLoggedInToken()
            val activity = launch()
            // The profile name shows that the start has loaded, so the hidden button is checked
            // after the screen has its data, not before.
            AppStart.waitUntil("the profile") { activity.findViewById<TextView>(R.id.profileName).text.toString() == "Dana Leader" }
            assertFalse(activity.findViewById<View>(R.id.chat).isShown)
        } finally {
            System.clearProperty("chat.online")
        }
    }

    @Test
    fun theListingUpdatedNoticeOpensTheListing() {
        AppStart.saveLoggedInToken()
        val activity = launch()
        // what the editor does once a listing is saved
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment).navController
            .navigate(RootNavGraphDirections.actionComplete("Listing updated", "2001", ListingContext.RENTAL))

        // A lambda, not a value: the snackbar is looked up again on each call because it appears
        // only after the navigation.
        val notice = { activity.findViewById<ViewGroup>(R.id.container).children.filterIsInstance<Snackbar.SnackbarLayout>().firstOrNull() }
        AppStart.waitUntil("the notice") { notice() != null }
        assertEquals("Listing updated", notice()!!.findViewById<TextView>(R.id.status).text.toString())
        // A shown url view means the notice offers to open the listing.
        assertTrue(notice()!!.findViewById<View>(R.id.url).isShown)

        // The layout's last child is taken as the notice's action and tapped.
        notice()!!.children.last().performClick()
        AppStart.waitUntil("the listing opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent carries the listing's link in a url query parameter; the path fragment checks
        // that it points at rental 2001.
        assertTrue(intent.data.toString(), intent.data!!.getQueryParameter("url")!!.contains("://rental/2001?"))
    }

    @Test
    fun anAgentWithoutListingsIsOfferedToCreateOne() {
        // This account has no listings, so the list shows its empty-state call to action.
        AppStart.saveLoggedInToken("riley.overdue@example.com", "harbor-overdue-6")
        val activity = launch()

        val cta = { activity.findViewById<RecyclerView>(R.id.listingsRecyclerView)?.findViewById<TextView>(R.id.noListingsCTA) }
        AppStart.waitUntil("the empty state") { cta()?.text?.isNotEmpty() == true }
        // the start turns on the agent's status filters once her profile is in: the empty state then offers to clear them
        if (cta()!!.text == activity.getString(R.string.clear_filters)) cta()!!.performClick()
        // The same view must switch to the create text after any filter clearing.
        AppStart.waitUntil("the create entry") { cta()?.text == activity.getString(R.string.create_new_listing) }

        cta()!!.performClick()
        AppStart.waitUntil("the listing type") { AppStart.destination(activity) == R.id.listingTypeFragment }
    }

    @Test
    fun theSuspendedAccountBannerLeadsToPayment() {
        AppStart.saveLoggedInToken("riley.overdue@example.com", "harbor-overdue-6")
        val activity = launch()
        // Found once before the wait, so the test relies on this view staying in place while the
        // banner turns visible.
        val cta = activity.findViewById<TextView>(R.id.notOptedInCTA)
        AppStart.waitUntil("the suspended-account banner") { cta.isShown }
        // The message text tells the delinquent variant apart from any other not-opted-in banner.
        assertEquals(activity.getString(R.string.not_opted_in_delinquent_text), activity.findViewById<TextView>(R.id.notOptedInMessage).text.toString())

        // Registers a custom tabs service through PaymentFragmentTest before the payment screen
        // opens.
        PaymentFragmentTest.customTabsService()
        cta.performClick()
        AppStart.waitUntil("the payment screen") { AppStart.destination(activity) == R.id.paymentFragment }
    }
}
