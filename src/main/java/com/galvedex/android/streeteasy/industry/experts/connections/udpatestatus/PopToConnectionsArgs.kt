/*
 * Holds a connection id and a flag for showing the new-transaction dialog.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

data class PopToConnectionsArgs(val connectionId: String, val showNewTransactionDialog: Boolean)
