/*
 * Converts the three navigation arguments of the agent listings screen to and from an Android
 * Bundle. toBundle writes the notification text, updated listing id and listing context under
 * fixed string keys, and fromBundle reads the same keys back. When a key is absent, fromBundle
 * uses the same defaults as the constructor: empty strings and ListingContext.RENTAL. Any rename
 * of a key has to be made in both methods.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import java.io.Serializable

data class AgentListingsFragmentArgs(
  val notification: String = "",
  val updatedListingId: String = "",
  val updatedListingContext: ListingContext = ListingContext.RENTAL
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("notification", this.notification)
    result.putString("updatedListingId", this.updatedListingId)
    // The test is on the class, not on the value, so every call takes the same branch, and
    // Parcelable wins if ListingContext implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putParcelable("updatedListingContext", this.updatedListingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putSerializable("updatedListingContext", this.updatedListingContext)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgentListingsFragmentArgs {
      // The class loader is set before any read so that values stored as Parcelable can be rebuilt
      // into this app's classes.
      bundle.classLoader = AgentListingsFragmentArgs::class.java.classLoader
      val __notification : String
      // A key that is present but holds null throws instead of falling back to "", so only an
      // absent key gets the default.
      if (bundle.containsKey("notification")) {
        __notification = bundle.getString("notification") ?: throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
      } else {
        __notification = ""
      }
      val __updatedListingId : String
      if (bundle.containsKey("updatedListingId")) {
        __updatedListingId = bundle.getString("updatedListingId") ?: throw IllegalArgumentException("Argument \"updatedListingId\" is marked as non-null but was passed a null value.")
      } else {
        __updatedListingId = ""
      }
      val __updatedListingContext : ListingContext
      if (bundle.containsKey("updatedListingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // bundle.get returns an untyped value: the cast accepts null and then turns it into
          // IllegalArgumentException, while a value of another type throws ClassCastException.
          __updatedListingContext = bundle.get("updatedListingContext") as ListingContext? ?:
              throw IllegalArgumentException("Argument \"updatedListingContext\" is marked as non-null but was passed a null value.")
        } else {
          // Reached only when the key is present and ListingContext is neither Parcelable nor
          // Serializable, the same condition under which toBundle stores nothing.
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __updatedListingContext = ListingContext.RENTAL
      }
      return AgentListingsFragmentArgs(__notification, __updatedListingId, __updatedListingContext)
    }
  }
}
