/*
 * Carries one argument, a string resource id for the title, to and from a Bundle under the "title"
 * key.
 */
package com.galvedex.android.streeteasy.industry.editlisting.listingtype

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.industry.R

data class ListingTypeFragmentArgs(
  val title: Int = R.string.title_create_listing
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListingTypeFragmentArgs {
            bundle.setClassLoader(ListingTypeFragmentArgs::class.java.classLoader)
            val __title : Int
            // A missing key falls back to the create-listing string, as the constructor default
            // does, instead of to getInt's zero.
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                __title = R.string.title_create_listing
            }
            return ListingTypeFragmentArgs(__title)
        }
    }
}
