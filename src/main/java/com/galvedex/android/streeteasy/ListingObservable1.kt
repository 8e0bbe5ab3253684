/*
 * Backs an Int property of a Listing and passes the property name to the listing's listener after
 * every assignment, even an unchanged one.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable1(
        initialValue: Int,
        private val listing: Listing
) : ObservableProperty<Int>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        listing.listener?.invoke(property.name)
    }
}
