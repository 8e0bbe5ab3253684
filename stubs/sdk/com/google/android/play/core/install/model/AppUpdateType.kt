// Stand-in for Play in-app update's update types (see appupdate/AppUpdateManager.kt).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val IMMEDIATE = 1
}
