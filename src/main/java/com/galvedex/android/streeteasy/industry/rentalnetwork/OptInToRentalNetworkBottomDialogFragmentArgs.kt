/*
 * Holds the four navigation arguments of the opt-in sheet and converts them to and from a Bundle,
 * using keys that match the property names. toBundle writes every field. fromBundle reads each key
 * back, using 0 or "" when a card field is absent. It throws IllegalArgumentException when
 * sourceFragmentId is absent, or when a cardType or cardInfo key exists but holds null. A toBundle
 * followed by fromBundle gives an equal instance.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * sourceFragmentId is the only property without a default, so every caller has to provide it.
 */
data class OptInToRentalNetworkBottomDialogFragmentArgs(
    val cardLogo: Int = 0,
    val cardType: String = "",
    val cardInfo: String = "",
    val sourceFragmentId: Int,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("cardLogo", this.cardLogo)
        result.putString("cardType", this.cardType)
        result.putString("cardInfo", this.cardInfo)
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptInToRentalNetworkBottomDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = OptInToRentalNetworkBottomDialogFragmentArgs::class.java.classLoader
            val __cardLogo : Int
            // containsKey tells an absent key apart from a stored value. An absent cardLogo
            // becomes 0, the same as the constructor default.
            if (bundle.containsKey("cardLogo")) {
                __cardLogo = bundle.getInt("cardLogo")
            } else {
                __cardLogo = 0
            }
            val __cardType : String?
            if (bundle.containsKey("cardType")) {
                __cardType = bundle.getString("cardType")
                if (__cardType == null) {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __cardType = ""
            }
            val __cardInfo : String?
            if (bundle.containsKey("cardInfo")) {
                __cardInfo = bundle.getString("cardInfo")
                if (__cardInfo == null) {
                    throw IllegalArgumentException("Argument \"cardInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                __cardInfo = ""
            }
            val __sourceFragmentId : Int
            // No fallback exists here, so a bundle without this key cannot produce an instance.
            if (bundle.containsKey("sourceFragmentId")) {
                __sourceFragmentId = bundle.getInt("sourceFragmentId")
            } else {
                throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
            }
            return OptInToRentalNetworkBottomDialogFragmentArgs(__cardLogo, __cardType, __cardInfo, __sourceFragmentId)
        }
    }
}
