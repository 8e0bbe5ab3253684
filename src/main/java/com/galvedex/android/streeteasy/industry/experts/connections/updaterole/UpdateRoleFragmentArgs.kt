/*
 * Carries the update-role screen's arguments to and from a Bundle. toBundle writes id, role,
 * attachments and notes under fixed string keys, and fromBundle reads the same keys back, so the
 * two must stay in step. Id, role and attachments are required, while notes falls back to an empty
 * string when its key is absent.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import java.io.Serializable

data class UpdateRoleFragmentArgs(
    val id: String,
    val role: ConnectionRole,
    val attachments: Array<String>,
    val notes: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // The role is stored according to which interface ConnectionRole implements. A Kotlin enum
        // is Serializable, so if ConnectionRole is an enum and not Parcelable it takes the
        // putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
            result.putParcelable("role", this.role as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
            result.putSerializable("role", this.role as Serializable)
        } else {
            // Reached only when ConnectionRole is neither Parcelable nor Serializable, in which
            // case every call fails.
            throw UnsupportedOperationException(ConnectionRole::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
                result.putStringArray("attachments", this.attachments)
                result.putString("notes", this.notes)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateRoleFragmentArgs {
            // Setting the class loader lets a Parcelable role be unmarshalled with this app's
            // classes when the bundle is read.
            bundle.setClassLoader(UpdateRoleFragmentArgs::class.java.classLoader)
            // Each required key gets the same two checks: a missing key and a key holding null
            // both throw IllegalArgumentException, with different messages.
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __role : ConnectionRole?
            if (bundle.containsKey("role")) {
                if (!Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
                    throw UnsupportedOperationException(ConnectionRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns the stored object and the nullable cast lets null through; a
                // value of any other type fails with ClassCastException here, before the null
                // check.
                __role = bundle.get("role") as ConnectionRole?
                if (__role == null) {
                    throw IllegalArgumentException("Argument \"role\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
            }
            val __attachments : Array<String>?
            if (bundle.containsKey("attachments")) {
                // An empty array passes, since only null is rejected; for example, a zero-length
                // attachments array yields args with an empty array.
                __attachments = bundle.getStringArray("attachments")
                if (__attachments == null) {
                    throw IllegalArgumentException("Argument \"attachments\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"attachments\" is missing and does not have an android:defaultValue")
            }
            val __notes : String?
            if (bundle.containsKey("notes")) {
                __notes = bundle.getString("notes")
                if (__notes == null) {
                    throw IllegalArgumentException("Argument \"notes\" is marked as non-null but was passed a null value.")
                }
            } else {
                __notes = ""
            }
            return UpdateRoleFragmentArgs(__id, __role, __attachments, __notes)
        }
    }
}
