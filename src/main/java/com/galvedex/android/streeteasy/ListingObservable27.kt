/*
 * Backs a nullable Int property of a Listing; each write, null or not, triggers the listing's
 * listener with the property name when one is attached.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable27(
        initialValue: Int?,
        private val listing: Listing
) : ObservableProperty<Int?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        listing.listener?.invoke(property.name)
    }
}
