/*
 * Represents load progress: still loading, or succeeded with data.
 */
package com.galvedex.android.streeteasy.industry.filepreview

sealed class ViewState<T> {
    /**
     * Posted before a remote file's download starts.
     */
    class Loading<T> : ViewState<T>()
    data class Success<T>(val data: T) : ViewState<T>()
}
