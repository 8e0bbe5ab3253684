package com.galvedex.android.streeteasy.industry.filepreview

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

/**
 * Stands in for the platform's PDF engine (pdfium, a native library that Robolectric lacks) under the platform's own
 * PdfRenderer: it reads the document's page objects and their sizes (MediaBox, in points) from the file, and renders
 * each page as a blank white page of that size. A file without pages is refused, as pdfium refuses it.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        val box = Regex("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]")
        val inherited = box.find(text.substringAfter("/Type/Pages", text.substringAfter("/Type /Pages", "")))
        pages = text.split("endobj").filter { Regex("/Type\\s*/Page(?!s)").containsMatchIn(it) }.map { obj ->
            val m = box.find(obj) ?: inherited ?: throw IOException("a page without a size")
            val (x0, y0, x1, y1) = m.destructured
            (x1.toDouble() - x0.toDouble()).toInt() to (y1.toDouble() - y0.toDouble()).toInt()
        }
        if (!text.startsWith("%PDF") || pages.isEmpty()) throw IOException("not a PDF document with pages")
    }

    @Implementation
    fun getNumPages() = pages.size

    @Implementation
    fun getPageWidth(index: Int) = pages[index].first

    @Implementation
    fun getPageHeight(index: Int) = pages[index].second

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderForPrint: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    @Implementation
    fun retainPage(index: Int) {}

    @Implementation
    fun releasePage(index: Int) {}

    @Implementation
    fun ensurePdfDestroyed() {
        pages = emptyList()
    }
}
