/*
 * Models an attached file as one of three closed kinds, each fixing its own title string resource
 * while carrying a file name; only images also carry an icon URL.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import androidx.annotation.StringRes

import com.galvedex.android.streeteasy.industry.R

sealed class Document (@StringRes val titleRes: Int) {
    abstract val fileName: String

    data class Image(
        override val fileName: String,
        val iconUrl: String
    ) : Document(titleRes = R.string.image_attached)

    data class Pdf(
        override val fileName: String
    ) : Document(titleRes = R.string.pdf_attached)

    data class Other(
        override val fileName: String
    ) : Document(titleRes = R.string.file_attached)
}
