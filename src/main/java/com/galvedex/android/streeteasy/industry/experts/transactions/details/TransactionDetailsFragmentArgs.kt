/*
 * Holds the transaction details screen's navigation arguments as a NavArgs value and converts them
 * to and from a Bundle under fixed string keys. toBundle writes all three fields and fromBundle
 * reads them back, so both must use the same key names.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionDetailsFragmentArgs(
    val transactionId: String,
    val connectionId: String = "",
    val sourceFragmentId: Int = 0,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("transactionId", this@TransactionDetailsFragmentArgs.transactionId)
        putString("connectionId", this@TransactionDetailsFragmentArgs.connectionId)
        putInt("sourceFragmentId", this@TransactionDetailsFragmentArgs.sourceFragmentId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionDetailsFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = TransactionDetailsFragmentArgs::class.java.classLoader
            return TransactionDetailsFragmentArgs(
                if (bundle.containsKey("transactionId")) {
                    bundle.getString("transactionId")
                        ?: throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                } else {
                    // transactionId has no default: both a missing key and a stored null throw
                    // IllegalArgumentException.
                    throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
                },
                if (bundle.containsKey("connectionId")) {
                    // connectionId falls back to an empty string only when its key is absent,
                    // while a present null still throws; sourceFragmentId likewise falls back to 0
                    // when absent.
                    bundle.getString("connectionId")
                        ?: throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
                } else "",
                if (bundle.containsKey("sourceFragmentId")) bundle.getInt("sourceFragmentId") else 0
            )
        }
    }
}
