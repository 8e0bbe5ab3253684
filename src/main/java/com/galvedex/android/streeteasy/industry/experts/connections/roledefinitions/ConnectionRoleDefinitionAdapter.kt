/*
 * Renders a flat list of AdapterItem rows, showing Role items as tappable headers and Status items
 * as plain rows under them. A header tap finds the tapped item by its adapter position and passes
 * that item's role to RoleDefinitionCallback. The adapter never changes the list itself; the host
 * reacts to the callback and submits a new list. DiffCallback then compares the old and new lists
 * so that only the rows that changed are redrawn.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.roledefinitions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.industry.R

class ConnectionRoleDefinitionAdapter(private val callback: RoleDefinitionCallback) :
    ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        const val HEADER_TYPE = 0
        const val CHILD_TYPE = 1
    }

    /**
     * The sealed class makes this when exhaustive, so every item maps to one of the two view
     * types.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is AdapterItem.Role -> HEADER_TYPE
            is AdapterItem.Status -> CHILD_TYPE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.connection_definition_item_role, parent, false)
                // The item is looked up when the tap happens, not when the row is bound, so the
                // tap uses the current list after any resubmission.
                HeaderViewHolder(view) {
                    val item = getItem(it) as AdapterItem.Role
                    callback.onRoleToggle(item.role)
                }
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.connection_definition_item_status, parent, false)
                ChildViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_TYPE -> {
                holder as HeaderViewHolder
                val item = getItem(position) as AdapterItem.Role
                holder.bind(item)
            }
            CHILD_TYPE -> {
                holder as ChildViewHolder
                val item = getItem(position) as AdapterItem.Status
                holder.bind(item)
            }
        }
    }

    class HeaderViewHolder(
        itemView: View,
        callback: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION when the row's item has been removed or a layout
                // is pending, so such taps are dropped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) callback(position)
            }
        }

        fun bind(model: AdapterItem.Role) {
            itemView.findViewById<TextView>(R.id.roleTitle).text = model.title
            // indicator is a drawable resource id, set by the view model to a chevron.
            itemView.findViewById<ImageView>(R.id.expandableIcon).setImageResource(model.indicator)
        }
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(model: AdapterItem.Status) {
            itemView.findViewById<TextView>(R.id.statusTitle).text = model.title
            itemView.findViewById<TextView>(R.id.statusDescription).text = model.description
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            return when {
                // A status is identified by its title alone, so two statuses with the same title
                // count as the same row.
                oldItem is AdapterItem.Status && newItem is AdapterItem.Status -> oldItem.title == newItem.title
                oldItem is AdapterItem.Role && newItem is AdapterItem.Role -> {
                    // isCollapsed is part of the identity, so a toggled role counts as a removed
                    // row plus an inserted one, not as a changed row.
                    oldItem.isCollapsed == newItem.isCollapsed && oldItem.role == newItem.role
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            // Both subclasses are data classes, so this compares every constructor field.
            return oldItem == newItem
        }
    }

    /**
     * The host implements this to rebuild the list when a header is tapped.
     */
    interface RoleDefinitionCallback {
        fun onRoleToggle(role: ConnectionRole)
    }
}
