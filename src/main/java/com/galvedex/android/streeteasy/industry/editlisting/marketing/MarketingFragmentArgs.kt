/*
 * Holds the navigation arguments for the marketing screen and converts them to and from a Bundle
 * under the keys "listingContext" and "listingId". toBundle chooses how to store listingContext by
 * checking at runtime whether ListingContext is Parcelable or Serializable. fromBundle throws if
 * listingContext is missing or null, and uses -1 for listingId when its key is absent.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

data class MarketingFragmentArgs(
  val listingContext: ListingContext,
  val listingId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putParcelable("listingContext", this.listingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putSerializable("listingContext", this.listingContext)
    } else {
      throw UnsupportedOperationException(ListingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("listingId", this.listingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MarketingFragmentArgs {
      // The bundle needs this class loader to rebuild a Parcelable ListingContext.
      bundle.setClassLoader(MarketingFragmentArgs::class.java.classLoader)
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // bundle.get returns the value whichever way it was stored, so one read covers both
          // cases.
          __listingContext = bundle.get("listingContext") as ListingContext?
          if (__listingContext == null) {
            throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
      }
      val __listingId : Int
      // The key is checked first because getInt would return 0, not -1, for a missing key.
      if (bundle.containsKey("listingId")) {
        __listingId = bundle.getInt("listingId")
      } else {
        __listingId = -1
      }
      return MarketingFragmentArgs(__listingContext, __listingId)
    }
  }
}
