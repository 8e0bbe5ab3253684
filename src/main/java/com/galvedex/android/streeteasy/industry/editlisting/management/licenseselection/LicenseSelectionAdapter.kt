/*
 * Shows LicenseItems as a RecyclerView list of checkbox rows. A click on a row sends that row's
 * adapter position to LicenseSelectionListener. Each checkbox's checked state is set from the
 * item's selected flag whenever the row is bound. LicenseDiffCallback decides which rows change
 * when a new list is submitted.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

class LicenseSelectionAdapter(private val listener: LicenseSelectionListener) : ListAdapter<LicenseItem, LicenseSelectionAdapter.LicenseViewHolder>(LicenseDiffCallback()) {
    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return LicenseViewHolder(layoutInflater.inflate(R.layout.license_type_item, parent, false), listener)
    }

    class LicenseViewHolder(itemView: View, listener: LicenseSelectionListener) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time. It is RecyclerView.NO_POSITION (-1) while
                // the row is being removed or awaiting layout, and such a click is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.toggleLicense(adapterPosition)
            }
        }
        fun bind(licenseItem: LicenseItem) {
            itemView.findViewById<CheckBox>(R.id.licenseType).text = licenseItem.text
            itemView.findViewById<CheckBox>(R.id.licenseType).isChecked = licenseItem.selected
        }
    }

    class LicenseDiffCallback : DiffUtil.ItemCallback<LicenseItem>() {
        /**
         * Items are matched by full equality. So ("A", false) and ("A", true) count as different
         * items, and a toggle is diffed as one row removed and one inserted, not as a content
         * change.
         */
        override fun areItemsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: LicenseItem, newItem: LicenseItem): Boolean = oldItem.text == newItem.text && oldItem.selected == newItem.selected
    }

    interface LicenseSelectionListener {
        /**
         * The position is the row's current adapter position, never NO_POSITION.
         */
        fun toggleLicense(position: Int)
    }
}
