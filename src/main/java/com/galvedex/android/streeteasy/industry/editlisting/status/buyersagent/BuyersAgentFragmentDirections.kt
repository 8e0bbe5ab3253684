/*
 * Supplies the navigation actions this screen can take, as NavDirections values. The private
 * constructor means it is used only through its companion. Every factory except
 * actionStatusValidation forwards its arguments unchanged to RootNavGraphDirections.
 * actionStatusValidation builds the local ActionStatusValidation, whose arguments Bundle carries
 * the entered names to the next screen.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.buyersagent

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.util.Arrays

class BuyersAgentFragmentDirections private constructor() {
    /**
     * Only buyersNames has no default, so callers must pass it explicitly, though it may be null.
     */
    private data class ActionStatusValidation(
        private val status: String = "open",
        private val returnToVerify: Boolean = false,
        private val buyersNames: Array<String>?,
        private val closingPrice: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionStatusValidation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("status", this.status)
            result.putBoolean("returnToVerify", this.returnToVerify)
            // A null buyersNames is still stored under the "buyersNames" key, so the key is
            // present even when there are no names.
            result.putStringArray("buyersNames", this.buyersNames)
            result.putInt("closingPrice", this.closingPrice)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionStatusValidation

            if (status != other.status) return false
            if (returnToVerify != other.returnToVerify) return false
            if (buyersNames != other.buyersNames) return false
            if (closingPrice != other.closingPrice) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds each field in with the multiply-by-31 step. returnToVerify adds 1 or 0, and a
            // null buyersNames adds 0. A non-null buyersNames adds Arrays.hashCode of its
            // contents, so two arrays holding the same names hash alike.
            var result = status.hashCode()
            result = 31 * result + (if (returnToVerify) 1 else 0)
            result = 31 * result + (if (buyersNames == null) 0 else Arrays.hashCode(buyersNames))
            result = 31 * result + closingPrice
            return result
        }

        override fun toString(): String {
            // Arrays.toString prints the names, for example [Ann, Bob], rather than the array's
            // identity.
            return "ActionStatusValidation(status=$status, returnToVerify=$returnToVerify, buyersNames=${Arrays.toString(
                buyersNames
            )}, closingPrice=$closingPrice)"
        }
    }

    companion object {
        /**
         * Keeps the same defaults for title, optIn and balance, but sourceFragmentId must always
         * be given.
         */
        fun actionPayment(
            title: Int = R.string.title_update_payment,
            optIn: Boolean = false,
            balance: String = "",
            @IdRes sourceFragmentId: Int
        ): NavDirections = RootNavGraphDirections.actionPayment(
            title,
            optIn,
            balance,
            sourceFragmentId
        )

        fun actionRentalNetwork(@IdRes sourceFragmentId: Int): NavDirections =
            RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections = RootNavGraphDirections.actionComplete(
            notification,
            updatedListingId,
            updatedListingContext
        )

        /**
         * fileType has no default and must always be supplied, while isLocal defaults to true.
         */
        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(
            filename,
           fullPath,
            isLocal,
            fileType
        )

        fun actionStatus(returnToVerify:Boolean = false): NavDirections = RootNavGraphDirections.actionStatus(
           returnToVerify
        )

        /**
         * This is the only factory that builds a local action. BuyersAgentFragment calls it with
         * its incoming status, returnToVerify and closingPrice plus the names parsed from the
         * entry.
         */
        fun actionStatusValidation(
            status: String = "open",
            returnToVerify: Boolean = false,
            buyersNames: Array<String>?,
            closingPrice: Int = 0
        ): NavDirections = ActionStatusValidation(status, returnToVerify, buyersNames, closingPrice)
    }
}
