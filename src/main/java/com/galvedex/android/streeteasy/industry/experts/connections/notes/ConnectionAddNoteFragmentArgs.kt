/*
 * Converts the add-note screen's navigation argument to and from a Bundle under the key
 * "connectionId", defaulting to an empty string when the key is missing.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.notes

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectionAddNoteFragmentArgs(
    val connectionId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionAddNoteFragmentArgs {
            // Setting the class loader before reading makes unparcelling use this class's loader.
            bundle.classLoader = ConnectionAddNoteFragmentArgs::class.java.classLoader
            val __connectionId : String
            // A key that is present but holds null is rejected; only a missing key falls back to
            // the default.
            if (bundle.containsKey("connectionId")) {
                __connectionId = bundle.getString("connectionId")
                    ?: throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
            } else {
                __connectionId = ""
            }
            return ConnectionAddNoteFragmentArgs(__connectionId)
        }
    }
}
