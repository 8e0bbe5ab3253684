package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.widget.ToggleButton
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.click
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.openSection
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.pickDate
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.saveAndWait
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.shown
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.stored
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.text
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class UnitFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun rentalUnitShowsTheListingAndSavesEachChange() {
        val activity = openSection(ListingContext.RENTAL, "2001", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the rent") { text(activity, R.id.rentPriceEntry) == "$3,400" }
        assertEquals("01/01/27", text(activity, R.id.whenAvailableEntry))
        assertEquals("$3,900", text(activity, R.id.furnishedRentEntry))
        listOf(R.id.bothToggle, R.id.noFeeToggle, R.id.noShortTermToggle, R.id.yesConcessionToggle, R.id.oneMonthToggle,
            R.id.thirteenMonthToggle, R.id.oneBedToggle, R.id.oneBathToggle, R.id.threeRoomsToggle)
            .forEach { assertTrue(activity.resources.getResourceEntryName(it), activity.findViewById<ToggleButton>(it).isChecked) }

        type(activity, R.id.rentPriceEntry, "3500")
        click(activity, R.id.unfurnishedToggle)
        assertFalse(shown(activity, R.id.furnishedRentEntry))
        click(activity, R.id.bothToggle)
        type(activity, R.id.furnishedRentEntry, "4200")
        click(activity, R.id.whenAvailableEntry)
        pickDate(2027, 1, 15)
        click(activity, R.id.feeToggle, R.id.yesShortTermToggle, R.id.fourteenMonthToggle, R.id.twoMonthToggle)
        AppStart.waitUntil("the net effective rent") { text(activity, R.id.netEffectiveRentAmount) == "3000" }
        click(activity, R.id.noConcessionToggle)
        assertFalse(shown(activity, R.id.monthsFreeToggleGroup))
        click(activity, R.id.yesConcessionToggle, R.id.twoBedsToggle, R.id.twoBathsToggle, R.id.fiveOrMoreRooms)
        type(activity, R.id.roomsFieldEntry, "6")
        type(activity, R.id.halfBathsFieldEntry, "1")
        type(activity, R.id.sizeFieldEntry, "850")
        type(activity, R.id.unitDescEntry, "Renovated one-bedroom with a new kitchen.")
        saveAndWait(activity)

        stored(ListingContext.RENTAL, 2001).run {
            assertEquals(3500, price)
            assertEquals(4200, furnishedRent)
            assertTrue(amenities.contains("furnished"))
            assertEquals("2027-02-15", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(availableAt!!))
            assertEquals(false, isNoFee)
            assertEquals(true, shortTermAllowed)
            assertEquals(14.0, leaseTerm)
            assertEquals(2.0, monthFree)
            assertEquals(2, bedsCount)
            assertEquals(2, bathsCount)
            assertEquals(6.0, roomsCount, 0.0)
            assertEquals(1, halfBathsCount)
            assertEquals(850, size)
            assertEquals("Renovated one-bedroom with a new kitchen.", unitDescription)
        }
    }
}
