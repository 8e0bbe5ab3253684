/*
 * Saves a listing's amenities. It returns no errors without any network call when the amenities
 * match the saved listing. Otherwise it fetches the listing and building amenity groups and drops
 * any id not found in either one, except "furnished". The rest is sent through
 * SaveAmenitiesMutationCoroutine.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.BuildingAmenityGroupsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.ListingAmenityGroupsQuery
import com.galvedex.android.streeteasy.graphql.SetListingAmenitiesMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.graphql.type.ListingClass
import com.galvedex.android.streeteasy.graphql.type.UnitType

internal suspend fun Listing.SaveAmenitiesCoroutine(): List<ApiError> {
    // Clearing the receiver's own list here means a land listing whose saved amenities are already
    // empty returns early below.
    if (unitType == UnitType.LAND) {
        amenities = listOf()
    }
    if (amenities == ListingEditor.savedListing?.amenities) {
        return listOf()
    }
    val listingGroupsResponse = GraphqlClient.apolloClient.query(ListingAmenityGroupsQuery.builder().build()).execute()
    val listingAmenities = listingGroupsResponse.data?.search_options()?.listing_amenity_groups()?.let {
        // Each group adds its subitem ids first, then its top-level ids: amenity a1 with subitems
        // s1 and s2, followed by a2, yields [s1, s2, a1, a2]. When data is missing, the result is
        // an empty list, so the filter keeps only "furnished".
        it.map { it.fragments().amenityGroupFragment().amenities() }.fold(mutableListOf<String>()) { acc, amenities -> acc.also {
            acc.addAll(amenities.map { it.subitems() }.flatten().map { it.id() } + amenities.map { it.id() })
        } }
    }.orEmpty()
    // The building groups are fetched only after the listing groups query has finished.
    val buildingGroupsResponse = GraphqlClient.apolloClient.query(BuildingAmenityGroupsQuery.builder().build()).execute()
    val buildingAmenities = buildingGroupsResponse.data?.search_options()?.building_amenity_groups()?.let {
        it.map { it.fragments().amenityGroupFragment().amenities() }.fold(mutableListOf<String>()) { acc, amenities -> acc.also {
            acc.addAll(amenities.map { it.subitems() }.flatten().map { it.id() } + amenities.map { it.id() })
        } }
    }.orEmpty()
    // Keep only amenities known to the listing or building groups, plus "furnished"
    val amenities = amenities.filter { listingAmenities.contains(it) || buildingAmenities.contains(it) || it == "furnished" }
    val mutation = SetListingAmenitiesMutation.builder()
        .listing_class(if (listingContext == ListingContext.RENTAL) ListingClass.RENTAL else ListingClass.SALE)
        .listing_id(id.toString())
        .amenity_names(amenities.ifEmpty { null })
        .build()
    return SaveAmenitiesMutationCoroutine(mutation)
}
