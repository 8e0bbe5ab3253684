/*
 * Delegate for a nullable list property; each assignment, including an equal list, calls the
 * listing's listener, when present, with only the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable7(private val initialValue: List<*>?, value: List<*>?, private val listing: Listing) :
    ObservableProperty<List<*>?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<*>?, newValue: List<*>?) {
        listing.listener?.invoke(property.name)
    }
}
