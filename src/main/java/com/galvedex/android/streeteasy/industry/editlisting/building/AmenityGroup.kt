/*
 * Pairs a group title with its amenities, held as plain strings.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

data class AmenityGroup(val title: String, val amenities: List<String>)
