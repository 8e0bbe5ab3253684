package com.galvedex.android.streeteasy.repositories

import c1.a_2.a_3
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.EnterpriseFeaturesQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import d1.q_2
import m1.b_2
import n1.a_2

object EnterpriseFeaturesRepository {
    /**
     * The query is not filtered by provider. All providers are fetched and matched here by id.
     */
    fun getEnterpriseFeaturesForListingProvider(listingProviderId: Int, listener: Listener<in List<String>?>) {

        val query = EnterpriseFeaturesQuery.builder().build()
        GraphqlClient.apolloClient.e(query).a().b(a_2.a).build()
                .c(object : a_3<EnterpriseFeaturesQuery.Data>() {
                    override fun onFailure(e: b_2) {
                        listener.onError(listOf(ApiError(e)))
                    }

                    override fun onResponse(response: q_2<EnterpriseFeaturesQuery.Data>) {
                        when {
                            response.e() -> listener.onError(response.c()?.map { ApiError(it) } ?: emptyList())
                            else -> {
                                // The first provider whose id converts to listingProviderId wins.
                                // If none matches, or the chain is null, null is passed to
                                // onUpdate and no error is raised.
                                listener.onUpdate(response.b()?.viewer()?.industry_professional()?.listing_providers()?.firstOrNull {
                                    it.id().toInt() == listingProviderId
                                }?.enterprise_features()
                            )
                            }
                        }
                    }
                })
    }
}
