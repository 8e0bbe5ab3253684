/*
 * Delegate for a nullable String property; after any set, even an unchanged one, the property name
 * goes to the listing's listener if that listener is set.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable6(private val initialValue: String?, value: String?, private val listing: Listing) :
    ObservableProperty<String?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        listing.listener?.invoke(property.name)
    }
}
