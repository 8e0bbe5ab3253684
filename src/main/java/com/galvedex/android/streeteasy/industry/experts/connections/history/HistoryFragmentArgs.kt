/*
 * Carries the required connection id between navigation destinations, writing it to a Bundle and
 * reading it back under the key connectionId.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
data class HistoryFragmentArgs(val connectionId: String) : NavArgs {
  fun toBundle() = Bundle().also {
    it.putString("connectionId", connectionId)
  }
  companion object {
    @JvmStatic
    @Suppress("unused")
    fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
      bundle.classLoader = HistoryFragmentArgs::class.java.classLoader
      // A missing key and a key that holds null both throw IllegalArgumentException, so a parsed
      // instance never has a null id.
      val connectionId =
        if (bundle.containsKey("connectionId")) {
          bundle.getString("connectionId")
            ?: throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
        } else {
          throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
        }
      return HistoryFragmentArgs(connectionId)
    }
  }
}
