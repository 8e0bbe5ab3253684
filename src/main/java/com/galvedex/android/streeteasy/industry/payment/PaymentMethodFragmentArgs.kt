/*
 * Holds the one required navigation argument, sourceFragmentId, and moves it into and out of a
 * Bundle under that same key.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentMethodFragmentArgs(
    val sourceFragmentId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = PaymentMethodFragmentArgs::class.java.classLoader
            val __sourceFragmentId : Int
            // getInt returns 0 for a missing key, so the key is checked first and a missing
            // argument throws instead of quietly becoming 0.
            if (bundle.containsKey("sourceFragmentId")) {
                __sourceFragmentId = bundle.getInt("sourceFragmentId")
            } else {
                throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
            }
            return PaymentMethodFragmentArgs(__sourceFragmentId)
        }
    }
}
