/*
 * Delegate for a nullable list property; every assignment, even a repeated one, passes the
 * property name to the listing's listener, and nothing happens when none is set.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable9(private val initialValue: List<*>?, value: List<*>?, private val listing: Listing) :
    ObservableProperty<List<*>?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<*>?, newValue: List<*>?) {
        listing.listener?.invoke(property.name)
    }
}
