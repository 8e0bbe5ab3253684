/*
 * The kinds of ribbon a listing card can display.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

enum class RibbonType {
    NOT_ON_SITE,
    LEAD,
    IN_CONTRACT
}
