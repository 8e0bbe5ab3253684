/*
 * Shows a list of TransactionItem rows in a RecyclerView. Whole lists are submitted, and
 * TransactionDiffCallback matches rows by id and compares full contents to decide which rows to
 * rebind. Each holder inflates transaction_item and wires its details link once at creation. On
 * every bind it writes all fields, resolving string and color resources against the row's own
 * Context. Clicks report only an adapter position, not the item itself.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R

internal class TransactionsAdapter(
    private val listener: TransactionItemListener,
) :
    ListAdapter<TransactionItem, TransactionsAdapter.TransactionViewHolder>(
        TransactionDiffCallback()
    ) {

    /**
     * Receives the adapter position of the row whose details link was tapped.
     */
    interface TransactionItemListener {
        fun onTransactionDetailsClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transaction_item, parent, false)
        return TransactionViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = getItem(position)
        transaction?.let {
            holder.bind(it)
        }
    }

    class TransactionViewHolder(itemView: View, listener: TransactionItemListener) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The click listener is set once per holder, not once per bind. It reads adapterPosition
         * at click time, so a recycled holder reports the row it shows at that moment.
         */
        init {
            itemView.findViewById<TextView>(R.id.viewDetailsCta).setOnClickListener {
                listener.onTransactionDetailsClick(adapterPosition)
            }
        }

        /**
         * Every view is set on each bind, because holders are reused and would otherwise keep
         * values from an earlier row.
         */
        fun bind(transaction: TransactionItem) {
            itemView.findViewById<TextView>(R.id.date).text = transaction.date
            itemView.findViewById<TextView>(R.id.status).text =
                itemView.context.getString(transaction.status)
            itemView.findViewById<TextView>(R.id.address).text = transaction.address
            itemView.findViewById<TextView>(R.id.price).text =
                transaction.price.resolve(itemView.context)
            itemView.findViewById<TextView>(R.id.name).text = transaction.clientName
            itemView.findViewById<TextView>(R.id.dealSide).text = transaction.dealSide
            itemView.findViewById<TextView>(R.id.closedDate).text =
                transaction.closedDate.resolve(itemView.context)
            itemView.findViewById<TextView>(R.id.contractReceived).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    transaction.contractReceivedColor
                )
            )
            itemView.findViewById<TextView>(R.id.commissionReceived).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    transaction.commissionReceivedColor
                )
            )
            // The icon goes at the start edge, which is left in left-to-right layouts and right in
            // right-to-left ones; the zeros leave the other three edges empty.
            itemView.findViewById<TextView>(R.id.contractReceived)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    transaction.contractReceivedDrawable,
                    0,
                    0,
                    0
                )
            itemView.findViewById<TextView>(R.id.commissionReceived)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    transaction.commissionReceivedDrawable,
                    0,
                    0,
                    0
                )
        }
    }

    class TransactionDiffCallback : DiffUtil.ItemCallback<TransactionItem>() {
        override fun areItemsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
            // The id identifies the same transaction across lists, so a changed price keeps the
            // row in place but triggers a rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TransactionItem, newItem: TransactionItem): Boolean {
            // Data class equality compares all twelve fields, so a change in any of them counts as
            // new content.
            return oldItem == newItem
        }
    }
}
