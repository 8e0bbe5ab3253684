/*
 * Robolectric test that opens rental 2001's editor, goes to the rental regulations screen, taps
 * the link on its "the law" text and closes back to Management. Because setUp calls noBrowser, the
 * link opens as a plain activity, and the test checks that activity's data string.
 */
package com.galvedex.android.streeteasy.industry.editlisting.rentalregulation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaFragmentTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class RentalRegulationFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
        MediaFragmentTest.noBrowser()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun theRegulationsOpenFromARentalsManagementAndLinkToTheLaw() {
        val activity = EntryFlowFragmentTest.open(ListingContext.RENTAL, "2001")
        activity.findViewById<View>(R.id.rentalRegsButton).performClick()
        AppStart.waitUntil("the rental regulations") { AppStart.destination(activity) == R.id.rentalRegulationFragment }

        val message = activity.findViewById<TextView>(R.id.rentalRegMsg)
        val text = message.text as Spanned
        // Picks the one clickable span that starts where "the law" begins; single throws if no
        // span or more than one starts there.
        val law = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.getSpanStart(it) == text.indexOf("the law") }
        law.onClick(message)
        // The started activity's data is the link's target.
        assertEquals("https://listings.example/agent-resources/rental-regulations/law", shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.rentalRegClose).performClick()
        // Closing returns to the Management screen the regulations were opened from.
        AppStart.waitUntil("Management") { AppStart.destination(activity) == R.id.managementFragment }
    }
}
