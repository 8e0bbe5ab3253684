/*
 * Offers the navigation actions reachable from the rental regulation screen. Each one forwards its
 * arguments unchanged to the action of the same name in RootNavGraphDirections. The private
 * constructor leaves the companion functions as the only way in.
 */
package com.galvedex.android.streeteasy.industry.editlisting.rentalregulation

import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

class RentalRegulationFragmentDirections private constructor() {
  companion object {
    /**
     * fileType has no default and must be passed; filename and fullPath default to empty strings,
     * and isLocal defaults to true.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)

    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)

    /**
     * sourceFragmentId is required; title defaults to the update-payment string resource, and
     * balance defaults to an empty string.
     */
    fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance,
        sourceFragmentId)

    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)
  }
}
