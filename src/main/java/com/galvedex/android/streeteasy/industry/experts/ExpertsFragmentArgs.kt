/*
 * Carries the three navigation arguments of the experts screen and converts them to and from a
 * Bundle under fixed string keys. toBundle writes every field. fromBundle reads each key back and
 * falls back to the constructor default when a key is missing, so a round trip through a Bundle
 * returns an equal instance.
 */
package com.galvedex.android.streeteasy.industry.experts

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExpertsFragmentArgs(
    val newTransactionConnectionId: String = "",
    val showNewTransactionDialog: Boolean = false,
    val reassignedExpertName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("newTransactionConnectionId", this.newTransactionConnectionId)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        result.putString("reassignedExpertName", this.reassignedExpertName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpertsFragmentArgs {
            // The class loader is set before any read so that values parcelled into the bundle are
            // unmarshalled with this module's classes.
            bundle.classLoader = ExpertsFragmentArgs::class.java.classLoader
            val newTransactionConnectionId: String
            if (bundle.containsKey("newTransactionConnectionId")) {
                // A key that is present but holds null throws here instead of defaulting, because
                // the property is non-null. Only a missing key yields the empty string.
                newTransactionConnectionId =
                    bundle.getString("newTransactionConnectionId") ?: throw IllegalArgumentException(
                        "Argument \"newTransactionConnectionId\" is marked as non-null but was passed a null value."
                    )
            } else {
                newTransactionConnectionId = ""
            }
            val showNewTransactionDialog: Boolean
            // A missing flag reads as false, which matches the constructor default.
            if (bundle.containsKey("showNewTransactionDialog")) {
                showNewTransactionDialog = bundle.getBoolean("showNewTransactionDialog")
            } else {
                showNewTransactionDialog = false
            }
            val reassignedExpertName: String
            if (bundle.containsKey("reassignedExpertName")) {
                reassignedExpertName = bundle.getString("reassignedExpertName") ?: throw IllegalArgumentException(
                    "Argument \"reassignedExpertName\" is marked as non-null but was passed a null value."
                )
            } else {
                reassignedExpertName = ""
            }
            return ExpertsFragmentArgs(newTransactionConnectionId, showNewTransactionDialog, reassignedExpertName)
        }
    }
}
