/*
 * Runs after a successful opt-in: it dismisses the sheet and then navigates to the screen whose id
 * the sheet received as sourceFragmentId. invoke hands off to postNavigation, which posts the work
 * to the UI thread through the fragment's activity. navigateBySourceFragment then picks the
 * matching Directions action.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.industry.R

/**
 * Because it implements () -> Unit, it can be passed anywhere a plain callback is expected.
 */
class OptInToRentalNetworkNavigation(val fragment: OptInToRentalNetworkBottomDialogFragment) : () -> Unit {

    override fun invoke() {
        postNavigation()
    }

    fun postNavigation() {
        // Navigation is posted to the UI thread so it can start from the User.updateUser callback.
        // It is skipped when the fragment is no longer attached to an activity.
        fragment.activity?.runOnUiThread {
            navigateBySourceFragment(fragment)
        }
    }

    private fun navigateBySourceFragment(fragment: OptInToRentalNetworkBottomDialogFragment) {
        // The sheet is always dismissed first. An id other than the three listed below closes the
        // sheet without navigating anywhere.
        fragment.dismiss()
        // For example, sourceFragmentId equal to R.id.settingsFragment selects actionSettings.
        when (fragment.args.sourceFragmentId) {
            R.id.agentListingsFragment -> {
                fragment.findNavController()
                    .navigate(OptInToRentalNetworkBottomDialogFragmentDirections.actionAgentListings())
            }
            R.id.settingsFragment -> {
                fragment.findNavController()
                    .navigate(OptInToRentalNetworkBottomDialogFragmentDirections.actionSettings())
            }
            R.id.statusFragment -> {
                fragment.findNavController()
                    .navigate(OptInToRentalNetworkBottomDialogFragmentDirections.actionStatus())
            }
        }
    }
}
