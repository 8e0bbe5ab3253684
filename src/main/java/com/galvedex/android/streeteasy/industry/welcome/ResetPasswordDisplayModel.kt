/*
 * Holds one flag telling a reset-password view whether to show an email error.
 */
package com.galvedex.android.streeteasy.industry.welcome

data class ResetPasswordDisplayModel(
    val showEmailError: Boolean
)
