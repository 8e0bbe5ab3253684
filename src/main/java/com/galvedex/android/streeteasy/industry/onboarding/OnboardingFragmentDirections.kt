/*
 * Exposes the navigation actions reachable from the onboarding screen, each passing its arguments
 * unchanged to the matching RootNavGraphDirections factory. The private constructor leaves the
 * companion functions as the only entry point. Defaults let callers omit arguments; for example,
 * actionComplete() sends an empty notification and listing id with the RENTAL context.
 */
package com.galvedex.android.streeteasy.industry.onboarding

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    /**
     * fileType has no default, so every caller must supply it.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)

    /**
     * title is a string resource id, and sourceFragmentId has no default.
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
