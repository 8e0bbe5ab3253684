/*
 * Backs a Date property of a Listing; replacing the Date calls the listing's listener with the
 * property name, but editing the held Date object in place does not.
 */
package com.galvedex.android.streeteasy

import java.util.Date
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable22(
        initialValue: Date,
        private val listing: Listing
) : ObservableProperty<Date>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Date, newValue: Date) {
        listing.listener?.invoke(property.name)
    }
}
