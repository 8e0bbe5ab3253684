/*
 * Shows ListingModel rows in a RecyclerView: submitted lists are diffed by DiffCallback, each row
 * inflates fragment_verify_listings_item, and the holder copies the model's strings into its
 * TextViews.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R

class VerifyListingsAdapter() : ListAdapter<ListingModel, VerifyListingsAdapter.ListingViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ListingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_verify_listings_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        // getItem reads from the adapter's current list, which submitList replaces after diffing.
        holder.bind(getItem(position))
    }

    class ListingViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(model: ListingModel) {
            itemView.findViewById<TextView>(R.id.status).text = model.status
            itemView.findViewById<TextView>(R.id.address).text = model.address
            itemView.findViewById<TextView>(R.id.price).text = model.price
            itemView.findViewById<TextView>(R.id.beds).text = model.beds
            itemView.findViewById<TextView>(R.id.sqft).text = model.sqft
            // GONE rather than INVISIBLE, so the upToDate view takes no space when the listing
            // isn't up to date.
            itemView.findViewById<TextView>(R.id.upToDate).visibility = if (model.isUpToDate) View.VISIBLE else View.GONE
        }
    }
}
