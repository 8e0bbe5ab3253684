/*
 * Builds the three navigation actions that leave the unit screen: amenities, previous and next.
 * Each companion function wraps its arguments in a private data class. That class's getActionId
 * names the navigation action, and its getArguments packs the values into a new Bundle on every
 * call. ListingContext is stored as Parcelable or Serializable depending on which one it
 * implements, and the unsupported-type exception is thrown when getArguments runs, not when the
 * action is built. ActionPrev and ActionNext write the same keys that UnitFragmentArgs.fromBundle
 * reads.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

class UnitFragmentDirections private constructor() {
  /**
   * title is a string resource id that defaults to the unit amenities title; this action carries
   * no listing id.
   */
  private data class ActionAmenities(
    val title: Int = R.string.title_unit_amenities,
    val listingContext: ListingContext
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionAmenities

    /**
     * A fresh Bundle is built on each call, so a caller that changes the returned Bundle does not
     * alter later calls.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("title", this.title)
        // This uses the same Parcelable-first order as the other actions, so each action stores a
        // given ListingContext in the same form.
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

  /**
   * ActionPrev has the same fields and bundle layout as ActionNext and differs only in its action
   * id; as data classes of different types, the two never compare equal.
   */
  private data class ActionPrev(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionPrev

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // listingId is always written, so the -1 default reaches the destination as a real value
        // rather than as a missing key.
        result.putInt("listingId", this.listingId)
        return result
      }
  }

  /**
   * ActionNext mirrors ActionPrev and differs only in that it returns R.id.actionNext.
   */
  private data class ActionNext(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNext

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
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

  companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private classes hidden; for
     * example, actionNext(ctx) yields action R.id.actionNext with listingId -1.
     */
    fun actionAmenities(title: Int = R.string.title_unit_amenities, listingContext: ListingContext):
        NavDirections = ActionAmenities(title, listingContext)

    fun actionPrev(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionPrev(listingContext, listingId)

    fun actionNext(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionNext(listingContext, listingId)
  }
}
