package com.galvedex.android.streeteasy

import java.util.Date

/**
 * One open house of a listing. A non-empty privateStreamingUrl makes it a virtual open house.
 */
data class OpenHouse(
    val id: String,
    val startTime: Date,
    val endTime: Date,
    val byAppointmentOnly: Boolean,
    val allDay: Boolean,
    val privateStreamingUrl: String?
)
