/*
 * Implements StatusAPI by sending a GraphQL query or mutation through the shared apolloClient and
 * turning each asynchronous outcome into a listener call. Transport failures arrive in onFailure
 * and become a single ApiError. GraphQL errors in a response are mapped to a list of ApiError.
 * Otherwise the data is converted into StatusAPI types or Unit. Both methods return as soon as the
 * call is enqueued, so results reach the listener later through the callbacks.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CheckStatusErrorsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.ReportSaleTransactionMutation
import com.galvedex.android.streeteasy.graphql.type.ReportSaleTransaction
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class StatusRepository : StatusAPI {
    override fun checkForStatusErrors(listener: Listener<in StatusAPI.IndustryProfessional>) {
        GraphqlClient.apolloClient.query(CheckStatusErrorsQuery.builder().build()).enqueue(object : ApolloCall.Callback<CheckStatusErrorsQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<CheckStatusErrorsQuery.Data>) {
                // hasErrors() flags a response carrying errors, errors() lists them, data() holds the data
                if (response.hasErrors()) {
                    // If hasErrors() is true but errors() is null, the listener still gets
                    // onError, only with an empty list.
                    listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                } else {
                    // A null at any step from data through industry_professional yields null, and
                    // onUpdate then receives null rather than an error, so listeners must accept a
                    // null result.
                    val industryProfessional = response.data()
                        ?.viewer()
                        ?.industry_professional()
                        ?.let { StatusAPI.IndustryProfessional(it) }
                    listener.onUpdate(industryProfessional)
                }
            }
        })
    }

    /**
     * Builds the ReportSaleTransaction input from the arguments, wraps it in the mutation and
     * enqueues it. buyersideAgentNames may be null and is handed to the builder as is.
     */
    override fun reportSaleTransaction(
        saleId: String,
        closingPrice: Int,
        buyersideAgentNames: List<String>?,
        listener: Listener<in Unit>
    ) {
        val transaction = ReportSaleTransaction.builder()
            .sale_id(saleId)
            .closing_price(closingPrice)
            .buyside_agent_names(buyersideAgentNames)
            .build()
        val mutation = ReportSaleTransactionMutation.builder()
            .input(transaction)
            .build()
        GraphqlClient.apolloClient.mutate(mutation).enqueue(object :  ApolloCall.Callback<ReportSaleTransactionMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: Response<ReportSaleTransactionMutation.Data>) {
                val data = response.data()
                val reportResponse = data?.report_sale_transaction()
                // Order matters: top-level GraphQL errors win even if data also holds a payload,
                // and only after that is the payload checked against its two generated As types.
                when {
                    response.hasErrors() -> {
                        // log the error messages, one per line
                        val s = response.errors()?.map { it.message() }?.joinToString(separator = "\n")
                        // When errors() is null, an empty string is logged.
                        ZLog.e(s ?: "")
                        // Unlike checkForStatusErrors, only each error's message is passed to
                        // ApiError here.
                        listener.onError(response.errors()?.map { ApiError(it.message()) } ?: emptyList())
                    }
                    reportResponse is ReportSaleTransactionMutation.AsReportSaleTransactionResult -> {
                        listener.onUpdate(Unit)
                    }
                    // Errors returned inside the payload carry a type and a message, and both are
                    // handed to ApiError.
                    reportResponse is ReportSaleTransactionMutation.AsReportSaleTransactionErrors -> {
                        listener.onError(reportResponse.errors().map {
                            ApiError(
                                it.type(),
                                it.message()
                            )
                        })
                    }
                    else -> {
                        // Reached when data or report_sale_transaction is null, or when the
                        // payload matches neither type. The listener then sees an error with no
                        // details.
                        listener.onError(emptyList())
                    }
                }
            }
        })
    }
}
