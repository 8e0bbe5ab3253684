/*
 * Declares how a listing's building facts are fetched, with two immutable data classes that copy
 * fields out of the generated GraphQL BuildingFactsFragment. The secondary constructors map
 * fragment accessors one-to-one, and BuildingFacts builds its Address from the nested fragment
 * address, so callers get plain Kotlin types instead of query classes.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.fragment.BuildingFactsFragment
import com.galvedex.android.streeteasy.graphql.type.BuildingType

interface BuildingAPI {
    data class BuildingFacts(
        val address: Address,
        val yearBuilt: Int?,
        val buildingType: BuildingType,
        val floorCount: Int?,
        val preWar: Boolean?,
        val buildingClassification: String?,
        val residentialUnitCount: Int?
    ) {
        /**
         * Nullable fragment fields stay nullable here; only address and building type are carried
         * as non-null.
         */
        constructor(fragment: BuildingFactsFragment) : this(
            Address(fragment.address()),
            fragment.year_built(),
            fragment.building_type(),
            fragment.floor_count(),
            fragment.is_pre_war(),
            fragment.building_classification(),
            fragment.residential_unit_count()
        )
    }

    data class Address(
        val prettyAddress: String,
        val city: String,
        val state: String,
        val zip: String
    ) {
        constructor(address: BuildingFactsFragment.Address) : this(
            address.pretty_address(),
            address.city(),
            address.state(),
            address.zip()
        )
    }

    /**
     * Success may hold null, so a missing building is reported without being an error.
     */
    suspend fun getBuilding(listingContext: ListingContext, listingId: Int): ApiResult<BuildingFacts?>
}
