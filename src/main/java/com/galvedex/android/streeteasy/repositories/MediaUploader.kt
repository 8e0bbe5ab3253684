package com.galvedex.android.streeteasy.repositories

import android.webkit.MimeTypeMap

import java.io.File

/**
 * Returns an empty string, never null, when the extension is missing or unknown.
 */
fun String.getContentType(): String {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(this).extension)
    return mimeType ?: ""
}
