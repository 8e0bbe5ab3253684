/*
 * Lists the navigation actions that lead away from the status validation screen. Each function
 * forwards to the matching RootNavGraphDirections factory, passing the same arguments in the same
 * order. The private constructor leaves only the companion functions for callers. The defaults are
 * restated here and passed on explicitly, so changing a default at the root does not affect
 * callers that omit the argument here.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.statusvalidation

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

class StatusValidationFragmentDirections private constructor() {
  companion object {
    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)

    /**
     * fileType has no default, so it must always be supplied, even when the other arguments keep
     * their defaults.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

    /**
     * title is a string resource id, not text, and sourceFragmentId has no default.
     */
    fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)
  }
}
