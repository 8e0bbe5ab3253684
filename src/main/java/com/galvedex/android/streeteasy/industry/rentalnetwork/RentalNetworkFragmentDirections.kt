/*
 * Builds the navigation requests that leave the rental network screen, each as a NavDirections
 * value that can be handed to a NavController. The completion, document preview, rental network
 * and status factories pass their arguments to RootNavGraphDirections. The opt-in and payment
 * factories build private data classes that pair a fixed action id with a Bundle holding their
 * arguments.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.os.Bundle

import androidx.navigation.NavDirections

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The constructor is private, so the class is never instantiated and every request comes from the
 * companion factories.
 */
class RentalNetworkFragmentDirections private constructor() {
    companion object {
        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ) : NavDirections =
            RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        /**
         * fileType has no default and must be passed. A call with only fileType gives empty
         * filename and fullPath, with isLocal true.
         */
        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ) : NavDirections =
            RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * Only sourceFragmentId is required. Calling actionOptInToRentalNetwork(sourceFragmentId =
         * 5) yields a Bundle with cardLogo 0, empty cardType and cardInfo, and sourceFragmentId 5.
         */
        fun actionOptInToRentalNetwork(
            cardLogo: Int = 0,
            cardType: String = "",
            cardInfo: String = "",
            sourceFragmentId: Int
        ) : NavDirections = ActionOptInToRentalNetwork(cardLogo, cardType, cardInfo, sourceFragmentId)

        /**
         * title is an Int resource id, not text, and defaults to R.string.title_update_payment.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int
        ) : NavDirections = ActionPayment(title, optIn, balance, sourceFragmentId)

        fun actionRentalNetwork(sourceFragmentId: Int) : NavDirections =
            RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        fun actionStatus(returnToVerify: Boolean = false) : NavDirections =
            RootNavGraphDirections.actionStatus(returnToVerify)
    }

    /**
     * As a data class it compares by value, so two requests with equal arguments are equal.
     */
    private data class ActionOptInToRentalNetwork(
        val cardLogo: Int,
        val cardType: String,
        val cardInfo: String,
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionOptInToRentalNetwork

        /**
         * A new Bundle is built on each call. Its string keys are the names a receiver must use to
         * read each value back, so renaming one breaks that lookup.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("cardLogo", this.cardLogo)
                result.putString("cardType", this.cardType)
                result.putString("cardInfo", this.cardInfo)
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }

    private data class ActionPayment(
        val title: Int,
        val optIn: Boolean,
        val balance: String,
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionPayment

        /**
         * The keys here are title, optIn, balance and sourceFragmentId, with optIn stored as a
         * boolean.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("title", this.title)
                result.putBoolean("optIn", this.optIn)
                result.putString("balance", this.balance)
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }
}
