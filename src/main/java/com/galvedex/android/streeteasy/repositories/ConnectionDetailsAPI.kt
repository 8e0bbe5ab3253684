/*
 * Declares a callback-based lookup of one connection by id, plus the plain data classes its result
 * is built from. Each model has a secondary constructor that takes the matching generated
 * ConnectionDetailsQuery type, so a query result is converted top-down. Connection builds its
 * proofs, lead inquiries, notes and transactions, and those in turn build their areas, addresses
 * and leads. The conversion replaces some missing values with defaults: absent note or transaction
 * lists become empty lists, and absent message or note bodies become empty strings. Nullable
 * scalars such as bedroom counts or prices pass through unchanged.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ConnectionDetailsQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import java.util.Date

interface ConnectionDetailsAPI {
    /**
     * The result arrives through the listener rather than a return value; the `in` projection lets
     * a listener typed for a supertype of ConnectionData be passed.
     */
    fun getConnection(connectionId: String, listener: Listener<in ConnectionData>)

    /**
     * Pairs the connection with the role definitions from ConnectionRolesAPI, so callers get both
     * from one request.
     */
    data class ConnectionData(
        val connection: Connection,
        val roleDefinitions: List<ConnectionRolesAPI.ConnectionRoleDefinition>
    )

    data class Connection(
        val id: String,
        val email: String,
        val existingConnectionProof: List<ExistingConnectionProof>,
        val leadInquiries: List<LeadInquiry>,
        val name: String,
        val notes: List<Note>,
        val phone: String,
        val role: ConnectionRole,
        val status: ConnectionStatus,
        val statusUpdatedAt: Date?,
        val transactions: List<Transaction>
    ) {
        // Builds the model straight from the query object, replacing null notes and null
        // transactions with empty lists so callers never deal with null for those two fields.
        constructor(connection: ConnectionDetailsQuery.Connection) : this(
            connection.id(),
            connection.email(),
            connection.existing_connection_proofs().map { ExistingConnectionProof(it) },
            connection.lead_inquiries().mapNotNull {
                // Only the property and search variants are kept; any other inquiry type maps to
                // null and is dropped by mapNotNull, so the list can be shorter than the query's.
                when (it) {
                    is ConnectionDetailsQuery.AsLeadProperty -> LeadInquiry.LeadProperty(it)
                    is ConnectionDetailsQuery.AsLeadSearch -> LeadInquiry.LeadSearch(it)
                    else -> null
                }
            },
            connection.name(),
            connection.notes()?.map { Note(it.id(), it.body() ?: "", it.created_at()) } ?: listOf(),
            connection.phone(),
            connection.role(),
            connection.status(),
            connection.status_updated_at(),
            connection.experts_transactions()?.map { Transaction(it) } ?: listOf(),
        )
    }

    sealed class LeadInquiry {
        /**
         * Null here means the query sent no leads list, which stays distinct from an empty list.
         */
        abstract val leads: List<Lead>?

        data class LeadSearch(
            val areas: List<Area>,
            val bedroomsDescription: String?,
            val bedroomsMin: Int?,
            val bedroomsMax: Int?,
            val otherCriteria: String?,
            val priceRangeDescription: String?,
            val priceRangeMin: Int?,
            val priceRangeMax: Int?,
            val searchId: String,
            val url: String,
            override val leads: List<Lead>?
        ) : LeadInquiry() {
            // Bedroom and price bounds stay null when absent, so a search with only a minimum
            // keeps its max as null instead of zero.
            constructor(leadSearch: ConnectionDetailsQuery.AsLeadSearch) : this(
                leadSearch.search_areas().map { Area(it) },
                leadSearch.bedrooms_description(),
                leadSearch.bedrooms_min(),
                leadSearch.bedrooms_max(),
                leadSearch.other_criteria(),
                leadSearch.price_range_description(),
                leadSearch.price_range_min(),
                leadSearch.price_range_max(),
                leadSearch.search_id(),
                leadSearch.url(),
                leadSearch.leads()?.map { Lead(it) }
            )
        }

        data class LeadProperty(
            val address: Address?,
            val area: Area?,
            val listedPrice: Int?,
            val propertyId: String,
            val url: String?,
            override val leads: List<Lead>?
        ) : LeadInquiry() {
            /**
             * The address is wrapped only when present, but the property area is always wrapped,
             * so area is never null when built through this constructor.
             */
            constructor(leadProperty: ConnectionDetailsQuery.AsLeadProperty) : this(
                leadProperty.address()?.let { Address(it) },
                Area(leadProperty.property_area()),
                leadProperty.listed_price(),
                leadProperty.property_id(),
                leadProperty.url(),
                leadProperty.leads()?.map { Lead(it) }
            )
        }
    }

    data class Area(
        val name: String
    ) {
        /**
         * Both generated area types reduce to just their name, so search and property areas
         * compare equal when the names match.
         */
        constructor(area: ConnectionDetailsQuery.Search_area) : this(
            area.name()
        )

        constructor(area: ConnectionDetailsQuery.Property_area) : this(
            area.name()
        )
    }

    data class Address(
        val prettyAddress: String,
        val unit: String?
    ) {
        constructor(address: ConnectionDetailsQuery.Address) : this(
            address.pretty_address(),
            address.unit()
        )
    }

    data class Lead(
        val id: String,
        val message: String,
        val submittedAt: Date
    ) {
        /**
         * A missing message becomes an empty string, so message is never null.
         */
        constructor(lead: ConnectionDetailsQuery.Lead) : this(
            lead.id(),
            lead.message() ?: "",
            lead.submitted_at()
        )
    }

    data class Note(
        val id: String,
        val body: String,
        val submittedAt: Date
    ) {
        constructor(note: ConnectionDetailsQuery.Note) : this(
            note.id(),
            note.body() ?: "",
            note.created_at()
        )
    }

    data class ExistingConnectionProof(
        val id: String,
        val thumbnailUrl: String?,
        val originalUrl: String,
        val filename: String,
        val createdDate: Date
    ) {
        /**
         * Only the thumbnail URL may be missing; the original URL, file name and date are
         * required.
         */
        constructor(proof: ConnectionDetailsQuery.Existing_connection_proof) : this(
            proof.id(),
            proof.thumb_url(),
            proof.original_url(),
            proof.attachment_file_name(),
            proof.created_at()
        )
    }

    data class Transaction(
        val id: String,
        val address: TransactionAddress?,
        val createdAt: Date,
        val price: Long?,
        val status: ExpertsTransactionStatus
    ) {
        /**
         * The price is copied from closing_price_in_cents without conversion, so 150000000 here
         * means 1,500,000.00.
         */
        constructor(transaction: ConnectionDetailsQuery.Experts_transaction) : this(
            transaction.id(),
            transaction.transaction_address()?.let { TransactionAddress(it) },
            transaction.created_at(),
            transaction.closing_price_in_cents(),
            transaction.status()
        )
    }

    data class TransactionAddress(
        val prettyAddress: String,
        val unit: String?
    ) {
        /**
         * Mirrors Address, but is built from the transaction's own address type.
         */
        constructor(address: ConnectionDetailsQuery.Transaction_address) : this(
            address.pretty_address(),
            address.unit()
        )
    }
}
