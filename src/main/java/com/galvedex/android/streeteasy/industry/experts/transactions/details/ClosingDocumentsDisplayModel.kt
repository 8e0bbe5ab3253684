/*
 * Holds Int color and drawable values for the contract-received and commission-backup-received
 * indicators.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

data class ClosingDocumentsDisplayModel(
    val contractReceivedColor: Int,
    val commissionBackUpReceivedColor: Int,
    val contractReceivedDrawable: Int,
    val commissionBackUpReceivedDrawable: Int
)
