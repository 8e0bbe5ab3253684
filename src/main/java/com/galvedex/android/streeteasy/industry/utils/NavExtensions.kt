/*
 * Adds a navigate call that is guarded by the current destination.
 */
package com.galvedex.android.streeteasy.industry.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only if the current destination is currentDestinationId
 */
fun NavController.safeNavigate(@IdRes currentDestinationId: Int, directions: NavDirections) {
  // A null or different destination makes this call do nothing, so a second tap after navigation
  // has already moved on is ignored.
  if (currentDestination?.id == currentDestinationId) navigate(directions.actionId, directions.arguments)
}
