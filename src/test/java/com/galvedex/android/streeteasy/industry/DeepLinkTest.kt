/*
 * Launches MainActivity with ACTION_VIEW intents, as a tapped link would, and checks where
 * navigation ends. A local backend starts before each test and AppStart.stop clears it after. Each
 * test first saves a signed-in token, so the app starts as a logged-in agent. Outcomes are read
 * from the nav controller's current destination and from views that loaded data fills in. The last
 * test replaces the client's OkHttp stack by reflection to delay the profile query, then checks
 * that the account picked in the switch dialog stays the current one.
 */
package com.galvedex.android.streeteasy.industry

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.views.SwitchAccountDialog
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class DeepLinkTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Names MainActivity explicitly, so the intent needs no intent-filter resolution; only the
     * URI's path and query steer the app.
     */
    private fun link(url: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), MainActivity::class.java)

    @Test
    fun settingsLinkOpensMyAccount() {
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain(link("https://www.example/settings"))

        // Waiting for the email, not just the destination, makes sure the account screen has its
        // data before the destination is checked.
        AppStart.waitUntil("My account") { activity.findViewById<TextView>(R.id.accountEmail)?.text.toString() == AppStart.EMAIL }
        assertEquals(R.id.settingsFragment, AppStart.destination(activity))
    }

    @Test
    fun editLinkOpensThatListingsEditor() {
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain(link("https://www.example/edit/rental/2001"))

        AppStart.waitUntil("the rental's editor") {
            activity.findViewById<TextView>(R.id.listingId)?.text.toString() == "Listing ID 2001"
        }
        assertEquals(R.id.managementFragment, AppStart.destination(activity))
    }

    @Test
    fun aMalformedEditLinkOpensMyListings() {
        AppStart.saveLoggedInToken()
        // A non-numeric id cannot open an editor, so the only check is that the app lands on the
        // listings screen.
        val activity = AppStart.launchMain(link("https://www.example/edit/rental/abc"))

        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun anotherAccountsTokenAsksToSwitchAndChoosingItSwitches() {
        // Order matters: the second save overwrites the stored token. The app therefore starts as
        // the default seeded agent while the link carries the other account's token.
        val sam = AppStart.saveLoggedInToken("sam.rivera@example.com", "harbor-agent-2")
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain(link("https://www.example/?user_auth_token=$sam"))

        AppStart.waitUntil("the switch-account dialog with both accounts") {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SwitchAccountDialog>().firstOrNull()
            // Both rows must be found before their emails are compared; the link's account is
            // expected in the first row and the current one in the second.
            val rows = dialog?.view?.let { listOf(R.id.accountItemOne, R.id.accountItemTwo).map { row -> it.findViewById<View>(row) } }
            rows?.map { it.findViewById<TextView>(R.id.emailText).text.toString() } == listOf("sam.rivera@example.com", AppStart.EMAIL)
        }
        // the chosen account's profile answers late, as on a slow network
        val slowProfile = GraphqlClient.okHttpClient.newBuilder().addInterceptor { chain ->
            if (chain.request().header("X-APOLLO-OPERATION-NAME") == "User") Thread.sleep(1500)
            // Only the User operation is held back; every other request goes through at once, so
            // the chosen account's listings can arrive before its profile.
            chain.proceed(chain.request())
        }.build()
        // The client lives in a static field of GraphqlClient. Setting it by reflection makes
        // every later call use the slowed OkHttp stack.
        GraphqlClient::class.java.getDeclaredField("client").apply { isAccessible = true }
            .set(null, GraphqlClient.apolloClient.newBuilder().okHttpClient(slowProfile).build())
        activity.supportFragmentManager.fragments.filterIsInstance<SwitchAccountDialog>().single()
            .requireView().findViewById<View>(R.id.accountItemOne).performClick()

        // the next requests carry the link's token, the profile (also in the header) is that account's, and it stays the current one
        AppStart.waitUntil("the other agent's listings and profile") {
            // The other seeded agent's tab shows only 1004; User.email is the app's in-memory
            // profile, checked after the late profile answer.
            MainActivityTest.shownListings(activity) == listOf("1004") && User.email == "sam.rivera@example.com"
        }
        assertEquals(R.id.agentListingsFragment, AppStart.destination(activity))
        AppStart.waitUntil("the header with the other agent's name and email") {
            listOf(R.id.profileName, R.id.profileEmail).map { activity.findViewById<TextView>(it)?.text.toString() } ==
                listOf("Sam Rivera", "sam.rivera@example.com")
        }
        // Reloading from storage shows that the switch was saved, not just held in GraphqlClient.
        Preferences.loadAuthToken()
        assertEquals(sam, GraphqlClient.authToken)
    }
}
