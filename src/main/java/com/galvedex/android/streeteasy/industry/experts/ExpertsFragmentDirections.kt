/*
 * Builds the NavDirections that leave the experts screen for seven destinations. Each private data
 * class pairs one R.id action with a Bundle that it assembles from its own properties, using the
 * property names as keys. The companion factories are the only way to create these directions, and
 * they return them typed only as NavDirections, so callers never see the concrete classes.
 */
package com.galvedex.android.streeteasy.industry.experts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point, so the outer
 * class itself is never instantiated.
 */
class ExpertsFragmentDirections private constructor() {
    private data class ActionContact(
        val number: String,
        val email: String,
        val connectionId: String
    ) : NavDirections {
        override fun getActionId() = R.id.actionContact

        /**
         * A new Bundle is built on every call, so changes the navigator makes to one Bundle do not
         * reach later calls.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("number", this.number)
            result.putString("email", this.email)
            result.putString("connectionId", this.connectionId)
            return result
        }
    }

    /**
     * The selected filters go in with putStringArray, so the destination must read them with
     * getStringArray under the same key.
     */
    private data class ActionFilters(val isActive: Boolean, val selectedFilters: Array<String>) : NavDirections {
        override fun getActionId() = R.id.actionFilters

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isActive", this.isActive)
            result.putStringArray("selectedFilters", this.selectedFilters)
            return result
        }
    }

    private data class ActionTeamsFilters(val selectedAssigneeId: String) : NavDirections {
        override fun getActionId() = R.id.actionTeamsFilters

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("selectedAssigneeId", this.selectedAssigneeId)
            return result
        }
    }

    /**
     * The connection id and the assignee to preselect travel as two plain strings.
     */
    private data class ActionReassign(val connectionId: String, val initialAssigneeId: String) : NavDirections {
        override fun getActionId() = R.id.actionReassign

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("connectionId", this.connectionId)
            result.putString("initialAssigneeId", this.initialAssigneeId)
            return result
        }
    }

    /**
     * The connection status and role are typed values, so getArguments has to pick how to store
     * them in the Bundle.
     */
    private data class ActionUpdateStatus(
        val id: String,
        val currentStatus: ConnectionStatus,
        val sourceFragmentId: Int,
        val role: ConnectionRole
    ) : NavDirections {
        override fun getActionId() = R.id.actionUpdateStatus

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("id", this.id)
            // The storage method is chosen at runtime by checking which interface ConnectionStatus
            // implements, with Parcelable checked first. If it is an enum that is not Parcelable,
            // it is Serializable through java.lang.Enum, and the second branch stores it.
            if (Parcelable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
                result.putParcelable("currentStatus", this.currentStatus as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
                result.putSerializable("currentStatus", this.currentStatus as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    "${ConnectionStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The id and the status are already in the Bundle by this point, so a throw for the
            // role below discards that partly filled Bundle.
            result.putInt("sourceFragmentId", this.sourceFragmentId)
            // The same runtime check is repeated for the role, with Parcelable again taking
            // priority over Serializable.
            if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
                result.putParcelable("role", this.role as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
                result.putSerializable("role", this.role as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    "${ConnectionRole::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    /**
     * Both flags are written as booleans; the factory defaults them to false when callers omit
     * them.
     */
    private data class ActionConnectionsDetails(
        val connectionId: String,
        val dataChanged: Boolean,
        val showNewTransactionDialog: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.actionConnectionsDetails

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("connectionId", this.connectionId)
            result.putBoolean("dataChanged", this.dataChanged)
            result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
            return result
        }
    }

    /**
     * The source fragment id is stored with putInt, and the receiving side reads it back as an Int
     * under the same key.
     */
    private data class ActionTransactionDetails(
        val transactionId: String,
        val connectionId: String,
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId() = R.id.actionTransactionDetails

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("transactionId", this.transactionId)
            result.putString("connectionId", this.connectionId)
            result.putInt("sourceFragmentId", this.sourceFragmentId)
            return result
        }
    }

    /**
     * Each factory simply forwards its parameters to the matching private class in the same order.
     */
    companion object {
        fun actionContact(number: String, email: String, connectionId: String): NavDirections =
            ActionContact(number, email, connectionId)

        fun actionFilters(isActive: Boolean, selectedFilters: Array<String>): NavDirections =
            ActionFilters(isActive, selectedFilters)

        fun actionTeamsFilters(selectedAssigneeId: String): NavDirections =
            ActionTeamsFilters(selectedAssigneeId)

        fun actionReassign(connectionId: String, initialAssigneeId: String): NavDirections =
            ActionReassign(connectionId, initialAssigneeId)

        fun actionUpdateStatus(
            id: String,
            currentStatus: ConnectionStatus,
            sourceFragmentId: Int,
            role: ConnectionRole
        ): NavDirections = ActionUpdateStatus(id, currentStatus, sourceFragmentId, role)

        /**
         * Callers can pass only a connection id. For example, actionConnectionsDetails("c1")
         * yields a Bundle with connectionId "c1", dataChanged false and showNewTransactionDialog
         * false.
         */
        fun actionConnectionsDetails(
            connectionId: String,
            dataChanged: Boolean = false,
            showNewTransactionDialog: Boolean = false
        ): NavDirections = ActionConnectionsDetails(
            connectionId, dataChanged, showNewTransactionDialog
        )

        /**
         * With only a transaction id, for example actionTransactionDetails("t9"), the Bundle holds
         * connectionId as the empty string and sourceFragmentId as 0.
         */
        fun actionTransactionDetails(
            transactionId: String,
            connectionId: String = "",
            sourceFragmentId: Int = 0
        ): NavDirections = ActionTransactionDetails(transactionId, connectionId, sourceFragmentId)
    }
}
