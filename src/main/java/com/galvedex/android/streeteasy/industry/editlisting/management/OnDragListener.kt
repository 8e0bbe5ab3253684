/*
 * Callbacks for dragging agent rows in a RecyclerView: onStartDrag starts a drag for a row, and
 * onEndDrag receives the resulting agent list.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts.ListingAgentModel

interface OnDragListener {
    fun onEndDrag(agents: List<ListingAgentModel>)
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
