// Stand-in for Firebase Analytics (no collection server here): logs each event with its parameters and the
// user properties set so far.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }

    private val userProperties = LinkedHashMap<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        val values = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }.orEmpty()
        Log.i(TAG, "logEvent $name {$values} user $userProperties")
    }

    fun setUserProperty(name: String, value: String?) {
        // A null value stays in the map and shows as null in later logs, whereas Firebase removes
        // that user property.
        userProperties[name] = value
        Log.i(TAG, "setUserProperty $name=$value")
    }
}
