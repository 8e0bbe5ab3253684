/*
 * Holds the two navigation arguments of the amenities screen and converts them to and from a
 * Bundle, with title defaulting to the unit amenities string and listingContext required.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

data class AmenitiesFragmentArgs(
    val title: Int = R.string.title_unit_amenities,
    val listingContext: ListingContext
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        // A Java enum is Serializable, so unless ListingContext implements Parcelable it is stored
        // with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
            result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
            throw UnsupportedOperationException(ListingContext::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmenitiesFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored ListingContext object
            // when it is read.
            bundle.classLoader = AmenitiesFragmentArgs::class.java.classLoader
            val __title : Int
            // A missing title falls back to the same unit-amenities default as the constructor.
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                __title = R.string.title_unit_amenities
            }
            val __listingContext : ListingContext?
            if (bundle.containsKey("listingContext")) {
                if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
                        Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
                    __listingContext = bundle.get("listingContext") as ListingContext?
                } else {
                    throw UnsupportedOperationException(ListingContext::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is a missing key below, so
                // the built args always carry a context.
                if (__listingContext == null) {
                    throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
            }
            return AmenitiesFragmentArgs(__title, __listingContext)
        }
    }
}
