/*
 * Carries two error flags and a token string for rendering a login step.
 */
package com.galvedex.android.streeteasy.industry.welcome

data class LoginDisplayModel(
    val showEmailError: Boolean,
    val showPasswordError: Boolean,
    val token: String
)
