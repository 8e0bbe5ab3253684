/*
 * Builds the navigation actions used to leave the update-status screen. Each argument-carrying
 * action is a private data class that packs its fields into a Bundle under fixed string keys. The
 * companion factories are the only way to create these actions, because the outer constructor and
 * both data classes are private. The role-definitions action carries no arguments.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

class UpdateConnectionStatusFragmentDirections private constructor() {
  private data class ActionExperts(
    val newTransactionConnectionId: String = "",
    val showNewTransactionDialog: Boolean = false,
    val reassignedExpertName: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionExperts

    /**
     * The Bundle keys must match the argument names the destination reads. Omitted values arrive
     * as an empty string or false rather than being left out of the Bundle.
     */
    override fun getArguments(): Bundle = Bundle().apply {
      putString("newTransactionConnectionId", this@ActionExperts.newTransactionConnectionId)
      putBoolean("showNewTransactionDialog", this@ActionExperts.showNewTransactionDialog)
      putString("reassignedExpertName", this@ActionExperts.reassignedExpertName)
    }
  }

  /**
   * connectionId has no default, so every caller must supply a connection to open.
   */
  private data class ActionConnectionDetails(
    val connectionId: String,
    val dataChanged: Boolean = false,
    val showNewTransactionDialog: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionConnectionDetails

    override fun getArguments(): Bundle = Bundle().apply {
      putString("connectionId", this@ActionConnectionDetails.connectionId)
      putBoolean("dataChanged", this@ActionConnectionDetails.dataChanged)
      putBoolean("showNewTransactionDialog", this@ActionConnectionDetails.showNewTransactionDialog)
    }
  }

  /**
   * Each factory returns the NavDirections interface, which hides the private action classes from
   * callers.
   */
  companion object {
    fun actionExperts(
      newTransactionConnectionId: String = "",
      showNewTransactionDialog: Boolean = false,
      reassignedExpertName: String = ""
    ): NavDirections =
        ActionExperts(newTransactionConnectionId,
        showNewTransactionDialog, reassignedExpertName)

    fun actionConnectionDetails(
      connectionId: String,
      dataChanged: Boolean = false,
      showNewTransactionDialog: Boolean = false
    ): NavDirections =
        ActionConnectionDetails(connectionId, dataChanged, showNewTransactionDialog)

    /**
     * Uses the library's ActionOnlyNavDirections, which carries no argument Bundle.
     */
    fun actionRoleDefinitions(): NavDirections = ActionOnlyNavDirections(R.id.actionRoleDefinitions)
  }
}
