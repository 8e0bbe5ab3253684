// Stand-in for Google Play's in-app update. No store is installed here: the system property `play.store.version` is the
// version that the store offers (none by default: no update available). An update is available when that version is
// newer than the installed app's; its flow opens the store's page of the app for the caller's result.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo internal constructor(private val availability: Int) {
    fun updateAvailability(): Int = availability

    /** No update type is allowed unless an update is available. */
    fun isUpdateTypeAllowed(type: Int): Boolean = availability == UpdateAvailability.UPDATE_AVAILABLE
}

class AppUpdateManager internal constructor(private val packageName: String, private val installedVersion: String) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            val offered = System.getProperty("play.store.version")
            val available = offered != null && newer(offered, installedVersion)
            Log.i(TAG, "appUpdateInfo $packageName $installedVersion: the store offers $offered")
            return Task.forResult(AppUpdateInfo(if (available) UpdateAvailability.UPDATE_AVAILABLE else UpdateAvailability.UPDATE_NOT_AVAILABLE))
        }

    /** Opens the store's update screen for [activity]'s result under [requestCode]; starts nothing without an update. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
        Log.i(TAG, "startUpdateFlowForResult type=$type requestCode=$requestCode availability=${info.updateAvailability()}")
        if (!info.isUpdateTypeAllowed(type)) return false
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), requestCode)
        return true
    }

    private fun newer(offered: String, installed: String): Boolean {
        val (a, b) = listOf(offered, installed).map { v -> v.split(".").map { it.toIntOrNull() ?: 0 } + List(3) { 0 } }
        return a.zip(b).firstOrNull { it.first != it.second }?.let { it.first > it.second } ?: false
    }

    private companion object {
        const val TAG = "AppUpdateManager"
    }
}

object AppUpdateManagerFactory {
    /** The installed app's version is its build's (BuildConfig), as the manifest here names none. */
    fun create(context: Context) = AppUpdateManager(context.packageName,
        Class.forName("${context.packageName}.BuildConfig").getField("VERSION_NAME").get(null) as String)
}
