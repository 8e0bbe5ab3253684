/*
 * Checks LiveEvent's delivery rules through observeForever, which needs no lifecycle owner. An
 * observer added after a value was set does not receive that earlier value. A removed observer
 * hears nothing further. Since post is followed by idling the main looper, the first delivery is
 * counted before the observer is removed.
 */
package com.galvedex.android.streeteasy.industry

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    @Test
    fun eachEventReachesEachObserverOnceAndNotLaterObservers() {
        val event = LiveEvent<String>()
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        event.observeForever { first.add(it) }

        event.value = "a"
        event.observeForever { second.add(it) }
        event.value = "b"

        assertEquals(listOf("a", "b"), first)
        assertEquals(listOf("b"), second)
    }

    @Test
    fun removedObserverHearsNoMore() {
        val event = LiveEvent<Unit>()
        var count = 0
        val observer = Observer<Unit> { count++ }
        event.observeForever(observer)

        event.post()
        // Idling lets the posted value reach the observer before it is removed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        event.removeObserver(observer)
        // Set after removal: if the observer still heard it, count would be 2.
        event.value = Unit

        assertEquals(1, count)
    }
}
