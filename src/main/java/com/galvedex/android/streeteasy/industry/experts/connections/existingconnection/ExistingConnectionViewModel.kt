/*
 * Backs the screen for proving an existing connection: it keeps a list of attachment URLs and the
 * notes text, and derives from them a document list and a submit flag. Starting attachments count
 * as remote, and files added later carry a local flag. Add, remove and notes-change calls
 * recompute those LiveData values. submit uploads only the local files with the notes, then
 * reports the result through uploadProofStatus and one-shot events. The init block sits last, so
 * urls and imageExtensions are already set when it runs.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import com.galvedex.android.streeteasy.repositories.ExistingConnectionAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class ExistingConnectionViewModel(
  private val id: String,
  attachments: Array<String>,
  originalNotes: String,
  private val existingConnectionAPI: ExistingConnectionAPI,
  application: Application
) : AndroidViewModel(application) {
  val initialNotes = MutableLiveData<String>()
  val uploadProofStatus = MutableLiveData<ViewState<Unit>>()
  val submitEnabled = MutableLiveData<Boolean>()
  val documents = MutableLiveData<List<Document>>()
  val showPreviewEvent = LiveEvent<PreviewArgs>()
  val errorEvent = LiveEvent<String>()
  val uploadSuccessEvent = LiveEvent<String>()

  private val context: Context
    get() = getApplication<Application>()

  private val urls = attachments.map { FileUrl(url = it, isLocal = false) }.toMutableList()
  private var notes = originalNotes

  private val imageExtensions = setOf("jpg", "jpeg", "gif", "png", "bmp")

  private fun getDocument(url: String): Document {
    val fileName = url.substringAfterLast('/')
    return when {
      context.contentResolver?.getType(Uri.parse(url))?.contains("image") == true -> Document.Image(fileName, url)
      Uri.parse(url).lastPathSegment?.substringAfterLast('.').takeIf { imageExtensions.contains(it) } != null -> Document.Image(fileName, url)
      Uri.parse(url).lastPathSegment?.substringAfterLast('.') == "pdf" -> Document.Pdf(fileName)
      else -> Document.Other(fileName)
    }
  }

  private fun updateDocuments() {
    documents.postValue(urls.map {
      getDocument(it.url)
    })
    updateSubmitState()
  }

  /**
   * Submit is enabled only with at least one attachment and notes that are not blank.
   */
  private fun updateSubmitState() {
    submitEnabled.postValue(urls.isNotEmpty() && notes.isNotBlank())
  }

  fun addFile(url: String?, isLocal: Boolean) {
    url?.also {
      urls.add(FileUrl(url, isLocal))
      updateDocuments()
    }
  }

  /**
   * Matching is by the text after the last '/', so every URL with that file name is removed.
   */
  fun removeDocument(fileName: String) {
    urls.removeAll { it.url.substringAfterLast('/') == fileName }
    updateDocuments()
  }

  fun showPreview(fileName: String) {
    urls.find { fileName == it.url.substringAfterLast('/') }?.also { url ->
      showPreviewEvent.postValue(PreviewArgs(fileName, url.url, !url.url.startsWith("http"), when (getDocument(url.url)) {
        is Document.Image -> FileType.IMAGE
        is Document.Other -> FileType.OTHER
        is Document.Pdf -> FileType.PDF
      }))
    }
  }

  fun submit() {
    if (notes.isEmpty()) {
      errorEvent.postValue(context.getString(R.string.existing_connection_empty_notes_error))
      return
    }

    uploadProofStatus.postValue(ViewState.Loading())

    // Only URLs added as local are uploaded, so the remote starting attachments are not sent
    // again.
    existingConnectionAPI.uploadExistingConnectionProofs(id, urls.filter { it.isLocal }.map { it.url }, notes, object : Listener<Unit?> {
      override fun onError(errors: MutableList<ApiError>) {
        // When the device has connectivity the failure counts as an API error, and otherwise as a
        // network error.
        uploadProofStatus.postValue(if (ConnectivityUtils.isConnected()) ViewState.APIError() else ViewState.NetworkError())
        errorEvent.postValue(errors.joinToString("\n") { it.message })
      }

      override fun onUpdate(value: Unit?) {
        uploadProofStatus.postValue(ViewState.Success(Unit))
        uploadSuccessEvent.postValue(id)
      }
    })
  }

  fun updateNotes(notes: String) {
    this.notes = notes
    updateSubmitState()
  }

  init {
    // The starting values are posted so that observers receive the initial notes, documents and
    // submit state.
    initialNotes.postValue(originalNotes)
    updateDocuments()
    updateSubmitState()
  }
}
