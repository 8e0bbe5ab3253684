/*
 * Holds the navigation argument for the address and unit screen, a single ListingContext, and
 * moves it in and out of a Bundle under the key listingContext. toBundle writes it as Parcelable
 * or Serializable, depending on which interface the ListingContext class implements. fromBundle
 * reads it back and rejects a missing or null value.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.galvedex.android.streeteasy.ListingContext

import java.io.Serializable

data class AddressAndUnitFragmentArgs(
    val listingContext: ListingContext
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class ListingContext, so Parcelable is chosen when that
        // class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
            throw UnsupportedOperationException(
                ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressAndUnitFragmentArgs {
            // Uses this class's loader so that a parcelled ListingContext can be unmarshalled.
            bundle.classLoader = AddressAndUnitFragmentArgs::class.java.classLoader
            val listingContext: ListingContext?
            if (bundle.containsKey("listingContext")) {
                if (!Parcelable::class.java.isAssignableFrom(ListingContext::class.java) && !Serializable::class.java.isAssignableFrom(
                        ListingContext::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The generic get reads back either storage form that toBundle writes.
                listingContext = bundle.get("listingContext") as ListingContext?
                if (listingContext == null) {
                    throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle without the key fails here instead of building
                // args.
                throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
            }

            return AddressAndUnitFragmentArgs(listingContext)
        }
    }
}
