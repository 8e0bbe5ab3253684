/*
 * Bundles an id, attachment strings and notes into one immutable value.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

data class ExistingConnectionArguments(
    val id: String,
    val attachments: List<String>,
    val notes: String
)
