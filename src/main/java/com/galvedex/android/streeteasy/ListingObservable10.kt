/*
 * Backs an ExclusivityType property of a Listing. After each assignment it hands the property name
 * to the listing's listener; if the listener is null, nothing is notified.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListingObservable10(
        initialValue: ExclusivityType,
        private val listing: Listing
) : ObservableProperty<ExclusivityType>(
        initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: ExclusivityType, newValue: ExclusivityType) {
        listing.listener?.invoke(property.name)
    }
}
