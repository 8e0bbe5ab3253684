/*
 * Delegate for a nullable Double property; after every assignment, even of the same value, the
 * listing's listener, if set, is called with the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable39(private val initialValue: Double?, value: Double?, private val listing: Listing) :
    ObservableProperty<Double?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
