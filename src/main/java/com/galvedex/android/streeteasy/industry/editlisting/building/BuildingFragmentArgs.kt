/*
 * Carries the arguments the building screen receives through Navigation, and turns them into a
 * Bundle and back under the keys "listingContext" and "listingId". toBundle writes the context as
 * a Parcelable or a Serializable, chosen by which interface the ListingContext class implements.
 * fromBundle reads it back, throws if it is missing or null, and falls back to -1 for a missing
 * listingId. Both methods must use the same key strings, or a round trip loses values.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

data class BuildingFragmentArgs(
  val listingContext: ListingContext,
  val listingId: Int = -1
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made against the ListingContext class, not the instance passed in, so every
    // call takes the same branch.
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
    fun fromBundle(bundle: Bundle): BuildingFragmentArgs {
      // Setting the class loader lets the Bundle resolve the app's own classes when it unpacks the
      // stored context.
      bundle.classLoader = BuildingFragmentArgs::class.java.classLoader
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // The cast accepts a null value here, so the null check that follows is what rejects a
          // stored null.
          __listingContext = bundle.get("listingContext") as ListingContext?
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__listingContext == null) {
          throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
      }
      val __listingId : Int
      if (bundle.containsKey("listingId")) {
        __listingId = bundle.getInt("listingId")
      } else {
        // An absent key gives -1, the same value as the constructor default, so both paths agree.
        __listingId = -1
      }
      return BuildingFragmentArgs(__listingContext, __listingId)
    }
  }
}
