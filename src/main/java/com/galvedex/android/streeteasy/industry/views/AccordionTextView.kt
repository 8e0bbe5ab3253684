package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galvedex.android.streeteasy.industry.R

import kotlinx.android.synthetic.main.accordion_text_view.view.*

/**
 * A view which displays a show/hide title underneath which text is hidden from view.
 *
 * Hmmm. That explanation didn't really make it easier, did it? Sorry. Basically you have a title
 * with a little arrow and a short description of what's underneath it. Underneath it is text. Clicking
 * on the title shows and hides the text.
 *
 * Properties:
 *    android:text = The text to display underneath the title
 *    streetEasyIndustry:promptGlyph - The glyph to display next to text. If not set a default drawable will be set (@drawable/ic_spinner_drop_down_arrow)
 *    streetEasyIndustry:promptText - The text next to the arrow indicating there is more text below.
 *
 */
class AccordionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    // Starts true, so the first click shows the text and turns the glyph to 180 degrees.
    private var collapsed = true
    var glyphRes = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.accordion_text_view, this, true)
        // With no attributes, the glyph, prompt and text keep what the inflated layout gives them,
        // and glyphRes stays 0.
        attrs?.let { attrSet ->
            val styledAttributes = context.obtainStyledAttributes(attrSet, R.styleable.AccordionTextView, defStyle, defStyleRes)
            // Falls back to the drop-down arrow when promptGlyph is not set.
            glyphRes = styledAttributes.getResourceId(R.styleable.AccordionTextView_promptGlyph, R.drawable.ic_spinner_drop_down_arrow)

            promptGlyph.setImageResource(glyphRes)
            promptText.text = styledAttributes.getString(R.styleable.AccordionTextView_promptText)
            collapsingText.text = styledAttributes.getString(R.styleable.AccordionTextView_android_text)

            // Recycle only after every attribute has been read; the array cannot be used
            // afterwards.
            styledAttributes.recycle()
        }

        setOnClickListener {
            if (collapsed) {
                collapsingText.visibility = View.VISIBLE
                promptGlyph.rotation = 180f
            } else {
                collapsingText.visibility = View.GONE
                promptGlyph.rotation = 0f
            }

            // Flipped after the branch, so the branch sees the state from before the click.
            collapsed = !collapsed
        }
    }
}
