/*
 * Backs a nullable Double property of a Listing; each assignment, null included, makes the
 * listing's listener receive the property name, provided the listener is set.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable14(
        initialValue: Double?,
        private val listing: Listing
) : ObservableProperty<Double?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
