/*
 * Names the listing attributes that can be locked and turns the server's attribute strings into
 * them.
 */
package com.galvedex.android.streeteasy

enum class LockableAttribute {
    PRICE,
    AVAILABLE_AT,
    NO_FEE,
    BEDROOMS,
    BATHROOMS,
    TOTAL_ROOMS,
    HALF_BATHS,
    SQFT,
    DESCRIPTION,
    SOURCE_URI,
    MAINTENANCE,
    TAXES,
    UNIT_TYPE,
    SALE_TYPE,
    /**
     * Catch-all for any string that fromString does not recognise.
     */
    UNKNOWN
}

/**
 * A null receiver gives an empty list; otherwise order and duplicates are kept, and matching is
 * exact and case-sensitive, so listOf("price", "Price") gives [PRICE, UNKNOWN].
 */
fun List<String>?.fromString(): List<LockableAttribute> {
    return this?.map {
        // Some server keys differ from the enum names, for example "anyrooms" maps to TOTAL_ROOMS
        // and "size_sqft" to SQFT.
        when (it) {
            "price" -> LockableAttribute.PRICE
            "available_at" -> LockableAttribute.AVAILABLE_AT
            "no_fee" -> LockableAttribute.NO_FEE
            "bedrooms" -> LockableAttribute.BEDROOMS
            "bathrooms" -> LockableAttribute.BATHROOMS
            "anyrooms" -> LockableAttribute.TOTAL_ROOMS
            "half_baths" -> LockableAttribute.HALF_BATHS
            "size_sqft" -> LockableAttribute.SQFT
            "description" -> LockableAttribute.DESCRIPTION
            "sourceuri" -> LockableAttribute.SOURCE_URI
            "maintenance" -> LockableAttribute.MAINTENANCE
            "taxes" -> LockableAttribute.TAXES
            "unittype" -> LockableAttribute.UNIT_TYPE
            "sale_type" -> LockableAttribute.SALE_TYPE
            else -> LockableAttribute.UNKNOWN
        }
    }?.toList() ?: emptyList()
}
