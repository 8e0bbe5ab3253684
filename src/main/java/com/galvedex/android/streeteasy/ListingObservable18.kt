/*
 * Holds a Boolean property for a Listing; after any assignment the listener stored on that
 * listing, read at that moment, is invoked with the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable18(
        initialValue: Boolean,
        private val listing: Listing
) : ObservableProperty<Boolean>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        listing.listener?.invoke(property.name)
    }
}
