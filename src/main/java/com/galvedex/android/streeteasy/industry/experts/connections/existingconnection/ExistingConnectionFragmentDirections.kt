/*
 * Builds the navigation action to the connection-details screen. actionConnectionDetails wraps its
 * values in a private NavDirections, whose Bundle holds them under "connectionId", "dataChanged"
 * and "showNewTransactionDialog". Both flags default to false. The private constructor leaves the
 * companion factory as the only way in.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

class ExistingConnectionFragmentDirections private constructor() {
  private data class ActionConnectionDetails(
    val connectionId: String,
    val dataChanged: Boolean = false,
    val showNewTransactionDialog: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionConnectionDetails

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        result.putBoolean("dataChanged", this.dataChanged)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        return result
      }
  }

  companion object {
    fun actionConnectionDetails(
      connectionId: String,
      dataChanged: Boolean = false,
      showNewTransactionDialog: Boolean = false
    ): NavDirections = ActionConnectionDetails(connectionId, dataChanged, showNewTransactionDialog)
  }
}
