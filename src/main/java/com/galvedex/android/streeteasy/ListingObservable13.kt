/*
 * Backs a nullable Double property of a Listing; assigning null also triggers the listener, which
 * receives only the property name, never the old or new value.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable13(
        initialValue: Double?,
        private val listing: Listing
) : ObservableProperty<Double?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
