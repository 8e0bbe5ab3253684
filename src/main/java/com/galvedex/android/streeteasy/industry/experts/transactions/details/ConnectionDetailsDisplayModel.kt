/*
 * Holds one contact's name, phone and email as three plain strings.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class ConnectionDetailsDisplayModel(
    val name: String,
    val phone: String,
    val email: String
)
