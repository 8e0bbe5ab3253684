/*
 * Carries a Calendar together with a lower date bound, minDate, stored as a Long.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import java.util.Calendar

data class ClosingCalendarArgs(
    val calendar: Calendar,
    val minDate: Long
)
