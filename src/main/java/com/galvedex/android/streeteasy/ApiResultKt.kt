@file:JvmName("ApiResultKt")

package com.galvedex.android.streeteasy

import c1.a_2
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.util.ZLog
import l1.a
import m1.b_2

suspend fun <T, R> a_2<T>.handleResult(block: suspend (T) -> ApiResult<R>): ApiResult<R> {
    return try {
        val response = a()

        // When e() is true, the result is an Error and block is never run. A null c() gives an
        // empty error list.
        if (response.e()) {
            val errors = response.c()
            return ApiResult.Error(
                errors = errors?.map { ApiError(it) } ?: listOf()
            )
        } else {
            ApiResult.Success(response.b())
        }

        // Otherwise the result is whatever block returns for b().
        block(response.b())
    } catch (e: b_2) {
        // A b_2 is logged and turned into a single ApiError carrying its message, empty if it has
        // none.
        ZLog.e(e)
        ApiResult.Error(
            errors = listOf(
                ApiError(e.message ?: "")
            )
        )
    }
}
