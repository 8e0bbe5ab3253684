/*
 * Tests the rental network opt-in paths that start from the banner on My listings. It covers the
 * network screen and its FAQ, the opt-in sheet when the card on file is good, a backend refusal,
 * and the card form when the card has expired. It reuses PaymentFragmentTest's companion helpers
 * to launch, fill the card form and hand Braintree a nonce. It reads agent 11's paid_inclusion and
 * credit_card records in BackendServer to see what each opt-in saved.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.payment.PaymentFragment
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.card
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.customTabsService
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.fillAndSubmit
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.handNonce
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.isVisible
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.screen
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.startOnMyListings
import com.galvedex.android.streeteasy.industry.payment.PaymentFragmentTest.Companion.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class RentalNetworkFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        // The custom tabs binding is registered before launch, as in PaymentFragmentTest.
        customTabsService()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun myListingsBannerLeadsToTheRentalNetworkWhoseSheetOptsIn() {
        val activity = startOnMyListings()
        val network = openFromBanner(activity)

        assertEquals("\$25 for each rental shown on the network", network.text(R.id.perListingPrice))
        // Tapping the billing FAQ expands its collapsing text, which is only then shown.
        network.requireView().findViewById<View>(R.id.faqBilling).performClick()
        assertTrue(network.requireView().findViewById<View>(R.id.collapsingText).isShown)
        assertEquals("Your card is charged \$25 for each rental that the network shows.", network.text(R.id.collapsingText))

        val sheet = openSheet(activity, network)
        assertEquals("Visa", sheet.text(R.id.cardType))
        assertEquals("Ending in 1111, expires 08/2029", sheet.text(R.id.cardInfo))
        assertEquals(R.drawable.bt_ic_vaulted_visa, shadowOf(sheet.requireView().findViewById<ImageView>(R.id.cardLogo).drawable).createdFromResId)
        // Submit stays disabled until the terms switch is checked.
        assertFalse(sheet.requireView().findViewById<Button>(R.id.submitButton).isEnabled)
        sheet.requireView().findViewById<CompoundButton>(R.id.cardTermsSwitch).isChecked = true
        sheet.requireView().findViewById<Button>(R.id.submitButton).performClick()

        // A successful opt-in returns to My listings, stamps opted_in_at on the backend record and
        // clears the user's opt-in recommendation. The banner is then hidden once the screen
        // refreshes.
        AppStart.waitUntil("my listings again") { AppStart.destination(activity) == R.id.agentListingsFragment }
        assertNotNull(paidInclusion()["opted_in_at"])
        assertFalse(User.isRecommendToOptIn)
        AppStart.waitUntil("the banner gone") { !activity.findViewById<View>(R.id.notOptedInContainer).isShown }
    }

    @Test
    fun anOptInTheBackendRefusesShowsItsErrorAndKeepsTheSheet() {
        val activity = startOnMyListings()
        val sheet = openSheet(activity, openFromBanner(activity))
        // the card expires between the check and the opt-in
        expireCard()

        sheet.requireView().findViewById<CompoundButton>(R.id.cardTermsSwitch).isChecked = true
        sheet.requireView().findViewById<Button>(R.id.submitButton).performClick()
        AppStart.waitUntil("the error dialog") { AppStart.latestDialog() != null }

        assertEquals("Add a valid card before opting in", AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After the refusal the sheet stays the current destination with its submit button
        // visible, and nothing is stamped.
        assertEquals(R.id.optInToRentalNetworkBottomDialogFragment, AppStart.destination(activity))
        assertTrue(sheet.isVisible(R.id.submitButton))
        assertEquals(null, paidInclusion()["opted_in_at"])
    }

    @Test
    fun withNoGoodCardOptInNowOpensTheCardFormWhichSavesTheCardAndOptsIn() {
        val activity = startOnMyListings()
        // The card expires before the network screen opens, so its check fails and Opt in now
        // leads to the card form instead of the sheet.
        expireCard()
        val network = openFromBanner(activity)
        AppStart.waitUntil("the card check") { network.requireView().findViewById<View>(R.id.optInNowCTA).hasOnClickListeners() }
        network.requireView().findViewById<View>(R.id.optInNowCTA).performClick()
        AppStart.waitUntil("the card form") { AppStart.destination(activity) == R.id.paymentFragment }

        val form = screen(activity) as PaymentFragment
        // In this mode the card form carries the opt-in title and a terms switch that gates
        // submit, just as on the sheet.
        assertEquals("Opt in to the NYC rental network", form.requireView().findViewById<Toolbar>(R.id.toolbar).title)
        assertTrue(form.isVisible(R.id.cardTermsSwitch))
        assertFalse(form.requireView().findViewById<Button>(R.id.submitButton).isEnabled)
        form.requireView().findViewById<CompoundButton>(R.id.cardTermsSwitch).isChecked = true
        assertTrue(form.requireView().findViewById<Button>(R.id.submitButton).isEnabled)
        fillAndSubmit(form)

        // One nonce both saves the new card, whose last four digits the test expects to be 1117,
        // and opts in, before the dialog is dismissed.
        handNonce(activity, "tokencc_discover_from_test")
        AppStart.waitUntil("the card updated dialog") { AppStart.latestDialog() != null }
        assertEquals("1117", card()["last_4"])
        assertNotNull(paidInclusion()["opted_in_at"])
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("my listings again") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    private fun openFromBanner(activity: MainActivity): Fragment {
        // The banner appears only after My listings has loaded the account, so tapping it earlier
        // could miss.
        AppStart.waitUntil("the opt-in banner") { activity.findViewById<View>(R.id.notOptedInContainer).isShown }
        activity.findViewById<View>(R.id.notOptedInCTA).performClick()
        AppStart.waitUntil("the rental network") { AppStart.destination(activity) == R.id.rentalNetworkFragment }
        return screen(activity)
    }

    private fun openSheet(activity: MainActivity, network: Fragment): Fragment {
        // The CTA gets a click listener only after the card check. Until then performClick would
        // do nothing, so the test waits for the listener.
        AppStart.waitUntil("the card check") { network.requireView().findViewById<View>(R.id.optInNowCTA).hasOnClickListeners() }
        network.requireView().findViewById<View>(R.id.optInNowCTA).performClick()
        // The sheet is on top once its view exists; screen() returns it because the host keeps the
        // bottom sheet last.
        AppStart.waitUntil("the opt-in sheet") { (screen(activity) as? OptInToRentalNetworkBottomDialogFragment)?.view != null }
        return screen(activity)
    }

    /**
     * Month 08 with year 2020 is past, so the card on file counts as expired. The backend map is
     * changed in place.
     */
    @Suppress("UNCHECKED_CAST")
    private fun expireCard() {
        (card() as MutableMap<String, Any?>)["expiration_year"] = "2020"
    }

    /**
     * paidInclusion reads the live backend map, so opted_in_at shows what the latest opt-in
     * request saved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun paidInclusion(): Map<String, Any?> = BackendServer.data("industry_professionals", "11")!!["paid_inclusion"] as Map<String, Any?>
}
