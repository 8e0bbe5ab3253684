/*
 * Shows a listing's agents in a RecyclerView whose rows can be reordered by dragging and can mark
 * a billing agent. Every row reads from adapterModel. Replacing the model redraws all rows, while
 * a drag swaps entries of its agents list in place. A grip touch starts a drag through
 * dragListener only when the model allows it, and releasing a row hands the reordered list back to
 * dragListener. Radio and license taps look up the row's current position and pass that agent's id
 * to billingAgentSelectionListener.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.R
import java.util.Collections

class ListingAgentsAdapter(
        val dragListener: OnDragListener,
        val billingAgentSelectionListener: BillingAgentSelectionListener)
    : RecyclerView.Adapter<ListingAgentsAdapter.AgentViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Only assigning a new model triggers notifyDataSetChanged; changing fields of the current
     * model does not refresh the rows.
     */
    var adapterModel = ManagementContracts.ListingAgentsAdapterModel()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return adapterModel.agents.size
    }

    /**
     * The two entries are swapped rather than removed and reinserted, so one call from 0 to 2
     * turns A, B, C into C, B, A. The result equals a drag's order only when moves arrive one step
     * at a time. Returning true accepts the move.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(adapterModel.agents, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: AgentViewHolder, i: Int) {
        holder.bind(adapterModel.agents[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.listing_agent_item, parent, false)
        return AgentViewHolder(itemView)
    }

    inner class AgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

        private val name: TextView = itemView.findViewById(R.id.name)
        private val billingAgentLabel: TextView = itemView.findViewById(R.id.billingAgentLabel)
        private val billingAgentRadio: RadioButton = itemView.findViewById(R.id.billingAgentRadio)
        private val billingAgentTextPlaceholder: TextView = itemView.findViewById(R.id.billingAgentTextPlaceholder)
        private val billingAgentLicense: TextView = itemView.findViewById(R.id.license)
        private val grip: ImageView = itemView.findViewById(R.id.grip)

        init {
            // The touch is always consumed, and a drag starts only on the initial press and only
            // while enableDrag is set.
            grip.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && adapterModel.enableDrag) {
                    dragListener.onStartDrag(this)
                }
                true
            }
            billingAgentRadio.setOnClickListener {
                // A holder that is not bound to a position reports NO_POSITION, which would index
                // agents out of range, so such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                billingAgentSelectionListener.onBillingAgentSelected(
                        adapterModel.agents[adapterPosition].agent.id
                )
            }
            billingAgentLicense.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                billingAgentSelectionListener.onLicenseClicked(
                        adapterModel.agents[adapterPosition].agent.id,
                        adapterModel.agents[adapterPosition].agent.license?.licenseTypeInfo?.licenseType ?: LicenseType.`$UNKNOWN`
                )
            }
        }

        fun bind(agent: ManagementContracts.ListingAgentModel) {
            name.text = agent.agent.displayName
            grip.visibility = if (adapterModel.enableDrag) View.VISIBLE else View.INVISIBLE
            if (adapterModel.enableBillingAgentEdit) {
                billingAgentLabel.visibility = View.GONE
                billingAgentRadio.visibility = View.VISIBLE
                billingAgentTextPlaceholder.visibility = View.INVISIBLE
                billingAgentRadio.isChecked = agent.isBillingAgent
                // This overrides the VISIBLE set above, so an ineligible agent shows no radio at
                // all, though its checked state is still set.
                billingAgentRadio.visibility = if (agent.isEligibleBillingAgent) View.VISIBLE else View.GONE
            } else {
                billingAgentLabel.visibility = if (agent.isBillingAgent) View.VISIBLE else View.GONE
                billingAgentRadio.visibility = View.GONE
                billingAgentTextPlaceholder.visibility = View.GONE
            }
            billingAgentLicense.text = agent.license.resolve(billingAgentLicense.context)
            billingAgentLicense.visibility = if (agent.showLicense) View.VISIBLE else View.GONE
        }

        override fun onItemSelected() {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.accent_primary_lightest))
        }

        override fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
            // Releasing a row reports the whole agents list, including any swaps made during the
            // drag.
            dragListener.onEndDrag(adapterModel.agents)
        }
    }
}
