/*
 * Lists the experts sections, each holding the string resource id that is used as its title.
 */
package com.galvedex.android.streeteasy.industry.experts

import com.galvedex.android.streeteasy.industry.R

enum class ExpertsFragmentType(val title: Int) {
    CONNECTIONS(R.string.title_connections),

    @Suppress("Unused")
    CAMPAIGNS(R.string.title_my_campaigns),

    TRANSACTIONS(R.string.title_transactions),
    TEAMS(R.string.title_teams)
}
