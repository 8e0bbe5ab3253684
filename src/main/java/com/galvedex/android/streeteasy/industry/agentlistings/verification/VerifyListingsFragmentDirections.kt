/*
 * Lists the navigation actions the verification screen can take. Each function only forwards its
 * arguments to the RootNavGraphDirections function of the same name, so they all lead to global
 * destinations. The defaults here are what a caller gets when it leaves an argument out. The
 * private constructor means the companion functions are the only way to use the class.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

class VerifyListingsFragmentDirections private constructor() {
  companion object {

    public fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL,
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    /**
     * fileType has no default, so every caller must pass it.
     */
    public fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType,
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)

    /**
     * title is a string resource id; sourceFragmentId has no default and must always be given.
     */
    public fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int,
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance,
        sourceFragmentId)

    public fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    public fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)
  }
}
