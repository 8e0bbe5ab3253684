/*
 * Builds the NavDirections for the three actions that leave the building screen: amenities,
 * previous and next. Each private data class pairs an action id from R.id with a Bundle of its
 * arguments. The outer constructor and the nested classes are private, so callers can get these
 * objects only through the companion factory functions. ActionPrev and ActionNext write the same
 * "listingContext" and "listingId" keys that BuildingFragmentArgs reads. ActionAmenities sends a
 * title resource and the context, with no listing id.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

class BuildingFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by value, so two directions with the same title and context
   * compare equal.
   */
  private data class ActionAmenities(
    val title: Int = R.string.title_unit_amenities,
    val listingContext: ListingContext
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionAmenities

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The title goes in as a string resource id, not as resolved text, so the receiving screen
      // must look up the string itself.
      result.putInt("title", this.title)
      // The serialization branch depends only on the ListingContext class, so it is the same for
      // every instance.
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("listingContext", this.listingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("listingContext", this.listingContext as Serializable)
      } else {
        throw UnsupportedOperationException(ListingContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionPrev(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionPrev

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("listingContext", this.listingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("listingContext", this.listingContext as Serializable)
      } else {
        throw UnsupportedOperationException(ListingContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // listingId is always written, so the receiver sees -1 rather than a missing key when the
      // caller gave no id.
      result.putInt("listingId", this.listingId)
      return result
    }
  }

  private data class ActionNext(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNext

    @Suppress("CHECKRESULT")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("listingContext", this.listingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("listingContext", this.listingContext as Serializable)
      } else {
        throw UnsupportedOperationException(ListingContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The bundle matches ActionPrev's key for key, so the two actions differ only in their
      // action id.
      result.putInt("listingId", this.listingId)
      return result
    }
  }

  companion object {
    /**
     * Because the defaulted title comes before the required listingContext, a caller that wants
     * the default title must pass listingContext by name.
     */
    fun actionAmenities(title: Int = R.string.title_unit_amenities, listingContext: ListingContext): NavDirections =
        ActionAmenities(title, listingContext)

    fun actionPrev(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionPrev(listingContext, listingId)

    fun actionNext(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionNext(listingContext, listingId)
  }
}
