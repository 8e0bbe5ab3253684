/*
 * Holds the single required integer navigation argument sourceFragmentId, writing it into a Bundle
 * under that key with toBundle and reading it back with fromBundle, which rejects bundles that
 * lack it.
 */
package com.galvedex.android.streeteasy.industry.zettingz

import android.os.Bundle

import androidx.navigation.NavArgs

data class ZettingzFragmentArgs(
    val sourceFragmentId: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sourceFragmentId", this.sourceFragmentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZettingzFragmentArgs {
      bundle.classLoader = ZettingzFragmentArgs::class.java.classLoader
      val __sourceFragmentId : Int
      // A missing key throws instead of falling back, because getInt alone would quietly return 0
      // for an absent key.
      if (bundle.containsKey("sourceFragmentId")) {
        __sourceFragmentId = bundle.getInt("sourceFragmentId")
      } else {
        throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
      }
      return ZettingzFragmentArgs(__sourceFragmentId)
    }
  }
}
