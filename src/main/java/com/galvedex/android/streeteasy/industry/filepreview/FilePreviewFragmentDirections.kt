/*
 * Lists the navigation actions available from the preview screen. Each one delegates unchanged to
 * RootNavGraphDirections with the same parameters and defaults. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.galvedex.android.streeteasy.industry.filepreview

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections

class FilePreviewFragmentDirections private constructor() {
    companion object {
        /**
         * updatedListingContext defaults to RENTAL when the caller omits it.
         */
        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = com.galvedex.android.streeteasy.ListingContext.RENTAL
        ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
            updatedListingContext)
        /**
         * Uses the same defaults as FilePreviewFragmentArgs, and fileType is again required.
         */
        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
            fileType)
        /**
         * sourceFragmentId has no default and must always be passed.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int
        ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)
        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
                RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)
        fun actionStatus(returnToVerify: Boolean = false): NavDirections =
                RootNavGraphDirections.actionStatus(returnToVerify)
    }
}
