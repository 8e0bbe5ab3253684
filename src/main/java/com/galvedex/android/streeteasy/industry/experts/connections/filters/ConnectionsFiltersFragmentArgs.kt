/*
 * Carries the screen's two navigation arguments. It writes them into a Bundle and reads them back
 * under the same keys, and it rejects a Bundle that lacks either one.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectionsFiltersFragmentArgs(
    val isActive: Boolean,
    val selectedFilters: Array<String>
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isActive", this.isActive)
        result.putStringArray("selectedFilters", this.selectedFilters)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionsFiltersFragmentArgs {
            bundle.classLoader = ConnectionsFiltersFragmentArgs::class.java.classLoader
            // The checks run in this order: isActive first, then selectedFilters. If both are
            // missing, the error names isActive.
            if (bundle.containsKey("isActive")) {
                val isActive: Boolean = bundle.getBoolean("isActive")
                if (bundle.containsKey("selectedFilters")) {
                    val selectedFilters: Array<String>? = bundle.getStringArray("selectedFilters")
                    // A key that is present but holds a null array fails with its own message,
                    // apart from a key that is missing.
                    if (selectedFilters
                            != null
                    ) {
                        return ConnectionsFiltersFragmentArgs(
                                isActive, selectedFilters
                        )
                    }
                    throw IllegalArgumentException("Argument \"selectedFilters\" is marked as non-null but was passed a null value.")
                }
                throw IllegalArgumentException("Required argument \"selectedFilters\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"isActive\" is missing and does not have an android:defaultValue")
        }
    }
}
