/*
 * Delegate for a nullable Boolean property; every assignment, repeated value included, reports the
 * property name to the listing's listener, skipping the call when it is null.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable43(private val initialValue: Boolean?, value: Boolean?, private val listing: Listing) :
    ObservableProperty<Boolean?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        listing.listener?.invoke(property.name)
    }
}
