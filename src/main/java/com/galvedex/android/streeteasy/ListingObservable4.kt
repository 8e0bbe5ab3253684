/*
 * Delegate for a nullable String property; each set, including one repeating the current value,
 * passes the property name to the listing's listener when that listener exists.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable4(private val initialValue: String?, value: String?, private val listing: Listing) :
    ObservableProperty<String?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        listing.listener?.invoke(property.name)
    }
}
