/*
 * Callback interface for a stream of values, errors and completion, as used by ImageSaverInstance.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera

interface Subscriber<T> {
    fun onCompleted()
    fun onError(throwable: Throwable)
    fun onNext(t: T)
}
