/*
 * Fetches the viewer's industry_professional object through PaymentMethodQuery and hands it to the
 * caller's Listener. The query always goes to the network and never reads the Apollo cache.
 * Transport failures and GraphQL errors both arrive through onError as lists of ApiError. A
 * response without errors goes to onUpdate, even when it holds null.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.PaymentMethodQuery

import com.apollographql.apollo.ApolloCall

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.exception.ApolloException

import com.apollographql.apollo.fetcher.ApolloResponseFetchers

object PaymentMethodRepository {

    fun getPaymentMethod(listener: Listener<in PaymentMethodQuery.Industry_professional?>) {
        val query = PaymentMethodQuery.builder()
            .build()
        GraphqlClient
            .apolloClient
            .query(query)
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<PaymentMethodQuery.Data?>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<PaymentMethodQuery.Data?>) {
                    if(response.hasErrors()){
                        listener.onError(response.errors()?.map{ApiError(it)}?: listOf())
                        return
                    }
                    // If any link in viewer → industry_professional is missing, the result is
                    // null, and that null is still passed to onUpdate rather than treated as an
                    // error.
                    val data = response.data()?.viewer()?.industry_professional()
                    listener.onUpdate(data)

                }
            })
    }

}
