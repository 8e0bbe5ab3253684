/*
 * Builds the navigation actions used to leave the accounts screen. Five factories pass their
 * arguments unchanged to RootNavGraphDirections. actionAddAccount instead wraps its flag in the
 * private ActionAddAccount, whose action id and argument bundle the navigation component reads.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor means this class is never instantiated, so every action is reached
 * through the companion object.
 */
class AccountsFragmentDirections private constructor() {
    /**
     * ACTION_ADD_ACCOUNT destination argument holder class
     */
    private data class ActionAddAccount(
        public val isModal: Boolean = false
    ) : NavDirections {
        /**
         * Every ActionAddAccount, whatever its flag, resolves to the same graph action; only the
         * bundle contents differ.
         */
        override fun getActionId(): Int = R.id.actionAddAccount

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving destination must read the flag under this exact key string, or it
            // falls back to its own default.
            result.putBoolean("isModal", this.isModal)
            return result
        }
    }

    public companion object {
        public fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections =
                RootNavGraphDirections.actionComplete(notification, updatedListingId,
                updatedListingContext)

        public fun actionStatus(returnToVerify: Boolean = false): NavDirections =
                RootNavGraphDirections.actionStatus(returnToVerify)

        /**
         * sourceFragmentId has no default, so every caller must supply it even when the other
         * arguments are left at their defaults.
         */
        public fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int
        ): NavDirections =
                RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

        /**
         * fileType has no default and must always be given; isLocal defaults to true.
         */
        public fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ): NavDirections =
                RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        public fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
                RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        /**
         * @param isModal false by default
         */
        public fun actionAddAccount(isModal: Boolean = false): NavDirections = ActionAddAccount(
                isModal)
    }
}
