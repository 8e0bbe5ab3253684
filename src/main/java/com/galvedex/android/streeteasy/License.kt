/*
 * Wraps license type info; each secondary constructor reads only license_type from a fragment's
 * license and converts it to LicenseTypeInfo.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.fragment.AgentFragment
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment

data class License(val licenseTypeInfo: LicenseTypeInfo) {
    constructor(license: ListingFragment.License) : this(LicenseTypeInfo(license.license_type()))

    constructor(license: AgentFragment.License) : this(LicenseTypeInfo(license.license_type()))
}
