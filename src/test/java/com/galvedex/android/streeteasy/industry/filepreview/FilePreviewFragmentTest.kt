/*
 * Drives the file preview screen through the whole app: it logs in, waits on My listings, then
 * navigates to the preview destination with a path, a local flag and a file type. It waits for the
 * preview container, checks the toolbar title, the page buttons and the image, and goes back
 * before the next file. PDF pages are drawn by ShadowPdfProcessor, so page counts and sizes come
 * from the page objects inside each file. The remote files are addressed through
 * BackendServer.url().
 */
package com.galvedex.android.streeteasy.industry.filepreview

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE, shadows = [ShadowPdfProcessor::class])
class FilePreviewFragmentTest {
    /**
     * Each test launches its own activity in setUp, and the preview, shown and close helpers all
     * read this one.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // The backend and the saved token must come before the launch so that the app opens logged
        // in and lands on My listings, the start point every preview navigates from.
        AppStart.backend()
        AppStart.saveLoggedInToken()
        activity = AppStart.launchMain()
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * The title argument is the path's last segment. For example, a URL ending in
     * /uploads/seed/agreement-1001.pdf titles the toolbar agreement-1001.pdf, which the first
     * check asserts.
     */
    private fun preview(path: String, isLocal: Boolean, type: FileType) {
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment).navController
            .navigate(RootNavGraphDirections.actionDocumentPreview(path.substringAfterLast('/'), path, isLocal, type))
        AppStart.waitUntil("the preview") { AppStart.destination(activity) == R.id.filePreviewFragment }
    }

    /**
     * Passes only once the preview container is on screen and the given check also holds, so
     * page-button states are never read from a screen that hasn't finished loading.
     */
    private fun shown(what: String, done: () -> Boolean) = AppStart.waitUntil(what) { activity.findViewById<View>(R.id.previewContainer)?.isShown == true && done() }

    private fun close() {
        activity.onBackPressed()
        // Waiting here keeps the next preview call from navigating while the preview screen is
        // still on top.
        AppStart.waitUntil("My listings") { AppStart.destination(activity) == R.id.agentListingsFragment }
    }

    @Test
    fun showsPdfPagesAndImagesFromTheStandInAndLocalFilesAndRefusesOtherTypes() {
        // The test expects this seeded PDF to have two pages. On page one only Next is enabled,
        // and on page two only Previous.
        preview(BackendServer.url() + "/uploads/seed/agreement-1001.pdf", false, FileType.PDF)
        shown("the first page") { !activity.findViewById<View>(R.id.previous).isEnabled && activity.findViewById<View>(R.id.next).isEnabled }
        assertEquals("agreement-1001.pdf", activity.findViewById<Toolbar>(R.id.toolbar).title)
        activity.findViewById<View>(R.id.next).performClick()
        shown("the second page") { activity.findViewById<View>(R.id.previous).isEnabled && !activity.findViewById<View>(R.id.next).isEnabled }
        activity.findViewById<View>(R.id.previous).performClick()
        shown("the first page again") { !activity.findViewById<View>(R.id.previous).isEnabled }
        close()

        // An image has no pages, so Next stays disabled once the drawable is set.
        preview(BackendServer.url() + "/uploads/seed/harbor-living.png", false, FileType.IMAGE)
        shown("the image") { activity.findViewById<ImageView>(R.id.preview).drawable != null }
        assertFalse(activity.findViewById<View>(R.id.next).isEnabled)
        close()

        val local = File(activity.cacheDir, "one-page.pdf").apply {
            // This is a minimal PDF with one page object that inherits a 300 by 200 MediaBox from
            // its Pages object. ShadowPdfProcessor therefore reports one page, and neither page
            // button is enabled.
            writeText("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]>>endobj\n")
        }
        preview(local.path, true, FileType.PDF)
        shown("the local page") { activity.findViewById<ImageView>(R.id.preview).drawable != null }
        assertTrue(!activity.findViewById<View>(R.id.previous).isEnabled && !activity.findViewById<View>(R.id.next).isEnabled)
        close()

        // A .docx path with FileType.OTHER gets no preview. The screen shows the generic error
        // dialog instead, which the test then dismisses with its positive button.
        preview(local.path.replace(".pdf", ".docx"), true, FileType.OTHER)
        AppStart.waitUntil("the error") { AppStart.latestDialog() != null }
        assertEquals(activity.getString(R.string.generic_error_subtitle), AppStart.latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
        AppStart.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
