/*
 * Backs a nullable UnitType property of a Listing. Each assignment, including one to null, invokes
 * the listing's listener with the property name, if that listener is set.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.type.UnitType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable30(
        initialValue: UnitType?,
        private val listing: Listing
) : ObservableProperty<UnitType?>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: UnitType?, newValue: UnitType?) {
        listing.listener?.invoke(property.name)
    }
}
