/*
 * Carries either a call's data or its list of API errors, never both.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError

sealed class ApiResult<T> {
    data class Success<T>(
        val data: T
    ) : ApiResult<T>()

    data class Error<T>(
        val errors: List<ApiError>
    ) : ApiResult<T>()
}
