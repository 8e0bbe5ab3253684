/*
 * Holds a nullable List property for a Listing; only reassignment, to a list or null, calls the
 * listing's listener with the property name, never element changes.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable33(
        initialValue: List<Any?>?,
        private val listing: Listing
) : ObservableProperty<List<Any?>?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Any?>?, newValue: List<Any?>?) {
        listing.listener?.invoke(property.name)
    }
}
