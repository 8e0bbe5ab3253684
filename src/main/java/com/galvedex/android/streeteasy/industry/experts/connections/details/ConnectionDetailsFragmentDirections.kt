/*
 * Builds NavDirections values for the navigation actions that leave one screen. Each private data
 * class pairs a resource action ID with the arguments it writes into a new Bundle. The companion
 * factories are the only way to create these classes, and they return the values typed as
 * NavDirections. ConnectionRole and ConnectionStatus arguments are stored as Parcelable or
 * Serializable, chosen by a reflection check each time a Bundle is built. Omitted string arguments
 * become empty strings and omitted ints become 0, so callers can skip them.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

/**
 * The private constructor means nothing creates this class; callers use only the companion
 * factories.
 */
class ConnectionDetailsFragmentDirections private constructor() {
  /**
   * Carries the arguments for actionTransactionDetails; sourceFragmentId is written as an int and
   * is 0 when the factory caller omits it.
   */
  private data class ActionTransactionDetails(
    val transactionId: String,
    val connectionId: String,
    val sourceFragmentId: Int
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionTransactionDetails

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putString("connectionId", this.connectionId)
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
      }
  }

  /**
   * The constructor default lets this class be built without a connectionId, which matches the
   * factory's own empty-string default.
   */
  private data class ActionAddNote(
    val connectionId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionAddNote

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        return result
      }
  }

  private data class ActionUpdateConnectionRole(
    val id: String,
    val role: ConnectionRole,
    val attachments: Array<String>,
    val notes: String
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionUpdateConnectionRole

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // Parcelable is checked first and Serializable second. If ConnectionRole is an enum that
        // does not also implement Parcelable, it takes the Serializable branch, because
        // java.lang.Enum is Serializable. Only a type that is neither Parcelable nor Serializable
        // reaches the exception.
        if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
          result.putParcelable("role", this.role as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
          result.putSerializable("role", this.role as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionRole::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putStringArray("attachments", this.attachments)
        result.putString("notes", this.notes)
        return result
      }
  }

  private data class ActionUpdateStatus(
    val id: String,
    val currentStatus: ConnectionStatus,
    val sourceFragmentId: Int,
    val role: ConnectionRole
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionUpdateStatus

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The status goes through the same Parcelable-then-Serializable choice as the role.
        // Because the status check runs first, an unsupported status type throws before
        // sourceFragmentId or role is written.
        if (Parcelable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
          result.putParcelable("currentStatus", this.currentStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
          result.putSerializable("currentStatus", this.currentStatus as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
          result.putParcelable("role", this.role as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
          result.putSerializable("role", this.role as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionRole::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * All four contact strings are required and are written even when empty, so the receiver always
   * finds every key.
   */
  private data class ActionEditContact(
    val id: String,
    val name: String,
    val email: String,
    val phone: String
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionEditContact

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("name", this.name)
        result.putString("email", this.email)
        result.putString("phone", this.phone)
        return result
      }
  }

  /**
   * Every field has a default, so a call with no arguments carries false and two empty strings.
   */
  private data class ActionExperts(
    val newTransactionConnectionId: String = "",
    val showNewTransactionDialog: Boolean = false,
    val reassignedExpertName: String = ""
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionExperts

    /**
     * All three keys are written even when they hold their default values, so the destination sees
     * them as present rather than missing.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("newTransactionConnectionId", this.newTransactionConnectionId)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        result.putString("reassignedExpertName", this.reassignedExpertName)
        return result
      }
  }

  /**
   * Unlike ActionAddNote, the connectionId here has no default and must always be supplied.
   */
  private data class ActionHistory(
    val connectionId: String
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionHistory

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        return result
      }
  }

  companion object {
    /**
     * Only transactionId is required. For example, actionTransactionDetails("t1") writes
     * connectionId as "" and sourceFragmentId as 0.
     */
    fun actionTransactionDetails(
      transactionId: String,
      connectionId: String = "",
      sourceFragmentId: Int = 0
    ): NavDirections = ActionTransactionDetails(transactionId, connectionId, sourceFragmentId)

    fun actionAddNote(connectionId: String = ""): NavDirections = ActionAddNote(connectionId)

    /**
     * attachments has no default and must be passed, although an empty array is accepted. notes
     * falls back to an empty string.
     */
    fun actionUpdateConnectionRole(
      id: String,
      role: ConnectionRole,
      attachments: Array<String>,
      notes: String = ""
    ): NavDirections = ActionUpdateConnectionRole(id, role, attachments, notes)

    /**
     * All four arguments are required here, including sourceFragmentId, which has a default of 0
     * in actionTransactionDetails.
     */
    fun actionUpdateStatus(
      id: String,
      currentStatus: ConnectionStatus,
      sourceFragmentId: Int,
      role: ConnectionRole
    ): NavDirections = ActionUpdateStatus(id, currentStatus, sourceFragmentId, role)

    fun actionEditContact(
      id: String,
      name: String,
      email: String,
      phone: String
    ): NavDirections = ActionEditContact(id, name, email, phone)

    /**
     * Each argument mirrors an ActionExperts field default. For example, passing only
     * showNewTransactionDialog = true leaves both names empty.
     */
    fun actionExperts(
      newTransactionConnectionId: String = "",
      showNewTransactionDialog: Boolean = false,
      reassignedExpertName: String = ""
    ): NavDirections = ActionExperts(newTransactionConnectionId, showNewTransactionDialog,
        reassignedExpertName)

    fun actionHistory(connectionId: String): NavDirections = ActionHistory(connectionId)
  }
}
