/*
 * Holds three navigation arguments and converts them to and from a Bundle under the keys
 * connectionId, dataChanged and showNewTransactionDialog. toBundle always writes all three keys.
 * fromBundle reads them back, requires connectionId, and sets either flag to false when its key is
 * absent. Because of this, a toBundle then fromBundle round trip yields an equal instance.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectionDetailsFragmentArgs(
    val connectionId: String,
    val dataChanged: Boolean = false,
    val showNewTransactionDialog: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        result.putBoolean("dataChanged", this.dataChanged)
        result.putBoolean("showNewTransactionDialog", this.showNewTransactionDialog)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionDetailsFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unpacks its contents
            // with this class's loader.
            bundle.setClassLoader(ConnectionDetailsFragmentArgs::class.java.classLoader)
            val __connectionId : String?
            if (bundle.containsKey("connectionId")) {
                __connectionId = bundle.getString("connectionId")
                if (__connectionId == null) {
                    throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
            }
            val __dataChanged : Boolean?
            if (bundle.containsKey("dataChanged")) {
                __dataChanged = bundle.getBoolean("dataChanged")
            } else {
                __dataChanged = false
            }
            val __showNewTransactionDialog : Boolean?
            if (bundle.containsKey("showNewTransactionDialog")) {
                __showNewTransactionDialog = bundle.getBoolean("showNewTransactionDialog")
            } else {
                __showNewTransactionDialog = false
            }
            return ConnectionDetailsFragmentArgs(__connectionId, __dataChanged, __showNewTransactionDialog)
        }
    }
}
