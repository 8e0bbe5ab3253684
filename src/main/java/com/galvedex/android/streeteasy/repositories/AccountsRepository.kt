/*
 * Fetches the signed-in account over GraphQL in callback and coroutine forms. Each call builds a
 * fresh Apollo client whose auth interceptor is swapped for one carrying the given token. It then
 * runs the account query from the network and maps the outcome to ApiError lists or an
 * AccountsAPI.Viewer.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.AccountQuery
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.util.ZLog
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class AccountsRepository : AccountsAPI {

    /**
     * A fresh client per call keeps the token confined to this client's requests.
     */
    private fun getApolloClient(token: String): ApolloClient {

        // Remove old interceptors
        val builder: OkHttpClient.Builder = GraphqlClient.okHttpClient.newBuilder()
        // filterIsInstance returns a separate list, so removing from the builder's interceptor
        // list inside this loop does not disturb the iteration.
        for (interceptor in builder.interceptors().filterIsInstance<GraphqlClient.AuthenticationInterceptor>()) {
            builder.interceptors().remove(interceptor)
        }

        // Add new one with our token
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): okhttp3.Response = chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Authorization", token)
                    .build()
            )
        })

        return ApolloClient
            .builder()
            .serverUrl(GraphqlClient.graphQlEndpoint)
            .okHttpClient(builder.build())
            .build()
    }

    override fun getAccount(token: String, listener: Listener<in AccountsAPI.Viewer>) {

        // NETWORK_ONLY skips any cached result, so each call reaches the server.
        getApolloClient(token)
            .query(
                AccountQuery
                    .builder()
                    .build()
            )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<AccountQuery.Data>() {

                // Transport or parse failures arrive here and are reported as a single ApiError.
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<AccountQuery.Data>) {

                    // GraphQL errors take priority over any partial data, and a null error list
                    // becomes an empty one.
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                    } else {
                        // Missing data or viewer still produces a Viewer, with an empty id and
                        // email.
                        listener.onUpdate(AccountsAPI.Viewer(response.data()?.viewer()))
                    }
                }
            })
    }

    /**
     * Runs the same query as the callback form, but suspends until the response and returns the
     * outcome instead of calling a listener.
     */
    override suspend fun getAccount(token: String): ApiResult<AccountsAPI.Viewer> {

        return try {
            val response = getApolloClient(token)
                .query(
                    AccountQuery
                        .builder()
                        .build()
                )
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .build()
                .await()

            when {
                response.hasErrors() -> {
                    ApiResult.Error(errors = response.errors()?.map { ApiError(it) } ?: emptyList())
                }
                else -> {
                    ApiResult.Success(data = AccountsAPI.Viewer(response.data()?.viewer()))
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is caught here, so any other exception propagates to the
            // caller.
            ZLog.e(e)
            ApiResult.Error(listOf(ApiError(e.toString())))
        }
    }
}
