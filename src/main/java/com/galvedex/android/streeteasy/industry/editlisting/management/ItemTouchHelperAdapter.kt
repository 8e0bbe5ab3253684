/*
 * Lets a drag helper move a list item between two positions.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
