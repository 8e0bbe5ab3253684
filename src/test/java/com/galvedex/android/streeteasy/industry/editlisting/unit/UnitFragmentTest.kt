/*
 * Robolectric tests that open the unit section of the edit-listing screen for a rental or sale
 * listing, drive its fields through the SectionSteps helpers, save, and check what was stored with
 * stored(). Each test follows the same order: open the section, wait until the loaded value shows,
 * change fields, save and wait, then read the listing back. Every test starts from the state that
 * AppStart.backend sets up in setUp, and AppStart.stop runs after each test.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.view.View
import android.widget.Spinner
import android.widget.ToggleButton
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.click
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.find
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.openSection
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.pickDate
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.saveAndWait
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.select
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.shown
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.stored
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.text
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.type
import com.galvedex.android.streeteasy.repositories.UnitAPI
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

    /**
     * Runs before each test, so openSection can load listings 2001, 1001 and 1004 from the state
     * AppStart.backend sets up.
     */
    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun rentalUnitShowsTheListingAndSavesEachChange() {
        // Opens rental listing 2001 by tapping unitToggle and waits for unitFragment.
        val activity = openSection(ListingContext.RENTAL, "2001", R.id.unitToggle, R.id.unitFragment)
        // Loading is asynchronous, so the test waits until the rent shows, formatted as "$3,400".
        // Reading fields before that could see them unfilled.
        AppStart.waitUntil("the rent") { text(activity, R.id.rentPriceEntry) == "$3,400" }
        assertEquals("01/01/27", text(activity, R.id.whenAvailableEntry))
        assertEquals("$3,900", text(activity, R.id.furnishedRentEntry))
        // Each toggle listed here must be checked on load. Its resource entry name is the
        // assertion message, so a failure names the toggle.
        listOf(R.id.bothToggle, R.id.noFeeToggle, R.id.noShortTermToggle, R.id.yesConcessionToggle, R.id.oneMonthToggle,
            R.id.thirteenMonthToggle, R.id.oneBedToggle, R.id.oneBathToggle, R.id.threeRoomsToggle)
            .forEach { assertTrue(activity.resources.getResourceEntryName(it), find<ToggleButton>(activity, it).isChecked) }

        // The raw digits "3500" are typed, and the save stores 3500.
        type(activity, R.id.rentPriceEntry, "3500")
        click(activity, R.id.unfurnishedToggle)
        // Choosing unfurnished hides the furnished rent. Choosing "both" on the next line brings
        // it back, so 4200 can be typed.
        assertFalse(shown(activity, R.id.furnishedRentEntry))
        click(activity, R.id.bothToggle)
        type(activity, R.id.furnishedRentEntry, "4200")
        click(activity, R.id.whenAvailableEntry)
        // The stored date checked below is 2027-02-15, so month 1 here gives February.
        pickDate(2027, 1, 15)
        // click takes several ids and taps them in order: fee, short term allowed, a 14-month
        // lease, two months free.
        click(activity, R.id.feeToggle, R.id.yesShortTermToggle, R.id.fourteenMonthToggle, R.id.twoMonthToggle)
        // Worked example: the rent of 3500 over 14 months with 2 free gives 3500 × 12 / 14 = 3000.
        // It is shown with no dollar sign or comma.
        AppStart.waitUntil("the net effective rent") { text(activity, R.id.netEffectiveRentAmount) == "3000" }
        click(activity, R.id.noConcessionToggle)
        // With no concession, the months-free choices are hidden. The next line turns the
        // concession back on before picking beds, baths and rooms.
        assertFalse(shown(activity, R.id.monthsFreeToggleGroup))
        click(activity, R.id.yesConcessionToggle, R.id.twoBedsToggle, R.id.twoBathsToggle, R.id.fiveOrMoreRooms)
        // After "five or more rooms" is chosen, the typed count of 6 is saved as roomsCount 6.0.
        type(activity, R.id.roomsFieldEntry, "6")
        type(activity, R.id.halfBathsFieldEntry, "1")
        type(activity, R.id.sizeFieldEntry, "850")
        type(activity, R.id.unitDescEntry, "Renovated one-bedroom with a new kitchen.")
        saveAndWait(activity)

        stored(ListingContext.RENTAL, 2001).run {
            assertEquals(3500, price)
            assertEquals(4200, furnishedRent)
            // Choosing "both" furnished and unfurnished adds "furnished" to the amenities.
            assertTrue(amenities.contains("furnished"))
            assertEquals("2027-02-15", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(availableAt!!))
            assertEquals(false, isNoFee)
            assertEquals(true, shortTermAllowed)
            // The lease term and free months are stored as doubles, 14.0 and 2.0.
            assertEquals(14.0, leaseTerm)
            assertEquals(2.0, monthFree)
            assertEquals(2, bedsCount)
            assertEquals(2, bathsCount)
            assertEquals(6.0, roomsCount, 0.0)
            assertEquals(1, halfBathsCount)
            assertEquals(850, size)
            assertEquals("Renovated one-bedroom with a new kitchen.", unitDescription)
        }

        // without concessions, a new rent is saved too
        click(activity, R.id.noConcessionToggle)
        type(activity, R.id.rentPriceEntry, "3600")
        saveAndWait(activity)
        // Turning the concession off and saving stores the new price, while months free and lease
        // term become null.
        stored(ListingContext.RENTAL, 2001).run { assertEquals(listOf(3600, null, null), listOf(price, monthFree, leaseTerm)) }
    }

    @Test
    fun rentalWithAConcessionShowsItsNetEffectiveRentOnLoad() {
        val activity = openSection(ListingContext.RENTAL, "2001", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the rent") { text(activity, R.id.rentPriceEntry) == "$3,400" }
        // The loaded rent of 3400, with one month free on a 13-month lease, gives 3400 × 12 / 13 =
        // 3138.46, shown as 3138.
        assertEquals("3138", text(activity, R.id.netEffectiveRentAmount))
    }

    @Test
    fun saleUnitSavesPriceTypesChargesAndLot() {
        val activity = openSection(ListingContext.SALE, "1001", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the price") { text(activity, R.id.salePriceEntry) == "$1,850,000" }
        assertEquals("Resale", find<Spinner>(activity, R.id.saleTypeSpinner).selectedItem)
        // The market-as spinner holds UnitAPI.UnitTypeInfo items, so the selection is compared by
        // its title.
        assertEquals("Condo", (find<Spinner>(activity, R.id.marketAsSpinner).selectedItem as UnitAPI.UnitTypeInfo).title)
        assertEquals("$1,195", text(activity, R.id.taxesEntry))
        // A condo shows taxes but neither common charges nor maintenance.
        assertFalse(shown(activity, R.id.commonChargesEntry) || shown(activity, R.id.maintenanceEntry))

        type(activity, R.id.salePriceEntry, "1900000")
        select(activity, R.id.saleTypeSpinner, "Sponsor")
        select(activity, R.id.marketAsSpinner, "Commercial")
        // The commercial type spinner appears only after "Commercial" is chosen, so the test waits
        // before selecting from it.
        AppStart.waitUntil("the commercial types") { shown(activity, R.id.commercialTypeSpinner) }
        select(activity, R.id.commercialTypeSpinner, "Retail condo")
        saveAndWait(activity)
        stored(ListingContext.SALE, 1001).run {
            assertEquals(1900000, price)
            assertEquals(SaleType.SPONSOR, saleType)
            // "Retail condo" is saved as the unit type itself, RETAIL_CONDO.
            assertEquals(UnitType.RETAIL_CONDO, unitType)
        }

        select(activity, R.id.marketAsSpinner, "House")
        // A house shows the land card and hides the rooms-and-description card.
        AppStart.waitUntil("the land facts") { shown(activity, R.id.landInfoCard) && !shown(activity, R.id.roomDescCard) }
        // The lot size and lot description typed for the house are checked after the save at
        // 150–151 as size 2500 and unitDescription, although Condo is chosen again before saving.
        type(activity, R.id.lotSizeFieldEntry, "2500")
        type(activity, R.id.lotDescEntry, "A corner lot with a garden.")
        select(activity, R.id.marketAsSpinner, "Loft")
        // A loft shows a maintenance entry, and 2200 is typed into it.
        AppStart.waitUntil("the loft's maintenance") { shown(activity, R.id.maintenanceEntry) }
        type(activity, R.id.maintenanceEntry, "2200")
        // a co-op's common charges are the listing's maintenance
        select(activity, R.id.marketAsSpinner, "Co-op")
        AppStart.waitUntil("the co-op's charges") { shown(activity, R.id.commonChargesEntry) && !shown(activity, R.id.maintenanceEntry) }
        // The co-op's common-charges field starts with the $2,200 typed as the loft's maintenance,
        // since both are the same listing value.
        assertEquals("$2,200", text(activity, R.id.commonChargesEntry))
        type(activity, R.id.commonChargesEntry, "2100")
        type(activity, R.id.maxFinancingEntry, "80")
        select(activity, R.id.marketAsSpinner, "Condo")
        type(activity, R.id.taxesEntry, "1300")
        saveAndWait(activity)
        stored(ListingContext.SALE, 1001).run {
            assertEquals(UnitType.CONDO, unitType)
            // The 2100 typed as the co-op's common charges is saved as maintenance, and it is kept
            // after the switch back to Condo.
            assertEquals(2100.0, maintenance)
            assertEquals(80, maxFinancing)
            assertEquals(1300.0, taxes)
            assertEquals(2500, size)
            assertEquals("A corner lot with a garden.", unitDescription)
        }

        // a co-op saves the charges, financing and taxes it shows; a loft clears the taxes it hides
        select(activity, R.id.marketAsSpinner, "Co-op")
        type(activity, R.id.commonChargesEntry, "1725")
        type(activity, R.id.maxFinancingEntry, "75")
        type(activity, R.id.taxesEntry, "610")
        saveAndWait(activity)
        stored(ListingContext.SALE, 1001).run { assertEquals(listOf(UnitType.CO_OP, 1725.0, 75, 610.0), listOf(unitType, maintenance, maxFinancing, taxes)) }
        select(activity, R.id.marketAsSpinner, "Loft")
        saveAndWait(activity)
        // Switching to Loft and saving keeps maintenance and financing, but stores taxes as 0.0.
        stored(ListingContext.SALE, 1001).run { assertEquals(listOf(UnitType.LOFT, 1725.0, 75, 0.0), listOf(unitType, maintenance, maxFinancing, taxes)) }
    }

    @Test
    fun fieldsTheFeedSetStayLocked() {
        // Sale listing 1004 has fields set by its feed. The sale price and description are
        // disabled with lock messages, while taxes stay editable and bedrooms show no lock.
        val activity = openSection(ListingContext.SALE, "1004", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the locks") { shown(activity, R.id.salePriceLockedMsg) }
        assertFalse(find<View>(activity, R.id.salePriceEntry).isEnabled)
        assertTrue(shown(activity, R.id.descriptionLockMsg))
        assertFalse(find<View>(activity, R.id.unitDescEntry).isEnabled)
        assertTrue(find<View>(activity, R.id.taxesEntry).isEnabled)
        assertFalse(shown(activity, R.id.taxesEntryLockMsg) || shown(activity, R.id.bedroomsLockedMsg))
    }

    @Test
    fun invalidValuesShowTheStandInsErrorsOnTheirFields() {
        val activity = openSection(ListingContext.SALE, "1001", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the price") { text(activity, R.id.salePriceEntry) == "$1,850,000" }
        // A price and a size of 0 are rejected, each with "Must be more than 0". The beds field
        // gets an empty error.
        type(activity, R.id.salePriceEntry, "0")
        type(activity, R.id.sizeFieldEntry, "0")
        click(activity, R.id.threeBedsToggle)
        // The plain save is used here rather than saveAndWait, because this save fails. The test
        // waits for the unit toggle's error instead.
        SectionSteps.save(activity)
        AppStart.waitUntil("the errors") { shown(activity, R.id.unitToggleError) }
        assertEquals("Must be more than 0", find<ErrorOverlay>(activity, R.id.salePriceErrorOverlay).error)
        assertEquals("Must be more than 0", find<ErrorOverlay>(activity, R.id.sizeErrorOverlay).error)
        assertEquals("", find<ErrorOverlay>(activity, R.id.bedsErrorOverlay).error)
        // The failed save leaves the stored price at its loaded 1850000.
        assertEquals(1850000, stored(ListingContext.SALE, 1001).price)
    }
}
