package com.galvedex.android.streeteasy.repositories

import c1.a_2
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CheckStatusErrorsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.ReportSaleTransactionMutation
import com.galvedex.android.streeteasy.graphql.type.ReportSaleTransaction
import com.galvedex.android.streeteasy.util.ZLog
import d1.q_2
import m1.b_2

class StatusRepository : StatusAPI {
    override fun checkForStatusErrors(listener: Listener<in StatusAPI.IndustryProfessional>) {
        GraphqlClient.apolloClient.e(CheckStatusErrorsQuery.builder().build()).c(object : a_2.a_3<CheckStatusErrorsQuery.Data>() {
            override fun onFailure(e: b_2) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: q_2<CheckStatusErrorsQuery.Data>) {
                // e() flags a response carrying errors, c() lists them, b() holds the data
                if (response.e()) {
                    // A flagged response with no error list still calls onError, with an empty
                    // list.
                    listener.onError(response.c()?.map { ApiError(it) } ?: emptyList())
                } else {
                    val industryProfessional = response.b()
                        ?.viewer()
                        ?.industry_professional()
                        ?.let { StatusAPI.IndustryProfessional(it) }
                    // Missing data, viewer or industry_professional gives onUpdate(null), not an
                    // error.
                    listener.onUpdate(industryProfessional)
                }
            }
        })
    }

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
        GraphqlClient.apolloClient.c(mutation).c(object :  a_2.a_3<ReportSaleTransactionMutation.Data>() {
            override fun onFailure(e: b_2) {
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: q_2<ReportSaleTransactionMutation.Data>) {
                val data = response.b()
                val reportResponse = data?.report_sale_transaction()
                // Order matters: errors flagged on the response win over any
                // report_sale_transaction payload that arrived with them.
                when {
                    response.e() -> {
                        // log the error messages, one per line
                        val s = response.c()?.map { it.b() }?.joinToString(separator = "\n")
                        // An empty string is logged when the error list is missing.
                        ZLog.e(s ?: "")
                        listener.onError(response.c()?.map { ApiError(it.b()) } ?: emptyList())
                    }
                    reportResponse is ReportSaleTransactionMutation.AsReportSaleTransactionResult -> {
                        listener.onUpdate(Unit)
                    }
                    // Errors returned inside the payload reach the listener as type and message
                    // pairs, not as raw response errors.
                    reportResponse is ReportSaleTransactionMutation.AsReportSaleTransactionErrors -> {
                        listener.onError(reportResponse.errors().map {
                            ApiError(
                                it.type(),
                                it.message()
                            )
                        })
                    }
                    else -> {
                        // Any other payload, including null, still ends in onError with an empty
                        // list, so the listener always hears back.
                        listener.onError(emptyList())
                    }
                }
            }
        })
    }
}
