/*
 * Drives the screen for changing a connection's status. Loading runs as a fixed chain: init
 * fetches the role definitions, its callback sets validStatuses and calls getConnectionStatuses,
 * and that callback fills the active and inactive lists and the first-time-in-contract flag, then
 * builds the display model. Filtering depends on this order, because it reads validStatuses.
 * selectedStatus is shared by the list builder, selectStatus and updateStatus. updateStatus either
 * posts a navigation event straight away or sends the change to the API and reports progress
 * through updateCTADisplayModel.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionHistoryAttributeName
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import kotlin.Unit as UpdateResult

class UpdateConnectionStatusViewModel(
    private val connectionId: String,
    private val sourceFragmentId: Int,
    private val initialStatus: ConnectionStatus,
    private val connectionRole: ConnectionRole,
    connectionRolesAPI: ConnectionRolesAPI,
    private val connectionStatusesAPI: ConnectionStatusesAPI,
    private val connectionsAPI: ConnectionsAPI
) : ViewModel() {

  val updateConnectionStatusDisplayModel = MutableLiveData<UpdateConnectionStatusDisplayModel>()
  val updateCTADisplayModel = MutableLiveData<ViewState<Any>>()
  val popBackToConnectionsAndRefreshEvent = LiveEvent<PopToConnectionsArgs>()
  val popBackToConnectionsDetailsEvent = LiveEvent<PopToConnectionsArgs>()
  val showRoleDefinitionsEvent = LiveEvent<Any>()

  var isFirstTimeInContract: Boolean = false
  var validStatuses = listOf<ConnectionStatus>()
  var activeStatuses = listOf<ConnectionStatusesAPI.ConnectionStatusDefinition>()
  var inactiveStatuses = listOf<ConnectionStatusesAPI.ConnectionStatusDefinition>()

  private var selectedStatus = initialStatus

  init {
    connectionRolesAPI.getConnectionRoles(object : Listener<List<ConnectionRolesAPI.ConnectionRoleDefinition>?> {
      override fun onUpdate(response: List<ConnectionRolesAPI.ConnectionRoleDefinition>?) {
        // If no role matches connectionRole, or the response is null, the list is empty and the
        // screen shows only headers and the divider.
        validStatuses = response?.find { it.value == connectionRole }?.statuses?.map { it.value } ?: listOf()
        // Calling this inside the callback guarantees that validStatuses is set before the status
        // lists are filtered.
        getConnectionStatuses()
      }
    })
  }

  private fun getConnectionStatuses() {
    connectionStatusesAPI.getConnectionStatusesAndHistory(connectionId, object : Listener<ConnectionStatusesAPI.ConnectionStatuses?> {
      override fun onUpdate(data: ConnectionStatusesAPI.ConnectionStatuses?) {
        activeStatuses = data?.activeStatuses ?: listOf()
        inactiveStatuses = data?.inactiveStatuses ?: listOf()
        // Because == binds tighter than &&, this is true only when a history exists and no entry
        // changed the status to IN_CONTRACT. A null response or null histories gives false.
        isFirstTimeInContract = data?.histories != null && data.histories!!.any {
          it.attrName == ConnectionHistoryAttributeName.CONNECTION_STATUS && it.changedTo == ConnectionStatus.IN_CONTRACT.rawValue()
        } == false

        updateDisplayModel()
      }
    })
  }

  private fun updateDisplayModel() {
    val items = mutableListOf<UpdateStatusAdapterItem>()

    // active statuses
    val activeValidStatuses =  activeStatuses.map { it.value }.filter { it in validStatuses }
    val activeItems = activeValidStatuses.map {
      val displayName = activeStatuses.find { status -> status.value == it }?.displayName ?: ""
      UpdateStatusAdapterItem.UpdateConnectionStatusItem(it.rawValue(), displayName, it == selectedStatus)
    }

    // inactive statuses
    val inactiveValidStatuses =  inactiveStatuses.map { it.value }.filter { it in validStatuses }
    val inactiveItems = inactiveValidStatuses.map {
      val displayName = inactiveStatuses.find { status -> status.value == it }?.displayName ?: ""
      UpdateStatusAdapterItem.UpdateConnectionStatusItem(it.rawValue(), displayName, it == selectedStatus)
    }

    // list items
    items.add(UpdateStatusAdapterItem.UpdateConnectionStatusHeader(R.string.connections_filter_active_header))
    items.addAll(activeItems)
    items.add(UpdateStatusAdapterItem.UpdateConnectionStatusDivider)
    items.add(UpdateStatusAdapterItem.UpdateConnectionStatusHeader(R.string.connections_filter_inactive_header))
    items.addAll(inactiveItems)

    // The flag is true only when the selection differs from initialStatus. Selecting the initial
    // status again sets it back to false.
    updateConnectionStatusDisplayModel.postValue(UpdateConnectionStatusDisplayModel(items, selectedStatus != initialStatus))
  }

  fun selectStatus(id: String) {
    selectedStatus = ConnectionStatus.safeValueOf(id)
    // Rebuilding the whole list moves the selected flag to the new status.
    updateDisplayModel()
  }

  fun showRoleDefinitions() {
    showRoleDefinitionsEvent.post()
  }

  fun updateStatus() {
    // In the first-time IN_CONTRACT case, no API request is made and no Loading state is posted.
    // The event carries true, and if sourceFragmentId matches neither screen, nothing is posted
    // before the return.
    if (connectionId.isNotEmpty() && isFirstTimeInContract && selectedStatus == ConnectionStatus.IN_CONTRACT) {
      when (sourceFragmentId) {
        R.id.expertsFragment -> {
          popBackToConnectionsAndRefreshEvent.postValue(
              PopToConnectionsArgs(connectionId, true)
          )
        }

        R.id.connectionDetailsFragment -> {
          popBackToConnectionsDetailsEvent.postValue(
              PopToConnectionsArgs(connectionId, true)
          )
        }
      }
      return
    }

    // Loading is posted before the request, so the call to action shows progress until a callback
    // posts the result.
    updateCTADisplayModel.postValue(ViewState.Loading())
    connectionsAPI.updateConnectionStatus(connectionId, selectedStatus, object : Listener<UpdateResult?> {
      override fun onError(errors: List<ApiError>) {
        // Connected gives APIError and disconnected gives NetworkError, which lets the UI tell a
        // server failure from a lost connection.
        updateCTADisplayModel.postValue(if (ConnectivityUtils.isConnected()) ViewState.APIError() else ViewState.NetworkError())
        super.onError(errors)
      }
      override fun onUpdate(data: UpdateResult?) {
        updateCTADisplayModel.postValue(ViewState.Success(Any()))
        // On success the event carries false, unlike the early-return path above.
        when (sourceFragmentId) {
          R.id.expertsFragment -> {
            popBackToConnectionsAndRefreshEvent.postValue(
                PopToConnectionsArgs(connectionId, false)
            )
          }

          R.id.connectionDetailsFragment -> {
            popBackToConnectionsDetailsEvent.postValue(
                PopToConnectionsArgs(connectionId, false)
            )
          }
        }
        // The analytics event is tracked only on success and records both the initial and selected
        // raw status values.
        Analytics.trackConnectionStatusUpdate(connectionId, initialStatus.rawValue(), selectedStatus.rawValue())
      }
    })
  }
}
