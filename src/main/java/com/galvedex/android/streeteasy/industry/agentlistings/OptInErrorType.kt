/*
 * Opt-in error states, which the view model picks using a fixed priority order.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

enum class OptInErrorType {
    NOT_OPTED_IN,
    FAILED_PAYMENT,
    EXPIRED_CREDIT_CARD,
    DELINQUENT,
    NONE
}
