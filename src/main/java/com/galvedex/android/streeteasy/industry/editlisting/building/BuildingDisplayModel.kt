/*
 * Carries building details for display as string resources, plus a nullable address, a collapsed
 * flag, the amenity groups and the amenitiesCtaText resource.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class BuildingDisplayModel (
    val address: String?,
    val yearBuilt: StringResource,
    val buildingType: StringResource,
    val stories: StringResource,
    val preWar: StringResource,
    val buildingClass: StringResource,
    val units: StringResource,
    val collapsed: Boolean,
    val amenityGroups: List<AmenityGroup>,
    val amenitiesCtaText: StringResource
)
