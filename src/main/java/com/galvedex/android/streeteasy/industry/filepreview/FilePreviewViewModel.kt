package com.galvedex.android.streeteasy.industry.filepreview

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.util.ZLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles downloading/rendering a PDF/image file
 *
 * @constructor Create [FilePreviewViewModel]
 * @param url File URL
 * @param cacheDir Cache dir object
 * @param isLocal Whether file is being preview is local
 * @param fileType [FileType] of the file
 */
class FilePreviewViewModel(
    private val url: String,
    private val cacheDir: File,
    private val isLocal: Boolean,
    private val fileType: FileType
) : ViewModel() {

    /**
     * Keeps the text after the last "/" ("a/b/doc.pdf" gives "doc.pdf"). With no slash, -1 + 1 = 0
     * keeps the whole URL.
     */
    private val filename = url.substring(url.lastIndexOf("/") + 1) // Generate filename based on URL
    val title = MutableLiveData<String>()
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var currentPage: PdfRenderer.Page? = null
    val displayModel = MutableLiveData<ViewState<FilePreviewDisplayModel>>()
    val showErrorEvent = LiveEvent<Unit>()

    /**
     * Posts the title and, for a remote file, starts downloading it.
     */
    init {
        title.postValue(filename)
        if (!isLocal) {
            downloadPdfAndDisplay()
        }
    }

    /**
     * Kotlin runs this initializer after the init block, so a value set during init would be reset
     * to null. The download assigns it only after resuming from withContext.
     */
    private var fileToOpen: File? = null

    /**
     * Download a PDF from the provided [url] to a temporary local file.
     */
    private suspend fun downloadPdf(): File? = withContext(Dispatchers.IO) {
        return@withContext try {
            // The null suffix makes the name end in ".tmp" after a random part, so repeated
            // downloads of one URL don't collide.
            val tempFile = File.createTempFile(filename, null, cacheDir)
            URL(url).openStream().use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            tempFile
        } catch (e: IOException) {
            ZLog.e(e)
            null
        }
    }

    /**
     * Downloads PDF in the background, and if successful, displays PDF else shows error
     */
    private fun downloadPdfAndDisplay() = viewModelScope.launch {
        displayModel.postValue(ViewState.Loading())
        val downloadedPdf: File? = downloadPdf()
        // Null means an IOException was logged during the download. No renderer is opened.
        if (downloadedPdf == null) {
            post(showErrorEvent)
        } else {
            fileToOpen = downloadedPdf
            openRenderer()
        }
    }

    /**
     * Gets the page at the provided [index] and displays it.
     */
    private fun showPage(index: Int = 0) {
        val renderer = pdfRenderer ?: return
        // A document with zero pages leaves the view in Loading.
        if (renderer.pageCount <= 0) return

        // Close the current page before opening another one.
        currentPage?.close()

        // Use `openPage` to open a specific page in PDF.
        currentPage = renderer.openPage(index)

        // Render the page onto a Bitmap.
        currentPage?.let { page ->
            // Important: the destination bitmap must be ARGB_8888.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            val pageCount: Int = pdfRenderer?.pageCount ?: 0
            val model = FilePreviewDisplayModel.PdfViewer(
                previewBitmap = bitmap,
                isPreviousEnabled = page.index != 0,
                isNextEnabled = page.index + 1 < pageCount
            )
            displayModel.postValue(ViewState.Success(model))
        }
    }

    /**
     * Closes current resources on [PdfRenderer]
     */
    fun closeRenderer() {
        // Order matters: the page must be closed before its renderer, and the renderer before the
        // descriptor it reads.
        try {
            currentPage?.close()
            pdfRenderer?.close()
            fileDescriptor?.close()
        } catch (e: IOException) {
            ZLog.e(e)
            post(showErrorEvent)
        } catch (e: IllegalStateException) {
            ZLog.e(e)
            post(showErrorEvent)
        }
    }

    /**
     * Navigates to the next page of the PDF (if possible)
     */
    fun nextPage() {
        currentPage?.let {
            // No bound check here; call only when hasNext is true, since openPage rejects indexes
            // past the last page.
            showPage(index = it.index + 1)
        }
    }

    /**
     * Shows the image, or opens PdfRenderer with the document at [fileToOpen]
     */
    fun openRenderer() {
        when (fileType) {
            FileType.PDF -> {
                // For local PDFs, url is a file path.
                if (isLocal) fileToOpen = File(url)
                fileToOpen?.let { file ->
                    try {
                        fileDescriptor = ParcelFileDescriptor.open(
                            file, ParcelFileDescriptor.MODE_READ_ONLY
                        )
                        pdfRenderer = fileDescriptor?.let { PdfRenderer(it) }
                    } catch (e: IOException) {
                        ZLog.e(e)
                        post(showErrorEvent)
                    } catch (e: SecurityException) {
                        ZLog.e(e)
                        post(showErrorEvent)
                    }
                }
                // Also runs after an open failure; showPage returns at once while pdfRenderer is
                // null.
                showPage()
            }

            // The image is shown from url directly and never downloaded.
            FileType.IMAGE -> displayModel.postValue(
                ViewState.Success(
                    FilePreviewDisplayModel.ImageViewer(url)
                )
            )

            else -> post(showErrorEvent)
        }
    }

    /**
     * Shows the previous page of the currently rendering [PdfRenderer]
     */
    fun previousPage() {
        currentPage?.let {
            showPage(index = it.index - 1)
        }
    }
}
