/*
 * Backs a nullable List property of a Listing; assigning a list or null notifies the listing's
 * listener by property name, but mutations inside the list do not.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable32(
        initialValue: List<Any?>?,
        private val listing: Listing
) : ObservableProperty<List<Any?>?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: List<Any?>?, newValue: List<Any?>?) {
        listing.listener?.invoke(property.name)
    }
}
