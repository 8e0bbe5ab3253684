/*
 * Builds the navigation directions for the two destinations reachable from the update-role screen.
 * Each destination is a private data class that pairs an action id with a Bundle of arguments.
 * Callers only use the companion factories, which fill in default argument values.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

public class UpdateRoleFragmentDirections private constructor() {
  public companion object {
    public
        /**
         * The two flags default to false, so callers that pass only the connection id still get
         * both keys written to the bundle.
         */
        fun actionConnectionDetails(
        connectionId: String,
        dataChanged: Boolean = false,
        showNewTransactionDialog: Boolean = false
    ): NavDirections = ActionConnectionDetails(connectionId, dataChanged, showNewTransactionDialog)

    public fun actionExistingConnection(
        id: String,
        attachments: Array<String>,
        notes: String = ""
    ): NavDirections = ActionExistingConnection(id, attachments, notes)

    /**
     * Each property is written into the bundle under a key with the same name, and the destination
     * reads its arguments by those keys.
     */
    private data class ActionConnectionDetails(
        private val connectionId: String,
        private val dataChanged: Boolean,
        private val showNewTransactionDialog: Boolean
    ) : NavDirections {
      override fun getActionId() = R.id.actionConnectionDetails

      // A new Bundle is built on every call, and all three arguments are always written, whether
      // or not they were left at their defaults.
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        result.putBoolean("dataChanged", this.dataChanged)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        return result
      }
    }

    private data class ActionExistingConnection(
        private val id: String,
        private val attachments: Array<String>,
        private val notes: String
    ) : NavDirections {
      override fun getActionId() = R.id.actionExistingConnection

      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // A notes value left at its default is still stored, so the key is present for every
        // navigation.
        result.putStringArray("attachments", this.attachments)
        result.putString("notes", this.notes)
        return result
      }
    }
  }
}
