/*
 * Groups three StringResource values: the agent's gross commission, the success fee percent and
 * the success fee.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class CalculatedSuccessFeeDisplayModel (
    val agentGrossCommission: StringResource,
    val successFeePercent: StringResource,
    val successFee: StringResource
)
