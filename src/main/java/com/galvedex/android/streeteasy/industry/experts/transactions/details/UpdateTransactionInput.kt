/*
 * Holds the editable fields of an expert's transaction as one mutable value, with a default for
 * every field so an empty instance can be created and filled in piece by piece.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import com.galvedex.android.streeteasy.graphql.type.DealSide
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.repositories.TransactionDetailsAPI
import java.util.Date

/**
 * Money is kept as whole cents, with the concession as an Int and the closing price as a Long.
 * Nullable fields stay null until set, while the lists are mutable so names and notes can be added
 * in place.
 */
data class UpdateTransactionInput(
    var dealSide: DealSide = DealSide.BUYER,
    var agentCommissionPercent: Double? = null,
    var agentConcessionInCents: Int? = null,
    var concessionDetails: String = "",
    var buyerNames: MutableList<String> = mutableListOf(),
    var sellerNames: MutableList<String> = mutableListOf(),
    var address: String = "",
    var unit: String = "",
    var city: String = "",
    var state: String = "",
    var zip: String = "",
    var inContractDate: Date? = null,
    var closingDate: Date? = null,
    var closingPriceInCents: Long? = null,
    var notes: MutableList<TransactionDetailsAPI.Note> = mutableListOf(),
    var status: ExpertsTransactionStatus = ExpertsTransactionStatus.IN_CONTRACT
)
