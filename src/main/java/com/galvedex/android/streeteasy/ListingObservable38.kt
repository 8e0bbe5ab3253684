/*
 * Delegate for a nullable Date property; each assignment, equal or not, triggers the listing's
 * listener with just the property name, and nothing when no listener is set.
 */
package com.galvedex.android.streeteasy

import java.util.Date
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable38(private val initialValue: Date?, value: Date?, private val listing: Listing) :
    ObservableProperty<Date?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Date?, newValue: Date?) {
        listing.listener?.invoke(property.name)
    }
}
