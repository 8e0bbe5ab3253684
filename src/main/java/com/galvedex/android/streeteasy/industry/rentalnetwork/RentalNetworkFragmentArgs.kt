/*
 * Holds the single required argument of the rental network screen and converts it to and from a
 * Bundle under the key "sourceFragmentId".
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.os.Bundle
import androidx.navigation.NavArgs

data class RentalNetworkFragmentArgs(
  val sourceFragmentId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sourceFragmentId", this.sourceFragmentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RentalNetworkFragmentArgs {
      bundle.classLoader = RentalNetworkFragmentArgs::class.java.classLoader
      val __sourceFragmentId : Int
      // Presence of the key is checked, not its value, so a stored 0 is accepted; an absent key
      // throws IllegalArgumentException because no default exists.
      if (bundle.containsKey("sourceFragmentId")) {
        __sourceFragmentId = bundle.getInt("sourceFragmentId")
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
      }
      return RentalNetworkFragmentArgs(__sourceFragmentId)
    }
  }
}
