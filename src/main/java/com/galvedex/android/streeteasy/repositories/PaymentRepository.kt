/*
 * Sends credit-card and paid-inclusion mutations to the GraphQL server and reports the result
 * through a Listener. setCreditCard is the public entry point for cards. It routes to one of two
 * private senders depending on whether the caller also opts in to paid inclusion, so each call
 * enqueues exactly one mutation. Every callback sends transport failures as a single ApiError to
 * onError, and sends all GraphQL errors to onError without calling onUpdate. Otherwise the
 * mutation's boolean result goes to onUpdate.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.PaidInclusionOptInMutation
import com.galvedex.android.streeteasy.graphql.SetCreditCardMutation
import com.galvedex.android.streeteasy.graphql.SetCreditCardWithOptInMutation

import com.apollographql.apollo.ApolloCall

import com.apollographql.apollo.api.Response

import com.apollographql.apollo.exception.ApolloException

object PaymentRepository {

    /**
     * Uses the combined mutation, but only its set_credit_card field is read, so no separate
     * opt-in result reaches the listener.
     */
    private fun setCreditCardAndOptIn(nonce: String, name: String, listener: Listener<in Boolean?>) {

        GraphqlClient
            .apolloClient
            .mutate(
                SetCreditCardWithOptInMutation.builder()
                .nonce(nonce)
                .name(name)
                .build()
            )
            .enqueue(object : ApolloCall.Callback<SetCreditCardWithOptInMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<SetCreditCardWithOptInMutation.Data?>) {
                    if (response.hasErrors()){
                        listener.onError(response.errors()?.map { ApiError(it) }?: listOf())
                        return
                    }

                    // A missing data block or a null field becomes false, so a response with no
                    // errors can still report false to the listener.
                    listener.onUpdate(response.data()?.set_credit_card() ?: false)
                }
            })

    }

    private fun setCreditCardOnly(nonce: String, name: String, listener: Listener<in Boolean?>) {
        GraphqlClient
            .apolloClient
            .mutate(
                SetCreditCardMutation.builder()
                    .nonce(nonce)
                    .name(name)
                    .build()
            )
            .enqueue(object : ApolloCall.Callback<SetCreditCardMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<SetCreditCardMutation.Data?>) {
                    if (response.hasErrors()){
                        listener.onError(response.errors()?.map { ApiError(it) }?: listOf())
                        return
                    }

                    listener.onUpdate(response.data()?.set_credit_card() ?: false)
                }
            })

    }

    /**
     * Takes no variables and can be called on its own, apart from any card update.
     */
    fun paidInclusionOptIn(listener: Listener<in Boolean?>){

        GraphqlClient
            .apolloClient
            .mutate(
                PaidInclusionOptInMutation.builder()
                    .build()
            )
            .enqueue(object : ApolloCall.Callback<PaidInclusionOptInMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<PaidInclusionOptInMutation.Data?>) {
                    if (response.hasErrors()){
                        listener.onError(response.errors()?.map { ApiError(it) }?: listOf())
                        return
                    }

                    // Unlike the card mutations, no false default is applied here, so the listener
                    // may receive null.
                    listener.onUpdate(response.data()?.paid_inclusion_opt_in())
                }
            })
    }

    /**
     * optInPaidInclusion defaults to false. Because listener comes after this defaulted parameter,
     * callers that leave out the flag must pass listener by name.
     */
    fun setCreditCard(nonce: String, name: String, optInPaidInclusion: Boolean = false, listener: Listener<in Boolean?>) {
        if(optInPaidInclusion){
            setCreditCardAndOptIn(nonce, name, listener)
        } else {
            setCreditCardOnly(nonce, name, listener)
        }
    }

}
