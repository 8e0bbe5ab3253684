/*
 * Delegate for a nullable String property; after any assignment, even of an equal string, the
 * listing's listener, if set, gets the property name alone.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable44(private val initialValue: String?, value: String?, private val listing: Listing) :
    ObservableProperty<String?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        listing.listener?.invoke(property.name)
    }
}
