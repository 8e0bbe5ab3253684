/*
 * Holds the three string arguments of the contact sheet and converts them to and from a Bundle.
 * toBundle writes each argument under its own key, and fromBundle reads the same keys back, so a
 * round trip yields an equal object.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.contact

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectionContactBottomDialogFragmentArgs(
  val number: String,
  val email: String,
  val connectionId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("number", this.number)
    result.putString("email", this.email)
    result.putString("connectionId", this.connectionId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectionContactBottomDialogFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.setClassLoader(ConnectionContactBottomDialogFragmentArgs::class.java.classLoader)
      // Each argument goes through the same check: a missing key and a key mapped to null both
      // throw IllegalArgumentException with different messages, while an empty string passes; a
      // bundle with "number" set to null fails just below, and one lacking "email" fails at its
      // else branch.
      val __number : String?
      if (bundle.containsKey("number")) {
        __number = bundle.getString("number")
        if (__number == null) {
          throw IllegalArgumentException("Argument \"number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __connectionId : String?
      if (bundle.containsKey("connectionId")) {
        __connectionId = bundle.getString("connectionId")
        if (__connectionId == null) {
          throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
      }
      return ConnectionContactBottomDialogFragmentArgs(__number, __email, __connectionId)
    }
  }
}
