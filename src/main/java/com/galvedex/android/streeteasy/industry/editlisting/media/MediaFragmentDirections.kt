/*
 * Builds the three navigation actions that lead away from the media screen: previous, next and add
 * photos. Each action's arguments are packed into a Bundle using the same
 * Parcelable-or-Serializable choice that MediaFragmentArgs uses. Callers only ever receive the
 * NavDirections interface from the companion factories, because the data classes are private.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.media.addphotos.PhotosType
import java.io.Serializable

/**
 * The private constructor prevents instances; only the companion factories are meant to be used.
 */
class MediaFragmentDirections private constructor() {
  /**
   * Produces the same listingContext and listingId keys that MediaFragmentArgs.fromBundle reads,
   * with the id defaulting to -1.
   */
  private data class ActionPrev(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    /**
     * R.id.actionPrev must name an action in the navigation graph that is reachable from this
     * screen, or navigating with it fails.
     */
    override fun getActionId(): Int = R.id.actionPrev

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
      result.putInt("listingId", this.listingId)
      return result
    }
  }

  /**
   * Has the same argument layout as ActionPrev and differs only in the action id it returns.
   */
  private data class ActionNext(
    val listingContext: ListingContext,
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionNext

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
      result.putInt("listingId", this.listingId)
      return result
    }
  }

  /**
   * Carries a string resource id for the screen title, together with the listing context and the
   * type of photos to add.
   */
  private data class ActionAddPhotos(
    val title: Int = R.string.title_add_photos,
    val listingContext: ListingContext,
    val photosType: PhotosType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionAddPhotos

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The title is sent as a resource id, not as resolved text, so the receiving screen has to
      // resolve it itself.
      result.putInt("title", this.title)
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("listingContext", this.listingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("listingContext", this.listingContext as Serializable)
      } else {
        throw UnsupportedOperationException(ListingContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // PhotosType goes through the same class-level storage choice as ListingContext, and this
      // throws if it implements neither interface.
      if (Parcelable::class.java.isAssignableFrom(PhotosType::class.java)) {
        result.putParcelable("photosType", this.photosType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhotosType::class.java)) {
        result.putSerializable("photosType", this.photosType as Serializable)
      } else {
        throw UnsupportedOperationException(PhotosType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the other two actions, this one puts no listingId into the bundle.
      return result
    }
  }

  companion object {
    /**
     * Both factories return the interface type, so callers can only navigate with the result and
     * cannot read its fields.
     */
    fun actionPrev(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionPrev(listingContext, listingId)

    fun actionNext(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionNext(listingContext, listingId)

    /**
     * Because title has a default and comes first, callers that want the default title must pass
     * listingContext and photosType by name.
     */
    fun actionAddPhotos(
      title: Int = R.string.title_add_photos,
      listingContext: ListingContext,
      photosType: PhotosType
    ): NavDirections = ActionAddPhotos(title, listingContext, photosType)
  }
}
