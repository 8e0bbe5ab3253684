/*
 * Gives the no-access experts screen its navigation actions, each built by passing the same
 * arguments, in the same order, to the matching action of the root navigation graph's directions,
 * so both routes lead to the same destination with the same arguments.
 */
package com.galvedex.android.streeteasy.industry.experts

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class ExpertsNoAccessFragmentDirections private constructor() {
    companion object {
        /**
         * Because sourceFragmentId follows defaulted parameters and has no default of its own, a
         * caller that skips any of the defaults must pass it by name.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int,
        ): NavDirections = RootNavGraphDirections.actionPayment(
            title,
            optIn,
            balance,
            sourceFragmentId
        )

        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL,
        ): NavDirections = RootNavGraphDirections.actionComplete(
            notification,
            updatedListingId,
            updatedListingContext
        )

        fun actionStatus(returnToVerify: Boolean = false): NavDirections =
            RootNavGraphDirections.actionStatus(returnToVerify)

        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType,
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
            RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)
    }
}
