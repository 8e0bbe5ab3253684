/*
 * Backs an Int property of a Listing and notifies the listing's listener by property name after
 * every write, with no filtering of unchanged values.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable25(
        initialValue: Int,
        private val listing: Listing
) : ObservableProperty<Int>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        listing.listener?.invoke(property.name)
    }
}
