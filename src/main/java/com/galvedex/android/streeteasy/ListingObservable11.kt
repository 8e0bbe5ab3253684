/*
 * Backs a Date property of a Listing and reports the property name to its listener on reassignment
 * only; changing the held Date in place notifies nobody.
 */
package com.galvedex.android.streeteasy

import java.util.Date
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable11(
        initialValue: Date,
        private val listing: Listing
) : ObservableProperty<Date>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Date, newValue: Date) {
        listing.listener?.invoke(property.name)
    }
}
