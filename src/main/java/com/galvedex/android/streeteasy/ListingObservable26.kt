/*
 * Backs a Double property of a Listing, invoking the listing's listener with the property name
 * after every assignment whether or not the number changed.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable26(
        initialValue: Double,
        private val listing: Listing
) : ObservableProperty<Double>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
        listing.listener?.invoke(property.name)
    }
}
