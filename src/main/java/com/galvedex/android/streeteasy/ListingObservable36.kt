/*
 * Delegate for a nullable Boolean property; each assignment, even one repeating the current value,
 * sends the property name to the listing's listener when it is non-null.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable36(private val initialValue: Boolean?, value: Boolean?, private val listing: Listing) :
    ObservableProperty<Boolean?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        listing.listener?.invoke(property.name)
    }
}
