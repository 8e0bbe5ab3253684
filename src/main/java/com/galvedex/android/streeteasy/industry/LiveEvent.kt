package com.galvedex.android.streeteasy.industry

/**
 * Fires the event without a payload, so observers receive null.
 */
fun LiveEvent.post() {
    postValue(null)
}
