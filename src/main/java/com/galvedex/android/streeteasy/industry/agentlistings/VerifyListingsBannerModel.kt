/*
 * Pairs banner visibility with a nullable StringResource label, compared by value.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class VerifyListingsBannerModel (
    val isVisible: Boolean,
    val label: StringResource?
)
