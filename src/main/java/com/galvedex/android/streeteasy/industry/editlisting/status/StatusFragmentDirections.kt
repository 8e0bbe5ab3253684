/*
 * Builds Jetpack Navigation NavDirections for the moves out of the status screen. Three private
 * data classes each pair a fixed action id with a Bundle of their fields, built each time
 * getArguments is called. Because the outer constructor is private and those classes are private,
 * the companion factories are the only way to obtain them. The other factories forward to
 * RootNavGraphDirections, which supplies those action ids and bundles. Bundle keys must match the
 * argument names the destinations read.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

import java.io.Serializable

class StatusFragmentDirections private constructor() {
    private data class ActionStatusValidation(val status: String, val returnToVerify: Boolean, val buyersNames: Array<String>?, val closingPrice: Int) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionStatusValidation

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("status", this.status)
                result.putBoolean("returnToVerify", this.returnToVerify)
                // A null buyersNames is stored as a null entry under the key, so the key is still
                // present.
                result.putStringArray("buyersNames", this.buyersNames)
                result.putInt("closingPrice", this.closingPrice)
                return result
            }
    }

    private data class ActionClosingPrice(val status: String = "open", val returnToVerify: Boolean = false) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionClosingPrice

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("status", this.status)
                result.putBoolean("returnToVerify", this.returnToVerify)
                return result
            }
    }

    private data class ActionEditListing(val listingContext: ListingContext, val listingId: Int) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionEditListing

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The write method is picked by ListingContext's declared type: Parcelable first,
                // then Serializable. A Kotlin enum class is Serializable, so it would take the
                // second path.
                if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    result.putParcelable("listingContext", this.listingContext as Parcelable)
                } else {
                    // Any other type throws when getArguments runs, not when the action is built.
                    if (!Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                        throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("listingContext", this.listingContext as Serializable)
                }

                result.putInt("listingId", this.listingId)
                return result
            }
    }

    companion object {
        /**
         * buyersNames has no default, so every caller passes it, possibly null; status defaults to
         * "open" and closingPrice to 0.
         */
        fun actionStatusValidation(status: String = "open", returnToVerify: Boolean = false, buyersNames: Array<String>?, closingPrice: Int = 0): NavDirections {
            return ActionStatusValidation(status, returnToVerify, buyersNames, closingPrice)
        }

        fun actionClosingPrice(status: String = "open", returnToVerify: Boolean = false): NavDirections {
            return ActionClosingPrice(status, returnToVerify)
        }

        /**
         * listingId becomes -1 when the caller omits it, and getArguments writes that value as is.
         */
        fun actionEditListing(listingContext: ListingContext, listingId: Int = -1): NavDirections {
            return ActionEditListing(listingContext, listingId)
        }

        /**
         * Delegates to RootNavGraphDirections, so the action id and bundle layout come from there;
         * the defaults shown apply only to calls made through this class.
         */
        fun actionComplete(notification: String = "", updatedListingId: String = "", updatedListingContext: ListingContext = ListingContext.RENTAL): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        /**
         * fileType is the only parameter without a default, so callers always supply it.
         */
        fun actionDocumentPreview(filename: String = "", fullPath: String = "", isLocal: Boolean = true, fileType: FileType): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * title defaults to a string resource id, not text; sourceFragmentId must be given.
         */
        fun actionPayment(title: Int = R.string.title_update_payment, optIn: Boolean = false, balance: String = "", sourceFragmentId: Int): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections = RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        /**
         * Passes only returnToVerify, defaulting to false like StatusFragmentArgs.
         */
        fun actionStatus(returnToVerify: Boolean = false): NavDirections = RootNavGraphDirections.actionStatus(returnToVerify)
    }
}
