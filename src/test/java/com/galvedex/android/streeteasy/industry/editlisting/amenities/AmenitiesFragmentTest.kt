/*
 * Drives the unit amenities picker of rental 2001 through the app under Robolectric. It goes from
 * the Unit section to the picker and back, then saves and reads back what was stored. Each step
 * acts on views and then waits on a condition, because navigation and list updates land later than
 * the click. The SectionSteps helpers find views by id or by amenity label and read the grouped
 * summary lines. The summary is checked before the edit and after Apply, and the stored amenity
 * set is checked after saving.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
class AmenitiesFragmentTest {

    /**
     * Runs before each test; tearDown's AppStart.stop is its counterpart after each test.
     */
    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun unitAmenitiesAreListedToggledAndSavedWithTheListing() {
        val activity = openSection(ListingContext.RENTAL, "2001", R.id.unitToggle, R.id.unitFragment)
        AppStart.waitUntil("the amenities button") { text(activity, R.id.editUnitAmenitiesButton) == "Add unit amenities" }
        // A listing with no unit amenities shows no group lines, which goes with the button's
        // "Add" wording.
        assertEquals(emptyList<String>(), groups(activity, R.id.unitAmenitiesLayout))

        click(activity, R.id.editUnitAmenitiesButton)
        AppStart.waitUntil("the unit amenities") { AppStart.destination(activity) == R.id.amenitiesFragment && shown(activity, R.id.allAmenities) }
        assertEquals("Unit amenities", find<Toolbar>(activity, R.id.toolbar).title)
        val list = find<RecyclerView>(activity, R.id.allAmenities)
        // Only list children that are TextViews are kept, which here are the two group headers.
        // Amenity rows are containers rather than TextViews, so mapNotNull drops them.
        assertEquals(listOf("Apartment features", "Policies"), (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? android.widget.TextView)?.text?.toString() })
        // a sub-item selects its amenity; clearing an amenity clears its sub-items
        amenity(activity, "Cats").performClick()
        // Picking a sub-item checks its parent as well. The parent's label then carries the
        // sub-item, so the wait looks the parents up by the combined label.
        amenity(activity, "Dishwasher").performClick()
        amenity(activity, "Balcony").performClick()
        AppStart.waitUntil("the choices") { amenity(activity, "Pets allowed - Cats").isChecked && amenity(activity, "Private outdoor space - Balcony").isChecked }
        // Clicking the parent clears it and also unchecks its sub-item Balcony, while the other
        // choices stay.
        amenity(activity, "Private outdoor space").performClick()
        AppStart.waitUntil("the cleared sub-item") { !amenity(activity, "Balcony").isChecked }
        assertFalse(amenity(activity, "Private outdoor space").isChecked)
        // collapsing an amenity folds its sub-items away
        amenity(activity, "Pets allowed").let { (it.parent as View).findViewById<View>(R.id.expandCollapse).performClick() }
        // A folded sub-item row is kept with zero height rather than removed, so the wait reads
        // the height of the container around Dogs.
        AppStart.waitUntil("the folded sub-items") { (amenity(activity, "Dogs").parent as View).height == 0 }
        assertTrue(amenity(activity, "Dishwasher").isChecked)

        find<Toolbar>(activity, R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
        AppStart.waitUntil("the unit section") { AppStart.destination(activity) == R.id.unitFragment && shown(activity, R.id.unitAmenitiesLayout) }
        AppStart.waitUntil("the chosen amenities") {
            // Balcony does not appear: only choices still checked after the clear reach the
            // summary, one line per group, with the sub-item joined to its parent.
            groups(activity, R.id.unitAmenitiesLayout) == listOf("Apartment features: Dishwasher", "Policies: Pets allowed - Cats")
        }
        assertEquals("Edit unit amenities", text(activity, R.id.editUnitAmenitiesButton))
        saveAndWait(activity)

        // Compared as a set, so order does not matter. Elevator, gym and furnished were not picked
        // here, so they come with the listing. Cats is stored together with its parent key pets,
        // and none of the cleared outdoor choices is stored.
        assertEquals(setOf("elevator", "gym", "furnished", "cats", "pets", "dishwasher"), stored(ListingContext.RENTAL, 2001).amenities.toSet())
    }
}
