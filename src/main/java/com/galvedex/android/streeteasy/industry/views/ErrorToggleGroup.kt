/*
 * Applies the same error-state and divider switching to a LinearLayout. Setting error refreshes
 * the drawable state and swaps the layout's divider drawable, with no per-child copying.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.galvedex.android.streeteasy.industry.R

class ErrorToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    companion object {
        private val STATE_ERROR = intArrayOf(R.attr.state_error)
    }

    var error = false
        set(value) {
            // Assigning the same value again skips the state refresh and the drawable lookup.
            if (field != value) {
                field = value
                refreshDrawableState()
                dividerDrawable =
                    context.getDrawable(if (field) R.drawable.error_separator else R.drawable.separator)
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The +1 leaves room for state_error when it is merged.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (error) {
            mergeDrawableStates(drawableState, STATE_ERROR)
        }
        return drawableState
    }
}
