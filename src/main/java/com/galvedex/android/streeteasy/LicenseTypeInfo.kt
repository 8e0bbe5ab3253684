/*
 * Holds a license type's display label and enum value, copied from any of three fragment shapes
 * that each supply label() and type().
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.fragment.AgentFragment
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment
import com.galvedex.android.streeteasy.graphql.type.LicenseType

data class LicenseTypeInfo(val label: String, val licenseType: LicenseType) {
    /**
     * ListingFragment supplies two separate shapes, one for allowed license types and one for a
     * license's own type.
     */
    constructor(licenseType: ListingFragment.Allowed_license_type) : this(licenseType.label(), licenseType.type())
    constructor(licenseType: ListingFragment.License_type) : this(licenseType.label(), licenseType.type())
    constructor(licenseType: AgentFragment.License_type) : this(licenseType.label(), licenseType.type())
}
