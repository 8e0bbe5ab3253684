/*
 * Paged RecyclerView adapter that shows either listing cards or a single empty-state card,
 * choosing a layout from each item's AdapterItem subtype. getItemViewType maps each item to a view
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * item back and passes it to that holder's bind. Listing holders keep the last bound model, so
 * click listeners set once at creation report the current listing's id to ListingsListener.
 * ListingsDiffCallback matches listings by id and empty-state cards by their CTA string resource.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R
import java.text.DecimalFormat
import kotlin.math.ceil

class AgentListingsAdapter(
    private val listingsListener: ListingsListener,
    private val noListingsListener: NoListingsListener,
) : PagedListAdapter<AdapterItem, RecyclerView.ViewHolder>(ListingsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdapterItem.AgentListingsItemDisplayModel -> TYPE_ITEM
            is AdapterItem.NoListingsDisplayModel -> TYPE_NO_LISTINGS
            // A null item is a paging placeholder that has not loaded yet; it gets the listing
            // layout, and onBindViewHolder then binds nothing because the as? cast yields null.
            null -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the holder and the item are type-checked; if they disagree, the as? cast yields
        // null and the holder keeps whatever it showed before.
        if (holder is NoListingsViewHolder) {
            (getItem(position) as? AdapterItem.NoListingsDisplayModel)?.let {
                holder.bind(it)
            }
        } else if (holder is ListingViewHolder) {
            (getItem(position) as? AdapterItem.AgentListingsItemDisplayModel)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Every view type other than TYPE_NO_LISTINGS, placeholders included, gets a listing card.
        return if (viewType == TYPE_NO_LISTINGS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.no_listings, parent, false)
            NoListingsViewHolder(view, noListingsListener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.my_listing_card, parent, false)
            ListingViewHolder(view, listingsListener)
        }
    }

    class ListingViewHolder(itemView: View, private val listener: ListingsListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * Written by bind and read at click time, so clicks before the first bind do nothing and
         * later clicks act on the most recently bound listing.
         */
        var listing: AdapterItem.AgentListingsItemDisplayModel? = null

        init {
            itemView.findViewById<TextView>(R.id.edit).setOnClickListener {
                listing?.let { listener.edit(it.id) }
            }
            itemView.findViewById<TextView>(R.id.delete).setOnClickListener {
                listing?.let { listener.delete(it.id) }
            }
            itemView.findViewById<TextView>(R.id.viewListing).setOnClickListener {
                listing?.let { listener.view(it.id) }
            }
            itemView.findViewById<TextView>(R.id.confirmBtn).setOnClickListener {
                listing?.let { listener.confirm(it.id) }
            }
            // The stale-listing banner triggers the same confirm callback as the confirm button.
            itemView.findViewById<ConstraintLayout>(R.id.verifyListingBanner).setOnClickListener {
                listing?.let { listener.confirm(it.id) }
            }
        }
        fun bind(listing: AdapterItem.AgentListingsItemDisplayModel) {
            this.listing = listing
            itemView.findViewById<Group>(R.id.headerGroup).isVisible = listing.showHeader
            // Header branches are checked in order: delinquency wins over the opt-in prompt, which
            // wins over a status date; otherwise the header text is cleared and the CTA hidden.
            if (listing.isDelinquent) {
                itemView.findViewById<TextView>(R.id.headerText).setText(R.string.account_suspended)
                itemView.findViewById<TextView>(R.id.headerTextCTA).setText(R.string.edit_card_cta_text)
                itemView.findViewById<TextView>(R.id.headerTextCTA).isVisible = true
                // The CTA listener is set inside each branch that shows the CTA, so a recycled
                // holder gets the action that matches its current state.
                itemView.findViewById<TextView>(R.id.headerTextCTA).setOnClickListener {
                    listener.editCard()
                }
            } else if (listing.displayOptInCTA) {
                itemView.findViewById<TextView>(R.id.headerText).setText(R.string.pending_opt_in)
                itemView.findViewById<TextView>(R.id.headerTextCTA).setText(R.string.not_opted_in_cta_text)
                itemView.findViewById<TextView>(R.id.headerTextCTA).isVisible = true
                itemView.findViewById<TextView>(R.id.headerTextCTA).setOnClickListener {
                    listener.optInRentalNetwork()
                }
            } else if (listing.statusDate != null) {
                itemView.findViewById<TextView>(R.id.headerText).text = itemView.context.getString(R.string.status_date_format, listing.statusDate)
                itemView.findViewById<TextView>(R.id.headerTextCTA).isVisible = false
            } else {
                itemView.findViewById<TextView>(R.id.headerText).text = ""
                itemView.findViewById<TextView>(R.id.headerTextCTA).isVisible = false
            }
            itemView.findViewById<TextView>(R.id.address).text = listing.address
            itemView.findViewById<TextView>(R.id.price).text = itemView.context.getString(R.string.price_format, listing.price)
            // statusRes is a format string filled with listingContext's string form; with no
            // resource the status text is blank.
            itemView.findViewById<TextView>(R.id.status).text = listing.statusRes?.let {
                itemView.context.getString(it, listing.listingContext.toString())
            } ?: ""
            // Zero beds shows the studio label; otherwise the plural form uses the rounded-up
            // count and the text keeps one decimal, e.g. 1.5 beds picks the quantity for 2 and
            // shows "1.5", while 2.0 shows "2".
            itemView.findViewById<TextView>(R.id.beds).text =
                if (listing.beds == 0.0) {
                    itemView.context.getString(R.string.studio)
                } else {
                    itemView.context.resources.getQuantityString(
                        R.plurals.beds,
                        ceil(listing.beds).toInt(),
                        DecimalFormat("0.#").format(listing.beds),
                    )
                }

            // The sqft text is always set but is only shown when sqft is nonzero.
            itemView.findViewById<Group>(R.id.sqftGroup).isVisible = listing.sqft != 0
            itemView.findViewById<TextView>(R.id.sqft).text = itemView.context.getString(R.string.sqft_format, listing.sqft)
            // The text is only updated when a date exists; with no date the view is hidden, so
            // text left from an earlier bind is not seen.
            itemView.findViewById<TextView>(R.id.lastSaved).isVisible = listing.lastSavedDate != null
            listing.lastSavedDate?.let {
                itemView.findViewById<TextView>(R.id.lastSaved).text = itemView.context.getString(R.string.last_saved_format, it)
            }
            itemView.findViewById<TextView>(R.id.inReviewMessage).isVisible = listing.inReviewMessageRes != null
            listing.inReviewMessageRes?.let {
                itemView.findViewById<TextView>(R.id.inReviewMessage).text = itemView.context.getString(it)
            }
            itemView.findViewById<TextView>(R.id.edit).isVisible = listing.showEdit
            // For delinquent accounts, edit, delete and view stay visible per their flags but are
            // disabled.
            itemView.findViewById<TextView>(R.id.edit).isEnabled = !listing.isDelinquent
            itemView.findViewById<TextView>(R.id.delete).isVisible = listing.showDelete
            itemView.findViewById<TextView>(R.id.delete).isEnabled = !listing.isDelinquent
            itemView.findViewById<ConstraintLayout>(R.id.verifyListingBanner).isVisible = listing.stale
            itemView.findViewById<TextView>(R.id.viewListing).isVisible = listing.showViewListing
            itemView.findViewById<TextView>(R.id.viewListing).isEnabled = !listing.isDelinquent
            // backgroundColorRes is a color resource resolved against the view's context.
            itemView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, listing.backgroundColorRes),
            )
        }
    }

    class NoListingsViewHolder(itemView: View, private val listener: NoListingsListener) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: AdapterItem.NoListingsDisplayModel) {
            itemView.findViewById<TextView>(R.id.noListingsTitle).setText(model.title)
            itemView.findViewById<TextView>(R.id.noListingsDescription).setText(model.subtitle)
            itemView.findViewById<TextView>(R.id.noListingsCTA).setText(model.cta)
            // The CTA action is chosen by comparing the text resource id; any other resource gets
            // an empty click handler, which replaces a handler left from an earlier bind.
            when (model.cta) {
                R.string.create_new_listing -> itemView.findViewById<TextView>(R.id.noListingsCTA).setOnClickListener {
                    listener.createNewListing()
                }
                R.string.clear_filters -> itemView.findViewById<TextView>(R.id.noListingsCTA).setOnClickListener {
                    listener.clearFilters()
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.noListingsCTA).setOnClickListener {
                    }
                }
            }
        }
    }

    class ListingsDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        override fun areItemsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem,
        ): Boolean {
            // Two listings are the same item when their ids match, and two empty-state cards when
            // their CTA resources match; a listing and an empty-state card never match.
            return if (oldItem is AdapterItem.AgentListingsItemDisplayModel && newItem is AdapterItem.AgentListingsItemDisplayModel) {
                newItem.id == oldItem.id
            } else {
                oldItem is AdapterItem.NoListingsDisplayModel && newItem is AdapterItem.NoListingsDisplayModel &&
                    newItem.cta == oldItem.cta
            }
        }

        /**
         * Contents are compared with equals, so whether a changed field causes a rebind depends on
         * how the AdapterItem subtypes define equality.
         */
        override fun areContentsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem,
        ) = oldItem == newItem
    }

    /**
     * Callbacks from listing cards: the methods that take an id receive the bound listing's id,
     * while optInRentalNetwork and editCard come from the header CTA.
     */
    interface ListingsListener {
        fun optInRentalNetwork()
        fun editCard()
        fun edit(id: String)
        fun delete(id: String)
        fun view(id: String)
        fun confirm(id: String)
    }

    /**
     * Actions for the empty-state CTA, chosen by the card's cta resource.
     */
    interface NoListingsListener {
        fun createNewListing()
        fun clearFilters()
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_NO_LISTINGS = 1
    }
}
