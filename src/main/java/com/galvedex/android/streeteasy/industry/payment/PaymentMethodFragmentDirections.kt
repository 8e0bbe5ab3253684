/*
 * Builds the NavDirections this screen can follow. actionPayment creates a local ActionPayment
 * whose values are packed into a Bundle, while the other four factories pass their parameters
 * straight to RootNavGraphDirections. The private constructor leaves the companion object as the
 * only way to get directions.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

class PaymentMethodFragmentDirections private constructor() {
    /**
     * The defaults match those of actionPayment; only sourceFragmentId has no default and must
     * always be given.
     */
    private data class ActionPayment(
        val title: Int = R.string.title_update_payment,
        val optIn: Boolean = false,
        val balance: String = "",
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionPayment


        /**
         * Each value is written under the name of its property, so the receiving screen has to
         * read the same keys: title, optIn, balance and sourceFragmentId.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("title", this.title)
                result.putBoolean("optIn", this.optIn)
                // The balance is always written, so an empty string is what the destination gets
                // when no amount is owed.
                result.putString("balance", this.balance)
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }

    companion object {
        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * PaymentMethodFragment calls this with only sourceFragmentId from its add and edit
         * buttons, and also passes title and balance in the declined case.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int
        ): NavDirections = ActionPayment(title, optIn, balance, sourceFragmentId)

        fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
            RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        fun actionStatus(returnToVerify: Boolean = false): NavDirections =
            RootNavGraphDirections.actionStatus(returnToVerify)

    }
}
