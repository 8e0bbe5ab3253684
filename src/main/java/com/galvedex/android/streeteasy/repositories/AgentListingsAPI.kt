/*
 * Declares the asynchronous contract for loading, refreshing and deleting an agent's sale and
 * rental listings, plus the flat models built from GraphQL query results. Every call hands its
 * result to a Listener rather than returning it. The page constructors turn each query's search
 * result into AgentListing values through the shared MyListing fragment, so sales and rentals
 * share one model.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.MyRentalListingsQuery
import com.galvedex.android.streeteasy.graphql.MySaleListingsQuery
import com.galvedex.android.streeteasy.graphql.fragment.MyListing
import com.galvedex.android.streeteasy.graphql.type.ListingSearchOrder
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import java.util.Date

interface AgentListingsAPI {
    /**
     * Both constructors skip items whose myListing fragment is null and treat a missing page_info
     * as no next page; totalCount is copied from the server, so it can exceed listings.size.
     */
    data class AgentListingsPage(
        val listings: List<AgentListing>,
        val hasNextPage: Boolean,
        val totalCount: Int
    ) {
        constructor(searchSales: MySaleListingsQuery.Search_sales) : this(
            listings = searchSales.items()
                .mapNotNull { item -> item.fragments().myListing() }
                .map { myListing -> AgentListing(myListing) },
            hasNextPage = searchSales.page_info()?.has_next_page() ?: false,
            totalCount = searchSales.total_count()
        )

        constructor(searchRentals: MyRentalListingsQuery.Search_rentals) : this(
            listings = searchRentals.items()
                .mapNotNull { item -> item.fragments().myListing() }
                .map { myListing -> AgentListing(myListing) },
            hasNextPage = searchRentals.page_info()?.has_next_page() ?: false,
            totalCount = searchRentals.total_count()
        )
    }

    /**
     * stale is the only var, so a listing's staleness can be updated after it is built; the
     * remaining fields are fixed.
     */
    data class AgentListing(
        val id: String,
        val listingContext: String,
        val status: ListingStatus,
        val statusDate: Date?,
        val lastSavedDate: Date,
        val price: Int,
        val beds: Double,
        val sqft: Int?,
        val landmarkName: String?,
        val address: String,
        val unit: String?,
        var stale: Boolean?,
        val showEdit: Boolean = false,
        val isPubliclyVisible: Boolean = false
    ) {
        /**
         * listingContext keeps the fragment's GraphQL __typename. Only items matching
         * MyListing.AsRental supply a visibility flag; every other item becomes publicly visible
         * (true), unlike the primary constructor's default of false.
         */
        constructor(listingItem: MyListing) : this(
            id = listingItem.id(),
            listingContext = listingItem.__typename(),
            status = listingItem.status(),
            statusDate = listingItem.status_date(),
            lastSavedDate = listingItem.updated_at(),
            price = listingItem.listed_price(),
            beds = listingItem.bedrooms(),
            sqft = listingItem.size_sqft(),
            landmarkName = listingItem.building().landmark_name(),
            address = listingItem.address().pretty_address(),
            unit = listingItem.address().unit(),
            stale = listingItem.stale(),
            showEdit = listingItem.can_be_edited(),
            isPubliclyVisible = (listingItem as? MyListing.AsRental)?.let {
                it.is_publicly_visible()
            }
                ?: true
        )
    }

    /**
     * The page of results goes to listener; the id is nullable, and getAgentRentals below takes
     * the same parameters.
     */
    fun getAgentSales(
        id: String?,
        order: ListingSearchOrder,
        page: Int,
        pageSize: Int,
        listener: Listener<in AgentListingsPage>
    )

    fun getAgentRentals(
        id: String?,
        order: ListingSearchOrder,
        page: Int,
        pageSize: Int,
        listener: Listener<in AgentListingsPage>
    )

    fun getStaleSalesCount(listener: Listener<in Int>)

    fun getStaleSales(listener: Listener<in List<AgentListing>>)

    /**
     * The listing id here is an Int, while deleteSale and deleteRental take String ids.
     */
    fun refreshStaleSale(listingId: Int, listener: Listener<in Int>)

    fun deleteSale(id: String, listener: Listener<in Boolean>)

    fun deleteRental(id: String, listener: Listener<in Boolean>)
}
