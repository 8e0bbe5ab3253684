/*
 * Backs a String property of a Listing; every assignment, whether or not the text changed, invokes
 * the listing's listener with the property name if present.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable2(
        initialValue: String,
        private val listing: Listing
) : ObservableProperty<String>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        listing.listener?.invoke(property.name)
    }
}
