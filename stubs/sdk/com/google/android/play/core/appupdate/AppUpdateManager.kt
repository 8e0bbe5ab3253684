// Stand-in for Google Play's in-app update. No store is installed here, so it answers: no update available.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availability: Int) {
    fun updateAvailability(): Int = availability

    /** No update type is allowed unless an update is available. */
    fun isUpdateTypeAllowed(type: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}

class AppUpdateManager internal constructor(private val packageName: String) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            Log.i(TAG, "appUpdateInfo $packageName: no update available")
            return Task.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))
        }

    /** Starts nothing: there is no update to install. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
        Log.i(TAG, "startUpdateFlowForResult type=$type requestCode=$requestCode availability=${info.updateAvailability()}: not started")
        return false
    }

    private companion object {
        const val TAG = "AppUpdateManager"
    }
}

object AppUpdateManagerFactory {
    fun create(context: Context) = AppUpdateManager(context.packageName)
}
