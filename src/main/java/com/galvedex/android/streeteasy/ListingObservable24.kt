/*
 * Holds an Int property for a Listing; after each assignment the listing's listener, if set,
 * receives the property name and nothing about the values.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable24(
        initialValue: Int,
        private val listing: Listing
) : ObservableProperty<Int>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        listing.listener?.invoke(property.name)
    }
}
