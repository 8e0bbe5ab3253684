/*
 * One opt-in entry with text figures and a url; only isOptedIn and isEnabled can change in place.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class VerticalLivingItem(
    val id: String,
    var isOptedIn: Boolean,
    var isEnabled: Boolean,
    val neighborhoodName: String,
    val address: String,
    val activeSalesInLastYear: String,
    val activeListings: String,
    val activeExperts: String,
    val pastDeals: String,
    val showFirstExpertTag: Boolean,
    val url: String
)
