/*
 * Names five login-flow screens; CurrentScreenModel holds exactly one of them.
 */
package com.galvedex.android.streeteasy.industry.welcome

enum class LoginScreenType {
    LOGIN_EMAIL,
    LOGIN_PASSWORD,
    NOT_ELIGIBLE,
    RESET_PASSWORD,
    RESET_PASSWORD_SENT
}
