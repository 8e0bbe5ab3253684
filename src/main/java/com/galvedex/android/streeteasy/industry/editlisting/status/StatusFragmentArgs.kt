/*
 * Carries the single returnToVerify navigation argument: toBundle writes it under that key and
 * fromBundle reads it back, so the key string must stay identical in both.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import android.os.Bundle

import androidx.navigation.NavArgs

data class StatusFragmentArgs(val returnToVerify: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("returnToVerify", this.returnToVerify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusFragmentArgs {
            bundle.classLoader = StatusFragmentArgs::class.java.classLoader
            // A missing key yields false, matching the constructor default, so an empty bundle
            // restores default args.
            val returnToVerify = if (bundle.containsKey("returnToVerify")) {
                bundle.getBoolean("returnToVerify")
            } else {
                false
            }

            return StatusFragmentArgs(returnToVerify)
        }
    }
}
