/*
 * Holds the status, returnToVerify flag and closing price this screen receives, and rebuilds them
 * from a Bundle. fromBundle reads each key only if it is present and otherwise uses the same
 * default as the constructor. For example, a Bundle holding only closingPrice=500 yields ("open",
 * false, 500).
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.buyersagent

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyersAgentFragmentArgs(
    val status: String = "open",
    val returnToVerify: Boolean = false,
    val closingPrice: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("status", this.status)
        result.putBoolean("returnToVerify", this.returnToVerify)
        result.putInt("closingPrice", this.closingPrice)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyersAgentFragmentArgs {
            bundle.setClassLoader(BuyersAgentFragmentArgs::class.java.classLoader)
            val __status : String?
            if (bundle.containsKey("status")) {
                __status = bundle.getString("status")
                // A status key that is present but null is rejected with IllegalArgumentException
                // rather than replaced by "open".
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
            val __closingPrice : Int
            if (bundle.containsKey("closingPrice")) {
                __closingPrice = bundle.getInt("closingPrice")
            } else {
                __closingPrice = 0
            }
            return BuyersAgentFragmentArgs(__status, __returnToVerify, __closingPrice)
        }
    }
}
