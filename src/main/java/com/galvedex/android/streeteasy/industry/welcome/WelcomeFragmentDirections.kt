/*
 * Builds NavDirections objects for the navigation actions offered from the welcome screen. Five
 * factory methods forward to RootNavGraphDirections, two wrap a bare action id in
 * ActionOnlyNavDirections, and two construct the private classes ActionZettingz and
 * ActionAgentListings. Each of those classes pairs an R.id action with a Bundle holding its
 * arguments. Both define equality and hashing over their arguments, so two directions built with
 * the same arguments compare equal.
 */
package com.galvedex.android.streeteasy.industry.welcome

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

import java.io.Serializable

/**
 * With the constructor private, callers can only use the companion's factory methods.
 */
class WelcomeFragmentDirections private constructor() {

    companion object {
        /**
         * fileType has no default, so callers must supply it; filename and fullPath default to
         * empty strings and isLocal to true.
         */
        fun actionDocumentPreview(
            filename: String = "",
            fullPath: String = "",
            isLocal: Boolean = true,
            fileType: FileType
        ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
                fileType)

        /**
         * title defaults to a string resource id; sourceFragmentId has no default and must be
         * supplied.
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

        fun actionComplete(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
                updatedListingContext)

        /**
         * Unlike the forwarding methods above, this builds a local ActionZettingz whose action id
         * is R.id.actionZettingz.
         */
        fun actionZettingz(sourceFragmentId: Int): NavDirections = ActionZettingz(sourceFragmentId)

        /**
         * Carries only an action id, with no arguments.
         */
        fun actionOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.actionOnboarding)

        fun actionAccounts(): NavDirections = ActionOnlyNavDirections(R.id.actionAccounts)

        /**
         * Same defaults as actionComplete, but builds the local ActionAgentListings instead of
         * forwarding to RootNavGraphDirections.
         */
        fun actionAgentListings(
            notification: String = "",
            updatedListingId: String = "",
            updatedListingContext: ListingContext = ListingContext.RENTAL
        ): NavDirections = ActionAgentListings(notification, updatedListingId, updatedListingContext)
    }

    private class ActionZettingz(
        private val sourceFragmentId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionZettingz

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The value is stored under the key "sourceFragmentId", and each call returns a fresh
            // Bundle.
            result.putInt("sourceFragmentId", this.sourceFragmentId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Uses an exact class check, so any other NavDirections type is unequal even when it
            // has the same action id.
            if (javaClass != other?.javaClass) return false

            other as ActionZettingz

            if (sourceFragmentId != other.sourceFragmentId) return false

            return true
        }

        override fun hashCode(): Int {
            // The single Int field serves directly as the hash, which keeps it consistent with
            // equals.
            return sourceFragmentId
        }

        override fun toString(): String {
            return "ActionZettingz(sourceFragmentId=$sourceFragmentId)"
        }
    }

    /**
     * These defaults repeat the factory's, so the class can also be built directly within this
     * file.
     */
    private class ActionAgentListings(
        private val notification: String = "",
        private val updatedListingId: String = "",
        private val updatedListingContext: ListingContext = ListingContext.RENTAL
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionAgentListings

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("notification", this.notification)
            result.putString("updatedListingId", this.updatedListingId)
            // Parcelable is checked first, so a type implementing both is stored with
            // putParcelable; a type implementing neither leaves the "updatedListingContext" key
            // out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
                result.putParcelable("updatedListingContext",
                        this.updatedListingContext as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                result.putSerializable("updatedListingContext",
                        this.updatedListingContext as Serializable)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionAgentListings

            if (notification != other.notification) return false
            if (updatedListingId != other.updatedListingId) return false
            if (updatedListingContext != other.updatedListingContext) return false

            return true
        }

        /**
         * Combines the three fields with the multiplier 31: result = 31 * (31 * h(notification) +
         * h(updatedListingId)) + h(updatedListingContext). Objects that are equal therefore hash
         * equally.
         */
        override fun hashCode(): Int {
            var result = notification.hashCode()
            result = 31 * result + updatedListingId.hashCode()
            result = 31 * result + updatedListingContext.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionAgentListings(" +
                    "notification=$notification, " +
                    "updatedListingId=$updatedListingId, " +
                    "updatedListingContext=$updatedListingContext)"
        }
    }
}
