/*
 * Holds a String property for a Listing and, after each assignment, passes the property name to
 * the listener currently set on that listing, if any.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable20(
        initialValue: String,
        private val listing: Listing
) : ObservableProperty<String>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        listing.listener?.invoke(property.name)
    }
}
