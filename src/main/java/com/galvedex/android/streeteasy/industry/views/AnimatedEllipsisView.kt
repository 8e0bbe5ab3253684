/*
 * Builds a row of round dots from XML attributes and pulses each one between a quarter and full
 * size forever. Each dot starts a little later than the one before, so the pulse travels along the
 * row. The init block creates the dots and their scale animators and groups them into one
 * AnimatorSet, which startAnimation and stopAnimation only start or cancel. Without attributes no
 * dots or animators are made, and starting then runs an empty set.
 */
package com.galvedex.android.streeteasy.industry.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.galvedex.android.streeteasy.industry.R

/**
 * Create a continuously animated ellipsis.
 *
 * [attrs] The number of dots to display, and how they should appear and animate.
 */
class AnimatedEllipsisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Holds two animators per dot, scaleX then scaleY, and is filled only during construction.
     */
    private val animators: MutableList<Animator> = ArrayList()
    private val set = AnimatorSet()

    init {
        gravity = Gravity.CENTER

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.AnimatedEllipsisView, defStyle, 0)
            try {
                // Every attribute falls back to 0, so a missing dots count adds no views and a
                // missing color gives fully transparent dots.
                val dots = typedArray.getInteger(R.styleable.AnimatedEllipsisView_dots, 0)
                val dot_size = typedArray.getDimensionPixelSize(R.styleable.AnimatedEllipsisView_dot_size, 0)
                val dot_margin = typedArray.getDimensionPixelSize(R.styleable.AnimatedEllipsisView_dot_margin, 0)
                val dot_interval = typedArray.getInteger(R.styleable.AnimatedEllipsisView_dot_interval, 0)
                val dot_animation_duration = typedArray.getInteger(R.styleable.AnimatedEllipsisView_dot_animation_duration, 0)

                @ColorInt val color = typedArray.getColor(R.styleable.AnimatedEllipsisView_dot_color, 0)

                var i = 0

                if (dots > 0) {
                    while (i < dots) {
                        val params = LinearLayout.LayoutParams(dot_size, dot_size)
                        params.gravity = Gravity.CENTER
                        params.setMargins(dot_margin, dot_margin, dot_margin, dot_margin)
                        val view = View(context)

                        val shapeDrawable = ShapeDrawable(OvalShape())
                        shapeDrawable.paint.color = color

                        view.background = shapeDrawable
                        view.layoutParams = params

                        addView(view)

                        // getChildAt(i) is the view just added, since the dots are the only
                        // children this layout gets and they are added in order.
                        val scaleX = ObjectAnimator.ofFloat(getChildAt(i), "scaleX", 0.25f, 1f)
                        scaleX.duration = dot_animation_duration.toLong()
                        scaleX.interpolator = AccelerateDecelerateInterpolator()
                        scaleX.repeatCount = ObjectAnimator.INFINITE
                        scaleX.repeatMode = ObjectAnimator.REVERSE
                        // The delay grows with the dot index: with dot_interval 150, the dots at i
                        // = 0, 1 and 2 start at 0, 150 and 300 ms. The delay is applied only
                        // before the first run, so the offset carries through the infinite
                        // reversing repeats.
                        scaleX.startDelay = i.toLong() * dot_interval

                        val scaleY = ObjectAnimator.ofFloat(getChildAt(i), "scaleY", 0.25f, 1f)
                        scaleY.duration = dot_animation_duration.toLong()
                        scaleY.interpolator = AccelerateDecelerateInterpolator()
                        scaleY.repeatCount = ObjectAnimator.INFINITE
                        scaleY.repeatMode = ObjectAnimator.REVERSE
                        scaleY.startDelay = i.toLong() * dot_interval

                        animators.add(scaleX)
                        animators.add(scaleY)
                        i++
                    }
                }

                set.playTogether(animators)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun startAnimation() {
        // The guard keeps a second call from restarting a running set, which would reset the
        // stagger.
        if (!set.isRunning) {
            set.start()
        }
    }

    fun stopAnimation() {
        set.cancel()
    }
}
