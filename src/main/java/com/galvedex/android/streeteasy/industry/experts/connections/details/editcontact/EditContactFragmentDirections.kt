/*
 * Builds the navigation action from contact editing to connection details, packing connectionId
 * and two flags into the Bundle that the action carries. The action class is private, so callers
 * get it only through the companion factory, where both flags default to false. Equality, hashing
 * and toString all cover the same three fields.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

class EditContactFragmentDirections private constructor() {
  private class ActionConnectionDetails(
    private val connectionId: String,
    private val dataChanged: Boolean,
    private val showNewTransactionDialog: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionConnectionDetails

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // These key strings are what travels in the Bundle; a key that differs from the
        // destination's argument name leaves that argument unset there.
        result.putString("connectionId", this.connectionId)
        result.putBoolean("dataChanged", this.dataChanged)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }
      other as ActionConnectionDetails

      if (connectionId != other.connectionId) {
        return false
      }
      if (dataChanged != other.dataChanged) {
        return false
      }
      if (showNewTransactionDialog != other.showNewTransactionDialog) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = connectionId.hashCode()
      // Booleans contribute 1 or 0. For example, dataChanged true with the dialog flag false gives
      // (h*31+1)*31, where h is the connectionId hash.
      result = 31 * result + (if (dataChanged) 1 else 0)
      result = 31 * result + (if (showNewTransactionDialog) 1 else 0)
      return result
    }

    public override fun toString(): String =
        "ActionConnectionDetails(connectionId=$connectionId, dataChanged=$dataChanged, showNewTransactionDialog=$showNewTransactionDialog)"
  }

  public companion object {
    /**
     * Calling this with only a connectionId yields an action whose dataChanged and
     * showNewTransactionDialog are both false.
     */
    public fun actionConnectionDetails(
      connectionId: String,
      dataChanged: Boolean = false,
      showNewTransactionDialog: Boolean = false,
    ): NavDirections = ActionConnectionDetails(connectionId, dataChanged, showNewTransactionDialog)
  }
}
