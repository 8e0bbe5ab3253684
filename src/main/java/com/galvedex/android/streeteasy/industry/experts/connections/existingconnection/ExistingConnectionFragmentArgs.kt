/*
 * Carries the existing-connection screen's three navigation arguments and converts them to and
 * from a Bundle under the keys "id", "attachments" and "notes". toBundle writes every field, and
 * fromBundle reads them back into a new instance. fromBundle throws IllegalArgumentException when
 * id or attachments is missing or null, while notes is optional.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExistingConnectionFragmentArgs(
  val id: String,
  val attachments: Array<String>,
  val notes: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putStringArray("attachments", this.attachments)
    result.putString("notes", this.notes)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExistingConnectionFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.setClassLoader(ExistingConnectionFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __attachments : Array<String>?
      if (bundle.containsKey("attachments")) {
        __attachments = bundle.getStringArray("attachments")
        if (__attachments == null) {
          throw IllegalArgumentException("Argument \"attachments\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"attachments\" is missing and does not have an android:defaultValue")
      }
      val __notes : String?
      if (bundle.containsKey("notes")) {
        __notes = bundle.getString("notes")
        if (__notes == null) {
          throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.")
        }
      } else {
        __notes = ""
      }
      return ExistingConnectionFragmentArgs(__id, __attachments, __notes)
    }
  }
}
