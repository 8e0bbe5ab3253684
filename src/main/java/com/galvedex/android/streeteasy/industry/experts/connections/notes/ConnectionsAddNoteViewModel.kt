/*
 * Drives the screen for writing a note on one connection and tracks whether a save is in flight.
 * While the user types, noteUpdated enables Save only for text that is not blank after trimming.
 * saveNote sets isSaving, disables Save and sends the note to ConnectionsAPI. On success it logs
 * analytics and emits the connection id; on error it clears isSaving and re-runs noteUpdated to
 * restore the button. Leaving with any text, even spaces, asks for confirmation first.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI

class ConnectionsAddNoteViewModel(
    private val connectionId: String,
    private val connectionsAPI: ConnectionsAPI
) : ViewModel() {
    val displayModel = MutableLiveData<AddNoteDisplayModel>()
    val confirmDiscardEvent = LiveEvent<Unit>()
    val navigateUpEvent = LiveEvent<Unit>()
    val saveSuccessEvent = LiveEvent<String>()

    @Volatile
    private var isSaving = false

    init {
        displayModel.postValue(AddNoteDisplayModel(isSaving = false, saveButtonEnabled = false))
    }

    fun upNavRequested(note: String) {
        // This check is not trimmed, so a note of only spaces still asks before discarding.
        if (note.isNotEmpty()) {
            confirmDiscardEvent.post()
        } else {
            navigateUpEvent.post()
        }
    }

    fun discardNote() {
        navigateUpEvent.post()
    }

    fun noteUpdated(note: String) {
        // Typing during a save must not re-enable Save.
        if (isSaving) return
        displayModel.postValue(AddNoteDisplayModel(isSaving = false, saveButtonEnabled = note.trim().isNotEmpty()))
    }

    fun saveNote(note: String) {
        isSaving = true
        displayModel.postValue(AddNoteDisplayModel(isSaving = true, saveButtonEnabled = false))
        connectionsAPI.saveNote(
            note,
            connectionId,
            object : Listener<Unit> {
                // isSaving stays true here, so Save stays disabled after success.
                override fun onUpdate(value: Unit?) {
                    Analytics.trackConnectionAddNotes()
                    saveSuccessEvent.postValue(connectionId)
                }

                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    // The flag must be cleared before noteUpdated, which otherwise returns early
                    // and leaves Save disabled.
                    isSaving = false
                    noteUpdated(note)
                }
            }
        )
    }
}
