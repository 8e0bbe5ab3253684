/*
 * Follows sale 1001 from the Management section into the Building section and checks the
 * building's read-only facts and its amenity summary. It then edits the building amenities in the
 * shared amenities picker and saves. The facts and the summary are awaited separately, since the
 * summary needs the listing's own load as well. After Apply the section's grouped lines must show
 * the new choices. After saving, the Next button must still reach the Unit section and the stored
 * amenity set is compared.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import androidx.appcompat.widget.Toolbar
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.amenity
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.click
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.find
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.groups
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.openSection
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.saveAndWait
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.shown
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.stored
import com.galvedex.android.streeteasy.industry.editlisting.SectionSteps.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class BuildingFragmentTest {

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun buildingShowsItsFactsAndAmenitiesAndSavesNewAmenities() {
        // Management's next button leads to the Building section
        val activity = openSection(ListingContext.SALE, "1001", R.id.next, R.id.buildingFragment)
        // Year built is the fact awaited first. Once it shows, the other facts are read in the
        // expected list's order: type, stories, period, class, units.
        AppStart.waitUntil("the building's facts") { text(activity, R.id.yearBuiltValue) == "2008" }
        assertEquals(listOf("Condo", "12", "Post-war", "Elevator building", "48"),
            listOf(R.id.buildingTypeValue, R.id.storiesValue, R.id.periodValue, R.id.buildingClassValue, R.id.unitsValue).map { text(activity, it) })
        // the listing stands at the building's primary address: no reminder
        assertFalse(shown(activity, R.id.primaryAddressReminder))
        // the amenities show once the listing that selects them has loaded too
        AppStart.waitUntil("the building's amenities") { groups(activity, R.id.buildingAmenitiesLayout) == listOf("Services: Doorman", "features: Elevator") }
        assertEquals("Edit building amenities", text(activity, R.id.editBuildingAmenitiesButton))
        // Expanding flips the button wording and hides the overlay that covers the folded facts.
        click(activity, R.id.expandCollapseBuildingFacts)
        assertEquals("Show fewer building facts", text(activity, R.id.expandCollapseBuildingFacts))
        assertFalse(shown(activity, R.id.buildingFactsCollapsedOverlay))

        click(activity, R.id.editBuildingAmenitiesButton)
        AppStart.waitUntil("the building amenities") { AppStart.destination(activity) == R.id.amenitiesFragment && shown(activity, R.id.allAmenities) }
        assertEquals("Building amenities", find<Toolbar>(activity, R.id.toolbar).title)
        // The amenity lookup throws until a row with that label exists, so runCatching turns it
        // into a wait condition.
        AppStart.waitUntil("the amenities' rows") { runCatching { amenity(activity, "Gym") }.isSuccess }
        // Amenities already on the listing come up checked when the picker opens.
        assertTrue(amenity(activity, "Doorman").isChecked && amenity(activity, "Elevator").isChecked)
        amenity(activity, "Gym").performClick()
        amenity(activity, "Full-time doorman").performClick()
        // Full-time doorman is a sub-item of Doorman, so once it is checked Doorman's label takes
        // it on.
        AppStart.waitUntil("the choices") { amenity(activity, "Gym").isChecked && amenity(activity, "Doorman - Full-time doorman").isChecked }
        find<Toolbar>(activity, R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
        AppStart.waitUntil("the building section") { AppStart.destination(activity) == R.id.buildingFragment && shown(activity, R.id.buildingAmenitiesLayout) }
        AppStart.waitUntil("the new amenities") {
            // Gym joins Elevator in the same group, after it.
            groups(activity, R.id.buildingAmenitiesLayout) == listOf("Services: Doorman - Full-time doorman", "features: Elevator, Gym")
        }
        // The save happens before Next, so Next only has to move on to the Unit section.
        saveAndWait(activity)
        click(activity, R.id.next)
        AppStart.waitUntil("the unit section") { AppStart.destination(activity) == R.id.unitFragment }

        // The sub-item is stored under its own key beside doorman. Dishwasher is stored too,
        // although the building lines never show it, so it is kept from the listing alongside the
        // building choices.
        assertEquals(setOf("doorman", "full_time_doorman", "elevator", "gym", "dishwasher"), stored(ListingContext.SALE, 1001).amenities.toSet())
    }
}
