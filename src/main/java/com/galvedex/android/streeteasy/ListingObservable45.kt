/*
 * Delegate for a nullable Double property; each set, changed or not, invokes the listing's
 * listener with the property name, and does nothing when no listener exists.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable45(private val initialValue: Double?, value: Double?, private val listing: Listing) :
    ObservableProperty<Double?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
