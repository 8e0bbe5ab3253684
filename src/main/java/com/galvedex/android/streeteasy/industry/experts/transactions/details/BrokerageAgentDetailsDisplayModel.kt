/*
 * Bundles agent and brokerage text, the buyer and seller check states, four preset commission
 * percentage flags, commission and concession StringResource values, and visibility flags, all as
 * read-only data-class properties.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class BrokerageAgentDetailsDisplayModel(
    val agent: String,
    val brokerage: String,
    val buyerChecked: Boolean,
    val sellerChecked: Boolean,
    val showCommissionToggles: Boolean,
    val showClearCustomCommission: Boolean,
    val threePercentChecked: Boolean,
    val fourPercentChecked: Boolean,
    val fivePercentChecked: Boolean,
    val sixPercentChecked: Boolean,
    val agentCommission: StringResource,
    val directConcession: StringResource,
    val concessionDetails: String,
    val showConcessionDetails: Boolean
)
