package com.galvedex.android.streeteasy.graphql

/** Handles the errors it knows of and returns the others. */
interface ErrorListener {
    fun onError(errors: List<ApiError>): List<ApiError>
}
