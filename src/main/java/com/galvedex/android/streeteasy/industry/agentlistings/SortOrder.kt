package com.galvedex.android.streeteasy.industry.agentlistings

import androidx.annotation.StringRes
import com.galvedex.android.streeteasy.industry.R

/**
 * The sort choices of a My listings tab, in the order the sort dialog lists them: index is the position that
 * Preferences stores, sortId the ListingSearchOrder value sent with the search.
 */
enum class SortOrder(@StringRes val titleId: Int, val sortId: String, val index: Int) {
    NEWEST(R.string.sort_newest, "listed_desc", 0),
    OLDEST(R.string.sort_oldest, "listed_asc", 1),
    PRICE_HIGH(R.string.sort_price_high, "price_desc", 2),
    PRICE_LOW(R.string.sort_price_low, "price_asc", 3)
}
