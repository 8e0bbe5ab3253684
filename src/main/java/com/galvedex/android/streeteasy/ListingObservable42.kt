/*
 * Delegate for a nullable Boolean property; after each set, equal or not, the listing's listener,
 * if one is attached, receives only the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable42(private val initialValue: Boolean?, value: Boolean?, private val listing: Listing) :
    ObservableProperty<Boolean?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        listing.listener?.invoke(property.name)
    }
}
