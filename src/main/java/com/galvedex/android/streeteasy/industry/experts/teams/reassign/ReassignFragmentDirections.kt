/*
 * Builds the navigation action to the experts destination, with three arguments: a new-transaction
 * connection id, a flag for showing a dialog and a reassigned expert name. The private
 * ActionExperts holds these values and only turns them into a Bundle when navigation asks for its
 * arguments.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.industry.R

class ReassignFragmentDirections private constructor() {
    private data class ActionExperts(
        val newTransactionConnectionId: String = "",
        val showNewTransactionDialog: Boolean = false,
        val reassignedExpertName: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionExperts

        /**
         * Every key is written even when it holds its default, so the receiver gets empty strings
         * and false rather than absent keys.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("newTransactionConnectionId", this.newTransactionConnectionId)
            result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
            result.putString("reassignedExpertName", this.reassignedExpertName)
            return result
        }
    }

    companion object {
        @JvmStatic
        fun actionExperts(
            newTransactionConnectionId: String = "",
            showNewTransactionDialog: Boolean = false,
            reassignedExpertName: String = ""
        ): NavDirections = ActionExperts(
                newTransactionConnectionId,
                showNewTransactionDialog,
                reassignedExpertName
                )
    }
}
