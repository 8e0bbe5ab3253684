/*
 * Carries the media screen's navigation arguments into a Bundle and back out again. The listing
 * context is stored as a Parcelable or a Serializable, whichever ListingContext implements. The
 * listing id is stored as an int that defaults to -1. fromBundle rejects a bundle whose listing
 * context is missing or null, but it quietly falls back to -1 when the id is absent.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

data class MediaFragmentArgs(
  val listingContext: ListingContext,
  val listingId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not on the instance, so every value of a given
    // ListingContext type is stored the same way.
    if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putParcelable("listingContext", this.listingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putSerializable("listingContext", this.listingContext as Serializable)
    } else {
      throw UnsupportedOperationException(ListingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("listingId", this.listingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaFragmentArgs {
      // Sets the bundle's class loader before any read so that the app's own Parcelable classes
      // can be unmarshalled.
      bundle.classLoader = MediaFragmentArgs::class.java.classLoader
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // A single bundle.get covers both storage forms, because the value is cast back to
          // ListingContext whichever way it was put.
          __listingContext = bundle.get("listingContext") as ListingContext?
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A bundle that holds the key with a null value is rejected here, just as a missing key is
        // rejected below.
        if (__listingContext == null) {
          throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
      }
      val __listingId : Int
      // A missing id becomes -1, the same default the constructor uses, so toBundle followed by
      // fromBundle gives back an equal object.
      if (bundle.containsKey("listingId")) {
        __listingId = bundle.getInt("listingId")
      } else {
        __listingId = -1
      }
      return MediaFragmentArgs(__listingContext, __listingId)
    }
  }
}
