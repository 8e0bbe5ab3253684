/*
 * Maps each listing context, carrying its label string, to the matching ListingClass; each
 * constant overrides the abstract listingClass getter to return it.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.type.ListingClass

enum class ListingContext(val context: String) {
    RENTAL("Rental") {
        override val listingClass: ListingClass get() {
            return ListingClass.RENTAL
        }
    },
    SALE("Sale") {
        override val listingClass: ListingClass get() {
            return ListingClass.SALE
        }
    };

    abstract val listingClass: ListingClass
}
