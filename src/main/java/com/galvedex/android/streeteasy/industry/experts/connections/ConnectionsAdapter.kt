/*
 * Shows paged connection rows in a RecyclerView, with a loading card for any item that is not a
 * ConnectionItemDisplayModel. getItemViewType picks the view type from the item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder binds only connection items.
 * Each ConnectionViewHolder keeps the last bound model, so click listeners set once at creation
 * report the current row's id to the ConnectionItemListener. ConnectionDiffCallback drives the
 * paged list's diffing: connection rows match by id and status, and a loading item matches any
 * other loading item.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

class ConnectionsAdapter(val listener: ConnectionItemListener) : PagedListAdapter<AdapterItem, RecyclerView.ViewHolder>(ConnectionDiffCallback()) {

    /**
     * Because status is part of an item's identity, a status change makes DiffUtil treat the row
     * as a different item rather than just changed content.
     */
    class ConnectionDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            // Items of different subclasses never match, so a loading item is never taken for a
            // connection row or the reverse.
            if (oldItem::class != newItem::class) return false
            if (oldItem is AdapterItem.Loading && newItem is AdapterItem.Loading) return true
            if (oldItem is AdapterItem.ConnectionItemDisplayModel && newItem is AdapterItem.ConnectionItemDisplayModel) {
                return oldItem.id == newItem.id && oldItem.status == newItem.status
            }

            return false
        }

        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
            // Compares with the items' equals; when this returns true the row is not rebound.
            return oldItem == newItem
        }
    }

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_LOADING = 0
    }

    /**
     * Any item that is not a connection model, including a null placeholder from the paged list,
     * gets the loading type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is AdapterItem.ConnectionItemDisplayModel) TYPE_ITEM else TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Loading holders have nothing to bind; the holder check also skips binding if the type
        // and holder ever disagree.
        if (item is AdapterItem.ConnectionItemDisplayModel && holder is ConnectionViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(context).inflate(R.layout.connection_item, parent, false)
            return ConnectionViewHolder(view, listener)
        } else {
            val view = ConnectionLoadingCardView(context)
            return LoadingViewHolder(view)
        }
    }

    class ConnectionViewHolder(view: View, listener: ConnectionItemListener) : RecyclerView.ViewHolder(view) {

        /**
         * Set by bind and null before the first bind, so a tap before that does nothing.
         */
        private var model: AdapterItem.ConnectionItemDisplayModel? = null

        /**
         * Listeners are attached once per holder, not per bind; they read model at click time, so
         * a recycled holder reports the id of the row it now shows.
         */
        init {
            view.setOnClickListener {
                model?.let { listener.onConnectionClick(it.id) }
            }
            view.findViewById<TextView>(R.id.contact).setOnClickListener {
                model?.let { listener.onContactClick(it.id) }
            }
            view.findViewById<LinearLayout>(R.id.statusContainer).setOnClickListener {
                model?.let { listener.onStatusClick(it.id) }
            }
            view.findViewById<TextView>(R.id.assignee).setOnClickListener {
                model?.let { listener.onAssigneeClick(it.id) }
            }
        }

        fun bind(model: AdapterItem.ConnectionItemDisplayModel) {

            this.model = model
            itemView.findViewById<TextView>(R.id.date).text = model.date
            itemView.findViewById<TextView>(R.id.name).text = model.name
            val address = itemView.findViewById<TextView>(R.id.address)
            // E.g. extraAddresses 2 formats address and 2 through address_extras, while 0 or less
            // shows the address alone.
            address.text = if (model.extraAddresses > 0) {
                itemView.context.getString(R.string.address_extras, model.address, model.extraAddresses)
            } else {
                model.address
            }
            address.isVisible = model.showAddress
            itemView.findViewById<TextView>(R.id.price).also {
                it.text = model.price
                it.isVisible = model.showPrice
            }
            // firstArea and extraAreasCount both follow showAreas, while secondArea has its own
            // flag.
            itemView.findViewById<TextView>(R.id.firstArea).also {
                it.text = model.firstArea
                it.isVisible = model.showAreas
            }
            itemView.findViewById<TextView>(R.id.secondArea).also {
                it.text = model.secondArea
                it.isVisible = model.showSecondArea
            }
            itemView.findViewById<TextView>(R.id.extraAreasCount).also {
                it.text = model.extraAreas
                it.isVisible = model.showAreas
            }
            itemView.findViewById<TextView>(R.id.message).text = model.message
            itemView.findViewById<TextView>(R.id.role).text = model.role

            val status = itemView.findViewById<TextView>(R.id.status)
            status.text = model.statusText
            itemView.findViewById<ImageView>(R.id.statusWarning).isVisible = model.showStatusWarning

            // A disabled view does not fire its click listener, so onStatusClick reaches the
            // listener only while the chooser is enabled.
            status.isEnabled = model.enableStatusChooser
            itemView.findViewById<LinearLayout>(R.id.statusContainer).isEnabled = model.enableStatusChooser

            itemView.findViewById<TextView>(R.id.assignee).also {
                it.isVisible = model.showAssignee
                it.text = model.assigneeText.resolve(itemView)
            }

            itemView.findViewById<TextView>(R.id.receivedFromName).text = model.receivedFromName
            // The Group shows or hides all of its referenced views together.
            itemView.findViewById<Group>(R.id.receivedFromGroup).isVisible = model.showReceivedFrom
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each callback receives the id of the row that was tapped.
     */
    interface ConnectionItemListener {
        fun onConnectionClick(id: String)
        fun onContactClick(id: String)
        fun onStatusClick(id: String)
        fun onAssigneeClick(id: String)
    }
}
