/*
 * Holds the verification screen's single navigation argument, listingId, and converts it to and
 * from a Bundle under the key "listingId". A Bundle without that key gives -1, the same as the
 * constructor default.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyListingsFragmentArgs(
    val listingId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("listingId", this.listingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyListingsFragmentArgs {
            bundle.classLoader = VerifyListingsFragmentArgs::class.java.classLoader
            val __listingId : Int
            // The containsKey check keeps a missing key at -1, so it is not read as getInt's
            // default of 0.
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getInt("listingId")
            } else {
                __listingId = -1
            }
            return VerifyListingsFragmentArgs(__listingId)
        }
    }
}
