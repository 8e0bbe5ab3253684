/*
 * Pairs the adapter's row list with the updateCTAEnabled flag.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

data class UpdateConnectionStatusDisplayModel(
        val adapterItems: List<UpdateStatusAdapterItem>,
        val updateCTAEnabled: Boolean
)
