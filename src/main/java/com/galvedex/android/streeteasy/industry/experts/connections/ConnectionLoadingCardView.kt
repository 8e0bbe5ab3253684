/*
 * A placeholder card view that inflates its loading layout into itself and pulses the background
 * color of the image child. The animator is built once at construction and reused across attach
 * and detach cycles.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.galvedex.android.streeteasy.industry.R

class ConnectionLoadingCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    companion object {
        private const val ANIM_DURATION = 2000L
    }

    private val colorFade: ValueAnimator

    init {
        // Passing true attaches the inflated views to this FrameLayout, so findViewById on this
        // view finds the image.
        LayoutInflater.from(context).inflate(R.layout.loading_connection_card, this, true)

        val start = ContextCompat.getColor(context, R.color.gray_light)
        val middle = ContextCompat.getColor(context, R.color.gray)

        // Endlessly fades the placeholder image from light gray to gray and back
        colorFade = ValueAnimator.ofObject(ArgbEvaluator(), start, middle, middle, start).apply {
            // The four keyframes split 2000 ms into three segments of about 667 ms each: fade in,
            // hold at gray, fade out.
            duration = ANIM_DURATION
            // ArgbEvaluator yields packed ARGB ints, hence the cast.
            addUpdateListener { animator ->
                findViewById<ImageView>(R.id.image).setBackgroundColor(animator.animatedValue as Int)
            }
            repeatCount = ValueAnimator.INFINITE
        }

        // Started when the view is attached and cancelled when it is detached.
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips restarting an animator that is already running.
        if (!colorFade.isStarted) {
            colorFade.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops frame updates to the detached image.
        colorFade.cancel()
        super.onDetachedFromWindow()
    }
}
