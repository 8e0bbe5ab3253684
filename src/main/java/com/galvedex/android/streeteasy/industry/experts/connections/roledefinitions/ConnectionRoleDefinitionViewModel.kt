/*
 * Fetches the connection role definitions once, at construction, and turns them into a flat list
 * of role headers and status rows. It posts Loading first, then a Success state holding the rows
 * and a scroll index, or an error event with the messages joined by newlines. Each rebuild reads
 * the last Success state to carry over each role's collapsed flag. The first build collapses every
 * role, and toggleRole flips only the role that was tapped.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.roledefinitions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI

class ConnectionRoleDefinitionViewModel(connectionRolesAPI: ConnectionRolesAPI) : ViewModel() {

    /**
     * Stays null until the first response arrives; a null response value becomes an empty list.
     */
    var roleDefinitions: List<ConnectionRolesAPI.ConnectionRoleDefinition>? = null

    val displayModel = MutableLiveData<ViewState<DisplayModel>>()
    val errorEvent = LiveEvent<String>()

    init {
        displayModel.postValue(ViewState.Loading())
        connectionRolesAPI.getConnectionRoles(object : Listener<List<ConnectionRolesAPI.ConnectionRoleDefinition>> {
            override fun onUpdate(value: List<ConnectionRolesAPI.ConnectionRoleDefinition>?) {
                roleDefinitions = value ?: emptyList()
                updateModel()
            }

            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                errorEvent.postValue(errors.joinToString("\n") { it.message })
            }
        })
    }

    // Keeps each role's current collapsed state, flips the given role, or collapses all when isCollapsed is set
    private fun updateModel(role: ConnectionRole? = null, isCollapsed: Boolean = true) {
        val newAdapterItems = mutableListOf<AdapterItem>()

        // This is null while the state is still Loading, so roles without a previous row start out
        // expanded unless collapsed below.
        val currentAdapterItems = (displayModel.value as? ViewState.Success<DisplayModel>)?.data?.adapterItems
        // Holds the old list's position of the toggled role's header; it stays 0 when no role is
        // toggled.
        var rollScrollIndex = 0
        roleDefinitions?.forEach {
            val currentRoleItem = currentAdapterItems?.filterIsInstance<AdapterItem.Role>()?.firstOrNull { currentItem -> currentItem.role == it.value }
            var roleCollapsed = if (currentRoleItem != null) {
                currentRoleItem.isCollapsed
            } else {
                false
            }

            if (it.value == role) {
                roleCollapsed = !roleCollapsed
                // Positions come from the previous list. For example, in [RoleA, StatusA1,
                // StatusA2, RoleB], toggling RoleB gives 3. It is -1 if the role had no row.
                rollScrollIndex = currentAdapterItems?.indexOfFirst { item -> it.value == (item as? AdapterItem.Role)?.role } ?: 0
            }

            // The initial call uses the default true, so every role starts collapsed; toggleRole
            // passes false to keep the other roles as they were.
            if (isCollapsed) {
                roleCollapsed = true
            }

            newAdapterItems.add(AdapterItem.Role(it.value, it.displayName, roleCollapsed, if (roleCollapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up))
            // A role's statuses are listed right after its header, and only while that role is
            // expanded.
            if (!roleCollapsed) {
                it.statuses.forEach {
                    newAdapterItems.add(AdapterItem.Status(it.displayName, it.description))
                }
            }
        }

        displayModel.postValue(ViewState.Success(DisplayModel(rollScrollIndex, newAdapterItems.toList())))
    }

    fun toggleRole(role: ConnectionRole) {
        updateModel(role, false)
    }
}
