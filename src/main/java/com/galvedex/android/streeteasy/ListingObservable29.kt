/*
 * Backs a String property of a Listing; after each assignment the listing's listener receives the
 * property name, and the initial value triggers no call.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable29(
        initialValue: String,
        private val listing: Listing
) : ObservableProperty<String>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        listing.listener?.invoke(property.name)
    }
}
