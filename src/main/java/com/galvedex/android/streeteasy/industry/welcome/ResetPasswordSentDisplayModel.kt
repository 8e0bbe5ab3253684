/*
 * Holds one string, resetPasswordSentEmail, for display once a reset is sent.
 */
package com.galvedex.android.streeteasy.industry.welcome

data class ResetPasswordSentDisplayModel(
    val resetPasswordSentEmail: String
)
