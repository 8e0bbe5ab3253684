/*
 * Carries the two string arguments of the reassign screen through a Bundle. toBundle writes them
 * under fixed keys, and fromBundle reads them back under the same keys. fromBundle rejects a
 * bundle in which either key is missing or holds null.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReassignFragmentArgs(
    val connectionId: String,
    val initialAssigneeId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectionId", this.connectionId)
        result.putString("initialAssigneeId", this.initialAssigneeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReassignFragmentArgs {
            // The class loader is set before any read so that values the bundle unparcels are
            // resolved with this app's classes.
            bundle.classLoader = ReassignFragmentArgs::class.java.classLoader
            val __connectionId : String?
            if (bundle.containsKey("connectionId")) {
                __connectionId = bundle.getString("connectionId")
                // A key that is present but holds null throws a different message from a missing
                // key, so the two failures can be told apart.
                if (__connectionId == null) {
                    throw IllegalArgumentException("Argument \"connectionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
            }
            val __initialAssigneeId : String?
            if (bundle.containsKey("initialAssigneeId")) {
                __initialAssigneeId = bundle.getString("initialAssigneeId")
                if (__initialAssigneeId == null) {
                    throw IllegalArgumentException("Argument \"initialAssigneeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialAssigneeId\" is missing and does not have an android:defaultValue")
            }
            return ReassignFragmentArgs(__connectionId, __initialAssigneeId)
        }
    }
}
