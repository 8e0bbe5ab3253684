/*
 * Delegate for a nullable Boolean property; after every set, whether or not the value changed, the
 * listing's listener, if present, gets the property name only.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable37(private val initialValue: Boolean?, value: Boolean?, private val listing: Listing) :
    ObservableProperty<Boolean?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        listing.listener?.invoke(property.name)
    }
}
