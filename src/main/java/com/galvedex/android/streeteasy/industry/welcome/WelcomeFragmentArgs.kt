/*
 * Converts the single isModal navigation argument to and from a Bundle under the key "isModal";
 * toBundle writes it and fromBundle reads it back.
 */
package com.galvedex.android.streeteasy.industry.welcome

import android.os.Bundle

import androidx.navigation.NavArgs

data class WelcomeFragmentArgs(
    val isModal: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isModal", this.isModal)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            val __isModal : Boolean
            // A missing key yields false, matching the constructor default.
            if (bundle.containsKey("isModal")) {
                __isModal = bundle.getBoolean("isModal")
            } else {
                __isModal = false
            }
            return WelcomeFragmentArgs(__isModal)
        }
    }
}
