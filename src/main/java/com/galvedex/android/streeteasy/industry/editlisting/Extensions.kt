/*
 * Helpers for the listing editor UI. One copies a content Uri into the app cache and returns the
 * copy's path. One wraps click handling so focus is cleared and the keyboard hidden first. One
 * turns the terms-of-use and quality-policy phrases inside a text into colored links that open in
 * a custom tab.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.util.hideKeyboard
import java.io.File
import java.io.FileOutputStream

private const val MIN_FILE_PREFIX_LENGTH = 3

/**
 * Returns the absolute path of the cached copy, or "" when the activity, resolver or query result
 * is missing, the cursor has no rows, or the name leads outside the cache.
 */
fun Uri.convertToFile(activity: Activity?): String {
    if (activity == null) return ""
    val contentResolver = activity.contentResolver ?: return ""
    val cursor = contentResolver.query(this, null, null, null, null, null) ?: return ""
    cursor.use {
        if (it.moveToFirst()) {
            val displayName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor.close()
            // File(displayName).name keeps only the last path segment of the provider's display
            // name.
            val file = File(activity.cacheDir, File(displayName).name)
            // The copy is written only if its canonical path lies inside the cache directory; any
            // other name gives "".
            if (!file.canonicalPath.startsWith(activity.cacheDir.canonicalPath + File.separator)) return ""
            var path: String
            // GIF content is decoded and re-encoded as a JPEG at quality 80 into a new temp file,
            // not copied byte for byte.
            if (file.extension.endsWith("gif")) {
                // Convert gifs to a jpeg.
                val gifToJpegFile = File.createTempFile(
                    if (file.nameWithoutExtension.length < MIN_FILE_PREFIX_LENGTH) "${file.nameWithoutExtension}_gif" else file.nameWithoutExtension,
                    ".jpeg", activity.cacheDir
                )
                FileOutputStream(gifToJpegFile).use { outputStream ->
                    contentResolver.openInputStream(this).use { inputStream ->
                        BitmapFactory.decodeStream(inputStream).compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    }
                }
                path = gifToJpegFile.absolutePath
            } else {
                // Other files are copied byte for byte under the display name, replacing any
                // cached file with that name; a null input stream leaves an empty file.
                FileOutputStream(file).use { outputStream ->
                    contentResolver.openInputStream(this)?.use { it.readBytes() }?.let { outstream ->
                        outputStream.write(outstream)
                    }
                }
                path = file.absolutePath
            }
            return path
        }
    }
    return ""
}

fun View.setOnClickListenerAndClearFocus(activity: Activity?, listener: (view: View) -> Unit) {
    // Focus is cleared and the keyboard hidden before the listener runs, so the listener never
    // sees a focused field.
    this.setOnClickListener { view ->
        activity?.currentFocus?.clearFocus()
        context?.let { hideKeyboard(it, view) }
        listener(view)
    }
}

/**
 * Styles only the first place each of the two phrases appears in the text. On a tap the listener
 * is told first, then the URL opens in the custom tab if there is one.
 */
fun SpannableString.setTermsOfUseSpans(context: Context, customTab: ChromeCustomTab?, listener: TermsOfUseSpanEventListener? = null) {
    val string = this.toString()

    // Terms Of Use Link Span
    val termsOfUseString = context.getString(R.string.terms_of_use)
    val termsOfUseLinkSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            listener?.onTermsOfUseClick()
            customTab?.launchUrl(context.getString(R.string.terms_of_use_url))
        }

        // Keeps the default link drawing but turns off the underline; the color comes from the
        // separate ForegroundColorSpan.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    val termsOfUseStartIndex = string.indexOf(termsOfUseString)
    val termsOfUseEndIndex = termsOfUseStartIndex + termsOfUseString.length
    this.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand)),
        termsOfUseStartIndex,
        termsOfUseEndIndex,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    // With inclusive-inclusive flags, text inserted at either edge of the phrase also becomes part
    // of the link.
    this.setSpan(termsOfUseLinkSpan, termsOfUseStartIndex, termsOfUseEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    // Quality Policy Span
    val qualityPolicyString = context.getString(R.string.listings_quality_policy)
    val qualityPolicyLinkSpan = object : ClickableSpan() {

        override fun onClick(widget: View) {
            listener?.onQualityPolicyClick()
            customTab?.launchUrl(context.getString(R.string.listing_quality_url))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    val qualityPolicyStartIndex = string.indexOf(qualityPolicyString)
    val qualityPolicyEndIndex = qualityPolicyStartIndex + qualityPolicyString.length
    this.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand)),
        qualityPolicyStartIndex,
        qualityPolicyEndIndex,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    this.setSpan(qualityPolicyLinkSpan, qualityPolicyStartIndex, qualityPolicyEndIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}
