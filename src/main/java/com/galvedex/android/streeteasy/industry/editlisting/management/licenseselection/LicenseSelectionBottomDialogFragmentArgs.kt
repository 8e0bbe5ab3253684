/*
 * Holds the two navigation arguments of the license sheet and converts them to and from a Bundle.
 * toBundle stores agentId as a string and stores the license as Parcelable or Serializable,
 * whichever the type implements. fromBundle reverses this and throws IllegalArgumentException when
 * either key is missing or holds null.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import java.io.Serializable

data class LicenseSelectionBottomDialogFragmentArgs(
  val agentId: String,
  val selectedLicense: LicenseType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("agentId", this.agentId)
    // Parcelable is checked before Serializable, so a type that implements both is stored as
    // Parcelable. An enum reaches the second branch because every enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(LicenseType::class.java)) {
      result.putParcelable("selectedLicense", this.selectedLicense as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LicenseType::class.java)) {
      result.putSerializable("selectedLicense", this.selectedLicense as Serializable)
    } else {
      throw UnsupportedOperationException(LicenseType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LicenseSelectionBottomDialogFragmentArgs {
      // Sets the class loader so the bundle can find the app's own license class when it
      // unmarshals the stored value.
      bundle.classLoader = LicenseSelectionBottomDialogFragmentArgs::class.java.classLoader
      val __agentId : String?
      if (bundle.containsKey("agentId")) {
        __agentId = bundle.getString("agentId")
        if (__agentId == null) {
          throw IllegalArgumentException("Argument \"agentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agentId\" is missing and does not have an android:defaultValue")
      }
      val __selectedLicense : LicenseType?
      if (bundle.containsKey("selectedLicense")) {
        if (Parcelable::class.java.isAssignableFrom(LicenseType::class.java) ||
            Serializable::class.java.isAssignableFrom(LicenseType::class.java)) {
          // get returns the stored object whichever put call wrote it, so one cast covers both the
          // Parcelable and the Serializable case. A value of any other type throws
          // ClassCastException here.
          __selectedLicense = bundle.get("selectedLicense") as LicenseType?
        } else {
          throw UnsupportedOperationException(LicenseType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedLicense == null) {
          throw IllegalArgumentException("Argument \"selectedLicense\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedLicense\" is missing and does not have an android:defaultValue")
      }
      return LicenseSelectionBottomDialogFragmentArgs(__agentId, __selectedLicense)
    }
  }
}
