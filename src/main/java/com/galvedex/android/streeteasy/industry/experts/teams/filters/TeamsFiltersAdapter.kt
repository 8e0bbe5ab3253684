/*
 * Shows FilterItem rows as checkable entries and reports taps to a TeamsFilterItemListener by
 * position only. It keeps no selection state of its own, so a toggle shows on screen only after
 * the caller assigns a new items list.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

import kotlinx.android.synthetic.main.teams_filter_check_item.view.*

class TeamsFiltersAdapter(private val listener: TeamsFilterItemListener) :
    RecyclerView.Adapter<TeamsFiltersAdapter.TeamsFilterViewHolder>() {

    // Every assignment rebinds all visible rows, because notifyDataSetChanged is used and no
    // diffing is done.
    var items: List<FilterItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TeamsFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamsFilterViewHolder {
        return TeamsFilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.teams_filter_check_item, parent, false), listener
        )
    }

    class TeamsFilterViewHolder(itemView: View, listener: TeamsFilterItemListener) :
        RecyclerView.ViewHolder(itemView) {

        init {
            // adapterPosition is read at click time, so it follows later list changes. It can be
            // RecyclerView.NO_POSITION while an update is pending, and the listener receives that
            // value unchanged.
            itemView.setOnClickListener {
                listener.onFilterToggle(adapterPosition)
            }
        }

        fun bind(item: FilterItem) {
            // The checked state is set from item.isSelected on each bind, so recycled rows never
            // keep a stale check.
            itemView.check.text = item.text
            itemView.check.isChecked = item.isSelected
        }
    }

    interface TeamsFilterItemListener {
        fun onFilterToggle(position: Int)
    }
}
