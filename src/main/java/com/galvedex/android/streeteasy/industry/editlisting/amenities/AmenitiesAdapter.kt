/*
 * Shows a flat list of amenity cells in a RecyclerView, with group titles as plain text rows and
 * amenities and their sub items as checkbox rows. A checkbox click is passed to the listener as
 * select or deselect, based on the bound cell's selected flag. The adapter never changes selection
 * itself, so a row's checked state only follows the model once new items are assigned. Expand and
 * collapse state is kept in the expanded map, keyed by amenity id. Toggling it rebinds every row,
 * and sub items of a collapsed parent are bound with zero height rather than being removed.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

class AmenitiesAdapter(val listener: ViewHolderListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ViewHolderListener {
        fun select(amenity: AmenitiesContracts.SelectableAmenity)
        fun deselect(amenity: AmenitiesContracts.SelectableAmenity)
    }

    // A missing entry counts as expanded; only an explicit false collapses an amenity's sub items
    var expanded: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Assigning a list replaces it whole and rebinds every row through notifyDataSetChanged, with
     * no diffing.
     */
    var items: List<AmenitiesContracts.AmenityDisplayCell> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size
    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
     * directly. Any cell that is not a group item, including other AmenityDisplayCell types, gets
     * the check row layout.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AmenitiesContracts.AmenityGroupItem -> R.layout.amenity_group_title_item
        else -> R.layout.amenity_check_item
    }

    /**
     * With as?, a cell that does not match its holder type becomes null. The check row then keeps
     * its old views but ignores clicks, and the group row shows empty text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AmenityGroupViewHolder -> holder.bind(items[position] as? AmenitiesContracts.AmenityGroupItem)
            is AmenityViewHolder -> holder.bind(items[position] as? AmenitiesContracts.SelectableAmenity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.amenity_group_title_item -> AmenityGroupViewHolder(itemView)
            else -> AmenityViewHolder(itemView)
        }
    }

    inner class AmenityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val indentSpace: Space = itemView.findViewById(R.id.indent_space)
        private val amenityToggle: CheckBox = itemView.findViewById(R.id.amenityToggle)
        private val expandCollapse: ImageView = itemView.findViewById(R.id.expandCollapse)
        /**
         * This is the cell last bound, read by both click listeners; while it is null, clicks do
         * nothing.
         */
        private var amenity: AmenitiesContracts.SelectableAmenity? = null

        init {
            // Left and bottom padding are set once per holder from dimension resources, and top
            // and right keep the layout's values.
            itemView.setPadding(
                itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xxheavy),
                itemView.paddingTop,
                itemView.paddingRight,
                itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xxxheavy)
            )
            // The listener gets the opposite of the model's selected flag, not the checkbox's new
            // toggled state. The box may show a flipped state until fresh items arrive.
            amenityToggle.setOnClickListener {
                (amenity)?.let {
                    if(it.selected) {
                        listener.deselect(it)
                    } else {
                        listener.select(it)
                    }
                }
            }

            expandCollapse.setOnClickListener {
                amenity?.let {
                    // A missing entry gives null?.not(), which is null, so the elvis yields false
                    // and the first tap collapses. After that, each tap flips false and true.
                    expanded[it.id] = expanded[it.id]?.not() ?: false
                }
                // Every row is refreshed because this amenity's sub item rows sit at other
                // positions and their height depends on the map.
                notifyDataSetChanged()
            }
        }

        /**
         * For example, "Pool" with selected sub items "Indoor" and "Heated" gives "Pool - Indoor,
         * Heated", and with none selected gives "Pool".
         */
        private fun modifiedAmenityTitle(amenity: AmenitiesContracts.AmenityItem): String {
            return (amenity.subItems
                        .filter { it.selected }
                        .map { it.title })
                .let { list ->
                    return@let if(list.isEmpty()) {
                        amenity.title
                    } else {
                        "${amenity.title} - ${list.joinToString(", ")}"
                    }
                }
        }

        fun bind(displayCell: AmenitiesContracts.SelectableAmenity?) {
            amenity = displayCell
            displayCell?.let {
                when(it) {
                    is AmenitiesContracts.AmenityItem -> {
                        amenityToggle.text = modifiedAmenityTitle(it)
                        indentSpace.visibility = View.GONE
                        expandCollapse.visibility = if(it.subItems.isEmpty()) View.GONE else View.VISIBLE
                        // The chevron points up when the entry is missing or true, and down only
                        // for an explicit false.
                        expandCollapse.setImageResource(when (expanded[it.id]) {
                            false -> R.drawable.ic_chevron_down
                            else -> R.drawable.ic_chevron_up
                        })
                        amenityToggle.isChecked = it.selected
                        // Layout params are reset on each bind because a recycled holder may still
                        // carry the zero height set for a collapsed sub item.
                        itemView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    }
                    is AmenitiesContracts.AmenitySubItem -> {
                        amenityToggle.text = it.title
                        amenityToggle.isChecked = it.selected
                        indentSpace.visibility = View.VISIBLE
                        expandCollapse.visibility = View.GONE
                        itemView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                            // Collapsed sub items stay in items with zero height, so the item
                            // count and positions are unchanged by collapsing.
                            height = if (expanded[it.parentId] == false) 0 else ConstraintLayout.LayoutParams.WRAP_CONTENT
                        }
                    }
                }
            }
        }
    }

    inner class AmenityGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The fresh params have zero side margins, so only the top and bottom get the
            // dimension value.
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                layoutParams.leftMargin,
                itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xxxheavy),
                layoutParams.rightMargin,
                itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xxxheavy))
            itemView.layoutParams = layoutParams
        }
        /**
         * Text is set only when the inflated root view is a TextView, and a null item shows an
         * empty string.
         */
        fun bind(amenityGroupItem: AmenitiesContracts.AmenityGroupItem?) {
            (itemView as? TextView)?.text = amenityGroupItem?.title ?: ""
        }
    }
}
