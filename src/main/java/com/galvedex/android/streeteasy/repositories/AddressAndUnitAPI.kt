package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.AddressAndUnitQuery
import com.galvedex.android.streeteasy.graphql.Listener

interface AddressAndUnitAPI {
    data class BuildingAddress(
        val prettyAddress: String,
        val city: String,
        val state: String,
        val zip: String
    ) {
        /**
         * Copies the four address fields out of the GraphQL result, so callers work with this
         * plain type instead of the query type.
         */
        constructor(address: AddressAndUnitQuery.Address) : this(
            address.pretty_address(),
            address.city(),
            address.state(),
            address.zip()
        )
    }

    /**
     * Represents a unit within a building.
     */
    data class Property(
        // Unit number, if any
        val unit: String?
    ) {
        /**
         * Only the unit is read from the property's address. The other address fields come from
         * the enclosing building.
         */
        constructor(property: AddressAndUnitQuery.Property) : this(
            property.address().unit()
        )
    }

    /**
     * Represents a building, which may contain multiple units.
     */
    data class Building(
        val id: String,
        val address: BuildingAddress,
        val properties: List<Property>
    ) {
        /**
         * Properties are converted in their original order. An empty properties list gives a
         * building with no units.
         */
        constructor(building: AddressAndUnitQuery.Building) : this(
            building.id(),
            BuildingAddress(building.address()),
            building.properties().map { Property(it) }
        )
    }

    /**
     * Represents an address associated with a building, which contains unit details.
     */
    data class SearchBuildingAddress(
        val streetAddress: String,
        val building: Building
    ) {
        /**
         * Also converts the nested building, so one call turns a whole search result into these
         * types.
         */
        constructor(searchBuildingAddress: AddressAndUnitQuery.Search_building_address) : this(
            searchBuildingAddress.street_address(),
            Building(searchBuildingAddress.building())
        )
    }

    /**
     * Returns [Building] addresses corresponding to the query.
     */
    fun getBuildingAddresses(
        filter: String,
        listener: Listener<List<SearchBuildingAddress>>
    )
}
