/*
 * Pairs a StringResource title with a list of VerticalLivingItem rows, possibly empty.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class VerticalLivingDisplayModel(
    val title: StringResource,
    val verticalLivingItems: List<VerticalLivingItem>
)
