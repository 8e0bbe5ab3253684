/*
 * Holds a listing's provider, either from defaults or built from the GraphQL listing fragment by
 * the secondary constructor, which wraps each allowed license type in a LicenseTypeInfo.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment

data class ListingProvider(
    val id: String = "",
    val providerType: String = "",
    val allowedLicenseTypes: List<LicenseTypeInfo> = listOf(),
    val isPaidInclusionExempt: Boolean = false,
    val publishingListingRequiresApproval: Boolean = false
) {
    /**
     * providerType is filled from the fragment's __typename, not from a field of its own.
     */
    constructor(listingProvider: ListingFragment.Listing_provider) : this(
        listingProvider.id(),
        listingProvider.__typename(),
        listingProvider.allowed_license_types().map { LicenseTypeInfo(it) },
        listingProvider.is_paid_inclusion_exempt(),
        listingProvider.publishing_listing_requires_approval()
    )
}
