/*
 * Filters Android log output by one shared threshold and tags each message with the caller's
 * class, method and line. Each logging method checks logLevel, then calls android.util.Log under
 * LOG_PREFIX with text built by getLogTag.
 */
package com.galvedex.android.streeteasy.util

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object ZLog {
    /**
     * A message is logged only when logLevel is at or below its level: at INFO (3), i, w and e
     * log, and TEST (6) silences everything.
     */
    var logLevel = LogLevel.ERROR

    private fun getLogTag(): String {
        // Caller's frame: simple class name, method and line number
        val stackElement = Thread.currentThread().stackTrace[4]
        var className = stackElement.className
        val method = stackElement.methodName
        val line = stackElement.lineNumber
        // With no dot, lastIndexOf returns -1, so the whole name is kept.
        className = className.substring(className.lastIndexOf('.') + 1)
        return "$className.$method:$line:"
    }

    object LogLevel {
        const val ERROR: Int = 5
        const val WARNING: Int = 4
        const val INFO: Int = 3
        const val DEBUG: Int = 2
        const val VERBOSE: Int = 1
        const val TEST: Int = 6
    }

    fun d(s: String?) {
        if (logLevel <= LogLevel.DEBUG) {
            Log.d(LOG_PREFIX, "${getLogTag()} $s")
        }
    }

    fun e(s: String?) {
        if (logLevel <= LogLevel.ERROR) {
            Log.e(LOG_PREFIX, "${getLogTag()} $s")
        }
    }

    fun i(s: String?) {
        if (logLevel <= LogLevel.INFO) {
            Log.i(LOG_PREFIX, "${getLogTag()} $s")
        }
    }

    fun v(s: String?) {
        if (logLevel <= LogLevel.VERBOSE) {
            Log.v(LOG_PREFIX, "${getLogTag()} $s")
        }
    }

    fun w(s: String?) {
        if (logLevel <= LogLevel.WARNING) {
            Log.w(LOG_PREFIX, "${getLogTag()} $s")
        }
    }

    fun e(e: Throwable?) {
        if (logLevel <= LogLevel.ERROR) {
            val sw = StringWriter()
            e?.printStackTrace(PrintWriter(sw))
            Log.e(LOG_PREFIX, "${getLogTag()} " + (e?.message ?: "") + " : " + sw)
        }
    }
}
