/*
 * Defines a callback-based contract for reading and saving an agent's transactions, plus immutable
 * models that mirror GraphQL query results. Each model has secondary constructors that copy fields
 * out of generated query or fragment types. These conversions nest: TransactionDetails builds a
 * ListingProvider and an ExpertTransaction, and ExpertTransaction in turn builds an Address, a
 * Connection and a list of Notes. Results reach callers through a Listener rather than a return
 * value.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ConnectionDetailsForNewTransactionQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TransactionDetailsQuery
import com.galvedex.android.streeteasy.graphql.fragment.ExpertsTransactionFragment
import com.galvedex.android.streeteasy.graphql.type.DealSide
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import java.util.Date

/**
 * Every operation reports its outcome through the given Listener, so callers must handle the
 * result in the callback rather than right after the call.
 */
interface TransactionDetailsAPI {
    fun getTransactionDetails(id: String, listener: Listener<TransactionDetails>)
    fun getConnectionDetails(id: String, listener: Listener<NewTransactionDetails>)
    fun createTransaction(transaction: ExpertTransaction, connectionID: String,  listener: Listener<ExpertTransaction>)
    /**
     * Takes both the transaction as loaded and its edited version; since ExpertTransaction is a
     * data class, the edited one can be produced with copy() and compared to the original by
     * value.
     */
    fun updateTransaction(originalTransaction: ExpertTransaction, newTransaction: ExpertTransaction,  listener: Listener<ExpertTransaction>)

    data class TransactionDetails(
        val agentName: String,
        val listingProvider: ListingProvider?,
        val expertTransaction: ExpertTransaction?
    ) {
        // A missing listing provider or transaction in the query result becomes null here; the
        // transaction is read through its shared fragment, so it is converted the same way as
        // anywhere else.
        constructor(industryProfessional: TransactionDetailsQuery.Industry_professional) :
                this(
                    industryProfessional.name(),
                    industryProfessional.listing_provider()?.let { ListingProvider(it) },
                    industryProfessional.experts_transaction()?.let { ExpertTransaction(it.fragments().expertsTransactionFragment()) })
    }

    data class NewTransactionDetails(
        val agentName: String,
        val listingProvider: ListingProvider?,
        val connection: Connection
    ) {
        /**
         * Unlike the listing provider, the connection is passed straight into a non-null field, so
         * it has no null handling here.
         */
        constructor(industryProfessional: ConnectionDetailsForNewTransactionQuery.Industry_professional) :
                this(
                    industryProfessional.name(),
                    industryProfessional.listing_provider()?.let { ListingProvider(it) },
                    Connection(industryProfessional.connection())
                )
    }

    data class ListingProvider (
        val label: String
    ) {
        /**
         * Each query generates its own Listing_provider type, so every source needs a separate
         * constructor even though only the label is copied.
         */
        constructor(listingProvider: TransactionDetailsQuery.Listing_provider) :
                this(listingProvider.label())
        constructor(listingProvider: ConnectionDetailsForNewTransactionQuery.Listing_provider) :
                this(listingProvider.label())
    }

    data class ExpertTransaction(
        val id: String,
        val address: Address?,
        val agentCommissionPercent: Double?,
        val agentConcessionInCents: Int?,
        val buyerNames: List<String>,
        val closingDate: Date?,
        val closingPriceInCents: Long?,
        val concessionDetails: String?,
        val connection: Connection,
        val createdAt: Date,
        val dealSide: DealSide,
        val hasSeReceivedCommissionCheck: Boolean,
        val hasSeReceivedContract: Boolean,
        val notes: List<Note>,
        val offerAcceptedDate: Date?,
        val sellerNames: List<String>,
        val status: ExpertsTransactionStatus
    ) {
        /**
         * Builds nested models as it goes: the address stays null when absent, the connection is
         * always converted, and notes are mapped one by one in their original order, so an empty
         * list stays empty.
         */
        constructor(transaction: ExpertsTransactionFragment) :
                this(
                    transaction.id(),
                    transaction.address()?.let { Address(it) },
                    transaction.agent_commission_percent(),
                    transaction.agent_concession_in_cents(),
                    transaction.buyer_names(),
                    transaction.closing_date(),
                    transaction.closing_price_in_cents(),
                    transaction.concession_details(),
                    Connection(transaction.connection()),
                    transaction.created_at(),
                    transaction.deal_side(),
                    transaction.has_se_received_commission_check(),
                    transaction.has_se_received_contract(),
                    transaction.notes().map { Note(it) },
                    transaction.offer_accepted_date(),
                    transaction.seller_names(),
                    transaction.status()
                )
    }

    data class Address(
        val city: String,
        val prettyAddress: String,
        val state: String,
        val unit: String?,
        val zip: String
    ) {
        constructor(address: ExpertsTransactionFragment.Address) :
                this(
                    address.city(),
                    address.pretty_address(),
                    address.state(),
                    address.unit(),
                    address.zip()
                )
    }

    data class Connection(
        val id: String,
        val email: String,
        val name: String,
        val phone: String
    ) {
        /**
         * The fragment and the new-transaction query each generate their own Connection type; both
         * constructors copy the same four fields.
         */
        constructor(connection: ExpertsTransactionFragment.Connection) :
                this( connection.id(), connection.email(), connection.name(), connection.phone())
        constructor(connection: ConnectionDetailsForNewTransactionQuery.Connection) :
                this( connection.id(), connection.email(), connection.name(), connection.phone())
    }

    data class Note(
            val body: String?,
            val createdAt: Date
    ) {
        /**
         * The body may be null, but every note keeps its creation date.
         */
        constructor(note: ExpertsTransactionFragment.Note) :
                this( note.body(), note.created_at())
    }
}
