/*
 * Exercises ListingEditor against the backend that TestBackend starts and logs into before each
 * test. Loads and saves go through ListingRecorder callbacks, and reload reads the stored listing
 * back after a reset, so assertions see what the backend kept rather than the editor's copy. The
 * tests cover a field edit, creating a sale, input errors filed by field, photo order,
 * pending-edit tracking, and updating an open house by its id.
 */
package com.galvedex.android.streeteasy

import kotlinx.coroutines.runBlocking
import android.app.Application
import com.galvedex.android.streeteasy.graphql.Listener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** A plain Application: these tests need the data layer only, not the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingEditorTest {

    @Before
    fun setUp() {
        // screens of other tests that registered as error listeners are gone
        Listener.errorListeners.retainAll { it === ListingEditor }
        // The server starts before logIn, which needs the client pointed at it.
        TestBackend.start()
        TestBackend.logIn()
    }

    @After
    fun tearDown() = TestBackend.stop()

    @get:Rule
    val folder = TemporaryFolder()

    private fun load(context: ListingContext, id: Int): Listing =
        ListingRecorder().also { ListingEditor.loadListing(context, id, it) }.awaitUpdate()!!

    private fun save(): Listing {
        val recorder = ListingRecorder()
        ListingEditor.saveListing(false, recorder)
        val saved = recorder.awaitUpdate()!!
        // Comparing against an empty list puts each error's type and message in the failure text.
        assertEquals(emptyList<Any>(), recorder.errors.map { "${it.type}: ${it.message}" })
        return saved
    }

    /** What the stand-in holds, read back through the editor's suspend load after a reset. */
    private fun reload(context: ListingContext, id: Int): Listing = runBlocking {
        ListingEditor.reset()
        (ListingEditor.loadListing(context, id) as ApiResult.Success).data!!
    }

    @Test
    fun savesAChangedFieldOfASeededRental() {
        val listing = load(ListingContext.RENTAL, 2001)
        assertEquals("18 Canal Place", listing.addrStreet)
        assertFalse(ListingEditor.hasPendingEdits)

        listing.unitDescription = "Now with a new kitchen."
        // Assigning a field marks pending edits right away, before any save.
        assertTrue(ListingEditor.hasPendingEdits)
        save()

        assertEquals("Now with a new kitchen.", reload(ListingContext.RENTAL, 2001).unitDescription)
    }

    @Test
    fun createsASaleListing() {
        ListingEditor.listingProviderId = 101
        ListingEditor.listing = Listing(ListingContext.SALE).apply {
            addrStreet = "120 Harbor Street"
            addrCity = "New York"
            addrState = "NY"
            addrZip = "10013"
            addrUnit = "3C"
        }

        val created = ListingRecorder().also { ListingEditor.createListing(it) }.awaitUpdate()!!

        // An id other than INVALID_ID shows that the backend assigned one on creation.
        assertNotEquals(Listing.INVALID_ID, created.id)
        assertEquals(created, ListingEditor.savedListing)
        val stored = reload(ListingContext.SALE, created.id)
        assertEquals("3C", stored.addrUnit)
        // The Int provider id set on the editor is read back as the string "101".
        assertEquals("101", stored.listingProvider.id)
    }

    @Test
    fun inputErrorOfASaveIsFiledUnderItsField() {
        load(ListingContext.RENTAL, 2001).size = 0

        // awaitError waits for onError, and the assertion then reads the editor's inputErrors, not
        // the recorder.
        ListingRecorder().also { ListingEditor.saveListing(false, it) }.awaitError()

        assertEquals(mapOf("size_sqft" to "Must be more than 0"), ListingEditor.inputErrors)
    }

    @Test
    fun newPhotosOfMixedTypesKeepTheirOrder() {
        val names = listOf("a.png", "b.jpg", "c.png")
        // Each file gets three bytes, so the upload has content, and the .png and .jpg names
        // alternate.
        load(ListingContext.RENTAL, 2002).photos = names.map { Media(folder.newFile(it).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path) }

        save()

        // Only the file name of each URL is compared. For example, ".../b.jpg?v=1" becomes
        // "b.jpg", and the list must keep the order a, b, c.
        assertEquals(names, reload(ListingContext.RENTAL, 2002).photos.map { it.url.substringAfterLast('/').substringBefore('?') })
    }

    @Test
    fun undoingAnEditClearsPendingEdits() {
        val listing = load(ListingContext.SALE, 1001)
        val price = listing.price

        listing.price = 1
        assertTrue(ListingEditor.hasPendingEdits)
        // Restoring the loaded price clears pending edits, so the editor compares against the
        // loaded listing rather than counting changes.
        listing.price = price
        assertFalse(ListingEditor.hasPendingEdits)
    }

    @Test
    fun editedVirtualOpenHouseIsUpdatedByItsOwnId() {
        val start = Date(1_900_000_000_000)
        // An hour in milliseconds, the unit Date.time uses.
        val hour = 3_600_000L
        load(ListingContext.RENTAL, 2002).openHouses = listOf(
            OpenHouse("new", start, Date(start.time + hour), false, false, "https://stream.example/2002"))
        val house = save().openHouses.single()

        // copy keeps that returned id and moves only endTime to two hours after start.
        ListingEditor.listing!!.openHouses = listOf(house.copy(endTime = Date(start.time + 2 * hour)))
        save()

        // A single pair with the same id and the new end shows the house was updated in place, not
        // added again.
        assertEquals(listOf(house.id to Date(start.time + 2 * hour)),
            reload(ListingContext.RENTAL, 2002).openHouses.map { it.id to it.endTime })
    }
}
