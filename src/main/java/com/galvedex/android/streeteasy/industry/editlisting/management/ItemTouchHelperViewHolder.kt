/*
 * Lets a view holder react when a drag selects or releases it.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
