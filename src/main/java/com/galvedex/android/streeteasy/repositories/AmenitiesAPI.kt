/*
 * Defines how building and listing amenity groupings are fetched, either through a listener
 * callback or a suspend call returning ApiResult. It also holds plain data classes that copy
 * generated GraphQL fragment objects into a tree of groups, amenities and sub-items.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.fragment.AmenityGroupFragment

interface AmenitiesAPI {
    fun getBuildingAmenityGrouping(listener: Listener<List<AmenityGroup>>)
    fun getListingAmenityGrouping(listener: Listener<List<AmenityGroup>>)
    /**
     * Differs from the listener overload only by taking no parameters, and the list wrapped in the
     * result may itself be null.
     */
    suspend fun getBuildingAmenityGrouping(): ApiResult<List<AmenityGroup>?>

    data class AmenityGroup(
        val title: String,
        val amenities: List<Amenity>
    ) {
        // Each fragment amenity goes through the Amenity constructor, which in turn maps its
        // sub-items, so one call copies the whole tree.
        constructor(fragment: AmenityGroupFragment) : this(
            title = fragment.title(),
            amenities = fragment.amenities().map { Amenity(it) }
        )
    }

    data class Amenity(
        val id: String,
        val title: String,
        val subItems: List<AmenitySubItem>
    ) {
        constructor(amenity: AmenityGroupFragment.Amenity) : this(
            id = amenity.id(),
            title = amenity.title(),
            subItems = amenity.subitems().map { AmenitySubItem(it) }
        )
    }

    data class AmenitySubItem(
        val id: String,
        val title: String
    ) {
        constructor(subItem: AmenityGroupFragment.Subitem) : this(
            id = subItem.id(),
            title = subItem.title()
        )
    }
}
