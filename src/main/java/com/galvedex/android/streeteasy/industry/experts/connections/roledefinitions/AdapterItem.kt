/*
 * Rows for the role-definitions list: a Role header holding its collapsed state and chevron
 * drawable id, and Status rows shown beneath it.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.roledefinitions

import com.galvedex.android.streeteasy.graphql.type.ConnectionRole

sealed class AdapterItem {

    data class Role(
        val role: ConnectionRole,
        val title: String,
        var isCollapsed: Boolean,
        var indicator: Int
    ) : AdapterItem()

    data class Status(
        val title: String,
        val description: String
    ) : AdapterItem()
}
