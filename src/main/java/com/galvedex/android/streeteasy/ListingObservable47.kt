/*
 * Delegate for a nullable SaleType property; every assignment, including one that repeats the
 * current value, sends only the property name to the listing's listener, provided that listener is
 * set.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.type.SaleType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListingObservable47(private val initialValue: SaleType?, value: SaleType?, private val listing: Listing) :
    ObservableProperty<SaleType?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: SaleType?, newValue: SaleType?) {
        listing.listener?.invoke(property.name)
    }
}
