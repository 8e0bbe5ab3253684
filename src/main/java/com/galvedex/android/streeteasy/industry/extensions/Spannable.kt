/*
 * Turns the first occurrence of clickableText in a Spannable into a brand-coloured tappable span
 * that runs onClick, underlined only if asked.
 */
package com.galvedex.android.streeteasy.industry.extensions

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.galvedex.android.streeteasy.industry.R

fun Spannable.setClickableSpan(
    context: Context,
    clickableText: String,
    isUnderlined : Boolean = false,
    onClick: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlined
        }
    }
    // clickableText must occur in the text; only the first match is styled, e.g. "Call" in "Call
    // or Call" covers 0 to 4.
    val startIdx = toString().indexOf(clickableText)
    val endIdx = startIdx + clickableText.length
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.brand)), startIdx, endIdx, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    setSpan(clickableSpan, startIdx, endIdx, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}
