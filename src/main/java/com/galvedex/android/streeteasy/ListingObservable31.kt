/*
 * Backs a nullable Boolean property of a Listing, so three states can be stored; each assignment
 * sends the property name to the listing's listener when present.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable31(
        initialValue: Boolean?,
        private val listing: Listing
) : ObservableProperty<Boolean?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        listing.listener?.invoke(property.name)
    }
}
