@file:JvmName("ApiResultKt")

package com.galvedex.android.streeteasy

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException

suspend fun <T, R> ApolloCall<T>.handleResult(block: suspend (T?) -> ApiResult<R>): ApiResult<R> {
    return try {
        val response = await()

        // When hasErrors() is true, the result is an Error and block is never run. A null errors() gives an
        // empty error list.
        if (response.hasErrors()) {
            val errors = response.errors()
            return ApiResult.Error(
                errors = errors?.map { ApiError(it) } ?: listOf()
            )
        } else {
            ApiResult.Success(response.data())
        }

        // Otherwise the result is whatever block returns for data().
        block(response.data())
    } catch (e: ApolloException) {
        // An ApolloException is logged and turned into a single ApiError carrying its message, empty if it has
        // none.
        ZLog.e(e)
        ApiResult.Error(
            errors = listOf(
                ApiError(e.message ?: "")
            )
        )
    }
}
