/*
 * Robolectric test for taking a photo with Camera2Activity from Add photos and having it uploaded
 * with the listing. The editor's camera choice is captured as an activity-for-result request, the
 * camera activity is built from that intent, and a JPEG is fed straight to onPictureTaken. Once
 * the saved file shows in the preview strip, Done returns a result that is handed back to
 * MainActivity, which lists the photo in Add photos. The listing is then saved, and the stored
 * photo is compared with the file by name and by bytes.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragmentTest
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaFragmentTest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class Camera2ActivityTest {

    @Before
    fun setUp() {
        AppStart.backend()
        MediaFragmentTest.noBrowser()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aPhotoTakenWithTheCameraComesBackToAddPhotosAndIsUploaded() {
        val activity = MediaFragmentTest.openMedia(ListingContext.SALE, "1003")
        activity.findViewById<View>(R.id.uploadPhotos).performClick()
        // Listing 1003 has no photos, so Add photos opens on its empty layout.
        AppStart.waitUntil("Add photos") { activity.findViewById<View>(R.id.noPhotoLayout)?.isShown == true }
        // Item 0 of the add dialog is the camera.
        MediaFragmentTest.chooseSource(activity, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Camera2Activity::class.java.name, request.intent.component!!.className)

        // Granted before the camera activity is created and set up, so setup runs with the camera
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(Camera2Activity::class.java, request.intent).setup().get()
        // Robolectric's camera service has no device to give a frame: the photo's JPEG reaches the saver as the
        // image reader's callback hands it on
        val jpeg = MediaFragmentTest.image("jpg", 3, 4)
        camera.onPictureTaken(jpeg)
        val strip = camera.findViewById<RecyclerView>(R.id.cameraPreviewList).adapter as CameraPreviewAdapter
        // The file path is filled in once the photo has been saved, and singleOrNull keeps waiting
        // until there is exactly one model.
        AppStart.waitUntil("the saved photo in the strip") { strip.models.singleOrNull()?.absFilePath != null }
        val saved = File(strip.models.single().absFilePath)
        assertArrayEquals(jpeg, saved.readBytes())

        camera.findViewById<View>(R.id.cameraDone).performClick()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // Hands the camera's result code and intent to the editor as the system would when the
        // camera finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val grid = activity.findViewById<RecyclerView>(R.id.addPhotosRecyclerView)
        AppStart.waitUntil("the photo in Add photos") { grid.adapter!!.itemCount == 1 && grid.isShown }
        MediaFragmentTest.applyAndSave(activity)

        val stored = EntryFlowFragmentTest.stored(ListingContext.SALE, 1003).photos.single()
        // The stored URL ends with the saved file's name.
        assertEquals(saved.name, MediaFragmentTest.name(stored.url))
        assertArrayEquals(jpeg, MediaFragmentTest.download(stored.url))
    }
}
