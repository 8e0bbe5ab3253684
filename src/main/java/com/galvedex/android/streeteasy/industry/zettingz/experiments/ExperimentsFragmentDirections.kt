/*
 * Re-exposes the root navigation graph's global actions under this screen's directions class, with
 * each function passing its arguments straight through to the matching RootNavGraphDirections
 * call.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ExperimentsFragmentDirections private constructor() {
    companion object {
        fun actionComplete(
                notification: String = "",
                updatedListingId: String = "",
                updatedListingContext: ListingContext = ListingContext.RENTAL
        ) = RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        /**
         * fileType has no default, so callers must always supply it; the other arguments may be
         * omitted.
         */
        fun actionDocumentPreview(
                filename: String = "",
                fullPath: String = "",
                isLocal: Boolean = true,
                fileType: FileType
        ) = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * sourceFragmentId is required, and title defaults to the update-payment string resource.
         */
        fun actionPayment(
                title: Int = R.string.title_update_payment,
                optIn: Boolean = false,
                balance: String = "",
                sourceFragmentId: Int
        ) = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

        fun actionRentalNetwork(sourceFragmentId: Int) =
                RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        fun actionStatus(
                returnToVerify: Boolean = false
        ) = RootNavGraphDirections.actionStatus(returnToVerify)
    }
}
