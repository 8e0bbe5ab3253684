/*
 * Groups one String error per transaction input field, eleven in all; none is nullable, so every
 * field always needs a value.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class InputErrors(
    val concessionDetailsError: String,
    val buyerNamesError: String,
    val sellerNamesError: String,
    val streetAddressError: String,
    val unitError: String,
    val cityError: String,
    val stateError: String,
    val zipError: String,
    val contractDateError: String,
    val closingDateError: String,
    val closingPriceError: String
)
