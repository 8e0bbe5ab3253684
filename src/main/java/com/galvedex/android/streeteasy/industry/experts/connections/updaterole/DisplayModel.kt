/*
 * Immutable snapshot of six checkbox states plus ctaEnabled, which is stored as given rather than
 * computed from the checkboxes.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

data class DisplayModel(
    val buyerChecked: Boolean,
    val sellerChecked: Boolean,
    val renterChecked: Boolean,
    val agentChecked: Boolean,
    val spamChecked: Boolean,
    val existingConnectionChecked: Boolean,
    val ctaEnabled: Boolean
)
