/*
 * Backs a String property of a Listing and notifies the listing's listener with the property name
 * after each assignment; the initial value sends no notification.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable15(
        initialValue: String,
        private val listing: Listing
) : ObservableProperty<String>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        listing.listener?.invoke(property.name)
    }
}
