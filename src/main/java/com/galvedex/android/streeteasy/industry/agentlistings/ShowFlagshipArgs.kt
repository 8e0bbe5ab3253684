/*
 * Holds the listing id and context sent when opening the flagship app.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import com.galvedex.android.streeteasy.ListingContext

data class ShowFlagshipArgs(val id: String, val context: ListingContext)
