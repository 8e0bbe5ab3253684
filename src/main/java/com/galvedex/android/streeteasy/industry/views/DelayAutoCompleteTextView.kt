/*
 * Debounces autocomplete filtering. Each text change cancels the pending timer and schedules the
 * real filtering to run QUERY_DELAY_MS later, so only the last text in a burst of typing is
 * filtered.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.galvedex.android.streeteasy.industry.R

import java.util.Timer
import java.util.TimerTask

class DelayAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyle) {
    private var filterSequence: String? = null
    private var timer: Timer? = null

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // Text equal to the last scheduled one is ignored, so repeated calls for the same text do
        // not restart the delay.
        if (TextUtils.equals(filterSequence, text)) return
        filterSequence = text.toString()
        // Cancel any pending filter request
        if (timer != null) {
            timer?.cancel()
        }
        // Filter only after the query delay has passed
        val newTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    super@DelayAutoCompleteTextView.performFiltering(text, keyCode)
                }
            }, QUERY_DELAY_MS)
        }
        timer = newTimer
    }

    /**
     * Cancelling on detach stops a pending filter, and clearing filterSequence lets the same text
     * be filtered again after reattaching.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        filterSequence = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val QUERY_DELAY_MS = 500L
    }
}
