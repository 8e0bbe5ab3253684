/*
 * Declares the contract for checking an industry professional's status and reporting a sale. It
 * also declares result types built from generated GraphQL objects. Each secondary constructor
 * copies one GraphQL node into a plain data class, so callers never handle raw query models.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.CheckStatusErrorsQuery
import com.galvedex.android.streeteasy.graphql.Listener

interface StatusAPI {
    fun checkForStatusErrors(listener: Listener<in IndustryProfessional>)
    fun reportSaleTransaction(saleId: String, closingPrice: Int, buyersideAgentNames: List<String>?, listener: Listener<in Unit>)

    data class IndustryProfessional(val listingProviders: List<ListingProvider>) {
        // A missing listing_providers list becomes an empty list, so listingProviders is never
        // null.
        constructor(industryProfessional: CheckStatusErrorsQuery.Industry_professional) : this(
            listingProviders = industryProfessional.listing_providers()?.map { ListingProvider(it) } ?: emptyList()
        )
    }

    data class ListingProvider(val id: String, val canBeManaged: Boolean) {
        constructor(listingProvider: CheckStatusErrorsQuery.Listing_provider) : this(
            id = listingProvider.id(),
            canBeManaged = listingProvider.can_be_managed()
        )
    }
}
