/*
 * Collects saved image files and forwards them to the current subscriber. Setting a subscriber
 * replays every file saved so far, and each new save replays the whole list. Earlier files
 * therefore reach onNext again on every save until clearFiles empties the list.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera

import java.io.File

object ImageSaverInstance : ImageSaver.ImageSaverListener {
    val filesSaved = mutableListOf<File>()
    var subscriber: Subscriber<File>? = null
        set(value) {
            field = value
            if (filesSaved.size > 0) {
                publishFiles()
            }
        }

    fun clearFiles() {
        filesSaved.clear()
    }

    fun publishFiles() {
        subscriber?.let { sub ->
            filesSaved.forEach { file ->
                sub.onNext(file)
            }
        }
    }

    override fun onImageSaved(file: File) {
        filesSaved.add(file)
        publishFiles()
    }

    override fun onSaveImageFailed() {
        subscriber?.onError(Throwable(""))
    }
}
