/*
 * Builds the navigation requests that leave the settings screen as NavDirections values.
 * Completion, document preview and status delegate to RootNavGraphDirections. Accounts carries no
 * arguments, and the rest build private data classes that attach a Bundle to a fixed action id.
 */
package com.galvedex.android.streeteasy.industry.settings

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * actionAccounts has no arguments, so ActionOnlyNavDirections supplies just the action id.
         */
        fun actionAccounts() : NavDirections = ActionOnlyNavDirections(R.id.actionAccounts)

        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ) : NavDirections =
            RootNavGraphDirections.actionComplete(notification, updatedListingId, updatedListingContext)

        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ) : NavDirections =
            RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal, fileType)

        /**
         * This matches the payment request in RentalNetworkFragmentDirections: the same
         * R.id.actionPayment, the same defaults and the same Bundle keys. A key change made in one
         * file and not the other makes the two screens send different arguments.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            sourceFragmentId: Int
        ) : NavDirections = ActionPayment(title, optIn, balance, sourceFragmentId)

        fun actionPaymentMethod(sourceFragmentId: Int) : NavDirections = ActionPaymentMethod(sourceFragmentId)

        /**
         * Unlike the rental network screen, which delegates this action to RootNavGraphDirections,
         * settings builds its own ActionRentalNetwork for R.id.actionRentalNetwork.
         */
        fun actionRentalNetwork(sourceFragmentId: Int) : NavDirections = ActionRentalNetwork(sourceFragmentId)

        /**
         * This passes straight through to RootNavGraphDirections.actionStatus, with returnToVerify
         * defaulting to false.
         */
        fun actionStatus(returnToVerify: Boolean = false) : NavDirections = RootNavGraphDirections.actionStatus(returnToVerify)

        /**
         * sourceFragmentId is required, as it is for the payment method and rental network
         * requests.
         */
        fun actionZettingz(sourceFragmentId: Int) : NavDirections = ActionZettingz(sourceFragmentId)
    }

    /**
     * A data class, so equal arguments give equal requests. getArguments writes four keys,
     * including optIn as a boolean.
     */
    private data class ActionPayment(
        val title: Int,
        val optIn: Boolean,
        val balance: String,
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionPayment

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

    /**
     * This class and the two after it carry a single value and differ only in their action id.
     * Each writes one Int under the key sourceFragmentId.
     */
    private data class ActionPaymentMethod(
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionPaymentMethod

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }

    private data class ActionRentalNetwork(
        val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionRentalNetwork

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }

    /**
     * The key sourceFragmentId must match the name the receiver reads for R.id.actionZettingz.
     */
    private data class ActionZettingz(
            val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int
            = R.id.actionZettingz

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("sourceFragmentId", this.sourceFragmentId)
                return result
            }
    }
}
