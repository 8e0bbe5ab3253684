/*
 * Shows a bubble-styled dialog with an arrow, placed just above or below an anchor view. The
 * constructor caches the top of the activity's visible frame. addContent puts a view in the bubble
 * and registers a show listener. Once sizes are known, that listener lines the arrows up with the
 * anchor and sets the top margin that places the bubble. addContent has to be called before
 * show(). Releasing a touch outside the bubble dismisses it.
 */
package com.galvedex.android.streeteasy.industry.views

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.MarginLayoutParamsCompat

import com.galvedex.android.streeteasy.industry.R

class BubbleDialog(
        private val activity: Activity,
        private val direction: Direction
) : Dialog(activity, R.style.DialogBubble) {

    /** Specifies the direction the arrow of the dialog should be pointing. */
    enum class Direction {
        /** Arrow will point up. */
        UP,
        /** Arrow will point down. */
        DOWN
    }

    private val dialogView: View
    private val statusBarHeight: Int

    init {
        setContentView(R.layout.dialog_bubble)
        dialogView = findViewById(R.id.dialog)

        // Cache status bar height to to calculate content offset correctly
        val r = Rect()
        val viewDecorView = activity.window.decorView
        viewDecorView.getWindowVisibleDisplayFrame(r)
        // Window coordinates include this top inset, so it is subtracted from anchor and touch y
        // before they are compared with the dialog's layout.
        statusBarHeight = r.top
    }

    fun addContent(view: View, anchorView: View, overrideArrowX: Int? = null) {
        dialogView.findViewById<FrameLayout>(R.id.tooltip).addView(view)

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        val anchorViewX = location[0]
        val anchorViewY = location[1] - statusBarHeight
        // The arrow target defaults to the anchor's horizontal centre: an anchor at x = 200 with
        // width 100 gives 250.
        val arrowX = overrideArrowX ?: anchorViewX + (anchorView.width / 2)

        // Get the actual width and height to calculate position correctly
        // can't use constructor, width and height == 0
        setOnShowListener {
            // Runs only once the dialog is shown, because before that the views' widths and
            // heights are still 0. Each addContent call replaces the previous listener.
            val params = dialogView.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {

                // Set arrow offsets
                dialogView.findViewById<View>(R.id.arrowDown).also { arrow ->
                    arrow.x = (arrowX - MarginLayoutParamsCompat.getMarginStart(dialogView.layoutParams as ViewGroup.MarginLayoutParams) - arrow.width / 2).toFloat()
                }
                // Both arrows get the same x: the target minus the bubble's start margin minus
                // half the arrow width. For example, 250 − 16 − 10 = 224 for a 16 px margin and a
                // 20 px arrow.
                dialogView.findViewById<View>(R.id.arrowUp).also { arrow ->
                    arrow.x = (arrowX - MarginLayoutParamsCompat.getMarginStart(dialogView.layoutParams as ViewGroup.MarginLayoutParams) - arrow.width / 2).toFloat()
                }

                // Set view offsets
                when (direction) {
                    // UP prefers below the anchor and flips above only when the bubble would pass
                    // the decor view's bottom. With anchor y 240, anchor height 50, bubble height
                    // 400 and screen height 1000, 690 ≤ 1000, so the top margin is 290.
                    Direction.UP -> {
                        // Check if we're off the bottom of the screen, is so flip the dialog
                        if (anchorViewY + anchorView.height + dialogView.height <= activity.window.decorView.height) {
                            dialogView.findViewById<View>(R.id.arrowDown).visibility = View.INVISIBLE
                            dialogView.findViewById<View>(R.id.arrowUp).visibility = View.VISIBLE
                            params.setMargins(0, anchorViewY + anchorView.height, 0, 0)
                        } else {
                            dialogView.findViewById<View>(R.id.arrowDown).visibility = View.VISIBLE
                            dialogView.findViewById<View>(R.id.arrowUp).visibility = View.INVISIBLE
                            params.setMargins(0, anchorViewY - dialogView.height, 0, 0)
                        }
                    }
                    // DOWN prefers above the anchor, with a top margin of anchor y minus bubble
                    // height. It flips below when that margin would be negative, e.g. 240 − 400 <
                    // 0.
                    Direction.DOWN -> {
                        // Check if we're off the top, if so flip the dialog
                        if (anchorViewY - dialogView.height >= 0) {
                            dialogView.findViewById<View>(R.id.arrowDown).visibility = View.VISIBLE
                            dialogView.findViewById<View>(R.id.arrowUp).visibility = View.INVISIBLE
                            params.setMargins(0, anchorViewY - dialogView.height, 0, 0)
                        } else {
                            dialogView.findViewById<View>(R.id.arrowDown).visibility = View.INVISIBLE
                            dialogView.findViewById<View>(R.id.arrowUp).visibility = View.VISIBLE
                            params.setMargins(0, anchorViewY + anchorView.height, 0, 0)
                        }
                    }
                }
                dialogView.layoutParams = params
            }
            dialogView.visibility = View.VISIBLE
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Tap anywhere outside of the popup, to dismiss it
        if (event.action == MotionEvent.ACTION_UP) {
            val dialogBounds = Rect()
            dialogView.getHitRect(dialogBounds)
            // getHitRect is in the parent's coordinates, so the touch y is shifted by the cached
            // inset before the test. Touches inside the bubble go on to the default handling.
            if (!dialogBounds.contains(event.x.toInt(), event.y.toInt() - statusBarHeight)) {
                dismiss()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
