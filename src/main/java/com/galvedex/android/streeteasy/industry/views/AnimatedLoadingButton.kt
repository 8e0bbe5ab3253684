/*
 * Shows a text label that can be swapped for three pulsing dots while something loads. The init
 * block inflates the layout, sets the label from android:text, and attaches staggered scale
 * animators for the three dots to one AnimatorSet. startAnimation hides the label, then shows and
 * runs the dots, and stopAnimation reverses that.
 */
package com.galvedex.android.streeteasy.industry.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.galvedex.android.streeteasy.industry.R

import kotlinx.android.synthetic.main.animated_loading_button.view.*

/**
 * An button that displays loading animated dots or text.
 */

class AnimatedLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val ANIMATION_DURATION = 800L
        private const val MIN_SCALE = 0.25f
        private const val MAX_SCALE = 1f
    }

    private val animators: MutableList<Animator> = ArrayList()
    private val set = AnimatorSet()

    // Reads and writes the label view directly, so the property only works after the layout is
    // inflated in init.
    var text: String
        get() = findViewById<TextView>(R.id.ctaText).text.toString()
        set(text) {
            findViewById<TextView>(R.id.ctaText).text = text
        }

    private fun setupDot(view: View, index: Int) {
        val dot_interval = 150L

        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", MIN_SCALE, MAX_SCALE)
        scaleX.duration = ANIMATION_DURATION
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE
        // Dots 0, 1 and 2 start 0, 150 and 300 ms after the set starts, which makes the pulse move
        // across them.
        scaleX.startDelay = index * dot_interval

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", MIN_SCALE, MAX_SCALE)
        scaleY.duration = ANIMATION_DURATION
        scaleY.interpolator = AccelerateDecelerateInterpolator()
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE
        scaleY.startDelay = index * dot_interval

        animators.add(scaleX)
        animators.add(scaleY)
    }

    init {
        inflate(context, R.layout.animated_loading_button, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimatedLoadingButton, defStyleAttr, 0)
        // getResourceId gives 0 when android:text is missing or is a plain string rather than a
        // string resource, and the label is then left empty.
        val textRes = typedArray.getResourceId(R.styleable.AnimatedLoadingButton_android_text, 0)
        text = textRes.takeIf { textRes != 0 }?.let { context.getString(it) }.orEmpty()
        typedArray.recycle()

        setupDot(dot1, 0)
        setupDot(dot2, 1)
        setupDot(dot3, 2)

        set.playTogether(animators)
    }

    fun startAnimation() {
        if (!set.isRunning) {
            dot1.visibility = View.VISIBLE
            dot2.visibility = View.VISIBLE
            dot3.visibility = View.VISIBLE
            ctaText.visibility = View.GONE

            set.start()
        }
    }

    fun stopAnimation() {
        // Cancelling leaves each dot at whatever scale it had reached. The dots are hidden right
        // after, and the next start plays the animators from their given start values again.
        set.cancel()

        dot1.visibility = View.GONE
        dot2.visibility = View.GONE
        dot3.visibility = View.GONE
        ctaText.visibility = View.VISIBLE
    }
}
