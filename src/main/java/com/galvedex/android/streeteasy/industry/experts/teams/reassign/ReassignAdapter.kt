/*
 * Shows team members as checkable rows, passes each row tap's position to a listener, and lets
 * ListAdapter diff submitted lists so only changed rows rebind.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R

class ReassignAdapter(
  private val listener: TeamMemberItemListener
) : ListAdapter<TeamMemberItem, ReassignAdapter.TeamMemberViewHolder>(DiffItemsCallback()) {

  interface TeamMemberItemListener {
    fun onTeamMemberToggle(position: Int)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TeamMemberViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.reassign_team_member_item, parent, false),
    listener
  )

  override fun onBindViewHolder(holder: TeamMemberViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class TeamMemberViewHolder(itemView: View, listener: TeamMemberItemListener) : RecyclerView.ViewHolder(itemView) {
    init {
      // Wired once per holder; adapterPosition is read at click time, so it reports the row's
      // current position and can be RecyclerView.NO_POSITION while the row is being removed.
      itemView.setOnClickListener {
        listener.onTeamMemberToggle(adapterPosition)
      }
    }

    fun bind(item: TeamMemberItem) {
      itemView.findViewById<CheckedTextView>(R.id.teamMemberCheck).text = item.name.resolve(itemView)
      itemView.findViewById<CheckedTextView>(R.id.teamMemberCheck).isChecked = item.selected
    }
  }

  class DiffItemsCallback : DiffUtil.ItemCallback<TeamMemberItem>() {
    override fun areItemsTheSame(oldItem: TeamMemberItem, newItem: TeamMemberItem): Boolean {
      // Rows are matched by id and then compared by data-class equality, so a change in only the
      // selected flag rebinds the matched row in place.
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TeamMemberItem, newItem: TeamMemberItem): Boolean {
      return oldItem == newItem
    }
  }
}
