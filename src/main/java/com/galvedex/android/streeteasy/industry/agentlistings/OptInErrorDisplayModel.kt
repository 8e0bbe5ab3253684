/*
 * Pairs an opt-in error type with its formatted balance, defaulting to none.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

data class OptInErrorDisplayModel(
    val optInErrorType: OptInErrorType = OptInErrorType.NONE,
    val balanceDue: String = ""
)
