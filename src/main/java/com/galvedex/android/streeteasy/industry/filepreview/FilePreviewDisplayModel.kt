/*
 * Display state for a file preview: a rendered PDF bitmap or an image URL, each with previous/next
 * enable flags; for images both default to false.
 */
package com.galvedex.android.streeteasy.industry.filepreview

import android.graphics.Bitmap

sealed class FilePreviewDisplayModel {
    abstract val isPreviousEnabled: Boolean
    abstract val isNextEnabled: Boolean

    data class PdfViewer(
        val previewBitmap: Bitmap,
        override val isPreviousEnabled: Boolean,
        override val isNextEnabled: Boolean
    ) : FilePreviewDisplayModel()

    data class ImageViewer(
        val previewUrl: String,
        override val isPreviousEnabled: Boolean = false,
        override val isNextEnabled: Boolean = false
    ) : FilePreviewDisplayModel()
}
