/*
 * Backs a ListingStatus property of a Listing. Each assignment, even one that leaves the status
 * unchanged, calls the listing's listener with the property name, so the listener sees repeated
 * notifications for repeated writes.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable21(
        initialValue: ListingStatus,
        private val listing: Listing
) : ObservableProperty<ListingStatus>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: ListingStatus, newValue: ListingStatus) {
        listing.listener?.invoke(property.name)
    }
}
