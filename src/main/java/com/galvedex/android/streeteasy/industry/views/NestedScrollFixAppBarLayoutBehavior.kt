/*
 * Extends the app bar behavior so that a non-touch nested scroll, such as a fling, stops once the
 * bar can move no further. After the parent handles each pre-scroll, the current offset is checked
 * against its limits, and the target's scroll is ended there.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout.Behavior that stops a non-touch nested scroll of the target once the app bar
 * is fully expanded (scrolling up) or fully collapsed (scrolling down).
 */
class NestedScrollFixAppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    private fun stopNestedScrollIfNeeded(dy: Int, child: AppBarLayout, target: View, type: Int) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            val curOffset = topAndBottomOffset
            // An offset of 0 means fully expanded and -totalScrollRange means fully collapsed;
            // with a range of 200, dy 30 at offset -200 stops the scroll.
            if ((dy < 0 && curOffset == 0) || (dy > 0 && curOffset == (-child.totalScrollRange))) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH)
            }
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Super runs first so the offset checked afterwards reflects this step.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        stopNestedScrollIfNeeded(dy, child, target, type)
    }
}
