/*
 * Shows a list of accounts followed by an "add" row in a RecyclerView, using ListAdapter so new
 * lists are diffed rather than redrawn wholesale. getItemViewType maps each AdapterItem subtype to
 * a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in only
 * account rows. Row taps go to the ViewHolderListener given to the constructor: account rows
 * report their email, the add row reports a bare add event. DiffItemsCallback decides row identity
 * by subtype and, for accounts, by email.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvedex.android.streeteasy.industry.R
import kotlinx.android.synthetic.main.account_item.view.*

class AccountsAdapter(val listener: ViewHolderListener) :
    ListAdapter<AdapterItem, RecyclerView.ViewHolder>(DiffItemsCallback()) {
    // View type ids; onCreateViewHolder treats any value other than TYPE_ACCOUNT as the add row.
    companion object {
        private const val TYPE_ACCOUNT = 0
        private const val TYPE_ADD = 1
    }

    override fun getItemViewType(position: Int): Int {
        // This expression has no else branch, so a new AdapterItem subtype needs a branch here
        // before it compiles.
        return when (getItem(position)) {
            is AdapterItem.AccountModel -> TYPE_ACCOUNT
            is AdapterItem.Add -> TYPE_ADD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Add rows carry no per-item data and wire their click once in init, so only account
        // holders need binding.
        when (holder) {
            is AccountViewHolder -> {
                holder.bindAccount(getItem(position) as AdapterItem.AccountModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ACCOUNT -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.account_item, parent, false)
                AccountViewHolder(view, listener)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.account_add, parent, false)
                AddAccountViewHolder(view, listener)
            }
        }
    }

    // Callbacks from row clicks: select gets the tapped account's email, add fires from the add
    // row.
    interface ViewHolderListener {
        fun select(email: String)
        fun add()
    }

    class AddAccountViewHolder(itemView: View, listener: ViewHolderListener) :
        RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                listener.add()
            }
        }
    }

    class AccountViewHolder(itemView: View, listener: ViewHolderListener) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindAccount and replaced on every rebind of a recycled holder, so a click reports
         * the item currently shown; while null, clicks do nothing.
         */
        var account: AdapterItem.AccountModel? = null

        init {
            itemView.setOnClickListener {
                account?.let {
                    listener.select(it.email)
                }
            }
        }

        fun bindAccount(account: AdapterItem.AccountModel) {
            this.account = account
            // Shows the placeholder until the headshot loads and crops the result to a circle.
            Glide.with(itemView.accountIcon)
                .load(account.headshot)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_profile_empty_state)
                        .circleCrop()
                )
                .into(itemView.accountIcon)
            itemView.accountEmail.text = account.email
            // GONE rather than INVISIBLE, so a non-pro row leaves no empty space for the badge.
            itemView.accountPro.visibility = if (account.isPro) View.VISIBLE else View.GONE
            // SRC_IN keeps the check icon's shape but paints it entirely in the color resolved
            // from checkColorRes, which must be a color resource id.
            itemView.accountLoggedInCheck.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    account.checkColorRes
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    class DiffItemsCallback : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * Two items are the same row when they are the same subtype and, for accounts, have the
         * same email; any two Add items match. For example, an account whose headshot changes
         * keeps its row and gets rebound instead of removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) =
            oldItem::class == newItem::class && when (oldItem) {
                is AdapterItem.AccountModel -> (newItem as? AdapterItem.AccountModel)?.email == oldItem.email
                is AdapterItem.Add -> (newItem as? AdapterItem.Add) != null
            }

        /**
         * Uses equals, so any field that differs makes the row rebind through onBindViewHolder.
         */
        override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) =
            oldItem == newItem
    }
}
