/*
 * Carries the four string arguments of the edit-contact screen in a navigation Bundle. toBundle
 * writes each one under its own key, and fromBundle reads the same keys back, so a Bundle made by
 * toBundle gives back an equal instance.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditContactFragmentArgs(
    val id: String,
    val name: String,
    val email: String,
    val phone: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("name", this.name)
        result.putString("email", this.email)
        result.putString("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditContactFragmentArgs {
            // Sets the loader that the Bundle uses for its values before any key is read.
            bundle.setClassLoader(EditContactFragmentArgs::class.java.classLoader)
            // The arguments are read in constructor order (id, name, email, phone), and the first
            // missing one throws before the rest are read.
            return EditContactFragmentArgs(required(bundle, "id"), required(bundle, "name"), required(bundle, "email"), required(bundle, "phone"))
        }

        // Every argument is required: a missing key or a null value throws.
        private fun required(bundle: Bundle, key: String): String {
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
            }
            return bundle.getString(key)
                ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
        }
    }
}
