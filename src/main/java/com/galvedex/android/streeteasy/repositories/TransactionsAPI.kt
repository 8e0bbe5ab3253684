/*
 * Declares the transactions data source as plain data classes that mirror the generated
 * TransactionsQuery types, plus one listener-based fetch method. Each class has a secondary
 * constructor that copies fields out of its query counterpart. Transaction builds its nested
 * Address and Connection through their own converting constructors.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TransactionsQuery
import com.galvedex.android.streeteasy.graphql.type.DealSide
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import java.util.Date

interface TransactionsAPI {

  data class Transaction(
    val id: String,
    val address: Address?,
    val buyerNames: List<String>,
    val closingDate: Date?,
    val closingPriceInCents: Long?,
    val connection: Connection,
    val createdAt: Date,
    val dealSide: DealSide,
    val hasSeReceivedCommissionCheck: Boolean,
    val hasSeReceivedContract: Boolean,
    val sellerNames: List<String>,
    val status: ExpertsTransactionStatus,
  ) {
    /**
     * A missing address stays null. The connection is converted without a null check, so the query
     * must supply one.
     */
    constructor(transaction: TransactionsQuery.Experts_transaction) : this(
      id = transaction.id(),
      address = transaction.address()?.let { Address(it) },
      buyerNames = transaction.buyer_names(),
      closingDate = transaction.closing_date(),
      closingPriceInCents = transaction.closing_price_in_cents(),
      connection = Connection(transaction.connection()),
      createdAt = transaction.created_at(),
      dealSide = transaction.deal_side(),
      hasSeReceivedCommissionCheck = transaction.has_se_received_commission_check(),
      hasSeReceivedContract = transaction.has_se_received_contract(),
      sellerNames = transaction.seller_names(),
      status = transaction.status(),
    )
  }

  data class Address(
    val street: String,
    val unit: String?,
  ) {
    /**
     * The unit is nullable and copied as is, so a street-only address keeps a null unit.
     */
    constructor(address: TransactionsQuery.Address) : this(
      street = address.street(),
      unit = address.unit(),
    )
  }

  data class Connection(
    val id: String,
    val name: String,
    val phone: String,
  ) {
    constructor(connection: TransactionsQuery.Connection) : this(
      id = connection.id(),
      name = connection.name(),
      phone = connection.phone(),
    )
  }

  /**
   * The result type is nullable, so an implementation can report an absent payload as null rather
   * than as an empty list or an error.
   */
  fun getTransactions(listener: Listener<in List<Transaction>?>)
}
