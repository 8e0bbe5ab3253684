/*
 * Carries the open-house screen's arguments between a Bundle and a typed object. toBundle writes
 * title, listingContext and openHouseId under fixed keys, and fromBundle reads them back under the
 * same keys. A missing title or openHouseId falls back to the same default as the constructor,
 * while a missing or null listingContext makes fromBundle throw.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing.openhouse

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

data class OpenHouseFragmentArgs(
  val title: Int = R.string.title_add_open_house,
  val listingContext: ListingContext,
  val openHouseId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("title", this.title)
    // ListingContext is written as Parcelable when it implements that, otherwise as Serializable;
    // any other type makes this method throw instead of dropping the argument.
    if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putParcelable("listingContext", this.listingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putSerializable("listingContext", this.listingContext as Serializable)
    } else {
      throw UnsupportedOperationException(ListingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("openHouseId", this.openHouseId)
    return result
  }


  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpenHouseFragmentArgs {
      // The class loader is set before reading so that a Parcelable listingContext can be
      // unmarshalled with this class's loader.
      bundle.setClassLoader(OpenHouseFragmentArgs::class.java.getClassLoader())
      val __title : Int
      if (bundle.containsKey("title")) {
        __title = bundle.getInt("title")
      } else {
        __title = R.string.title_add_open_house
      }
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          // The key check above only proves the key exists; its stored value may still be null,
          // which the check below turns into an error.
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
      val __openHouseId : String?
      if (bundle.containsKey("openHouseId")) {
        // A key that is present but holds a null string is an error, unlike an absent key, which
        // yields the empty default.
        __openHouseId = bundle.getString("openHouseId")
        if (__openHouseId == null) {
          throw IllegalArgumentException("Argument \"openHouseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __openHouseId = ""
      }
      return OpenHouseFragmentArgs(__title, __listingContext, __openHouseId)
    }
  }
}
