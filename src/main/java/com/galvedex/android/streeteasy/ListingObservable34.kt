/*
 * Backs a nullable Media property of a Listing; each assignment, null included, passes the
 * property name to the listing's listener if one is set.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable34(
        initialValue: Media?,
        private val listing: Listing
) : ObservableProperty<Media?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Media?, newValue: Media?) {
        listing.listener?.invoke(property.name)
    }
}
