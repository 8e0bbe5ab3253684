/*
 * Renders a list of AdapterItem rows in a RecyclerView, with one view type and one layout per row
 * kind. Each list passed to submitList is diffed with TeamsDiffCallback. It matches rows by
 * identity first (header text resource, member userId, or kind alone for divider and footer) and
 * then by data-class equality. getItemViewType maps each item to an int, and onCreateViewHolder
 * inflates the layout for that int. onBindViewHolder fills only header and member rows, because
 * divider and footer views show nothing item-specific.
 */
package com.galvedex.android.streeteasy.industry.experts.teams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R

class TeamsAdapter :
    ListAdapter<AdapterItem, RecyclerView.ViewHolder>(TeamsDiffCallback()) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DIVIDER = 1
        private const val TYPE_TEAM_MEMBER = 2
        private const val TYPE_FOOTER = 3
    }

    /**
     * The when is used as a value over a sealed class, so it must cover every row kind; a new kind
     * will not compile here until it gets a type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.Header -> TYPE_HEADER
            is AdapterItem.Divider -> TYPE_DIVIDER
            is AdapterItem.TeamMember -> TYPE_TEAM_MEMBER
            is AdapterItem.Footer -> TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider and Footer rows get no binding, and the safe casts skip binding when the holder
        // is not of the expected class.
        when (val item = getItem(position)) {
            is AdapterItem.Header -> (holder as? HeaderViewHolder)?.bind(item)
            is AdapterItem.TeamMember -> (holder as? TeamMemberViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type not listed, including TYPE_TEAM_MEMBER, falls to else and inflates a member
        // row.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                layoutInflater.inflate(
                    R.layout.team_member_header,
                    parent,
                    false
                )
            )
            TYPE_DIVIDER -> DividerViewHolder(
                layoutInflater.inflate(
                    R.layout.team_member_divider,
                    parent,
                    false
                )
            )
            TYPE_FOOTER -> FooterViewHolder(
                layoutInflater.inflate(
                    R.layout.team_member_footer,
                    parent,
                    false
                )
            )
            else -> TeamMemberViewHolder(
                layoutInflater.inflate(
                    R.layout.team_member_item,
                    parent,
                    false
                )
            )
        }
    }

    class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(header: AdapterItem.Header) {
            itemView.findViewById<TextView>(R.id.text).setText(header.textRes)
        }
    }

    class TeamMemberViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(teamMember: AdapterItem.TeamMember) {
            itemView.findViewById<TextView>(R.id.name).text = teamMember.name
            // GONE removes the indicator from layout instead of leaving an empty gap.
            itemView.findViewById<TextView>(R.id.self).visibility =
                if (teamMember.showSelfIndicator) View.VISIBLE else View.GONE
            // status is a string resource id passed to setText, not a number to display.
            itemView.findViewById<TextView>(R.id.status).setText(teamMember.status)
            itemView.findViewById<TextView>(R.id.status).visibility =
                if (teamMember.showStatus) View.VISIBLE else View.GONE
        }
    }

    /**
     * Divider and footer holders have no bind method because their layouts are static.
     */
    class DividerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class FooterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    class TeamsDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {

        override fun areItemsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem
        ): Boolean {
            // Example: a member whose userId stays the same but whose name changes counts as the
            // same item, and areContentsTheSame then returns false, so the row is rebound in place
            // rather than removed and reinserted.
            return if (oldItem is AdapterItem.Header && newItem is AdapterItem.Header) {
                oldItem.textRes == newItem.textRes
            } else if (oldItem is AdapterItem.TeamMember && newItem is AdapterItem.TeamMember) {
                oldItem.userId == newItem.userId
            } else {
                // Rows of different kinds never match, and any divider matches any other divider,
                // so dividers pair up by kind alone.
                oldItem is AdapterItem.Divider && newItem is AdapterItem.Divider ||
                        (oldItem is AdapterItem.Footer && newItem is AdapterItem.Footer)
            }
        }

        override fun areContentsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem
        ): Boolean {
            // Data classes compare all fields, and Footer and Divider are singleton objects, so
            // they always equal themselves.
            return oldItem == newItem
        }
    }
}
