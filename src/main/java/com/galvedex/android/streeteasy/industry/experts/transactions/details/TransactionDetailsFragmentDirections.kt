/*
 * Builds NavDirections for three navigation actions from the transaction details screen, each
 * pairing a resource action id with a Bundle of its arguments. The action classes and the outer
 * constructor are private, so callers get directions only through the companion factories, which
 * return the NavDirections interface. Each getArguments call builds a new Bundle from the action's
 * fields.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

class TransactionDetailsFragmentDirections private constructor() {
    private data class ActionChangeStatus(
        val initialStatus: ExpertsTransactionStatus
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionChangeStatus

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // These checks test the ExpertsTransactionStatus class at runtime, not the value,
                // so every instance takes the same branch, and Parcelable is chosen if the type
                // implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java)) {
                    result.putParcelable("initialStatus", this.initialStatus as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java)) {
                    result.putSerializable("initialStatus",
                        this.initialStatus as Serializable)
                } else {
                    // Reached only if the status type implements neither interface; a Kotlin enum
                    // extends java.lang.Enum, which is Serializable, so an enum takes the branch
                    // above.
                    throw UnsupportedOperationException(ExpertsTransactionStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Every argument has a default, so actionExperts() with no arguments gives a bundle holding
     * "", false and "".
     */
    private data class ActionExperts(
        val newTransactionConnectionId: String = "",
        val showNewTransactionDialog: Boolean = false,
        val reassignedExpertName: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionExperts

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // All three keys are always written, even when they hold their defaults, so the
                // bundle never lacks one of them.
                result.putString("newTransactionConnectionId", this.newTransactionConnectionId)
                result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
                result.putString("reassignedExpertName", this.reassignedExpertName)
                return result
            }
    }

    /**
     * connectionId is the one required argument here; both flags default to false when not given.
     */
    private data class ActionConnectionDetails(
        val connectionId: String,
        val dataChanged: Boolean = false,
        val showNewTransactionDialog: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionConnectionDetails

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // connectionId is stored under the same key name that
                // TransactionDetailsFragmentArgs reads its own connectionId from.
                result.putString("connectionId", this.connectionId)
                result.putBoolean("dataChanged", this.dataChanged)
                result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
                return result
            }
    }

    companion object {
        /**
         * The factory takes the status as a required argument, so a change-status action can't be
         * created without one.
         */
        fun actionChangeStatus(initialStatus: ExpertsTransactionStatus): NavDirections =
            ActionChangeStatus(initialStatus)

        fun actionExperts(
            newTransactionConnectionId: String = "",
            showNewTransactionDialog: Boolean = false,
            reassignedExpertName: String = ""
        ): NavDirections = ActionExperts(newTransactionConnectionId, showNewTransactionDialog, reassignedExpertName)

        fun actionConnectionDetails(
            connectionId: String,
            dataChanged: Boolean = false,
            showNewTransactionDialog: Boolean = false
        ): NavDirections = ActionConnectionDetails(connectionId, dataChanged, showNewTransactionDialog)
    }
}
