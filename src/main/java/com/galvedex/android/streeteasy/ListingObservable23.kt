/*
 * Backs a nullable Int property of a Listing; setting it, including to null, invokes the listing's
 * listener with the property name when a listener exists.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable23(
        initialValue: Int?,
        private val listing: Listing
) : ObservableProperty<Int?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        listing.listener?.invoke(property.name)
    }
}
