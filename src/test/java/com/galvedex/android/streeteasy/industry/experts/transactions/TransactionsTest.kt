/*
 * Tests the experts transactions: the Transactions tab list, creating a transaction from a
 * connection's details, and editing a seeded transaction until its sale is closed. Screens are
 * reached through DetailsScreens. Fields are filled with type(), dates are set in the
 * DatePickerDialog, and saves go through save() with a menu action id. Some saves must be accepted
 * in a dialog with confirm() before they go through. Results are checked on screen and in
 * BackendServer.data, the backend's stored record for a table and id.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.connections.details.ConnectionDetailsFragmentTest.Companion.save
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.detailsRow
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.row
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.texts
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class TransactionsTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    private fun transactionsTab(activity: MainActivity) {
        // Tab index 2 holds the transactions. Waiting for the seeded address row makes later row()
        // calls on the list succeed.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        AppStart.waitUntil("the transactions") { row(activity.findViewById(R.id.transactions), R.id.address, "300 West 71st Street 7D") != null }
    }

    /** The details of the seeded transaction at 300 West 71st Street 7D, opened from the Transactions tab. */
    private fun openTransactionAt71stStreet(): MainActivity {
        val activity = DetailsScreens.openHub()
        transactionsTab(activity)
        row(activity.findViewById(R.id.transactions), R.id.address, "300 West 71st Street 7D")!!.findViewById<View>(R.id.viewDetailsCta).performClick()
        // The transaction counts as loaded once the seeded closing price shows formatted as "$
        // 960,000".
        AppStart.waitUntil("the transaction") { activity.findViewById<EditText>(R.id.closingPrice)?.text?.toString() == "$ 960,000" }
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun pickDate(year: Int, month: Int, day: Int) {
        // The latest dialog must be a DatePickerDialog that is already showing before its date is
        // set. The month passed to updateDate is zero-based, as the Android date picker expects.
        AppStart.waitUntil("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Types into [field] as the user does: the field has the focus while its text changes. */
    private fun type(field: EditText, text: String) {
        // Focus must come before the text change to match the user's order.
        field.requestFocus()
        field.setText(text)
    }

    private fun confirm() {
        // Waits for the confirmation dialog that some saves raise, then accepts it with the
        // positive button.
        AppStart.waitUntil("the confirmation") { AppStart.latestDialog() != null }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theTabListsTheAccountsTransactions() {
        val activity = DetailsScreens.openHub()
        transactionsTab(activity)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.transactions)
        val open = row(list, R.id.address, "300 West 71st Street 7D")!!
        // The open transaction's row shows its price, client, side and status.
        assertTrue(texts(open).containsAll(listOf("$ 960,000", "Casey Morgan", "Seller", "In contract")))
        // The two milestone labels differ only in colour: contract received uses text_primary and
        // commission received uses text_secondary.
        assertEquals(ContextCompat.getColor(activity, R.color.text_primary), open.findViewById<TextView>(R.id.contractReceived).currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.text_secondary), open.findViewById<TextView>(R.id.commissionReceived).currentTextColor)
        val closed = texts(row(list, R.id.address, "300 West 71st Street 9A")!!)
        assertTrue(closed.toString(), closed.containsAll(listOf("$ 1,400,000", "Taylor Quinn", "Buyer", "Sale closed")))
        // Only the start of the closed-date text is checked.
        assertTrue(closed.any { it.startsWith("Closed 3/") })
    }

    @Test
    fun aNewTransactionForAConnectionShowsTheFormsErrorsAndIsCreated() {
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Morgan Lee")
        // The header action of the Add transaction row opens a new transaction for this
        // connection.
        detailsRow(activity, "Add transaction").findViewById<TextView>(R.id.headerAction).performClick()
        AppStart.waitUntil("the new transaction") { activity.findViewById<TextView>(R.id.connectionName)?.text == "Morgan Lee" }
        assertEquals("NY", text(activity, R.id.state))
        assertTrue(activity.findViewById<CompoundButton>(R.id.threePercent).isChecked)
        assertFalse(activity.findViewById<View>(R.id.status).isEnabled)

        // the backend's errors show on their fields; the accepted-offer date's on its own field
        save(activity, R.id.actionSave)
        // The first save sends empty fields. The backend's errors come back and show on each
        // field, such as the street address.
        AppStart.waitUntil("the errors") { activity.findViewById<TextView>(R.id.streetAddress).error != null }
        assertEquals("Enter the date the offer was accepted", activity.findViewById<TextView>(R.id.contractDate).error)
        assertNull(activity.findViewById<TextView>(R.id.closingDate).error)
        assertEquals("Enter the buyers' names", text(activity, R.id.buyerNamesError))

        type(activity.findViewById(R.id.streetAddress), "120 Harbor Street")
        type(activity.findViewById(R.id.unit), "5F")
        type(activity.findViewById(R.id.city), "New York")
        type(activity.findViewById(R.id.zip), "10013")
        type(activity.findViewById<LinearLayout>(R.id.buyerNames).getChildAt(0).findViewById(R.id.nameField), "Morgan Lee")
        activity.findViewById<View>(R.id.contractDate).performClick()
        // Month 11 in updateDate is the last month, because months are zero-based.
        pickDate(2026, 11, 20)
        // the success fee: 4% of the price, less the concession, at the brokerage's 35%
        activity.findViewById<View>(R.id.fourPercent).performClick()
        type(activity.findViewById(R.id.closingPrice), "1,850,000")
        type(activity.findViewById(R.id.concession), "10000")
        // The concession details field appears only once a concession amount is entered.
        AppStart.waitUntil("the concession's details") { activity.findViewById<View>(R.id.concessionDetails).visibility == View.VISIBLE }
        type(activity.findViewById(R.id.concessionDetails), "Closing costs")
        // Worked: 4% of 1,850,000 gives the gross commission of 74,000. Taking away the 10,000
        // concession leaves 64,000, and 35% of that is 22,400.
        AppStart.waitUntil("the success fee") { text(activity, R.id.successFee) == "Success fee: $ 22,400.00" }
        assertEquals("Gross commission: $ 74,000.00", text(activity, R.id.grossCommission))

        save(activity, R.id.actionSave)
        AppStart.waitUntil("the saved transaction") { AppStart.destination(activity) == R.id.transactionDetailsFragment &&
            DetailsScreens.current(activity).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title == activity.getString(R.string.title_edit_transaction_details) }
        assertTrue(activity.findViewById<View>(R.id.status).isEnabled)

        // back on the connection's details, which reload the new transaction from the backend
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil("the transaction on the details") {
            // runCatching is used because detailsRow throws while no row shows the price. The wait
            // then polls until the reloaded details include it.
            AppStart.destination(activity) == R.id.connectionDetailsFragment && runCatching { detailsRow(activity, "$ 1,850,000") }.isSuccess
        }
    }

    @Test
    fun aConcessionWithCentsIsSavedToTheCent() {
        val activity = openTransactionAt71stStreet()
        type(activity.findViewById(R.id.concession), "19.99")
        AppStart.waitUntil("the concession's details") { activity.findViewById<View>(R.id.concessionDetails).visibility == View.VISIBLE }
        type(activity.findViewById(R.id.concessionDetails), "Closing costs")
        save(activity, R.id.actionSave)
        // The wait watches the backend's stored record 4001 until the details text is saved.
        AppStart.waitUntil("the saved concession") { BackendServer.data("experts_transactions", "4001")!!["concession_details"] == "Closing costs" }
        assertEquals(1999, (BackendServer.data("experts_transactions", "4001")!!["agent_concession_in_cents"] as Number).toInt())
    }

    @Test
    fun anUpdateSendsTheChangesAndSaleClosedLocksTheTransaction() {
        val activity = openTransactionAt71stStreet()
        assertTrue(activity.findViewById<CompoundButton>(R.id.dealSideSeller).isChecked)
        // Worked: 3% of 960,000 is 28,800, and 35% of that gives the shown 10,080.
        assertEquals("Success fee: $ 10,080.00", text(activity, R.id.successFee))

        // only the changed price is sent: the note already held is not added again
        type(activity.findViewById(R.id.closingPrice), "1,000,000")
        save(activity, R.id.actionSave)
        // Worked: 3% of 1,000,000 is 30,000, and 35% gives 10,500. The wait also needs the loading
        // indicator gone, so the save has finished.
        AppStart.waitUntil("the saved price") { text(activity, R.id.successFee) == "Success fee: $ 10,500.00" && activity.findViewById<View>(R.id.loadingIndicator).visibility == View.GONE }
        assertEquals(listOf("Closing scheduled for January."), texts(activity.findViewById(R.id.notes)).filter { it.startsWith("Closing") })

        // a price typed before picking the status, and the commission, are still there on return and get saved
        type(activity.findViewById(R.id.closingPrice), "1,100,000")
        activity.findViewById<View>(R.id.status).performClick()
        AppStart.waitUntil("the statuses") { AppStart.destination(activity) == R.id.transactionChangeStatusFragment }
        activity.findViewById<View>(R.id.saleClosedRadio).performClick()
        activity.findViewById<View>(R.id.changeStatus).performClick()
        AppStart.waitUntil("the picked status") { AppStart.destination(activity) == R.id.transactionDetailsFragment && text(activity, R.id.status) == "Sale closed" }
        // The unsaved price and the 3% choice survive the trip to the status screen and back.
        assertEquals("1,100,000", text(activity, R.id.closingPrice))
        assertTrue(activity.findViewById<CompoundButton>(R.id.threePercent).isChecked)

        // a closed sale needs its closing date: the backend says so on that field
        save(activity, R.id.actionSave)
        // This save raises a confirmation, and it is accepted before the backend answers with the
        // closing-date error.
        confirm()
        AppStart.waitUntil("the closing date error") { activity.findViewById<TextView>(R.id.closingDate).error == "Enter the closing date" }
        activity.findViewById<View>(R.id.closingDate).performClick()
        // Month 0 is the first month of the year in the zero-based date picker.
        pickDate(2027, 0, 15)
        save(activity, R.id.actionSave)
        confirm()
        AppStart.waitUntil("the locked transaction") { activity.findViewById<View>(R.id.headerStatus).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.transaction_details_header_sale_closed), text(activity, R.id.headerStatus))
        // A closed sale locks the form: both the price and the status are disabled.
        assertFalse(activity.findViewById<View>(R.id.closingPrice).isEnabled || activity.findViewById<View>(R.id.status).isEnabled)
        val saved = BackendServer.data("experts_transactions", "4001")!!
        // Saved as 1,100,000 × 100 = 110,000,000 cents, with the 3% commission stored as 3.
        assertEquals("110000000 3", "${saved["closing_price_in_cents"]} ${saved["agent_commission_percent"]}")

        // back to the hub, whose list the backend now answers with the closed sale
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitUntil("the hub") { AppStart.destination(activity) == R.id.expertsFragment }
        transactionsTab(activity)
        // The list reloads from the backend and now shows the transaction as Sale closed.
        assertTrue(texts(row(activity.findViewById(R.id.transactions), R.id.address, "300 West 71st Street 7D")!!).contains("Sale closed"))
    }
}
