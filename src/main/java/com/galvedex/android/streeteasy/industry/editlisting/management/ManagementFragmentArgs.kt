/*
 * Carries the management screen's required listingContext and optional listingId through a Bundle.
 * toBundle stores the context under "listingContext" as a Parcelable or a Serializable, depending
 * on its type at run time, and stores the id under "listingId". fromBundle reverses this: it
 * rejects a missing or null context with IllegalArgumentException and uses -1 when the id is
 * absent.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

data class ManagementFragmentArgs(
  val listingContext: ListingContext,
  val listingId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
            throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("listingId", this.listingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagementFragmentArgs {
            bundle.classLoader = ManagementFragmentArgs::class.java.classLoader
            // The key is checked first, so an absent context and a context stored as null raise
            // different messages.
            if (!bundle.containsKey("listingContext")) {
                throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
            }
            val listingContext : ListingContext?
            if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
                    Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                // bundle.get returns whatever object was stored, so a value of another type under
                // this key fails the cast with ClassCastException rather than with
                // IllegalArgumentException.
                listingContext = bundle.get("listingContext") as ListingContext?
                if (listingContext == null) {
                    throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val __listingId : Int
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                __listingId = -1
            }
            return ManagementFragmentArgs(listingContext, __listingId)
        }
    }
}
