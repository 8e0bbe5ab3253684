/*
 * Loads the current user once through the shared Apollo client with a cache-first fetch. The
 * result goes to a Listener either as a Viewer, built from the viewer and experts_program fields,
 * or as ApiErrors.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UserQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.api.Response

object UserRepository : UserAPI {
  override fun getUser(listener: Listener<in UserAPI.Viewer>) {
    // CACHE_FIRST answers from the cache when it can. The call answers once, so no watcher is
    // left behind to call the listener again.
    GraphqlClient.apolloClient.query(UserQuery.builder().build()).toBuilder()
      .responseFetcher(ApolloResponseFetchers.CACHE_FIRST).build()
      .enqueue(object: ApolloCall.Callback<UserQuery.Data>() {
        override fun onFailure(e: ApolloException) {
          listener.onError(listOf(ApiError(e)))
        }
        override fun onResponse(response: Response<UserQuery.Data>) {
          if (response.hasErrors()) {
            // GraphQL errors in the response go to onError, one ApiError each. A null error list
            // gives an empty list.
            listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
          } else {
            // A response with no data reaches onUpdate as null instead of an error.
            listener.onUpdate(response.data()?.let { UserAPI.Viewer(it.viewer(), it.experts_program()) })
          }
        }
      })
  }
}
