/*
 * Fetches the transactions with one GraphQL query that skips Apollo's cache (NETWORK_ONLY). The
 * result is mapped into TransactionsAPI.Transaction objects. Because enqueue runs the call
 * asynchronously, the listener hears back later from the callback, not before getTransactions
 * returns.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TransactionsQuery
import com.galvedex.android.streeteasy.util.ZLog

class TransactionsRepository : TransactionsAPI {
  override fun getTransactions(listener: Listener<in List<TransactionsAPI.Transaction>?>) {
    val call: ApolloCall<TransactionsQuery.Data> = GraphqlClient.apolloClient.query(TransactionsQuery.builder().build())
      .toBuilder()
      .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
      .build()

    call.enqueue(object : ApolloCall.Callback<TransactionsQuery.Data>() {
      override fun onResponse(response: Response<TransactionsQuery.Data>) {
        // Errors take priority over data. If any GraphQL error is present, returned data is
        // ignored and each error is wrapped in ApiError.
        if (response.hasErrors()) {
          listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
        } else {
          // A null anywhere along viewer, industry_professional and experts_transactions yields
          // null, which is passed to onUpdate rather than reported as an error.
          val transactions = response.data()?.viewer()?.industry_professional()?.experts_transactions()?.map {
            TransactionsAPI.Transaction(it)
          }
          listener.onUpdate(transactions)
        }
      }

      // Network or parsing failures are logged and reported as a one-item error list.
      override fun onFailure(e: ApolloException) {
        ZLog.e(e.localizedMessage)
        listener.onError(listOf(ApiError(e)))
      }
    })
  }
}
