/*
 * Bundles name, email, photo and isPro into one value-compared record.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

data class UserDisplayModel (
    val name: String,
    val email: String,
    val photo: String,
    val isPro: Boolean
)
