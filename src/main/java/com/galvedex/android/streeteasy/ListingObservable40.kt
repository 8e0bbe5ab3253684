/*
 * Delegate for a nullable Double property; after any assignment, changed or not, it notifies the
 * listing's listener, if non-null, with only the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable40(private val initialValue: Double?, value: Double?, private val listing: Listing) :
    ObservableProperty<Double?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Double?, newValue: Double?) {
        listing.listener?.invoke(property.name)
    }
}
