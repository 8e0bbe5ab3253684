/*
 * Packs the add-team-members screen's arguments into a Bundle and rebuilds them from one. toBundle
 * writes the keys "title" and "listingContext", and fromBundle reads the same keys back into a new
 * instance.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

data class AddTeamMembersFragmentArgs(
    val title: Int = R.string.title_add_team_members,
    val listingContext: ListingContext
) : NavArgs {
    /**
     * The title is stored as a plain Int resource id. listingContext goes in as Parcelable when
     * ListingContext implements it, otherwise as Serializable, and if it is neither the call
     * throws.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
            throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddTeamMembersFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal ListingContext when it was stored
            // as a Parcelable.
            bundle.classLoader = AddTeamMembersFragmentArgs::class.java.classLoader
            val title: Int
            // A missing title falls back to the same default string resource that the constructor
            // uses.
            if (bundle.containsKey("title")) {
                title = bundle.getInt("title")
            } else {
                title = R.string.title_add_team_members
            }
            // listingContext has no default, so an absent key and a stored null both end in
            // IllegalArgumentException.
            if (!bundle.containsKey("listingContext")) {
                throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(ListingContext::class.java) && !Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val listingContext = bundle["listingContext"] as ListingContext?
                    if (listingContext == null) {
                        throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
                    } else {
                        return AddTeamMembersFragmentArgs(title, listingContext)
                    }
                }
            }
        }
    }
}
