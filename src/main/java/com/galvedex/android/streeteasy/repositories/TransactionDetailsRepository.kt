/*
 * Reads and writes expert transactions on a GraphQL server through the shared
 * `GraphqlClient.apolloClient`, with two queries (connection details for a new transaction, and
 * existing transaction details) and two mutations (create and update). Each method enqueues an
 * asynchronous call and answers through the caller's `Listener`: a transport failure becomes a
 * one-item error list, GraphQL errors become a mapped error list, and otherwise `onUpdate`
 * receives the mapped model. The class keeps no state between calls. Creation sends every field,
 * while update compares an original and an edited transaction and sends only what differs.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionDetailsForNewTransactionQuery
import com.galvedex.android.streeteasy.graphql.CreateTransactionMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TransactionDetailsQuery
import com.galvedex.android.streeteasy.graphql.UpdateTransactionMutation
import com.galvedex.android.streeteasy.graphql.type.AddressInput
import com.galvedex.android.streeteasy.graphql.type.CreateExpertsTransactionInput
import com.galvedex.android.streeteasy.graphql.type.UpdateExpertsTransactionInput
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class TransactionDetailsRepository : TransactionDetailsAPI {
    override fun createTransaction(
        newTransaction: TransactionDetailsAPI.ExpertTransaction,
        contactId: String,
        listener: Listener<TransactionDetailsAPI.ExpertTransaction>
    ) {
        // Every field comes from `newTransaction`. When `newTransaction.address` is null, each
        // `?.` yields null, but an `AddressInput` is still built and attached with all five parts
        // null.
        val createExpertsTransactionInput = CreateExpertsTransactionInput.builder().apply {
            connection_id(newTransaction.connection.id)
            deal_side(newTransaction.dealSide)
            agent_commission_percent(newTransaction.agentCommissionPercent)
            agent_concession_in_cents(newTransaction.agentConcessionInCents)
            concession_details(newTransaction.concessionDetails)
            buyer_names(newTransaction.buyerNames)
            seller_names(newTransaction.sellerNames)
            address(
                AddressInput.builder()
                    .street(newTransaction.address?.prettyAddress)
                    .unit(newTransaction.address?.unit)
                    .city(newTransaction.address?.city)
                    .state(newTransaction.address?.state)
                    .zip(newTransaction.address?.zip)
                    .build()
            )
            offer_accepted_date(newTransaction.offerAcceptedDate)
            closing_date(newTransaction.closingDate)
            closing_price_in_cents(newTransaction.closingPriceInCents)
            // Only each note's `body` text is sent. Any other data a note carries is dropped.
            notes(newTransaction.notes.map { it.body })
            status(newTransaction.status)
            // The contact id comes from the caller, not from the transaction model.
            contact_id(contactId)
        }.build()

        GraphqlClient.apolloClient.mutate(
            CreateTransactionMutation.builder().input(createExpertsTransactionInput).build()
        ).enqueue(object :
            ApolloCall.Callback<CreateTransactionMutation.Data>() {
            // Reached when the call itself fails rather than the server returning errors, so the
            // listener gets a single-item list wrapping the exception.
            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<CreateTransactionMutation.Data>) {
                if (response.hasErrors()) {
                    // The `type` custom attribute is rendered through a string template, so a
                    // missing attribute becomes the text "null". If `errors()` is null despite
                    // `hasErrors()`, the listener receives an empty error list.
                    listener.onError(response.errors()?.map { error ->
                        ApiError(
                            "${error.customAttributes()["type"]}",
                            error.message
                        )
                    }
                        ?: listOf())
                } else {
                    // The result is null if any link in this chain is absent. `onUpdate` is still
                    // called in that case, so listeners must handle a null model.
                    val result = response.data()?.create_experts_transaction()?.fragments()
                        ?.expertsTransactionFragment()?.let { TransactionDetailsAPI.ExpertTransaction(it) }
                    listener.onUpdate(result)
                }
            }
        })
    }

    override fun getConnectionDetails(
        connectionId: String,
        listener: Listener<TransactionDetailsAPI.NewTransactionDetails>
    ) {
        // `toBuilder()` is needed to set the fetcher on the call. `NETWORK_ONLY` skips any cached
        // response, so each request reaches the server and returns current connection data.
        GraphqlClient.apolloClient.query(
            ConnectionDetailsForNewTransactionQuery.builder()
                .id(connectionId)
                .build()
        )
            .toBuilder()
            .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
            .build().enqueue(object :
                ApolloCall.Callback<ConnectionDetailsForNewTransactionQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    // The query paths log the failure before reporting it. The two mutation paths
                    // only report it.
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<ConnectionDetailsForNewTransactionQuery.Data>) {
                    if (response.hasErrors()) {
                        // Unlike the mutations, each error is wrapped whole by `ApiError(it)`
                        // instead of extracting its type attribute and message.
                        listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
                    } else {
                        // Connection details are read from `viewer`, then `industry_professional`.
                        // A missing level yields a null result, which is still passed to
                        // `onUpdate`.
                        val result = response.data()?.viewer()?.industry_professional()?.let {
                            TransactionDetailsAPI.NewTransactionDetails(
                                it
                            )
                        }
                        listener.onUpdate(result)
                    }
                }
            })
    }

    override fun getTransactionDetails(
        transactionId: String,
        listener: Listener<TransactionDetailsAPI.TransactionDetails>
    ) {
        GraphqlClient.apolloClient.query(
            TransactionDetailsQuery.builder()
                .transactionId(transactionId)
                .build()
        )
            .toBuilder()
            .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
            .build().enqueue(object : ApolloCall.Callback<TransactionDetailsQuery.Data>() {
                // Same failure handling as `getConnectionDetails`: log, then report one wrapped
                // error.
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<TransactionDetailsQuery.Data>) {
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
                    } else {
                        // Like the connection query, a missing `viewer` or `industry_professional`
                        // gives `onUpdate(null)`.
                        val result = response.data()?.viewer()?.industry_professional()?.let {
                            TransactionDetailsAPI.TransactionDetails(it)
                        }
                        listener.onUpdate(result)
                    }
                }
            })
    }

    override fun updateTransaction(
        originalTransaction: TransactionDetailsAPI.ExpertTransaction,
        newTransaction: TransactionDetailsAPI.ExpertTransaction,
        listener: Listener<TransactionDetailsAPI.ExpertTransaction>
    ) {
        // The record to change is identified by `newTransaction.id`. The original is only used for
        // comparison, so both objects must describe the same transaction.
        val builder = UpdateExpertsTransactionInput.builder()
            .experts_transaction_id(newTransaction.id)

        // Each field is set only when it differs by `!=`, and unchanged fields are left unset in
        // the input. For example, if only the commission moves from 2.5 to 3.0, the input carries
        // just the id and `agent_commission_percent`.
        if (originalTransaction.dealSide != newTransaction.dealSide) {
            builder.deal_side(newTransaction.dealSide)
        }
        if (originalTransaction.agentCommissionPercent != newTransaction.agentCommissionPercent) {
            builder.agent_commission_percent(newTransaction.agentCommissionPercent)
        }
        if (originalTransaction.agentConcessionInCents != newTransaction.agentConcessionInCents) {
            builder.agent_concession_in_cents(newTransaction.agentConcessionInCents)
        }
        if (originalTransaction.concessionDetails != newTransaction.concessionDetails) {
            builder.concession_details(newTransaction.concessionDetails)
        }
        if (originalTransaction.buyerNames != newTransaction.buyerNames) {
            builder.buyer_names(newTransaction.buyerNames)
        }
        if (originalTransaction.sellerNames != newTransaction.sellerNames) {
            builder.seller_names(newTransaction.sellerNames)
        }
        // Address parts are diffed one by one into a separate builder, and `isDirty` records
        // whether any part changed. If only the zip changes, the sent address has only `zip` set.
        val address = AddressInput.builder()
        var isDirty = false
        if (originalTransaction.address?.prettyAddress != newTransaction.address?.prettyAddress) {
            address.street(newTransaction.address?.prettyAddress)
            isDirty = true
        }
        if (originalTransaction.address?.unit != newTransaction.address?.unit) {
            address.unit(newTransaction.address?.unit)
            isDirty = true
        }
        if (originalTransaction.address?.city != newTransaction.address?.city) {
            address.city(newTransaction.address?.city)
            isDirty = true
        }
        if (originalTransaction.address?.state != newTransaction.address?.state) {
            address.state(newTransaction.address?.state)
            isDirty = true
        }
        if (originalTransaction.address?.zip != newTransaction.address?.zip) {
            address.zip(newTransaction.address?.zip)
            isDirty = true
        }
        // The address is attached only when at least one part differs. Otherwise it is left out of
        // the input entirely.
        if (isDirty) {
            builder.address(address.build())
        }
        if (originalTransaction.offerAcceptedDate != newTransaction.offerAcceptedDate) {
            builder.offer_accepted_date(newTransaction.offerAcceptedDate)
        }
        if (originalTransaction.closingDate != newTransaction.closingDate) {
            builder.closing_date(newTransaction.closingDate)
        }
        if (originalTransaction.closingPriceInCents != newTransaction.closingPriceInCents) {
            builder.closing_price_in_cents(newTransaction.closingPriceInCents)
        }
        // Only notes that are not in the original transaction are sent
        val notes = newTransaction.notes - originalTransaction.notes
        // List subtraction removes every new note equal to any original note. For example,
        // original [A, B] and new [A, B, C] sends [C]. Deleting a note, as in original [A, B] and
        // new [A], leaves nothing to send, so removals are not conveyed.
        if (notes.isNotEmpty()) {
            builder.notes(notes.map { it.body })
        }
        if (originalTransaction.status != newTransaction.status) {
            builder.status(newTransaction.status)
        }
        // If nothing differs, the input holds only the transaction id, and the mutation is still
        // sent.
        val transaction = builder.build()

        GraphqlClient.apolloClient
            .mutate(UpdateTransactionMutation.builder().input(transaction).build())
            .enqueue(object :
                ApolloCall.Callback<UpdateTransactionMutation.Data>() {
                // As in `createTransaction`, a transport failure is reported as one wrapped error
                // without logging.
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<UpdateTransactionMutation.Data>) {
                    if (response.hasErrors()) {
                        // The error mapping matches `createTransaction`: a missing `type` becomes
                        // "null", and a null error list becomes an empty one.
                        listener.onError(response.errors()?.map { error ->
                            ApiError(
                                "${error.customAttributes()["type"]}",
                                error.message
                            )
                        } ?: listOf())
                    } else {
                        // The updated transaction comes back through the same fragment as
                        // creation, so both mutations build `ExpertTransaction` the same way. A
                        // missing link gives `onUpdate(null)`.
                        val result =
                            response.data()?.update_experts_transaction()?.fragments()?.expertsTransactionFragment()
                                ?.let { TransactionDetailsAPI.ExpertTransaction(it) }
                        listener.onUpdate(result)
                    }
                }
            })
    }
}
