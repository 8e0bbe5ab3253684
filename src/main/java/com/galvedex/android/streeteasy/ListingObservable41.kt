/*
 * Delegate for a nullable Int property; every assignment, even an unchanged one, calls the
 * listing's listener, when set, with the property name.
 */
package com.galvedex.android.streeteasy

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable41(private val initialValue: Int?, value: Int?, private val listing: Listing) :
    ObservableProperty<Int?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        listing.listener?.invoke(property.name)
    }
}
