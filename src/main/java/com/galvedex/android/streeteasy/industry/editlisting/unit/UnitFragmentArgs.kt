/*
 * Moves the unit screen's arguments, a required ListingContext and an optional listing id, into
 * and out of a Bundle. toBundle decides at runtime how to store the context by checking whether
 * ListingContext is Parcelable or Serializable, and throws if it is neither. fromBundle checks the
 * same condition before reading the value back with a plain get and a cast. Both methods must use
 * the keys "listingContext" and "listingId".
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

/**
 * listingId is -1 when the caller omits it, and also when the key is missing from a bundle.
 */
data class UnitFragmentArgs(
  val listingContext: ListingContext,
  val listingId: Int = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable, and an
    // enum, which is Serializable, takes the second branch.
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
    fun fromBundle(bundle: Bundle): UnitFragmentArgs {
      bundle.classLoader = UnitFragmentArgs::class.java.classLoader
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // get returns whatever was stored in either form; a value of some other type would make
          // this cast fail with ClassCastException.
          __listingContext = bundle.get("listingContext") as ListingContext?
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The context has no default, so a present key holding null is rejected here, just as a
        // missing key is rejected below.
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
        __listingId = -1
      }
      return UnitFragmentArgs(__listingContext, __listingId)
    }
  }
}
