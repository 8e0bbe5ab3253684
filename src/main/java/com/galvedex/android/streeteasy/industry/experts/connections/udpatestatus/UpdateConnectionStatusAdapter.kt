/*
 * Shows a mixed list of headers, checkable status rows and dividers in a RecyclerView. Each item's
 * subtype picks a view type, which picks the layout and view holder; binding casts the item back
 * to that subtype. Tapping a status row only reports its id to the listener; the checked state
 * changes only when a new list is assigned to `items`.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

class UpdateConnectionStatusAdapter(private val listener: UpdateConnectionStatusItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<UpdateStatusAdapterItem> = emptyList()
        set(value) {
            field = value
            // Every row is rebound with no diffing, so assigning an equal list still redraws
            // everything.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each new item subtype needs a view type here.
        return when (items[position]) {
            is UpdateStatusAdapterItem.UpdateConnectionStatusHeader -> TYPE_HEADER
            is UpdateStatusAdapterItem.UpdateConnectionStatusItem -> TYPE_ITEM
            is UpdateStatusAdapterItem.UpdateConnectionStatusDivider -> TYPE_DIVIDER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Dividers have no branch and are never bound; the safe casts skip a row whose item does
        // not match its holder.
        when (holder) {
            is UpdateConnectionStatusHeaderViewHolder -> (items[pos] as? UpdateStatusAdapterItem.UpdateConnectionStatusHeader)?.let { holder.bind(it) }
            is UpdateConnectionStatusItemViewHolder -> (items[pos] as? UpdateStatusAdapterItem.UpdateConnectionStatusItem)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            TYPE_HEADER -> UpdateConnectionStatusHeaderViewHolder(inflater.inflate(R.layout.update_connection_status_header, parent, false))
            TYPE_DIVIDER -> DividerViewHolder(inflater.inflate(R.layout.horizontal_divider, parent, false))
            else -> UpdateConnectionStatusItemViewHolder(inflater.inflate(R.layout.update_connection_status_item, parent, false), listener)
        }
    }

    interface UpdateConnectionStatusItemListener {
        fun onStatusToggle(statusId: String)
    }

    class UpdateConnectionStatusItemViewHolder(itemView: View, listener: UpdateConnectionStatusItemListener): RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bind and read on click, so a tap before the first bind does nothing.
         */
        var item: UpdateStatusAdapterItem.UpdateConnectionStatusItem? = null

        init {
            itemView.setOnClickListener {
                item?.let {
                    listener.onStatusToggle(it.id)
                }
            }
        }

        fun bind(item: UpdateStatusAdapterItem.UpdateConnectionStatusItem) {
            this.item = item
            itemView.findViewById<CheckedTextView>(R.id.statusCheck).isChecked = item.selected
            itemView.findViewById<CheckedTextView>(R.id.statusCheck).text = item.text
        }
    }

    class DividerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            // Gives the divider equal top and bottom padding of padding_light, once at creation.
            itemView.setPadding(0, itemView.resources.getDimensionPixelSize(R.dimen.padding_light), 0, itemView.resources.getDimensionPixelSize(R.dimen.padding_light))
        }
    }

    class UpdateConnectionStatusHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(header: UpdateStatusAdapterItem.UpdateConnectionStatusHeader) {
            (itemView as? TextView)?.setText(header.textRes)
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_DIVIDER = 3
    }
}
