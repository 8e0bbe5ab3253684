/*
 * Builds the NavDirections for leaving the add-note screen for the connection details destination,
 * packing the three arguments into a Bundle under fixed keys.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.notes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

class ConnectionAddNoteFragmentDirections private constructor() {
    /**
     * Being a data class gives equals by value, so two directions with the same arguments compare
     * equal.
     */
    private data class ActionConnectionDetails(
        val connectionId: String,
        val dataChanged: Boolean,
        val showNewTransactionDialog: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionConnectionDetails

        /**
         * A new Bundle is built on every call; the key strings must match what the details
         * destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("connectionId", this.connectionId)
            result.putBoolean("dataChanged", this.dataChanged)
            result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
            return result
        }
    }

    companion object {
        /**
         * The flags default to false, so callers that pass only connectionId open details with no
         * change signalled and no transaction dialog.
         */
        fun actionConnectionDetails(
            connectionId: String,
            dataChanged: Boolean = false,
            showNewTransactionDialog: Boolean = false
        ): NavDirections = ActionConnectionDetails(connectionId, dataChanged,
                showNewTransactionDialog)
    }
}
