/*
 * Holds the five text fields that describe a campaign's attribution.
 */
package com.galvedex.android.streeteasy.industry.analytics

data class Campaign(
    val content: String,
    val medium: String,
    val name: String,
    val source: String,
    val term: String,
)
