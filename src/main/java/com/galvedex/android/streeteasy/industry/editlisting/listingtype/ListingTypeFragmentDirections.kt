/*
 * Builds the navigation actions that can be taken from the listing type screen. Only the action to
 * the address and unit screen is built here; it packs its listing context into a Bundle under
 * "listingContext". The other functions pass their parameters unchanged to RootNavGraphDirections,
 * so they share the root graph's defaults and argument handling. The private constructor leaves
 * the companion functions as the only entry point.
 */
package com.galvedex.android.streeteasy.industry.editlisting.listingtype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

class ListingTypeFragmentDirections private constructor() {
    /**
     * Being private, this class can only be created through actionAddressAndUnitFragment; as a
     * data class, two actions with the same context compare equal.
     */
    private data class ActionAddressAndUnitFragment(
      val listingContext: ListingContext
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionAddressAndUnitFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The storage call is picked by checking the ListingContext type at run time:
                // putParcelable if it is Parcelable, otherwise putSerializable if it is
                // Serializable. Any other type throws when the arguments are requested, not when
                // the action is built.
                if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    result.putParcelable("listingContext", this.listingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    result.putSerializable("listingContext", this.listingContext as Serializable)
                } else {
                    throw UnsupportedOperationException(ListingContext::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionComplete(
          notification: String = "",
          updatedListingId: String = "",
          updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections = RootNavGraphDirections.actionComplete(
            notification = notification,
            updatedListingId = updatedListingId,
            updatedListingContext = updatedListingContext)

        /**
         * fileType has no default and must be passed; the other preview arguments fall back to an
         * empty name and path and a local file.
         */
        fun actionDocumentPreview(
          filename: String = "",
          fullPath: String = "",
          isLocal: Boolean = true,
          fileType: FileType
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(
            filename = filename,
            fullPath = fullPath,
            isLocal = isLocal,
            fileType = fileType)

        /**
         * sourceFragmentId must be given; the title defaults to the update-payment string and
         * optIn to false.
         */
        fun actionPayment(
          title: Int = R.string.title_update_payment,
          optIn: Boolean = false,
          balance: String = "",
          sourceFragmentId: Int
        ): NavDirections = RootNavGraphDirections.actionPayment(
            title = title,
            optIn = optIn,
            balance = balance,
            sourceFragmentId = sourceFragmentId)

        fun actionStatus(returnToVerify: Boolean = false): NavDirections =
                RootNavGraphDirections.actionStatus(returnToVerify = returnToVerify)

        fun actionAddressAndUnitFragment(listingContext: ListingContext): NavDirections =
                ActionAddressAndUnitFragment(listingContext)

        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
                RootNavGraphDirections.actionRentalNetwork(sourceFragmentId = sourceFragmentId)
    }
}
