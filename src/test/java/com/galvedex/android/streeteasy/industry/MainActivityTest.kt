/*
 * Starts MainActivity against a local backend and checks the first screen in three cases: a
 * visitor, a saved token, and a token the backend no longer knows. The backend starts in setUp,
 * and AppStart.stop in tearDown stops it and resets the app's static state. shownListings, in the
 * companion, is used by other test classes to read which listing ids the visible tab holds.
 */
package com.galvedex.android.streeteasy.industry

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.agentlistings.AdapterItem
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsAdapter
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class MainActivityTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun loggedOutStartShowsWelcome() {
        val activity = AppStart.launchMain()
        AppStart.waitUntil("the welcome screen") { AppStart.destination(activity) == R.id.welcomeFragment }

        assertTrue(activity.findViewById<View>(R.id.emailTextInputLayout).isShown)
        assertNull("a visitor's start shows no dialog", AppStart.latestDialog())
        // The bottom bar stays hidden for a visitor; the next test shows it visible once signed
        // in.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
    }

    @Test
    fun savedTokenGoesStraightToMyListings() {
        AppStart.saveLoggedInToken()

        val activity = AppStart.launchMain()
        // containsAll, not equality, because the tab also holds 1004, a sale of the agent's
        // brokerage.
        AppStart.waitUntil("the seeded sales") { shownListings(activity).containsAll(listOf("1001", "1002", "1003")) }

        assertEquals(R.id.agentListingsFragment, AppStart.destination(activity))
        assertEquals("Dana Leader", activity.findViewById<TextView>(R.id.profileName).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
    }

    @Test
    fun notLoggedInErrorShowsItsDialogAndLeadsToWelcome() {
        AppStart.saveLoggedInToken()
        // the backend starts afresh on the same port: the saved token is no longer known there
        BackendServer.start(URI(BackendServer.url()).port)
        val activity = AppStart.launchMain()
        AppStart.waitUntil("the error dialog") { AppStart.latestDialog() != null }

        val dialog = AppStart.latestDialog()!!
        // Compared with the string resource rather than a literal, so the not_logged_in error is
        // tied to that message whatever its wording.
        assertEquals(activity.getString(R.string.auth_invalid), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Confirming the dialog is what moves the app to the welcome screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("the welcome screen") { AppStart.destination(activity) == R.id.welcomeFragment }
    }

    companion object {
        /** The ids of the listings that the tab on screen holds, once it shows rows. */
        fun shownListings(activity: MainActivity): List<String> {
            // Looks two child levels below the activity's fragments, where the listing pages sit,
            // and takes the resumed page as the tab on screen; with none resumed, the result is
            // empty.
            val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<AgentListingsPageFragment>()
                .firstOrNull { it.isResumed } ?: return emptyList()
            val list = page.requireView().findViewById<RecyclerView>(R.id.listingsRecyclerView)
            // No laid-out rows means nothing is shown yet, so an adapter list filled before
            // drawing is not reported early.
            if (list.childCount == 0) return emptyList()
            // currentList can be null before the first load, hence orEmpty; the filter drops
            // adapter items that are not listing rows.
            return (list.adapter as AgentListingsAdapter).currentList.orEmpty()
                .filterIsInstance<AdapterItem.AgentListingsItemDisplayModel>().map { it.id }
        }
    }
}
