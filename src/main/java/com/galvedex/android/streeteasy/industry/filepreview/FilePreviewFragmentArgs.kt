/*
 * Holds the preview screen's navigation arguments and converts them to and from a Bundle, using
 * the property names as keys. When a key is missing, filename and fullPath default to "" and
 * isLocal defaults to true. fileType has no default. The way fileType is stored depends on whether
 * FileType is Parcelable or Serializable, checked at runtime in both directions.
 */
package com.galvedex.android.streeteasy.industry.filepreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FilePreviewFragmentArgs(
    val filename: String = "",
    val fullPath: String = "",
    val isLocal: Boolean = true,
    val fileType: com.galvedex.android.streeteasy.industry.filepreview.FileType
) : NavArgs {
    /**
     * Each cast is guarded by the isAssignableFrom check that selects its branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("filename", this.filename)
        result.putString("fullPath", this.fullPath)
        result.putBoolean("isLocal", this.isLocal)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. An enum is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(FileType::class.java)) {
            result.putParcelable("fileType", this.fileType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FileType::class.java)) {
            result.putSerializable("fileType", this.fileType as Serializable)
        } else {
            throw UnsupportedOperationException(FileType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilePreviewFragmentArgs {
            // Sets the class loader so that a Parcelable or Serializable FileType can be rebuilt
            // with the app's classes.
            bundle.classLoader = FilePreviewFragmentArgs::class.java.classLoader
            val __filename : String
            if (bundle.containsKey("filename")) {
                // A key that is present but holds null is rejected. Only an absent key falls back
                // to the default.
                __filename = bundle.getString("filename") ?:
                        throw IllegalArgumentException("Argument \"filename\" is marked as non-null but was passed a null value.")
            } else {
                __filename = ""
            }
            val __fullPath : String
            if (bundle.containsKey("fullPath")) {
                __fullPath = bundle.getString("fullPath") ?:
                        throw IllegalArgumentException("Argument \"fullPath\" is marked as non-null but was passed a null value.")
            } else {
                __fullPath = ""
            }
            val __isLocal : Boolean
            if (bundle.containsKey("isLocal")) {
                // Read as a primitive, so a present key never yields null.
                __isLocal = bundle.getBoolean("isLocal")
            } else {
                __isLocal = true
            }
            val __fileType : com.galvedex.android.streeteasy.industry.filepreview.FileType?
            if (bundle.containsKey("fileType")) {
                if (Parcelable::class.java.isAssignableFrom(com.galvedex.android.streeteasy.industry.filepreview.FileType::class.java) ||
                        Serializable::class.java.isAssignableFrom(com.galvedex.android.streeteasy.industry.filepreview.FileType::class.java)) {
                    // Returns whatever was stored under the key. A value of another type fails the
                    // cast with ClassCastException.
                    __fileType = bundle.get("fileType") as FileType?
                } else {
                    throw UnsupportedOperationException(FileType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fileType == null) {
                    throw IllegalArgumentException("Argument \"fileType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Unlike the other arguments, a missing fileType is an error, because it has no
                // default.
                throw IllegalArgumentException("Required argument \"fileType\" is missing and does not have an android:defaultValue")
            }
            return FilePreviewFragmentArgs(__filename, __fullPath, __isLocal, __fileType)
        }
    }
}
