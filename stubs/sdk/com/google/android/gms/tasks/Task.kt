// Stand-in for Google Play services' Task, as Firebase Remote Config and Play in-app update hand it back:
// work that has already finished; each listener runs on the main thread, after the code that added it.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

/** Always a success: the stand-ins that return it have no failing path. */
class Task<T> private constructor(private val result: T) {
    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result)
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = post { listener.onComplete(this) }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = post { listener.onSuccess(result) }

    /** Never called back: the task succeeded. */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this

    private fun post(block: () -> Unit): Task<T> {
        Handler(Looper.getMainLooper()).post(block)
        return this
    }
}
