/*
 * Converts the one required navigation argument, the selected assignee id, between a Bundle and a
 * typed object; toBundle and fromBundle must keep the same key string.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

import android.os.Bundle
import androidx.navigation.NavArgs

data class TeamsFiltersFragmentArgs(
  val selectedAssigneeId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("selectedAssigneeId", this.selectedAssigneeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeamsFiltersFragmentArgs {
      bundle.classLoader = TeamsFiltersFragmentArgs::class.java.classLoader
      val __selectedAssigneeId : String?
      if (bundle.containsKey("selectedAssigneeId")) {
        __selectedAssigneeId = bundle.getString("selectedAssigneeId")
        if (__selectedAssigneeId == null) {
          throw IllegalArgumentException("Argument \"selectedAssigneeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAssigneeId\" is missing and does not have an android:defaultValue")
      }
      return TeamsFiltersFragmentArgs(__selectedAssigneeId)
    }
  }
}
