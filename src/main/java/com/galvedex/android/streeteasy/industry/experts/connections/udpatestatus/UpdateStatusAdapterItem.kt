/*
 * Models the rows of a status list as a closed set: a header holding a text resource id, a
 * selectable entry carrying its selected flag, and one shared divider.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

sealed class UpdateStatusAdapterItem {

    data class UpdateConnectionStatusHeader(
        val textRes: Int
    ) : UpdateStatusAdapterItem()

    data class UpdateConnectionStatusItem(
        val id: String,
        val text: String,
        val selected: Boolean
    ) : UpdateStatusAdapterItem()

    object UpdateConnectionStatusDivider : UpdateStatusAdapterItem()

}
