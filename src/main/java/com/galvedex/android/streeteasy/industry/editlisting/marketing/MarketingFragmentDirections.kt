/*
 * Builds the NavDirections for the two navigation actions that leave the marketing screen. One
 * goes back to a previous destination with the listing context and id. The other opens the open
 * house screen with a title string resource, the listing context and an open house id. The outer
 * constructor and both data classes are private, so callers can only get these through the
 * companion factory functions. Each getArguments packs the fields into a Bundle under fixed string
 * keys, which the receiving destination must read under the same names.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

class MarketingFragmentDirections private constructor() {
  /**
   * When the caller leaves listingId out, it is -1, and -1 is written into the Bundle like any
   * other value.
   */
  private data class ActionPrev(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionPrev

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared ListingContext class, not on the runtime object. If
        // that class implements Parcelable, the value goes in with putParcelable. If it implements
        // only Serializable, it goes in with putSerializable. If it implements neither, building
        // the arguments throws UnsupportedOperationException.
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
  }

  private data class ActionOpenHouse(
    val title: Int = R.string.title_add_open_house,
    val listingContext: ListingContext,
    val openHouseId: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionOpenHouse

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The default openHouseId is an empty string, and it is stored as a string either way.
        result.putString("openHouseId", this.openHouseId)
        return result
      }
  }

  companion object {
    public fun actionPrev(listingContext: ListingContext, listingId: Int =
        -1): NavDirections = ActionPrev(listingContext, listingId)

    public fun actionOpenHouse(
      title: Int = R.string.title_add_open_house,
      listingContext: ListingContext,
      openHouseId: String = ""
    ): NavDirections = ActionOpenHouse(title, listingContext, openHouseId)
  }
}
