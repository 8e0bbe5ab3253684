/*
 * Immutable status option with an id and title; enabled defaults to false.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

data class Status(val id: String, val title: String, val enabled: Boolean = false)
