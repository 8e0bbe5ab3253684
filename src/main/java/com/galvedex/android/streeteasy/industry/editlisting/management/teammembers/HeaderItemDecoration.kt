package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the first visible item over the list after the items are drawn, so it stays
 * pinned at the top until the next header item pushes it up.
 */
class HeaderItemDecoration(private val listener: StickyHeaderInterface): RecyclerView.ItemDecoration() {

    private var currentHeader : View? = null
    private var stickyHeaderHeight = 0
    private var currentHeaderIndex = -1

    private fun drawHeader(canvas: Canvas, header: View) {
        canvas.save()
        canvas.translate(0f, 0f)
        header.draw(canvas)
        canvas.restore()
    }

    //we set the stickyHeader layout height to unspecified so we measure the items height normally
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its own height instead of being capped by the
        // list's height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
            parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
            parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        stickyHeaderHeight = view.measuredHeight
        // The header is laid out at the origin, so only the canvas translation decides where it is
        // drawn.
        view.layout(0, 0, view.measuredWidth, stickyHeaderHeight)
    }

    //get the child that spans the given contact point
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        val childCount = parent.childCount
        if (childCount > 0) {
            var i = 0
            do
            {
                val childInRecycle = parent.getChildAt(i)
                if (childInRecycle.bottom > contactPoint && childInRecycle.top <= contactPoint) {
                    return childInRecycle
                }
            } while (i++ < childCount - 1)
        }
        return null
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = listener.getHeaderPositionForItem(itemPosition)
        // Items with no header get no sticky header drawn.
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }
        if (currentHeaderIndex != listener.getHeaderPositionForItem(itemPosition)) {
            val headerLayout = listener.getHeaderLayout(headerPosition)
            // Passing false inflates the view without attaching it, so the header is never a child
            // of the list and only this decoration draws it.
            currentHeader = LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
            currentHeader?.let {
                listener.bindHeaderData(it, itemPosition)
            }
        }
        return currentHeader
    }

    private fun moveHeader(canvas: Canvas, currentHeader: View, nextHeader: View) {
        canvas.save()
        // Example: with a header height of 48 and the next header's top at 30, it is drawn at -18,
        // so its bottom meets the next header.
        canvas.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(canvas)
        canvas.restore()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION ) {
            return
        }
        val currentHeader = getHeaderViewForItem(topChildPosition, parent) ?: return
        fixLayoutSize(parent, currentHeader)
        // The header's bottom is the contact line. A header item touching that line pushes the
        // current header up instead of letting it draw in place.
        val childInContact = getChildInContact(parent, currentHeader.bottom) ?: return
        if (listener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(canvas, currentHeader, childInContact)
            return
        }
        drawHeader(canvas, currentHeader)
    }

    interface StickyHeaderInterface {

        /**
         * This method gets called by [HeaderItemDecoration] to fetch the position of the header item in the adapter
         * that is used for (represents) item at specified position.
         */
        fun getHeaderPositionForItem(itemPosition: Int): Int

        /**
         * This method gets called by [HeaderItemDecoration] to get layout resource of the header item at specified
         * adapter's position.
         */
        fun getHeaderLayout(headerPosition: Int): Int

        /**
         * This method gets called by [HeaderItemDecoration] to setup the header View.
         */
        fun bindHeaderData(header: View, headerPosition: Int)

        /**
         * This method gets called by [HeaderItemDecoration] to verify whether this item within the adapter is a header item.
         */
        fun isHeader(itemPosition: Int): Boolean
    }
}
