/*
 * Holds one transaction row already prepared for display: plain strings, StringResource values
 * resolved later against a Context, and resource ids for the status text and for the icons and
 * colors of the two received indicators.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvedex.android.streeteasy.industry.utils.StringResource

internal data class TransactionItem(
    val id: String,
    val address: String,
    val price: StringResource,
    val clientName: String,
    val dealSide: String,
    val closedDate: StringResource,
    @DrawableRes val contractReceivedDrawable: Int,
    @DrawableRes val commissionReceivedDrawable: Int,
    @ColorRes val contractReceivedColor: Int,
    @ColorRes val commissionReceivedColor: Int,
    val date: String,
    @StringRes val status: Int,
)
