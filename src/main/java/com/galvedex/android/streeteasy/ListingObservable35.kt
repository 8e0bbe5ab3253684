/*
 * Delegate for a nullable Media property; after every assignment, even an unchanged value, it
 * passes only the property name to the listing's listener, if one is set.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable35(private val initialValue: Media?, value: Media?, private val listing: Listing) :
    ObservableProperty<Media?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Media?, newValue: Media?) {
        listing.listener?.invoke(property.name)
    }
}
