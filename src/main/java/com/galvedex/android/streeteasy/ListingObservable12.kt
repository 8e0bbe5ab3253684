/*
 * Holds a Listing's Date property and calls the listing's listener with the property name after
 * each new Date is assigned; mutating the current instance does not notify.
 */
package com.galvedex.android.streeteasy

import java.util.Date
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable12(
        initialValue: Date,
        private val listing: Listing
) : ObservableProperty<Date>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Date, newValue: Date) {
        listing.listener?.invoke(property.name)
    }
}
