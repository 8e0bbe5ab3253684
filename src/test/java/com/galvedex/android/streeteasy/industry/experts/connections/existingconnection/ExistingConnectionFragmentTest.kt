/*
 * Checks that proof picked for an existing connection is uploaded and then shown on that
 * connection's details, running the app under Robolectric as a phone. The test goes from the
 * experts hub to a connection with DetailsScreens, changes its role, types a note and picks a
 * file. The file comes from Gallery, a content provider registered in the test, which supplies its
 * name and PNG bytes. A backend is started before each test and stopped after it, so every run
 * begins from the same seeded data.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.connections.details.ConnectionDetailsFragmentTest.Companion.save
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens
import com.galvedex.android.streeteasy.industry.experts.connections.details.DetailsScreens.detailsRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class ExistingConnectionFragmentTest {

    /** The gallery's side of a picked file: its name and its bytes, as a content Uri gives them. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * The mode is ignored. Each open writes a new temp file holding the PNG bytes from the
         * companion object, and opens it read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("proof", ".png").apply { writeBytes(PNG) }, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Every Uri reports image/png, whatever its path.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun aPickedProofIsUploadedAndShownOnTheDetails() {
        Robolectric.setupContentProvider(Gallery::class.java, "gallery.test")
        val activity = DetailsScreens.openHub()
        DetailsScreens.openConnection(activity, "Jamie Fox")
        activity.findViewById<TextView>(R.id.contactRole).performClick()
        AppStart.waitUntil("the roles") { activity.findViewById<CheckedTextView>(R.id.existingConnection) != null }
        activity.findViewById<CheckedTextView>(R.id.existingConnection).performClick()
        AppStart.waitUntil("the update enabled") { activity.findViewById<TextView>(R.id.updateRoleCTA).isEnabled }
        activity.findViewById<TextView>(R.id.updateRoleCTA).performClick()
        // Choosing the existing-connection role and updating does not return to the details. It
        // leads to the proof screen, and this wait checks that.
        AppStart.waitUntil("the proof screen") { AppStart.destination(activity) == R.id.existingConnectionFragment }

        activity.findViewById<EditText>(R.id.notes).setText("We met at an open house in 2025.")
        activity.findViewById<TextView>(R.id.uploadDocuments).performClick()
        AppStart.waitUntil("the source choice") { AppStart.latestDialog() != null }
        AppStart.latestDialog()!!.listView.apply { performItemClick(getChildAt(1), 1, 1) }
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("the gallery") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // This hands RESULT_OK and a content Uri back to the app, as a real picker would. The app
        // then resolves the Uri through Gallery.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery.test/lease-2025.png")))
        // One child in the documents container means exactly one picked file is listed.
        AppStart.waitUntil("the picked file") { activity.findViewById<LinearLayout>(R.id.documentsContainer).childCount == 1 }

        save(activity, R.id.actionSubmit)
        AppStart.waitUntil("the proof on the details") {
            AppStart.destination(activity) == R.id.connectionDetailsFragment && DetailsScreens.detailsText(activity).contains("Existing connection")
        }
        // The proof row has a single thumbnail, one for each file uploaded.
        assertEquals(1, detailsRow(activity, "Existing connection proof").findViewById<LinearLayout>(R.id.thumbnails).childCount)
    }

    companion object {
        /**
         * These are the PNG bytes written on every openFile. They are decoded once with flags 0.
         */
        private val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAGCAIAAABxZ0isAAAAEUlEQVR4nGM4sSAKK2IYSAkAzr5UYSKSKrkAAAAASUVORK5CYII=", 0)
    }
}
