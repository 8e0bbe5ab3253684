/*
 * Tests the status and role screens reached from a connection's details and from the connections
 * list. Each test opens the hub through DetailsScreens against the backend started in setUp. It
 * then finds and taps rows with the row and texts helpers, and waits with AppStart.waitUntil after
 * every tap, since screens load and navigate asynchronously. The tests cover: which statuses are
 * offered, and how an update refreshes the new-connections count; the first move to In contract,
 * which opens a new transaction first; the role definitions and a role update; and a failed role
 * update that keeps the chosen role for a retry.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import android.app.Dialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainViewModel
import com.galvedex.android.streeteasy.industry.NewConnectionsCount
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.detailsText
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.row
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class UpdateStatusAndRoleTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun statusesOfTheRoleAndAnUpdateRefreshTheNewConnectionsCount() {
        val activity = DetailsScreens.openHub()
        // ViewModelProvider(activity) gives the activity-scoped MainViewModel. The test therefore
        // watches the same count LiveData the running app posts to.
        val counts = ViewModelProvider(activity)[MainViewModel::class.java].newConnectionsCount
        AppStart.waitUntil("one new connection") { counts.value == NewConnectionsCount(true, 1) }
        DetailsScreens.openConnection(activity, "Morgan Lee")
        activity.findViewById<TextView>(R.id.contactStatus).performClick()
        // The statuses screen counts as loaded once row() can scroll to this status.
        AppStart.waitUntil("the buyer's statuses") { row(activity.findViewById(R.id.statuses), R.id.statusCheck, "Submitting offers") != null }

        val shown = texts(activity.findViewById(R.id.statuses))
        assertTrue(shown.containsAll(listOf("Active statuses", "Showing homes", "In contract", "Inactive statuses", "Nurture")))
        // "New" is no status filter (the list has its own toggle for it), so no connection is moved back to it
        assertFalse(shown.contains("New") || shown.contains("Listing advertised") || shown.contains("Rental inquiry") || shown.contains("Spam"))
        // The update button stays disabled until a status different from the current one is
        // checked.
        assertFalse(activity.findViewById<Button>(R.id.updateStatusCTA).isEnabled)

        row(activity.findViewById(R.id.statuses), R.id.statusCheck, "In communication")!!.performClick()
        AppStart.waitUntil("the update enabled") { activity.findViewById<Button>(R.id.updateStatusCTA).isEnabled }
        activity.findViewById<Button>(R.id.updateStatusCTA).performClick()
        AppStart.waitUntil("the details with the new status") {
            AppStart.destination(activity) == R.id.connectionDetailsFragment && activity.findViewById<TextView>(R.id.contactStatus)?.text == "In communication"
        }
        // The count changes only after the status update, which shows that the update triggers a
        // fresh count and not just the hub's first load.
        AppStart.waitUntil("no new connection left") { counts.value == NewConnectionsCount(false, 0) }
    }

    @Test
    fun theFirstMoveToInContractOffersANewTransactionForTheConnection() {
        val activity = DetailsScreens.openHub()
        AppStart.waitUntil("Riley Brooks in the list") { row(activity.findViewById(R.id.connections), R.id.name, "Riley Brooks") != null }
        // Tapping the status container inside a list row opens the statuses straight from the hub,
        // without going through the details.
        row(activity.findViewById(R.id.connections), R.id.name, "Riley Brooks")!!.findViewById<android.view.View>(R.id.statusContainer).performClick()
        AppStart.waitUntil("the statuses") { row(activity.findViewById(R.id.statuses), R.id.statusCheck, "In contract") != null }
        row(activity.findViewById(R.id.statuses), R.id.statusCheck, "In contract")!!.performClick()
        AppStart.waitUntil("the update enabled") { activity.findViewById<Button>(R.id.updateStatusCTA).isEnabled }
        activity.findViewById<Button>(R.id.updateStatusCTA).performClick()

        // the status is not sent yet: the hub asks for the new transaction first
        AppStart.waitUntil("the new-transaction dialog") { AppStart.destination(activity) == R.id.expertsFragment && ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.newTransaction).performClick()
        // The new transaction screen opens already filled with the connection's name.
        AppStart.waitUntil("a new transaction for Riley Brooks") {
            AppStart.destination(activity) == R.id.transactionDetailsFragment && activity.findViewById<TextView>(R.id.connectionName)?.text == "Riley Brooks"
        }
        assertEquals(activity.getString(R.string.title_new_transaction_details),
            DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }

    /** Jamie Fox's roles screen, which shows the renter role checked. */
    private fun openRolesOfJamieFox(): MainActivity {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Jamie Fox")
        activity.findViewById<TextView>(R.id.contactRole).performClick()
        // Waiting for the renter role to show as checked makes sure the current role has loaded. A
        // later tap on another role is then a real change, which enables the update button.
        AppStart.waitUntil("the roles") { activity.findViewById<CheckedTextView>(R.id.renter)?.isChecked == true }
        return activity
    }

    @Test
    fun roleUpdateAndRoleDefinitions() {
        val activity = openRolesOfJamieFox()
        // Nothing has changed yet, so the update button is disabled.
        assertFalse(activity.findViewById<TextView>(R.id.updateRoleCTA).isEnabled)

        // the definitions of each role's statuses, a role expanding on a tap
        DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(
            DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).itemId, 0)
        AppStart.waitUntil("the role definitions") { row(activity.findViewById(R.id.rolesList), R.id.roleTitle, "Seller") != null }
        // Before any role is expanded, the definitions list shows role titles only. None of a
        // role's statuses appear.
        assertFalse(texts(activity.findViewById(R.id.rolesList)).contains("Listing advertised"))
        row(activity.findViewById(R.id.rolesList), R.id.roleTitle, "Seller")!!.performClick()
        // After the tap, the seller's status descriptions appear in the same list.
        AppStart.waitUntil("the seller's statuses") { texts(activity.findViewById(R.id.rolesList)).contains("The home is on the market") }
        activity.onBackPressedDispatcher.onBackPressed()

        AppStart.waitUntil("the roles again") { activity.findViewById<CheckedTextView>(R.id.seller) != null }
        activity.findViewById<CheckedTextView>(R.id.seller).performClick()
        AppStart.waitUntil("the update enabled") { activity.findViewById<TextView>(R.id.updateRoleCTA).isEnabled }
        activity.findViewById<TextView>(R.id.updateRoleCTA).performClick()
        // the nurture status is one a seller has too, so it stays
        AppStart.waitUntil("the details with the new role") { detailsText(activity).lines().containsAll(listOf("Seller", "Nurture")) }
    }

    @Test
    fun aFailedRoleUpdateLetsTheUserRetryWithTheChosenRole() {
        val activity = openRolesOfJamieFox()
        // The role is chosen while the backend is still up. Only the update request itself meets
        // the stopped server.
        activity.findViewById<CheckedTextView>(R.id.seller).performClick()
        AppStart.waitUntil("the update enabled") { activity.findViewById<TextView>(R.id.updateRoleCTA).isEnabled }

        BackendServer.stop()
        activity.findViewById<TextView>(R.id.updateRoleCTA).performClick()
        AppStart.waitUntil("the error") { AppStart.latestDialog() != null }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // back from the role definitions, the roles screen shows the chosen role, ready for a retry
        val toolbar = DetailsScreens.current(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
        // Menu item 0 opens the role definitions. Going there and back checks that the chosen role
        // survives navigation, not just the error dialog.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        AppStart.waitUntil("the role definitions") { AppStart.destination(activity) == R.id.connectionRoleDefinitionFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil("the roles again") { AppStart.destination(activity) == R.id.updateRoleFragment && activity.findViewById<CheckedTextView>(R.id.seller) != null }
        // After the round trip, the seller role is still checked and the update stays enabled, so
        // the user can retry without choosing again.
        assertTrue(activity.findViewById<CheckedTextView>(R.id.seller).isChecked)
        assertTrue(activity.findViewById<TextView>(R.id.updateRoleCTA).isEnabled)
    }
}
