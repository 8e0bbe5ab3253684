/*
 * Diffs ListingModel lists for ListAdapter: identity needs matching id and isUpToDate, and
 * contents need full data-class equality.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<ListingModel>() {
    override fun areItemsTheSame(oldItem: ListingModel, newItem: ListingModel): Boolean {
        // Flipping isUpToDate therefore reads as a remove plus an insert, not a change.
        return oldItem.isUpToDate == newItem.isUpToDate && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ListingModel, newItem: ListingModel): Boolean {
        return oldItem == newItem
    }
}
