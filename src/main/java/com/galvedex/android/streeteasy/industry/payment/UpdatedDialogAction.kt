/*
 * Shows the card-updated confirmation and, once it is acknowledged, refreshes the user again and
 * leaves the payment screen. Both steps are function objects passed as callbacks to
 * User.updateUser. Each one moves onto the UI thread through the fragment's activity and does
 * nothing if the fragment has no activity. The dialog's message is the balance argument, and where
 * the flow goes next depends on the screen that opened it.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User

internal class UpdatedDialogAction(private val fragment: PaymentFragment) : () -> Unit {
    override fun invoke() {
        showUpdatedDialogOnUiThread()
    }

    private fun showUpdatedDialogOnUiThread() {
        // With no activity the fragment is no longer attached, and the dialog is skipped without
        // notice.
        fragment.activity?.runOnUiThread {
            showUpdatedDialog(fragment)
        }
    }

    companion object {
        private fun showUpdatedDialog(fragment: PaymentFragment) {
            fragment.context?.let {
                AlertDialog
                    .Builder(it)
                    .setTitle(R.string.card_updated_dialog_title)
                    .setMessage(fragment.args.balance.ifEmpty { null })
                    .setPositiveButton(R.string.ok) { di, i ->
                        onUpdatedDialogConfirmed(fragment, di, i)
                    }
                    .show()
            }
        }

        private fun onUpdatedDialogConfirmed(
            fragment: PaymentFragment,
            di: DialogInterface,
            i: Int
        ) {
            // Pressing OK triggers a second user refresh, and navigation happens only in that
            // refresh's callback.
            User.updateUser { NavigateAfterUpdateAction(fragment)() }
        }
    }

    private class NavigateAfterUpdateAction(private val fragment: PaymentFragment) : () -> Unit {
        override fun invoke() {
            runNavigateAfterUpdateOnUiThread()
        }

        private fun runNavigateAfterUpdateOnUiThread() {
            fragment.activity?.runOnUiThread {
                navigateAfterUpdate(fragment)
            }
        }

        private fun navigateAfterUpdate(fragment: PaymentFragment) {
            // Known source screens are opened anew; any other source is popped back to.
            when (fragment.args.sourceFragmentId) {
                R.id.agentListingsFragment -> {
                    fragment.findNavController().navigate(PaymentFragmentDirections.actionAgentListings())
                }
                R.id.settingsFragment -> {
                    fragment.findNavController().navigate(PaymentFragmentDirections.actionSettings())
                }
                R.id.statusFragment -> {
                    fragment.findNavController().navigate(PaymentFragmentDirections.actionStatus())
                }
                else -> {
                    // Passing true for inclusive removes the source destination as well, which
                    // returns to the screen below it.
                    fragment.findNavController().popBackStack(fragment.args.sourceFragmentId, true)
                }
            }
        }
    }
}
