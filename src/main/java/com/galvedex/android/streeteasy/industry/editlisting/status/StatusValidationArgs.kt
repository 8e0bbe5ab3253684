/*
 * Arguments passed with the event that opens status validation.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

data class StatusValidationArgs(val statusId: String, val returnToVerify: Boolean)
