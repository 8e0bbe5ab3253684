/*
 * Packs and unpacks the status validation screen's navigation arguments to and from a Bundle.
 * toBundle writes all four values under their property names, and fromBundle reads them back with
 * the same keys, so the two must change together. Missing keys fall back to the constructor
 * defaults, except buyersNames, which must be present even though its value may be null.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.statusvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * buyersNames has no default, so callers must pass it explicitly, even when they pass null.
 */
data class StatusValidationFragmentArgs(
  val status: String = "open",
  val returnToVerify: Boolean = false,
  val buyersNames: Array<String>?,
  val closingPrice: Int = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("status", this.status)
    result.putBoolean("returnToVerify", this.returnToVerify)
    // putStringArray stores a null array as a present key with a null value, and fromBundle
    // accepts that.
    result.putStringArray("buyersNames", this.buyersNames)
    result.putInt("closingPrice", this.closingPrice)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatusValidationFragmentArgs {
      // Setting the class loader lets values unpacked from the bundle resolve against this app's
      // classes.
      bundle.classLoader = StatusValidationFragmentArgs::class.java.classLoader
      val __status : String?
      if (bundle.containsKey("status")) {
        __status = bundle.getString("status")
        // A present "status" key that holds null is rejected, whereas a missing key yields "open".
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
        }
      } else {
        __status = "open"
      }
      val __returnToVerify : Boolean
      if (bundle.containsKey("returnToVerify")) {
        __returnToVerify = bundle.getBoolean("returnToVerify")
      } else {
        __returnToVerify = false
      }
      // Unlike the other arguments, this key must exist; for example, a bundle containing only
      // "status" throws here.
      val __buyersNames : Array<String>?
      if (bundle.containsKey("buyersNames")) {
        __buyersNames = bundle.getStringArray("buyersNames")
      } else {
        throw IllegalArgumentException("Required argument \"buyersNames\" is missing and does not have an android:defaultValue")
      }
      val __closingPrice : Int
      if (bundle.containsKey("closingPrice")) {
        __closingPrice = bundle.getInt("closingPrice")
      } else {
        __closingPrice = 0
      }
      return StatusValidationFragmentArgs(__status, __returnToVerify,
          __buyersNames, __closingPrice)
    }
  }
}
