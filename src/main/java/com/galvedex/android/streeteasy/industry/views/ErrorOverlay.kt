/*
 * Inflates an overlay layout into this ConstraintLayout and shows or hides it through the error
 * property. Optional XML attributes set the overlay's background and height once, at construction,
 * and each later assignment to error switches the overlay's visibility and text.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvedex.android.streeteasy.industry.R
import kotlinx.android.synthetic.main.error_overlay.view.*

/**
 * Shows an overlay with error text over the view.
 */
class ErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var error = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                entryOverlay.visibility = View.VISIBLE
                errorText.visibility = View.VISIBLE
                errorText.text = field
            } else {
                entryOverlay.visibility = View.INVISIBLE
                // The text leaves the layout, while the overlay stays invisible but keeps its
                // space.
                errorText.visibility = View.GONE
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.error_overlay, this)
        attrs?.let {
            val styled = context.theme.obtainStyledAttributes(it, R.styleable.ErrorOverlay, defStyle, 0)
            try {
                // Index 0: overlay background, index 1: overlay height
                entryOverlay.background = styled.getDrawable(0)
                // Falls back to the inflated height when the attribute is absent.
                entryOverlay.layoutParams = entryOverlay.layoutParams.apply { height = styled.getDimensionPixelSize(1, height) }
            } finally {
                styled.recycle()
            }
        }
        // Runs the setter so the overlay starts hidden, because the field initializer alone
        // changes no visibility.
        error = ""
    }
}
