/*
 * Holds a nullable Int property for a Listing and passes the property name to the listing's
 * listener after each assignment; a null listener skips notification.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable28(
        initialValue: Int?,
        private val listing: Listing
) : ObservableProperty<Int?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        listing.listener?.invoke(property.name)
    }
}
