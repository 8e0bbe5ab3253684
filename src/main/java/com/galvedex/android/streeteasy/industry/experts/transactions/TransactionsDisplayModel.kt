/*
 * Carries the rows to show and whether the empty state is shown.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

internal data class TransactionsDisplayModel(
    val items: List<TransactionItem>,
    val showNoTransactions: Boolean
)
