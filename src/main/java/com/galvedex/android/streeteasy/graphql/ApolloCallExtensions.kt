package com.galvedex.android.streeteasy.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await

/** Runs the call and suspends until its response. */
suspend fun <T> ApolloCall<T>.execute(): Response<T> = await()
