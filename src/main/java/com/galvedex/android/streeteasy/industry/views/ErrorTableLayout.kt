/*
 * A table that adds a custom error drawable state and swaps its divider between the normal and
 * error separators. The new divider is copied to each TableRow child so the row dividers match the
 * table.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import android.widget.TableRow
import com.galvedex.android.streeteasy.industry.R

class ErrorTableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {
    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
    }

    var error = false
        set(value) {
            // Work happens only on a real change, and refreshDrawableState calls
            // onCreateDrawableState below.
            if (field != value) {
                field = value
                refreshDrawableState()
                dividerDrawable =
                    context.getDrawable(if (field) R.drawable.error_separator else R.drawable.separator)
                for (i in 0..childCount) {
                    (getChildAt(i) as? TableRow)?.dividerDrawable = dividerDrawable
                }
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the error state that is merged in below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            mergeDrawableStates(drawableState, STATE_ERROR)
        }
        return drawableState
    }
}
