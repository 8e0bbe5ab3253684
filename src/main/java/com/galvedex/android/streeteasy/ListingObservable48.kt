/*
 * Delegate for a nullable Double property; after each set, whether the value changed or not, the
 * listing's listener, if any, receives the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable48(private val initialValue: Double?, value: Double?, private val listing: Listing) :
    ObservableProperty<Double?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
