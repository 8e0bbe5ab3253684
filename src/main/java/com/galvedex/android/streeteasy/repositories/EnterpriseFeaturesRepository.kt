/*
 * Looks up which enterprise feature names are enabled for one listing provider of the current
 * industry professional and delivers that list, or null, to a Listener.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall.Callback
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.EnterpriseFeaturesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

object EnterpriseFeaturesRepository {
    /**
     * The query takes no arguments, so every listing provider comes back and the match happens on
     * the client by converting each id() with toInt() and comparing it to listingProviderId. The
     * listener receives null when no provider matches or any field on the path is null.
     */
    fun getEnterpriseFeaturesForListingProvider(listingProviderId: Int, listener: Listener<in List<String>?>) {

        val query = EnterpriseFeaturesQuery.builder().build()
        // NETWORK_ONLY ignores cached results, so the features reflect the server's current
        // response.
        GraphqlClient.apolloClient.query(query).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build()
                .enqueue(object : Callback<EnterpriseFeaturesQuery.Data>() {
                    override fun onFailure(e: ApolloException) {
                        listener.onError(listOf(ApiError(e)))
                    }

                    override fun onResponse(response: Response<EnterpriseFeaturesQuery.Data>) {
                        when {
                            response.hasErrors() -> listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                            else -> {
                                listener.onUpdate(response.data()?.viewer()?.industry_professional()?.listing_providers()?.firstOrNull {
                                    it.id().toInt() == listingProviderId
                                }?.enterprise_features()
                            )
                            }
                        }
                    }
                })
    }
}
