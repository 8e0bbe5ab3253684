/*
 * Models the two kinds of entries in the connections list: a data model holding one connection's
 * preformatted card fields, and a loading marker. Because the class is sealed, a `when` over
 * AdapterItem can cover both cases exhaustively without an else branch.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.utils.StringResource

sealed class AdapterItem {
    /**
     * Many fields come with a matching show flag, such as address with showAddress and price with
     * showPrice. As a data class, it gives equality over every field.
     */
    data class ConnectionItemDisplayModel(
        val id: String,
        val date: String,
        val name: String,
        val address: String,
        val extraAddresses: Int,
        val showAddress: Boolean,
        val price: String,
        val showPrice: Boolean,
        val firstArea: String,
        val secondArea: String,
        val showSecondArea: Boolean,
        val extraAreas: String,
        val showAreas: Boolean,
        val message: String,
        val role: String,
        val connectionRole: ConnectionRole,
        val statusText: String,
        val showStatusWarning: Boolean,
        val assigneeText: StringResource,
        val assigneeId: String,
        val showAssignee: Boolean,
        val phone: String,
        val email: String,
        val status: ConnectionStatus,
        val enableStatusChooser: Boolean,
        val receivedFromName: String,
        val showReceivedFrom: Boolean,
    ) : AdapterItem()

    /**
     * A single shared instance with no data, so every loading entry is the same object.
     */
    object Loading : AdapterItem()
}
