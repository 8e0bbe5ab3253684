// Stand-in for the maker's in-house analytics tracker (no collection server here): logs each screen and event
// with its parameters, custom dimensions and user id.
package zganalytics

import android.content.Context
import android.util.Log

/**
 * Params keeps keys in insertion order and custom dimensions sorted by index; Tracker only logs
 * each screen and event with them and the user id.
 */
class Params {
    private val values = LinkedHashMap<String, Any>()
    private val customDimensions = sortedMapOf<Int, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun put(key: String, value: Int) {
        values[key] = value
    }

    fun putCustomDimension(index: Int, value: String) {
        customDimensions[index] = value
    }

    override fun toString() = "$values dimensions=$customDimensions"
}

class Tracker private constructor(private val writeKey: String, private val logLevel: LogLevel) {
    enum class LogLevel { NONE }

    class Builder(private val context: Context, private val writeKey: String) {
        private var logLevel = LogLevel.NONE

        fun setLogLevel(level: LogLevel): Builder = apply { logLevel = level }

        fun build() = Tracker(writeKey, logLevel)
    }

    fun sendEvent(name: String, params: Params, options: Any?, userId: String) {
        Log.i(TAG, "sendEvent $name $params user=$userId")
    }

    fun sendScreen(name: String, params: Params, options: Any?, userId: String) {
        Log.i(TAG, "sendScreen $name $params user=$userId")
    }

    private companion object {
        const val TAG = "ZGAnalytics"
    }
}
