/*
 * Backs a Boolean property of a Listing, calling the listing's listener with the property name
 * after each assignment, including one that repeats the current value.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable17(
        initialValue: Boolean,
        private val listing: Listing
) : ObservableProperty<Boolean>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        listing.listener?.invoke(property.name)
    }
}
