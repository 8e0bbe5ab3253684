/*
 * Carries the id and context used to navigate to one listing.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import com.galvedex.android.streeteasy.ListingContext

data class ListingNavigationArgs(val id: String, val listingContext: ListingContext)
