/*
 * Delegate for a nullable Int property; after every assignment, even an equal one, the listing's
 * listener, when present, is called with the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable46(private val initialValue: Int?, value: Int?, private val listing: Listing) :
    ObservableProperty<Int?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        listing.listener?.invoke(property.name)
    }
}
