// Stand-in for Firebase Remote Config. Its server can't be reached: a fetch brings nothing, so the values in force
// are the defaults the app sets from an XML resource of <entry><key/><value/></entry> pairs.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.util.Log
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    companion object {
        private const val TAG = "FirebaseRemoteConfig"
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }

    private val defaults = LinkedHashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        Log.i(TAG, "setConfigSettings minimumFetchInterval=${settings.minimumFetchIntervalInSeconds}s")
        return Task.forResult(null)
    }

    /** Reads the pairs through the running application's resources (the SDK gets its context at app start). */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = ActivityThread.currentApplication().resources.getXml(resourceId)
        defaults.clear()
        var tag = ""
        var key: String? = null
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    tag = parser.name
                    if (tag == "entry") { key = null; value = "" }
                }
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") key?.let { defaults[it] = value }
                    tag = ""
                }
            }
        }
        parser.close()
        Log.i(TAG, "setDefaults $defaults")
        return Task.forResult(null)
    }

    /** Nothing new is fetched, so nothing new is activated: the result is false and the defaults stay in force. */
    fun fetchAndActivate(): Task<Boolean> {
        Log.i(TAG, "fetchAndActivate: no server, defaults stay in force")
        return Task.forResult(false)
    }

    fun getString(key: String): String {
        val value = defaults[key].orEmpty()
        Log.d(TAG, "getString $key=$value")
        return value
    }
}
