/*
 * Backs a List property of a Listing; only assigning a new list reaches the listener with the
 * property name, while changes made through the existing list object do not.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable16(
        initialValue: List<Any?>,
        private val listing: Listing
) : ObservableProperty<List<Any?>>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Any?>, newValue: List<Any?>) {
        listing.listener?.invoke(property.name)
    }
}
