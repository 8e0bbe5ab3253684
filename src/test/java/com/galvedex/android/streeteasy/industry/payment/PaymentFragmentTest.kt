/*
 * Exercises the payment method screen and the card form against BackendServer's record for agent
 * 11. It covers the card on file and its warnings, form validation, Braintree tokenization and the
 * saving of a nonce. Each test changes that record directly to set up an account state, then reads
 * it back through card() to see what the backend saved. The form's nonce listener is handed a
 * nonce directly by handNonce. The companion helpers are shared with RentalNetworkFragmentTest,
 * which imports them.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.exceptions.ConfigurationException
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class PaymentFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        // This is registered before any screen launches, so every bind to the custom tabs service
        // during the test resolves to a named component.
        customTabsService()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun paymentMethodShowsTheCardOnFileAndEditOpensTheCardForm() {
        val activity = startOnMyListings()
        val screen = openPaymentMethod(activity)

        // These values come from the seeded card on file. Because that card is current and nothing
        // is owed, both the error line and the add-card button stay hidden.
        assertEquals("Visa", screen.text(R.id.cardType))
        assertEquals("Ending in 1111, expires 08/2029", screen.text(R.id.cardExtraInfo))
        // createdFromResId checks which resource the logo drawable was built from, not just that a
        // logo is set.
        assertEquals(R.drawable.bt_ic_vaulted_visa, shadowOf(screen.requireView().findViewById<ImageView>(R.id.cardLogo).drawable).createdFromResId)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.paymentMethodError).visibility)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.addCreditCard).visibility)

        screen.requireView().findViewById<View>(R.id.editCard).performClick()
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
        assertEquals("Update payment", screen(activity).requireView().findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun updateCardValidatesTheFormFailsToTokenizeHereAndSavesAGivenNonce() {
        val activity = startOnMyListings()
        // My listings is passed as the source, and the test later expects to return there after
        // the card-updated dialog.
        navController(activity).navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = R.id.agentListingsFragment))
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
        val form = screen(activity) as PaymentFragment

        // Submitting an empty form sets an error on every field and keeps the submit button
        // visible, meaning no request starts.
        form.requireView().findViewById<Button>(R.id.submitButton).performClick()
        assertEquals("Enter a valid card number", form.error(R.id.cardNumberEntry))
        assertEquals("Enter a valid expiration date", form.error(R.id.cardExpirationDateEntry))
        assertEquals("Enter a valid security code", form.error(R.id.cardCvvEntry))
        assertEquals("Enter a valid postal code", form.error(R.id.cardZipCodeEntry))
        assertEquals("Enter the name on the card", form.error(R.id.cardNameEntry))
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.submitButton).visibility)

        // Once the fields are filled the number error clears. The submit then waits on Braintree,
        // whose error listener is attached only afterwards and collects whatever configuration
        // failures follow.
        fillAndSubmit(form)
        assertEquals(null, form.error(R.id.cardNumberEntry))
        // Braintree's gateway can't be reached: its configuration fails, no nonce comes, the form keeps waiting
        val errors = mutableListOf<Exception>()
        braintree(activity).addListener(BraintreeErrorListener { errors += it })
        AppStart.waitUntil("the failed tokenization") { errors.isNotEmpty() }
        assertTrue(errors.all { it is ConfigurationException })
        // The animated view stays visible while the form waits, and the backend card is still the
        // seeded one ending in 1111.
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.submitButtonAnimatedView).visibility)
        assertEquals("1111", card()["last_4"])

        // A handed nonce makes the form save the card. The backend record then carries the card
        // type the test expects for this nonce and the name typed into the form.
        handNonce(activity, "tokencc_mastercard_from_test")
        AppStart.waitUntil("the card updated dialog") { AppStart.latestDialog() != null }
        assertEquals("MasterCard", card()["card_type"])
        assertEquals("Dana Leader", card()["name"])
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("my listings again") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun paymentMethodShowsPastDueDeclinedExpiredOrNoCardAsTheAccountHas() {
        val activity = startOnMyListings()
        // This is the live backend map for agent 11, so each change below shows up the next time
        // the screen loads.
        val agent = BackendServer.data("industry_professionals", "11")!!

        // A past-due amount of 40.0 is shown as $40. With is_delinquent true the message is the
        // suspended one.
        agent["invoicing"] = mutableMapOf("past_due_amount" to 40.0)
        agent["is_delinquent"] = true
        assertEquals("\$40 past due\nYour account is suspended until the balance is paid. Update your card to pay it.",
            openPaymentMethod(activity).text(R.id.paymentMethodError))

        // not delinquent yet: a declined payment, whose balance the edit passes on to the card form
        agent["is_delinquent"] = false
        // With the same balance but not delinquent, the message reads as a declined payment. Edit
        // passes "40" to the card form as its balance argument.
        val declined = openPaymentMethod(activity)
        assertEquals("Payment of \$40 declined\nUpdate your card to pay the balance.", declined.text(R.id.paymentMethodError))
        declined.requireView().findViewById<View>(R.id.editCard).performClick()
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
        assertEquals("40", (screen(activity) as PaymentFragment).args.balance)

        // With nothing owed and the seeded month 08 with year 2020, the card is past its date, so
        // the expired message appears.
        agent["invoicing"] = mutableMapOf("past_due_amount" to 0.0)
        @Suppress("UNCHECKED_CAST") (agent["credit_card"] as MutableMap<String, Any?>)["expiration_year"] = "2020"
        assertEquals("Card expired 08/2020\nUpdate your card to keep your rentals on the network.",
            openPaymentMethod(activity).text(R.id.paymentMethodError))

        // With no card at all the screen switches to the add-card state, so the wait uses a
        // different shown check than the default.
        agent["credit_card"] = null
        val noCard = openPaymentMethod(activity, "the add card state") { it.isVisible(R.id.addCreditCard) }
        assertEquals(View.GONE, noCard.requireView().findViewById<View>(R.id.cardLogo).visibility)
        assertEquals(View.GONE, noCard.requireView().findViewById<View>(R.id.paymentMethodError).visibility)
    }

    @Test
    fun aDeclinedCardShowsTheBackendsErrorAndTheFormAgain() {
        val activity = startOnMyListings()
        navController(activity).navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = R.id.agentListingsFragment))
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
        val form = screen(activity) as PaymentFragment
        fillAndSubmit(form)

        // The test expects the backend to refuse this nonce. Its message appears in a dialog, the
        // form stays open with submit visible, and the card on file is unchanged.
        handNonce(activity, "fake-declined-nonce")
        AppStart.waitUntil("the error dialog") { AppStart.latestDialog() != null }
        assertEquals("The card was declined", AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.submitButton).visibility)
        assertEquals("1111", card()["last_4"])
        assertEquals(R.id.paymentFragment, AppStart.destination(activity))
    }

    @Test
    fun aSuspendedAccountsCreateTabOffersTheCardForm() {
        // The account is marked delinquent before launch so the app sees it from the first load.
        BackendServer.data("industry_professionals", "11")!!["is_delinquent"] = true
        val activity = startOnMyListings()

        // Choosing the create tab on a suspended account shows a dialog. Its positive button opens
        // the card form with My listings as its source.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.listingTypeFragment
        AppStart.waitUntil("the suspended dialog") { AppStart.latestDialog() != null }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }
        assertEquals(R.id.agentListingsFragment, (screen(activity) as PaymentFragment).args.sourceFragmentId)
    }

    companion object {
        /** The browser's custom tabs service as a device names it (Robolectric's default connects a binding with no name). */
        fun customTabsService() = shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)

        /**
         * This needs the backend already started, as setUp does. The token is saved before launch
         * so the app opens logged in.
         */
        fun startOnMyListings(): MainActivity {
            AppStart.saveLoggedInToken()
            val activity = AppStart.launchMain()
            AppStart.waitUntil("my listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
            return activity
        }

        fun navController(activity: MainActivity): NavController =
            (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment).navController

        /** The screen on top: the last fragment that the navigation host holds (a bottom sheet included). */
        fun screen(activity: MainActivity): Fragment =
            activity.supportFragmentManager.findFragmentById(R.id.navigationFragment)!!.childFragmentManager.fragments.last()

        /**
         * This and isVisible are public so the rental network tests can read the same views.
         */
        fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

        fun Fragment.isVisible(id: Int): Boolean = requireView().findViewById<View>(id).visibility == View.VISIBLE

        private fun Fragment.error(id: Int): String? = requireView().findViewById<TextView>(id).error?.toString()

        /** Opens the payment method screen anew (as My account does) and waits until it shows what it loaded. */
        fun openPaymentMethod(
            activity: MainActivity,
            what: String = "the card on file",
            shown: (Fragment) -> Boolean = { it.isVisible(R.id.paymentMethodCardGroup) && it.text(R.id.cardType).isNotEmpty() }
        ): Fragment {
            // Each call opens a new instance. The wait requires a PaymentMethodFragment other than
            // the one on top before the call, with its view built and the shown check passing, so
            // an old screen can't satisfy it.
            val before = screen(activity)
            navController(activity).navigate(R.id.paymentMethodFragment, PaymentMethodFragmentArgs(R.id.agentListingsFragment).toBundle())
            AppStart.waitUntil(what) { (screen(activity) as? PaymentMethodFragment)?.let { it !== before && it.view != null && shown(it) } == true }
            return screen(activity)
        }

        fun fillAndSubmit(form: Fragment) {
            // The expiry is month 12 of the year three years ahead, as two digits. For example, a
            // year ending in 27 gives 30, so the field reads 1230 and stays valid whenever the
            // test runs.
            val year = (LocalDate.now().year + 3) % 100
            form.requireView().findViewById<TextView>(R.id.cardNumberEntry).text = "4111111111111111"
            form.requireView().findViewById<TextView>(R.id.cardExpirationDateEntry).text = "12$year"
            form.requireView().findViewById<TextView>(R.id.cardCvvEntry).text = "123"
            form.requireView().findViewById<TextView>(R.id.cardZipCodeEntry).text = "10001"
            form.requireView().findViewById<TextView>(R.id.cardNameEntry).text = "Dana Leader"
            form.requireView().findViewById<Button>(R.id.submitButton).performClick()
        }

        /**
         * single() fails the test if the activity holds no BraintreeFragment or more than one.
         */
        fun braintree(activity: MainActivity): BraintreeFragment =
            activity.supportFragmentManager.fragments.filterIsInstance<BraintreeFragment>().single()

        /** Stands in for Braintree's answer to the tokenization: hands the screen's listener a nonce (tests only). */
        fun handNonce(activity: MainActivity, nonce: String) {
            // The form must have exactly one nonce listener registered on the BraintreeFragment.
            // It receives a nonce whose value is the given string and whose type label is Card.
            val listener = braintree(activity).listeners.filterIsInstance<PaymentMethodNonceCreatedListener>().single()
            listener.onPaymentMethodNonceCreated(object : PaymentMethodNonce() {
                init {
                    mNonce = nonce
                }

                override fun getTypeLabel() = "Card"
            })
        }

        /**
         * Callers use this only while a card is on file. With credit_card set to null, the cast
         * throws.
         */
        @Suppress("UNCHECKED_CAST")
        fun card(): Map<String, Any?> = BackendServer.data("industry_professionals", "11")!!["credit_card"] as Map<String, Any?>
    }
}
