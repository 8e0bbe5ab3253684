/*
 * Exposes this screen's navigation actions. Each call is forwarded, with its arguments unchanged,
 * to the matching RootNavGraphDirections action, so callers here get the root graph's actions
 * under this screen's name.
 */
package com.galvedex.android.streeteasy.industry.update

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor means no instance can be made, so the companion functions are the only
 * entry points.
 */
class UpdateFragmentDirections private constructor() {
  companion object {
    
    fun actionComplete(notification: String = "", updatedListingId: String = "",
        updatedListingContext: ListingContext = ListingContext.RENTAL): NavDirections =
        RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)
    
    /**
     * fileType has no default and must always be passed, while isLocal defaults to true.
     */
    fun actionDocumentPreview(filename: String = "", fullPath: String = "", isLocal: Boolean = true,
        fileType: FileType): NavDirections =
        RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)
    
    /**
     * sourceFragmentId has no default and must be passed, while title defaults to the
     * update-payment string resource.
     */
    fun actionPayment(
        @StringRes title: Int = R.string.title_update_payment,
        optIn: Boolean = false,
        balance: String = "",
        sourceFragmentId: Int
    ): NavDirections =
        RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)
    
    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)
    
    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)
  }
}
