/*
 * Provides the navigation actions reachable from the onboarding screen. Each one forwards its
 * arguments unchanged to the matching RootNavGraphDirections action, so both produce the same
 * NavDirections.
 */
package com.galvedex.android.streeteasy.industry.experts.onboarding

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ExpertsOnboardingFragmentDirections private constructor() {
    companion object {
        fun actionComplete(notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL): NavDirections =
            RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        /**
         * fileType has no default and must always be passed. Because it follows defaulted
         * parameters, callers must either pass it as a named argument or supply every value before
         * it.
         */
        fun actionDocumentPreview(filename: String = "", fullPath: String = "", isLocal: Boolean = true,
            fileType: FileType): NavDirections =
            RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * sourceFragmentId has no default, so it must be passed by name when the earlier defaults
         * are skipped.
         */
        fun actionPayment(
            @StringRes title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int,
        ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections = RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        fun actionStatus(returnToVerify: Boolean = false): NavDirections = RootNavGraphDirections.actionStatus(returnToVerify)
    }
}
