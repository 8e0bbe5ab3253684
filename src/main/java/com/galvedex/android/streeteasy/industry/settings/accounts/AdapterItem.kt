/*
 * The row kinds for the accounts list: one per account, plus a single Add entry.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

sealed class AdapterItem {
    data class AccountModel(
        val email: String = "",
        val headshot: String = "",
        val checkColorRes: Int,
        val isPro: Boolean = false,
        val isLoggedIn: Boolean = false
    ) : AdapterItem()

    object Add : AdapterItem()
}
