/*
 * Holds the four navigation arguments of the status update screen and converts them to and from a
 * Bundle. The keys match the property names. toBundle writes the two enum-typed values through
 * either the Parcelable or the Serializable path, depending on what the type implements.
 * fromBundle reads the same keys back and rejects a missing key or a null value with
 * IllegalArgumentException. It throws UnsupportedOperationException if a type supports neither
 * path.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import java.io.Serializable

data class UpdateConnectionStatusFragmentArgs(
    val id: String,
    val currentStatus: ConnectionStatus,
    val sourceFragmentId: Int,
    val role: ConnectionRole,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // The check is made on the class, not on the value. A Kotlin enum that is not Parcelable
        // takes the Serializable branch, because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
            result.putParcelable("currentStatus", this.currentStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
            result.putSerializable("currentStatus", this.currentStatus as Serializable)
        } else {
            throw UnsupportedOperationException(ConnectionStatus::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive, so no null case arises for this key.
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
            result.putParcelable("role", this.role as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
            result.putSerializable("role", this.role as Serializable)
        } else {
            throw UnsupportedOperationException(ConnectionRole::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateConnectionStatusFragmentArgs {
            // Sets the class loader so that Parcelable or Serializable values can be rebuilt with
            // this app's classes when they are read below.
            bundle.classLoader = UpdateConnectionStatusFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                // A key that is present but holds null is rejected just like a missing key.
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __currentStatus : ConnectionStatus?
            if (bundle.containsKey("currentStatus")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionStatus::class.java)) {
                    // The untyped getter is cast to a nullable type so that a stored null reaches
                    // the check below. A value of another type throws ClassCastException here.
                    __currentStatus = bundle.get("currentStatus") as ConnectionStatus?
                } else {
                    throw UnsupportedOperationException(ConnectionStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__currentStatus == null) {
                    throw IllegalArgumentException("""Argument "currentStatus" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentStatus\" is missing and does not have an android:defaultValue")
            }
            val __sourceFragmentId : Int
            if (bundle.containsKey("sourceFragmentId")) {
                // getInt returns 0 for an absent key, so the containsKey check above is what tells
                // a missing id apart from a stored 0.
                __sourceFragmentId = bundle.getInt("sourceFragmentId")
            } else {
                throw IllegalArgumentException("Required argument \"sourceFragmentId\" is missing and does not have an android:defaultValue")
            }
            val __role : ConnectionRole?
            if (bundle.containsKey("role")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionRole::class.java) ||
                    Serializable::class.java.isAssignableFrom(ConnectionRole::class.java)) {
                    __role = bundle.get("role") as ConnectionRole?
                } else {
                    throw UnsupportedOperationException(ConnectionRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__role == null) {
                    throw IllegalArgumentException("""Argument "role" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"role\" is missing and does not have an android:defaultValue")
            }
            // These are passed by position in the order of the constructor's parameters (id,
            // currentStatus, sourceFragmentId, role), which is the same order the keys are read
            // in.
            return UpdateConnectionStatusFragmentArgs(__id, __currentStatus, __sourceFragmentId, __role)
        }
    }
}
