/*
 * Builds navigation requests for the listing management screen. Each companion factory returns a
 * NavDirections that pairs a destination action id with a Bundle of arguments. A navigation
 * controller reads these through getActionId and getArguments. The three private data classes hold
 * typed arguments and write them under fixed string keys, while the two argument-free actions use
 * ActionOnlyNavDirections. No state is kept between requests.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions from
 * this class.
 */
class ManagementFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal listingContext and listingId compare equal.
     */
    private data class ActionNext(
        val listingContext: ListingContext,
        val listingId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionNext

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The storage method is chosen from the declared class, not the runtime object.
                // ListingContext goes in as a Parcelable if that class implements it, otherwise as
                // a Serializable, otherwise an UnsupportedOperationException is thrown before the
                // bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    result.putParcelable("listingContext", this.listingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java))
                    {
                    result.putSerializable("listingContext",
                            this.listingContext as Serializable)
                } else {
                    throw UnsupportedOperationException(ListingContext::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // listingId is -1 when the caller omits it in actionNext. The receiving side must
                // read back with these same keys.
                result.putInt("listingId", this.listingId)
                return result
            }
    }

    private data class ActionAddTeamMembers(
        val title: Int,
        val listingContext: ListingContext
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionAddTeamMembers

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // title holds a string resource id, not text. It defaults to
                // R.string.title_add_team_members.
                result.putInt("title", this.title)
                if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    result.putParcelable("listingContext", this.listingContext as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java))
                    {
                    result.putSerializable("listingContext",
                            this.listingContext as Serializable)
                } else {
                    throw UnsupportedOperationException(ListingContext::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionShowRentalRegs(): NavDirections = ActionOnlyNavDirections(R.id.actionShowRentalRegs)

        fun actionShowSourceIdEditor(): NavDirections = ActionOnlyNavDirections(R.id.actionShowSourceIdEditor)

        fun actionSelectLicense(agentId: String, selectedLicense: LicenseType): NavDirections =
                ActionSelectLicense(agentId, selectedLicense)

        /**
         * The default of -1 lets callers navigate onward without an existing listing id.
         */
        fun actionNext(listingContext: ListingContext, listingId: Int = -1): NavDirections =
                ActionNext(listingContext, listingId)

        /**
         * title comes first with a default, so callers who skip it must pass listingContext by
         * name.
         */
        fun actionAddTeamMembers(title: Int = R.string.title_add_team_members, listingContext: ListingContext):
                NavDirections = ActionAddTeamMembers(title, listingContext)
    }

    private data class ActionSelectLicense(
        val agentId: String,
        val selectedLicense: LicenseType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionSelectLicense

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // agentId is written as a string. The selectedLicense enum type then goes through
                // the same Parcelable-or-Serializable choice used for ListingContext.
                result.putString("agentId", this.agentId)
                if (Parcelable::class.java.isAssignableFrom(LicenseType::class.java)) {
                    result.putParcelable("selectedLicense", this.selectedLicense as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LicenseType::class.java)) {
                    result.putSerializable("selectedLicense", this.selectedLicense as Serializable)
                } else {
                    throw UnsupportedOperationException(LicenseType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
