/*
 * Carries the add-photos screen's arguments and converts them to and from a Bundle for navigation.
 * toBundle writes "title", "listingContext" and "photosType", and fromBundle reads the same keys
 * back, so the key strings in both methods must match. For example, a round trip of
 * AddPhotosFragmentArgs(listingContext = c, photosType = PhotosType.FLOORPLANS) returns an equal
 * object, with title set to R.string.title_add_photos.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import java.io.Serializable

/**
 * title is a string resource id; listingContext and photosType have no default and must always be
 * supplied.
 */
data class AddPhotosFragmentArgs(
  val title: Int = R.string.title_add_photos,
  val listingContext: ListingContext,
  val photosType: PhotosType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("title", this.title)
    // The type check picks the storage method; a type that is neither Parcelable nor Serializable
    // makes toBundle throw UnsupportedOperationException.
    if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putParcelable("listingContext", this.listingContext as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
      result.putSerializable("listingContext", this.listingContext as Serializable)
    } else {
      throw UnsupportedOperationException(ListingContext::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // PhotosType is an enum and Kotlin enums are Serializable, so this value is stored with
    // putSerializable.
    if (Parcelable::class.java.isAssignableFrom(PhotosType::class.java)) {
      result.putParcelable("photosType", this.photosType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotosType::class.java)) {
      result.putSerializable("photosType", this.photosType as Serializable)
    } else {
      throw UnsupportedOperationException(PhotosType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPhotosFragmentArgs {
      // The class loader is set before any read so that app classes stored as Parcelable or
      // Serializable can be rebuilt.
      bundle.setClassLoader(AddPhotosFragmentArgs::class.java.classLoader)
      val __title : Int
      // A missing title is not an error; it falls back to the same default as the constructor.
      if (bundle.containsKey("title")) {
        __title = bundle.getInt("title")
      } else {
        __title = R.string.title_add_photos
      }
      val __listingContext : ListingContext?
      if (bundle.containsKey("listingContext")) {
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java) ||
            Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          __listingContext = bundle.get("listingContext") as ListingContext?
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // property is non-null.
        if (__listingContext == null) {
          throw IllegalArgumentException("Argument \"listingContext\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listingContext\" is missing and does not have an android:defaultValue")
      }
      val __photosType : PhotosType?
      if (bundle.containsKey("photosType")) {
        if (Parcelable::class.java.isAssignableFrom(PhotosType::class.java) ||
            Serializable::class.java.isAssignableFrom(PhotosType::class.java)) {
          __photosType = bundle.get("photosType") as PhotosType?
        } else {
          throw UnsupportedOperationException(PhotosType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__photosType == null) {
          throw IllegalArgumentException("Argument \"photosType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photosType\" is missing and does not have an android:defaultValue")
      }
      return AddPhotosFragmentArgs(__title, __listingContext, __photosType)
    }
  }
}
