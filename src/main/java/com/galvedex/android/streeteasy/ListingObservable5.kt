/*
 * Delegate for a nullable String property; every assignment, equal or not, notifies the listing's
 * listener, when non-null, passing the property name and no values.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable5(private val initialValue: String?, value: String?, private val listing: Listing) :
    ObservableProperty<String?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        listing.listener?.invoke(property.name)
    }
}
