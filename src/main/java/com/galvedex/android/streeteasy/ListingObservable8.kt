/*
 * Delegate for a nullable list property; after every set, changed or not, the listing's listener,
 * if non-null, is invoked with the property name alone.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable8(private val initialValue: List<*>?, value: List<*>?, private val listing: Listing) :
    ObservableProperty<List<*>?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<*>?, newValue: List<*>?) {
        listing.listener?.invoke(property.name)
    }
}
