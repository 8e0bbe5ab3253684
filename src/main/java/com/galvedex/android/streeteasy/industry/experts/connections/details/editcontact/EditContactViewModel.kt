/*
 * Backs a contact edit screen. It posts the starting name, email and phone once.
 * checkFieldsChanged stores the edited name and email and enables saving when either differs from
 * the originals. save checks the stored values, posts field errors and, only if there are none,
 * sends the update through ConnectionsAPI. The outcome arrives as a one-off event: the connection
 * id on success, or a server message on a name-or-email error.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI

import android.util.Patterns as EmailPatterns

class EditContactViewModel(
    private val id: String,
    private val name: String,
    private val email: String,
    phone: String,
    private val connectionsAPI: ConnectionsAPI
) : ViewModel() {
    val displayModel = MutableLiveData<EditContactDisplayModel>()
    val errorOverlayFields = MutableLiveData<ErrorOverlayFields>()
    val saveEnabled = MutableLiveData<Boolean>()
    val saveSuccessEvent = LiveEvent<String>()
    val errorEvent = LiveEvent<String>()

    /**
     * These start equal to the originals, so save sends the unchanged values if checkFieldsChanged
     * was never called.
     */
    private var editedName = name
    private var editedEmail = email

    init {
        displayModel.postValue(EditContactDisplayModel(name = name, email = email, phone = phone))
    }

    fun checkFieldsChanged(editedName: String, editedEmail: String) {
        this.editedName = editedName
        this.editedEmail = editedEmail

        // Any difference enables saving; for example, the same name with a new email gives true.
        val changed = !(editedName == name && editedEmail == email)
        saveEnabled.postValue(changed)
    }

    fun save() {
        // Validate the edited fields before saving
        val nameErrorRes = if (editedName.isBlank() && editedName.isNotEmpty()) R.string.edit_name_invalid else null
        // An empty email gets its own message, while a blank email or one that fails the pattern
        // gets the invalid message.
        val emailErrorRes = when {
            editedEmail.isEmpty() -> R.string.edit_email_empty
            editedEmail.isBlank() || !EmailPatterns.EMAIL_ADDRESS.matcher(editedEmail).matches() -> R.string.edit_email_invalid
            else -> null
        }

        // This is posted even when both values are null, which clears earlier errors.
        errorOverlayFields.postValue(ErrorOverlayFields(nameErrorRes, emailErrorRes))
        if (nameErrorRes != null || emailErrorRes != null) {
            return
        }

        connectionsAPI.updateConnectionNameEmail(id, editedName, editedEmail, object : Listener<Unit> {
            override fun onUpdate(update: Unit) {
                saveSuccessEvent.postValue(id)
            }

            override fun onError(errors: List<ApiError>) {
                // Only the first matching error's message is shown; the other errors go to the
                // default handler.
                val nameOrEmailError: String? = errors.find { it.type == NAME_OR_EMAIL_ERROR_TYPE }?.message
                val otherErrors = errors.filter { it.type != NAME_OR_EMAIL_ERROR_TYPE }

                super.onError(otherErrors)

                nameOrEmailError?.also {
                    if (it.isNotEmpty()) {
                        errorEvent.postValue(it)
                    }
                }
            }
        })
    }

    companion object {
        private const val NAME_OR_EMAIL_ERROR_TYPE = "name_or_email_required"
    }
}
