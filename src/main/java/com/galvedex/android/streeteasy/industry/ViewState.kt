/*
 * Wraps a screen's state as loaded data, loading, network failure or API failure.
 */
package com.galvedex.android.streeteasy.industry

sealed class ViewState<T> {
    data class Success<T>(val data: T) : ViewState<T>()
    class Loading<T>: ViewState<T>()
    class NetworkError<T>: ViewState<T>()
    class APIError<T>: ViewState<T>()
}
