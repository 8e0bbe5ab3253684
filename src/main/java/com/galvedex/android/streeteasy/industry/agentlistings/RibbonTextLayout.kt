/*
 * A ConstraintLayout that inflates a ribbon made of a text view and a left triangle image. Its
 * setters colour each part separately. In init, the layout is inflated into this view before both
 * children are looked up, so they exist once construction finishes.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvedex.android.streeteasy.industry.R

class RibbonTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val textView: TextView
    private val triangle: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.ribbon_text, this)
        textView = findViewById(R.id.ribbonText)
        triangle = findViewById(R.id.ribbonLeftTriangle)
    }

    override fun setBackgroundColor(color: Int) {
        // Apply the background color to the text view only
        textView.setBackgroundColor(color)
    }

    fun setText(text: String, color: Int) {
        textView.text = text
        textView.setTextColor(color)
    }

    fun setTriangleColor(color: Int) {
        // Tints the triangle image with a colour filter instead of setting its background.
        triangle.setColorFilter(color)
    }
}
