/*
 * Carries the payment screen's navigation arguments: toBundle writes them to a Bundle and
 * fromBundle rebuilds them, both using the same four string keys. When fromBundle finds a key
 * missing, it falls back to the constructor default, except for sourceFragmentId, which has no
 * default and must be present.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.industry.R

data class PaymentFragmentArgs constructor(
  public val title: Int = R.string.title_update_payment,
  public val optIn: Boolean = false,
  public val balance: String = "",
  public val sourceFragmentId: Int
) : NavArgs {
  /**
   * Every field is written, defaults included, so a Bundle made here always passes the
   * required-key check in fromBundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("title", this.title)
    result.putBoolean("optIn", this.optIn)
    result.putString("balance", this.balance)
    result.putInt("sourceFragmentId", this.sourceFragmentId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.setClassLoader(PaymentFragmentArgs::class.java.classLoader)
      val __title : Int
      if (bundle.containsKey("title")) {
        __title = bundle.getInt("title")
      } else {
        __title = R.string.title_update_payment
      }
      val __optIn : Boolean
      if (bundle.containsKey("optIn")) {
        __optIn = bundle.getBoolean("optIn")
      } else {
        __optIn = false
      }
      val __balance : String?
      if (bundle.containsKey("balance")) {
        // A key that is present but holds null is rejected, not replaced by the default:
        // putString("balance", null) makes this throw, while an absent key yields "".
        __balance = bundle.getString("balance")
        if (__balance == null) {
          throw IllegalArgumentException("Argument \"balance\" is marked as non-null but was passed a null value.")
        }
      } else {
        __balance = ""
      }
      // Without this check, getInt would quietly return 0 for the missing key, so a missing
      // sourceFragmentId throws instead.
      if (!bundle.containsKey("sourceFragmentId")) {
        throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
      }
      val __sourceFragmentId : Int
      __sourceFragmentId = bundle.getInt("sourceFragmentId")
      return PaymentFragmentArgs(__title, __optIn, __balance, __sourceFragmentId)
    }
  }
}
