/*
 * Immutable snapshot of one connections view: item and status counts, toggle flags, filter text
 * and sort index.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

/**
 * As a data class, equal field values compare equal; noConnectionsModel may be null, and its own
 * fields may be null.
 */
data class ConnectionsDisplayModel(
    val itemsSize: Int,
    val newToggled: Boolean,
    val activeToggled: Boolean,
    val activeCount: Int,
    val inactiveToggled: Boolean,
    val inactiveCount: Int,
    val assigneeToggled: Boolean,
    val showAssigneeFilter: Boolean,
    val filterText: String,
    val sortByIndex: Int,
    val showClearFilter: Boolean,
    val noConnectionsModel: NoConnectionsDisplayModel?
)
