/*
 * AgentToolsApplication registers each of these keys with TestMediator exactly once, and each key
 * matches a remote config parameter name.
 */
package com.galvedex.android.streeteasy.industry

/**
 * Keys of switches that can be set in the remote config.
 */
object Experiments {
    /**
     * Registered with default "1.0.0", which is also its only listed value.
     */
    const val LT_MIN_VERSION_EXPERIMENT_KEY = "listing_tools_min_version"
    const val LT_HIDE_OPEN_HOUSES_KEY = "hide_open_houses"
    const val LT_TOURS_3D_KEY = "tours_3d"
    const val RENTAL_PRICE_WARNING_TEXT_KEY = "at_rental_price_increase_warning_text"
    const val STALE_SALES_VARIANT = "stale_sales_variant"
    const val OH_COVID_19_REOPEN = "ursa_covid19_reopen"
    const val IN_PERSON_TOURS = "ursa_in_person_tours"
    const val NYDOS_DIRECT_ENTRY = "nydos_direct_entry"
    const val VIRTUAL_OPEN_HOUSE_ENABLED = "virtual_open_house_enabled"
}
