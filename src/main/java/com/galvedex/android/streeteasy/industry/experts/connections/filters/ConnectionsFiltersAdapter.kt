/*
 * Shows a list of checkable filter rows and reports taps by filter id instead of changing any
 * state itself. Each holder keeps the item it was last bound to, so the click handlers set once at
 * creation can send that item's id to the listener. A row's checked state comes only from the
 * bound item, so a toggle appears only after a new list is assigned to items.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R

class ConnectionsFiltersAdapter(
        private val listener: ConnectionFilterItemListener
) : RecyclerView.Adapter<ConnectionsFiltersAdapter.ConnectionsFilterViewHolder>() {

    /**
     * Assigning a list redraws every row at once; the old and new lists are never compared.
     */
    var items: List<FilterItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ConnectionsFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionsFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.connections_filter_check_item, parent, false)
        return ConnectionsFilterViewHolder(view, listener)
    }

    class ConnectionsFilterViewHolder (itemView: View, listener: ConnectionFilterItemListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null until the first bind, so a tap on an unbound holder sends nothing.
         */
        private var item: FilterItem? = null

        init {
            itemView.setOnClickListener { item?.let{listener.onFilterToggle(it.id)} }

            // The checkbox handles its own taps, so it needs its own listener to report the same
            // toggle as a tap on the row.
            itemView.findViewById<CheckBox>(R.id.check).setOnClickListener { item?.let{listener.onFilterToggle(it.id)} }
        }

        fun bind(item: FilterItem) {
            this.item = item
            itemView.findViewById<CheckBox>(R.id.check).text = item.text.resolve(itemView.context)
            itemView.findViewById<CheckBox>(R.id.check).isChecked = item.isSelected
            // Indented rows show the spacer; other rows collapse it so that it takes no room.
            itemView.findViewById<Space>(R.id.indentSpace).visibility = if(item.addIndent) View.VISIBLE else View.GONE
        }
    }

    interface ConnectionFilterItemListener {
        /**
         * Notifies a status filter item is toggled
         *
         * @param id filter item id
         */
        fun onFilterToggle(id: String)
    }
}
