/*
 * Wraps a single LoginScreenType so the current login step travels as one value.
 */
package com.galvedex.android.streeteasy.industry.welcome

data class CurrentScreenModel(
    val screenType: LoginScreenType
)
