/*
 * Returns a copy in which each element matching block becomes newValue, keeping size and order.
 */
package com.galvedex.android.streeteasy.industry.utils

inline fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    return map {
        if (block(it)) newValue else it
    }
}
