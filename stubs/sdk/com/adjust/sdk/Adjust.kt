// Stand-in for the Adjust attribution SDK (no Adjust server here): keeps the config it is started with and logs
// the sessions the app reports.
package com.adjust.sdk

import android.content.Context
import android.util.Log

enum class LogLevel { VERBOSE, WARN }

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }

    private var logLevel: LogLevel? = null
    private var eventBuffering = false
    private var urlStrategy: String? = null

    fun setLogLevel(level: LogLevel) { logLevel = level }

    fun setEventBufferingEnabled(enabled: Boolean) { eventBuffering = enabled }

    fun setUrlStrategy(strategy: String) { urlStrategy = strategy }

    override fun toString() = "$environment logLevel=$logLevel eventBuffering=$eventBuffering urlStrategy=$urlStrategy"
}

object Adjust {
    private const val TAG = "Adjust"
    private var config: AdjustConfig? = null

    fun onCreate(config: AdjustConfig) {
        this.config = config
        Log.i(TAG, "onCreate $config")
    }

    fun onResume() {
        Log.d(TAG, "onResume (${config?.environment})")
    }

    fun onPause() {
        Log.d(TAG, "onPause (${config?.environment})")
    }
}
