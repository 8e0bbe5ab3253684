/*
 * Tracks which role the user has picked for one connection and publishes the matching checkbox
 * state to the screen. Every assignment to selectedRole goes through an observable delegate that
 * rebuilds the display model, so each select method only has to set the role. submitRole takes one
 * of two paths. For an existing connection it emits arguments for the next screen without calling
 * the API. For any other role it shows loading, sends the update through ConnectionsAPI, and on
 * the result emits either an error message or a navigate-back event.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import kotlin.Unit as z_2
import kotlin.properties.Delegates

class UpdateRoleViewModel(
    private val id: String,
    private val initialRole: ConnectionRole,
    private val attachments: Array<String>,
    private val originalNotes: String,
    private val connectionsAPI: ConnectionsAPI,
) : ViewModel() {
    /**
     * The callback ignores the old and new values and runs on every assignment, even when the
     * value is unchanged, so re-selecting the current role still republishes the model.
     */
    private var selectedRole by Delegates.observable(initialRole) { _, _, _ -> updateModel() }
    val model = MutableLiveData<ViewState<DisplayModel>>()
    val errorEvent = LiveEvent<String>()
    val navigateBackAndRefreshEvent = LiveEvent<String>()
    val showExistingConnectionEvent = LiveEvent<ExistingConnectionArguments>()

    init {
        // Triggers the observable to dispatch to updateModel.
        selectedRole = initialRole
    }

    /**
     * The model is derived again from scratch on every call. If the initial role was BUYER,
     * selectSeller gives sellerChecked = true and ctaEnabled = true, and selecting BUYER again
     * turns ctaEnabled back to false.
     */
    private fun updateModel() {
        model.postValue(
            ViewState.Success(
                DisplayModel(
                    buyerChecked = selectedRole == ConnectionRole.BUYER,
                    sellerChecked = selectedRole == ConnectionRole.SELLER,
                    renterChecked = selectedRole == ConnectionRole.RENTER,
                    agentChecked = selectedRole == ConnectionRole.AGENT,
                    spamChecked = selectedRole == ConnectionRole.SPAM,
                    existingConnectionChecked = selectedRole == ConnectionRole.EXISTING_CONNECTION,
                    ctaEnabled = initialRole != selectedRole,
                )
            )
        )
    }

    fun selectAgent() {
        selectedRole = ConnectionRole.AGENT
    }

    fun selectBuyer() {
        selectedRole = ConnectionRole.BUYER
    }

    fun selectExistingConnection() {
        selectedRole = ConnectionRole.EXISTING_CONNECTION
    }

    fun selectRenter() {
        selectedRole = ConnectionRole.RENTER
    }

    fun selectSeller() {
        selectedRole = ConnectionRole.SELLER
    }

    fun selectSpam() {
        selectedRole = ConnectionRole.SPAM
    }

    fun submitRole() {
        if (selectedRole == ConnectionRole.EXISTING_CONNECTION) {
            showExistingConnectionEvent.postValue(
                ExistingConnectionArguments(
                    id = id,
                    attachments = attachments.toList(),
                    notes = originalNotes
                )
            )
        } else {
            // The Loading state replaces the checkbox model until one of the listener callbacks
            // below runs.
            model.postValue(ViewState.Loading())
            connectionsAPI.updateConnectionRole(
                connectionId = id,
                role = selectedRole,
                listener = object : Listener<z_2> {
                    override fun onError(errors: List<ApiError>) {
                        // The messages from all errors are joined with newlines, so two errors "A"
                        // and "B" produce "A\nB".
                        errorEvent.postValue(errors.joinToString("\n", transform = { it.message }))
                        // This restores the Success model with the same selection, so the screen
                        // leaves Loading and the user can submit again.
                        updateModel()
                    }

                    override fun onUpdate(value: z_2?) {
                        // The success path does not republish the model, so the screen stays in
                        // Loading and relies on the navigate-back event carrying the connection
                        // id.
                        navigateBackAndRefreshEvent.postValue(id)
                    }
                }
            )
        }
    }
}
