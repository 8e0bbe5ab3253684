/*
 * Holds the ready-to-show state of one open house entry as two immutable variants: an in-person
 * one that can be marked by appointment only, and a virtual one that carries a link. Callers can
 * read the shared abstract fields without knowing which variant they hold, and produce new state
 * by copying rather than mutating.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing.openhouse

import androidx.annotation.StringRes
import com.galvedex.android.streeteasy.industry.R

abstract class OpenHouseDisplayModel {
    /**
     * Error and info fields are string resource ids, so the text is looked up when shown; both
     * variants default them to R.string.empty.
     */
    @get:StringRes
    abstract val dateErrorRes: Int

    @get:StringRes
    abstract val startErrorRes: Int

    @get:StringRes
    abstract val endErrorRes: Int

    @get:StringRes
    abstract val linkErrorRes: Int

    @get:StringRes
    abstract val typeInfoRes: Int

    abstract val dateFormatted: String
    abstract val startTimeFormatted: String
    abstract val endTimeFormatted: String
    abstract val canDelete: Boolean
    /**
     * displayClearTimes and displayOptionalTimes have no default in either variant, so every
     * constructor call must supply them.
     */
    abstract val displayClearTimes: Boolean
    abstract val displayOptionalTimes: Boolean
    abstract val enableChangeType: Boolean

    /**
     * In-person variant; byAppointmentOnly, defaulting to false, is its only field beyond the
     * shared ones.
     */
    data class OpenHouseModel(
        override val dateFormatted: String = "",
        override val startTimeFormatted: String = "",
        override val endTimeFormatted: String = "",
        @StringRes override val dateErrorRes: Int = R.string.empty,
        @StringRes override val startErrorRes: Int = R.string.empty,
        @StringRes override val endErrorRes: Int = R.string.empty,
        override val canDelete: Boolean = false,
        override val linkErrorRes: Int = R.string.empty,
        override val typeInfoRes: Int = R.string.empty,
        override val enableChangeType: Boolean = true,
        override val displayClearTimes: Boolean,
        override val displayOptionalTimes: Boolean,
        val byAppointmentOnly: Boolean = false,
    ) : OpenHouseDisplayModel()

    /**
     * Virtual variant with the same defaults as the in-person one; it carries zoomLink in place of
     * byAppointmentOnly.
     */
    data class VirtualOpenHouseModel(
        override val dateFormatted: String = "",
        override val startTimeFormatted: String = "",
        override val endTimeFormatted: String = "",
        @StringRes override val dateErrorRes: Int = R.string.empty,
        @StringRes override val startErrorRes: Int = R.string.empty,
        @StringRes override val endErrorRes: Int = R.string.empty,
        override val canDelete: Boolean = false,
        override val linkErrorRes: Int = R.string.empty,
        override val typeInfoRes: Int = R.string.empty,
        override val enableChangeType: Boolean = true,
        override val displayClearTimes: Boolean,
        override val displayOptionalTimes: Boolean,
        val zoomLink: String = "",
    ) : OpenHouseDisplayModel()
}
