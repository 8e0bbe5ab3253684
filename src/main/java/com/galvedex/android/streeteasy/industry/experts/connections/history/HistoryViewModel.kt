/*
 * Fetches the change history of one connection through ConnectionHistoryAPI and publishes it as a
 * LiveData ViewState holding a list of HistoryItem. Constructing the view model triggers
 * loadHistory, which posts Loading and then either a Success list or an error state. Each history
 * entry goes through getBody, which picks a format string and a list of extra string resources
 * from the entry's attribute name. Status and role names are looked up in definitions that arrive
 * in the same response, while transaction statuses are looked up in the injected
 * transactionStatusMap.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ConnectionHistoryAttributeName
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.experts.transactions.displayString
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ConnectionHistoryAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryViewModel(
    private val id: String,
    private val transactionStatusMap: Map<Int, @JvmSuppressWildcards String>,
    private val connectionHistoryAPI: ConnectionHistoryAPI): ViewModel() {
    /**
     * Set only with postValue from loadHistory and its listener, so observers see Loading, then
     * Success, APIError or NetworkError.
     */
    val items = MutableLiveData<ViewState<List<HistoryItem>>>()

    /**
     * Locale.US keeps the English AM/PM marker whatever the device locale is, and the pattern
     * gives a 12-hour clock with no leading zeros on month, day or hour.
     */
    private val dateFormat = SimpleDateFormat("M/d/yyyy h:mm a", Locale.US)

    /**
     * In every handled case the first extra is the bold-part resource, and any resolved values
     * follow it wrapped in string_format. Attribute names that are not handled give a body with a
     * null resource and no extras.
     */
    private fun getBody(history: ConnectionHistoryAPI.History, statuses: List<ConnectionHistoryAPI.ConnectionStatusDefinition>, roles: List<ConnectionHistoryAPI.ConnectionRoleDefinition>): Body {
        when (history.attrName) {
            ConnectionHistoryAttributeName.CONNECTION_RECEIVED -> {
                return Body(StringResource(R.string.history_connection_received_format), emptyList())
            }
            ConnectionHistoryAttributeName.CONNECTION_STATUS -> {
                // Values come either as an ordinal or as the enum name
                val oldStatus = history.previousValue?.toIntOrNull()?.let { ConnectionStatus.values()[it] } ?: ConnectionStatus.safeValueOf(history.previousValue ?: "")
                // A numeric string is used directly as an index into values(), so "2" selects the
                // third constant. Any other string goes to safeValueOf, and a null value is passed
                // to it as "".
                val newStatus = history.changedTo?.toIntOrNull()?.let { ConnectionStatus.values()[it] } ?: ConnectionStatus.safeValueOf(history.changedTo ?: "")
                // The display name comes from the server's status definitions. If no definition
                // matches, the name is null, its extra is left out, and the format string receives
                // "".
                val oldValue = statuses.find { it.value == oldStatus }?.displayName
                val newValue = statuses.find { it.value == newStatus }?.displayName
                // The extras shift when a value is missing. If oldValue is null, the extras are
                // only the bold part and newValue, so the new value moves into the second slot.
                val extras = arrayListOf<StringResource>()
                extras.add(StringResource(R.string.history_connection_status_bold_part))
                oldValue?.let {
                    extras.add(StringResource(R.string.string_format, it))
                }
                newValue?.let {
                    extras.add(StringResource(R.string.string_format, it))
                }
                return Body(StringResource(R.string.history_connection_status_format, oldValue
                        ?: "", newValue ?: ""), extras.toList())
            }
            ConnectionHistoryAttributeName.ROLE -> {
                // Values come either as an ordinal or as the enum name
                val oldRole =  history.previousValue?.toIntOrNull()?.let { ConnectionRole.values()[it] } ?: ConnectionRole.safeValueOf(history.previousValue ?: "")
                // Roles are resolved the same way as statuses, but against
                // connectionRoleDefinitions.
                val newRole =  history.changedTo?.toIntOrNull()?.let { ConnectionRole.values()[it] } ?: ConnectionRole.safeValueOf(history.changedTo ?: "")
                val oldValue = roles.find { it.value == oldRole }?.displayName
                val newValue = roles.find { it.value == newRole }?.displayName
                val extras = arrayListOf<StringResource>()
                extras.add(StringResource(R.string.history_role_bold_part))
                oldValue?.let {
                    extras.add(StringResource(R.string.string_format, it))
                }
                newValue?.let {
                    extras.add(StringResource(R.string.string_format, it))
                }
                return Body(StringResource(R.string.history_role_format, oldValue
                        ?: "", newValue ?: ""), extras.toList())
            }
            ConnectionHistoryAttributeName.TRANSACTION_REPORTED -> {
                val extras = arrayListOf<StringResource>()
                extras.add(StringResource(R.string.history_transaction_reported_bold_part))
                // The address is added as an extra only when it is present, while the format
                // string always receives it, or "" when it is null.
                history.propertyAddress?.let {
                    extras.add(StringResource(R.string.string_format, it))
                }
                return Body(StringResource(R.string.history_transaction_reported_format, history.propertyAddress
                        ?: ""), extras.toList())
            }
            ConnectionHistoryAttributeName.TRANSACTION_STATUS -> {
                // Transaction statuses are parsed only by name, with no ordinal path.
                // displayString gives an Int key into transactionStatusMap, and a missing key
                // gives "".
                val oldValueKey = ExpertsTransactionStatus.safeValueOf(history.previousValue ?: "").displayString()
                val oldValue = transactionStatusMap[oldValueKey] ?: ""
                val newValueKey = ExpertsTransactionStatus.safeValueOf(history.changedTo ?: "").displayString()
                val newValue = transactionStatusMap[newValueKey] ?: ""
                val extras = arrayListOf<StringResource>()
                // This case always produces four extras, even when the address or the status names
                // are empty.
                extras.add(StringResource(R.string.history_transaction_status_bold_part))
                extras.add(StringResource(R.string.string_format, history.propertyAddress
                        ?: ""))
                extras.add(StringResource(R.string.string_format, oldValue))
                extras.add(StringResource(R.string.string_format, newValue))

                return Body(StringResource(R.string.history_transaction_status_format, history.propertyAddress
                        ?: "", oldValue, newValue), extras.toList())
            }
            else -> {
                return Body(StringResource(null), emptyList())
            }
        }
    }

    /**
     * Public so the screen can call it again. Each call posts Loading again before the request
     * starts.
     */
    fun loadHistory() {
        items.postValue(ViewState.Loading())
        connectionHistoryAPI.loadConnectionHistory(id, object: Listener<ConnectionHistoryAPI.ConnectionHistoryData> {
            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                // Connectivity is checked when the error arrives: with a connection the state is
                // APIError, otherwise it is NetworkError.
                items.postValue(if (ConnectivityUtils.isConnected()) ViewState.APIError() else ViewState.NetworkError())
            }

            override fun onUpdate(data: ConnectionHistoryAPI.ConnectionHistoryData?) {
                // A null payload posts nothing, so items stays in Loading.
                if (data != null) {
                    // Active and inactive definitions are joined into one list for lookup, and
                    // either list may be null.
                    val statuses = (data.connectionStatuses?.activeStatuses ?: emptyList<ConnectionHistoryAPI.ConnectionStatusDefinition>()) + (data.connectionStatuses?.inactiveStatuses
                            ?: emptyList())
                    items.postValue(ViewState.Success(data.histories.map {
                        val body = getBody(it, statuses, data.connectionRoleDefinitions)
                        // Items keep the order of data.histories.
                        HistoryItem(body, dateFormat.format(it.createdAt))
                    }))
                }
            }
        })
    }

    /**
     * Kotlin runs initializers in textual order. This block comes after items and dateFormat so
     * that both already exist when loadHistory uses them.
     */
    init {
        loadHistory()
    }
}
