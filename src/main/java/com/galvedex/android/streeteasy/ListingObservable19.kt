/*
 * Backs a String property of a Listing and reports each assignment to the listing's listener by
 * property name; construction with the initial value reports nothing.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable19(
        initialValue: String,
        private val listing: Listing
) : ObservableProperty<String>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        listing.listener?.invoke(property.name)
    }
}
