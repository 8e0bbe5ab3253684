/*
 * Immutable snapshot of the status screen that StatusViewModel rebuilds and posts after each state
 * change; the flags in it are already computed there.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

data class StatusPresentationModel(
    val statuses: List<Status>,
    val listingStatus: String,
    val selectedStatus: Status,
    val billingAgent: BillingAgentModel?,
    val touChecked: Boolean,
    val billingAcknowledgeChecked: Boolean,
    val ctaEnabled: Boolean,
    val hideExclusiveAgreementError: Boolean,
    val canUploadAgreement: Boolean
)
