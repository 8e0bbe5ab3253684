/*
 * Robolectric tests that drive the listing editor's Media section on a phone layout and check what
 * the backend stores after a save. Each test opens a listing through EntryFlowFragmentTest and
 * reaches the Media section. From there it either types links or opens Add photos, where picks are
 * answered with content URIs served by the nested Gallery provider. galleryFile writes an image
 * into the temporary folder and registers it in Gallery.files before the pick, because
 * Gallery.openFile looks up each URI's last path segment there. Uploads are checked by downloading
 * the stored URLs and comparing their bytes with those files, and the companion's helpers are
 * shared with the camera, regulation and status tests.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsService
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest
import com.galvedex.android.streeteasy.industry.editlisting.media.addphotos.AddPhotosAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class MediaFragmentTest {

    /**
     * Holds the image files written by galleryFile; JUnit deletes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        AppStart.backend()
        // Set before any activity starts, so links opened from the screens take the plain view
        // intent path.
        noBrowser()
        // Registers Gallery under its authority so the content URIs built by galleryFile resolve
        // when the app queries and opens a pick; without it those URIs would find no provider.
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun photosFromTheGalleryAreAddedDeletedReorderedAndUploaded() {
        val activity = openMedia(ListingContext.SALE, "1001")
        // Listing 1001 starts with two saved photos, harbor-living.png at position 0 and
        // harbor-kitchen.png at 1.
        assertEquals(2, list(activity, R.id.photosRecyclerView).adapter!!.itemCount)
        val grid = addPorchAndBath(activity)

        // the kitchen goes, then the porch is dragged onto the first place
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete).performClick()
        // Both the count and a laid-out holder at position 2 are awaited, because drag looks
        // holders up with non-null assertions.
        AppStart.waitUntil("the deletion") { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }
        // After the kitchen's deletion the order is living, porch, bath; moving position 1 onto 0
        // gives porch, living, bath, which the stored list must match.
        drag(grid, from = 1, to = 0)
        // The adapter's data changes when the drag helper moves an item, so the first URL shows
        // the move has landed before the save.
        AppStart.waitUntil("the new order") { shownUrls(grid).first().endsWith("porch.png") }
        applyAndSave(activity)

        val stored = EntryFlowFragmentTest.stored(ListingContext.SALE, 1001).photos
        assertEquals(listOf("porch.png", "harbor-living.png", "bath.jpg"), stored.map { name(it.url) })
        // Downloading the stored URL and comparing it with the gallery file shows that the upload
        // carried the picked bytes, not just the name.
        assertArrayEquals(Gallery.files.getValue("porch.png").readBytes(), download(stored[0].url))
        assertArrayEquals(Gallery.files.getValue("bath.jpg").readBytes(), download(stored[2].url))
    }

    @Test
    fun aPhotoDraggedPastTwoOthersReachesTheFirstPlace() {
        val grid = addPorchAndBath(openMedia(ListingContext.SALE, "1001"))

        // the bath, alone on the third row, trades places with the kitchen above it, then with the first photo
        drag(grid, from = 3, to = 0)
        // The grid starts as living, kitchen, porch, bath; bath at 3 swaps with kitchen at 1 and
        // then with living at 0, which leaves this order.
        assertEquals(listOf("bath.jpg", "harbor-living.png", "porch.png", "harbor-kitchen.png"), shownUrls(grid).map { name(it) })
    }

    @Test
    fun aPhotoTheStorageRefusesShowsTheUploadError() {
        val activity = openMedia(ListingContext.SALE, "1001")
        // Names porch.png as a file the backend refuses, which the assertion below expects to
        // surface as HTTP 403.
        BackendServer.refusedUploads()!!.add("porch.png")
        activity.findViewById<View>(R.id.uploadPhotos).performClick()
        AppStart.waitUntil("Add photos") { AppStart.destination(activity) == R.id.addPhotosFragment }
        // A single pick comes back as the result's data URI with no ClipData.
        pickFromGallery(activity, null, galleryFile("porch.png", "png"))
        val grid = list(activity, R.id.addPhotosRecyclerView)
        // The two saved photos plus the one pick make three items.
        AppStart.waitUntil("the picked photo") { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }
        // Applies through the toolbar action, then saves without waiting for success, since this
        // save is expected to end in the error dialog.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
        AppStart.waitUntil("the Media section") { AppStart.destination(activity) == R.id.mediaFragment && activity.findViewById<View>(R.id.scroll)?.isShown == true }
        EntryFlowFragmentTest.save(activity)

        AppStart.waitUntil("the error dialog") { AppStart.latestDialog() != null }
        assertEquals("Upload failed: HTTP 403", AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aFloorPlanPickedAloneReplacesTheSavedOne() {
        val activity = openMedia(ListingContext.SALE, "1001")
        // The floor plan button opens the same Add photos destination, here for the listing's
        // floor plans.
        activity.findViewById<View>(R.id.uploadFloorplans).performClick()
        AppStart.waitUntil("Add floor plans") { AppStart.destination(activity) == R.id.addPhotosFragment }

        pickFromGallery(activity, null, galleryFile("plan-b.png", "png"))
        val grid = list(activity, R.id.addPhotosRecyclerView)
        // A holder at position 1 means the saved plan sits at 0 and the pick at 1.
        AppStart.waitUntil("the picked plan") { grid.findViewHolderForAdapterPosition(1) != null }
        // Deleting position 0 removes the saved plan, so only the pick is stored.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        AppStart.waitUntil("the deletion") { grid.adapter!!.itemCount == 1 }
        applyAndSave(activity)

        assertEquals(listOf("plan-b.png"), EntryFlowFragmentTest.stored(ListingContext.SALE, 1001).floorplans.map { name(it.url) })
    }

    @Test
    fun videoAndTourLinksAreChangedClearedAndSaved() {
        // The tour link group is shown only under the tours_3d variant, as the next test finds it
        // hidden without one, so this test launches the app itself and sets the override before
        // the listing and its Media section open.
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain()
        TestMediator.setVariantOverride("tours_3d", "true")
        EntryFlowFragmentTest.openFromMyListings(activity, ListingContext.SALE, "1001")
        openMediaSection(activity)
        assertEquals("https://tours.example/3d/harbor-5f", text(activity, R.id.homeTour3DLinkEntry))

        enter(activity, R.id.videoEntry, "https://video.example/watch/harbor-5f-new")
        // An empty entry clears the link, which the backend then stores as null.
        enter(activity, R.id.homeTour3DLinkEntry, "")
        EntryFlowFragmentTest.saveAndWait(activity)

        val stored = EntryFlowFragmentTest.stored(ListingContext.SALE, 1001)
        assertEquals("https://video.example/watch/harbor-5f-new", stored.videoLink?.url)
        assertNull(stored.home3DTourLink)
    }

    @Test
    fun theTourLinkIsHiddenWithoutItsExperimentAndALinkSetBackIsKept() {
        val activity = openMedia(ListingContext.SALE, "1001")
        // Without the tours_3d override the tour fields stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home3DTourEditGroup).visibility)

        // leaving a link as it was is no edit; changing it and back is one, and its save keeps the link
        enter(activity, R.id.videoEntry, "https://video.example/watch/harbor-5f")
        assertFalse(ListingEditor.hasPendingEdits)
        enter(activity, R.id.videoEntry, "https://video.example/watch/other")
        enter(activity, R.id.videoEntry, "https://video.example/watch/harbor-5f")
        EntryFlowFragmentTest.saveAndWait(activity)
        assertEquals("https://video.example/watch/harbor-5f", EntryFlowFragmentTest.stored(ListingContext.SALE, 1001).videoLink?.url)
    }

    /** Serves the test's image files as a gallery app's content provider would. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Whatever projection or selection is asked for, the cursor has one row whose display name
         * is the URI's last segment, so a URI ending in images/porch.png reports porch.png.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Opens the registered file read-only; getValue throws NoSuchElementException for a name
         * that galleryFile never registered.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files.getValue(uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * No MIME type is reported, and insert, delete and update leave the files untouched,
         * returning null or zero.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * Must match the authority in the URIs built by galleryFile and the one registered in
             * setUp.
             */
            const val AUTHORITY = "gallery.test"
            /**
             * Shared between the test, which fills it through galleryFile, and the provider, which
             * reads files from it by display name; downloads are compared against the same
             * entries.
             */
            val files = mutableMapOf<String, File>()
        }
    }

    /** A small image of the given format, as ImageIO writes it. */
    /** Opens Add photos from the Media section and picks the porch and the bath after the listing's two photos. */
    private fun addPorchAndBath(activity: MainActivity): RecyclerView {
        activity.findViewById<View>(R.id.uploadPhotos).performClick()
        AppStart.waitUntil("Add photos") { AppStart.destination(activity) == R.id.addPhotosFragment }
        // Both picks come back in one ClipData: the porch is its first item under an empty label,
        // and the bath is added as a second item.
        pickFromGallery(activity, ClipData.newRawUri("", galleryFile("porch.png", "png")).apply { addItem(ClipData.Item(galleryFile("bath.jpg", "jpg"))) })
        val grid = list(activity, R.id.addPhotosRecyclerView)
        // Four items means the two saved photos plus both picks; the holder at 3 is awaited so
        // that callers can drag it.
        AppStart.waitUntil("the picked photos") { grid.adapter!!.itemCount == 4 && grid.findViewHolderForAdapterPosition(3) != null }
        return grid
    }

    /**
     * Writes a fresh image and registers it before returning its URI; for bath.jpg the URI's path
     * is images/bath.jpg under Gallery's authority. TemporaryFolder.newFile throws if the name
     * already exists, so each name is written once per test.
     */
    private fun galleryFile(name: String, format: String): Uri {
        Gallery.files[name] = folder.newFile(name).apply { writeBytes(image(format)) }
        return Uri.parse("content://${Gallery.AUTHORITY}/images/$name")
    }

    companion object {
        /** No browser with custom tabs here (the screens' links fall back to a plain view intent); an unbind names it. */
        fun noBrowser() = shadowOf(RuntimeEnvironment.getApplication()).run {
            // Binding for the custom tabs action fails, so no custom tabs session can start.
            declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), null)
        }

        /**
         * Draws a width by height RGB image with one pixel set and encodes it with ImageIO under
         * the given format name, such as png or jpg; the defaults give a 3 by 4 image.
         */
        fun image(format: String, width: Int = 3, height: Int = 4): ByteArray = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, 0x3366CC) }, format, it)
        }.toByteArray()

        fun openMedia(context: ListingContext, id: String): MainActivity =
            EntryFlowFragmentTest.open(context, id).also { openMediaSection(it) }

        fun openMediaSection(activity: MainActivity) {
            // The camera toggle in the editor is what leads to the Media section.
            activity.findViewById<View>(R.id.cameraToggle).performClick()
            AppStart.waitUntil("the Media section") {
                // Text on the upload button shows that the section has been bound, not only
                // navigated to.
                AppStart.destination(activity) == R.id.mediaFragment && activity.findViewById<TextView>(R.id.uploadPhotos)?.text?.isNotEmpty() == true
            }
        }

        fun list(activity: MainActivity, id: Int): RecyclerView = activity.findViewById(id)

        fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

        /**
         * The field is focused before and unfocused after its text is replaced, as a user's typing
         * would be.
         */
        fun enter(activity: MainActivity, id: Int, text: String) {
            activity.findViewById<TextView>(id).apply {
                requestFocus()
                this.text = text
                clearFocus()
            }
        }

        /**
         * Keeps the last path segment without its query, so .../images/porch.png?v=2 gives
         * porch.png.
         */
        fun name(url: String) = url.substringAfterLast('/').substringBefore('?')

        /** Answers the add dialog with Gallery and the gallery's request with these picks. */
        fun pickFromGallery(activity: MainActivity, clip: ClipData?, single: Uri? = null) {
            // Item 1 of the add dialog is Gallery.
            chooseSource(activity, 1)
            // Runs posted main-thread work so the gallery request has been started before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            // Answers the recorded request as a picker would: multiple picks arrive in clipData
            // and a single pick in data, and either may be null.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply {
                clipData = clip
                data = single
            })
        }

        /** Opens the add dialog and picks the camera (0) or the gallery (1). */
        fun chooseSource(activity: MainActivity, which: Int) {
            activity.findViewById<View>(R.id.addPhotoButton).performClick()
            AppStart.waitUntil("the add dialog") { AppStart.latestDialog() != null }
            AppStart.latestDialog()!!.apply {
                // The dialog's list item at the given index is checked and then confirmed with the
                // positive button.
                listView.setItemChecked(which, true)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }

        /**
         * Reads the adapter's own data rather than the views, so the order is known even for items
         * that are not laid out.
         */
        fun shownUrls(grid: RecyclerView): List<String> = (grid.adapter as AddPhotosAdapter).data.map { it.url }

        /** Long-presses the photo at [from] and drags it over the one at [to], as a finger would. */
        fun drag(grid: RecyclerView, from: Int, to: Int) {
            val source = grid.findViewHolderForAdapterPosition(from)!!.itemView
            val target = grid.findViewHolderForAdapterPosition(to)!!.itemView
            // The gesture starts at the centre of the dragged item.
            val x = source.left + source.width / 2f
            val y = source.top + source.height / 2f
            // One down time is shared by every event, so together they form a single gesture.
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int, tx: Float, ty: Float) =
                grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, tx, ty, 0))
            touch(MotionEvent.ACTION_DOWN, x, y)
            // The finger is held for over a second so that the long press that starts the drag
            // fires, waiting at most three seconds.
            AppStart.waitUntil("the long press", timeoutMs = 3_000) { SystemClock.uptimeMillis() - down > 1_000 }
            // the first move only hands the gesture to the drag helper; the later ones move the photo until its top
            // is just above the other's (not beyond the list's edge, where the helper would scroll)
            val dy = target.top - 2f - source.top
            for (step in 1..4) {
                touch(MotionEvent.ACTION_MOVE, x, y + dy * step / 4)
                // Idling after each move lets the drag helper act on it before the next one.
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Releasing at the last position drops the item there.
            touch(MotionEvent.ACTION_UP, x, y + dy)
        }

        /** Applies the add-photos screen and saves the listing from the section it returns to. */
        fun applyAndSave(activity: MainActivity) {
            activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.actionApply, 0)
            // Waiting for the scroll view to be shown makes sure the section is laid out again
            // before the save.
            AppStart.waitUntil("the Media section") { AppStart.destination(activity) == R.id.mediaFragment && activity.findViewById<View>(R.id.scroll)?.isShown == true }
            EntryFlowFragmentTest.saveAndWait(activity)
        }

        /**
         * A blocking GET with a new OkHttp client; use closes the response, and the body's bytes
         * are returned whole.
         */
        fun download(url: String): ByteArray = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
    }
}
