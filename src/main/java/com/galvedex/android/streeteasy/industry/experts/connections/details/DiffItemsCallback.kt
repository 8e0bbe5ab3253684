/*
 * Tells RecyclerView's DiffUtil whether an old and a new connection-details row are the same
 * logical row, and whether that row's content changed. areItemsTheSame first rejects pairs of
 * different subclasses. It then matches by a per-type key: id for most rows, titleRes for headers
 * and date for attachments. History, NoTransactions and SectionDivider match on type alone.
 * areContentsTheSame is only asked about pairs that passed that identity check, and it falls back
 * to the items' own equality.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import androidx.recyclerview.widget.DiffUtil

class DiffItemsCallback : DiffUtil.ItemCallback<ConnectionDetailsViewModel.AdapterItem>() {

    override fun areItemsTheSame(
        oldItem: ConnectionDetailsViewModel.AdapterItem,
        newItem: ConnectionDetailsViewModel.AdapterItem
    ) =
        when {
            // Rows of different subclasses never count as the same row. So a Lead replaced by a
            // Contact at the same spot is diffed as one removal plus one insertion.
            oldItem::class != newItem::class ->
                false

            oldItem is ConnectionDetailsViewModel.AdapterItem.Lead ->
                newItem is ConnectionDetailsViewModel.AdapterItem.Lead && newItem.id == oldItem.id

            oldItem is ConnectionDetailsViewModel.AdapterItem.Header ->
                newItem is ConnectionDetailsViewModel.AdapterItem.Header &&
                        newItem.titleRes == oldItem.titleRes

            oldItem is ConnectionDetailsViewModel.AdapterItem.LeadProperty ->
                newItem is ConnectionDetailsViewModel.AdapterItem.LeadProperty &&
                        newItem.id == oldItem.id

            oldItem is ConnectionDetailsViewModel.AdapterItem.LeadSearch ->
                newItem is ConnectionDetailsViewModel.AdapterItem.LeadSearch &&
                        newItem.id == oldItem.id

            oldItem is ConnectionDetailsViewModel.AdapterItem.Contact ->
                newItem is ConnectionDetailsViewModel.AdapterItem.Contact &&
                        newItem.id == oldItem.id

            // History carries no key, so any old History row matches any new History row and is
            // updated in place rather than removed and reinserted.
            oldItem is ConnectionDetailsViewModel.AdapterItem.History ->
                newItem is ConnectionDetailsViewModel.AdapterItem.History

            oldItem is ConnectionDetailsViewModel.AdapterItem.Transaction ->
                newItem is ConnectionDetailsViewModel.AdapterItem.Transaction &&
                        newItem.id == oldItem.id

            oldItem is ConnectionDetailsViewModel.AdapterItem.NoTransactions ->
                newItem is ConnectionDetailsViewModel.AdapterItem.NoTransactions

            // Attachments rows are identified by their date, so two attachment rows with equal
            // dates are treated as the same row.
            oldItem is ConnectionDetailsViewModel.AdapterItem.Attachments ->
                newItem is ConnectionDetailsViewModel.AdapterItem.Attachments &&
                        newItem.date == oldItem.date

            oldItem is ConnectionDetailsViewModel.AdapterItem.SectionDivider ->
                newItem is ConnectionDetailsViewModel.AdapterItem.SectionDivider

            else ->
                false
        }

    /**
     * Only runs for pairs that areItemsTheSame accepted; a false result makes the adapter rebind
     * that row.
     */
    override fun areContentsTheSame(
        oldItem: ConnectionDetailsViewModel.AdapterItem,
        newItem: ConnectionDetailsViewModel.AdapterItem
    ) = oldItem == newItem
}
