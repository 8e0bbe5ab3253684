/*
 * Carries ClosingPriceFragment's two navigation arguments and converts them to and from a Bundle
 * under the keys "status" and "returnToVerify". A missing key falls back to the constructor
 * defaults "open" and false, so toBundle followed by fromBundle gives back the same values.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.closingprice

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments passed to the [ClosingPriceFragment] represented as Safe Arguments
 */
data class ClosingPriceFragmentArgs(
    val status: String = "open",
    val returnToVerify: Boolean = false
) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("status", this.status)
        result.putBoolean("returnToVerify", this.returnToVerify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClosingPriceFragmentArgs {
            bundle.classLoader = ClosingPriceFragmentArgs::class.java.classLoader
            val __status: String?
            if (bundle.containsKey("status")) {
                __status = bundle.getString("status")
                // A status key that is present but null is rejected rather than given the default,
                // because status is non-null.
                if (__status == null) {
                    throw java.lang.IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                __status = "open"
            }
            val __returnToVerify: Boolean = if (bundle.containsKey("returnToVerify")) {
                bundle.getBoolean("returnToVerify")
            } else {
                false
            }
            return ClosingPriceFragmentArgs(__status, __returnToVerify)
        }
    }
}
