/*
 * Loads connection-status definitions, tracks which statuses are selected, and publishes a display
 * model plus the chosen ids. Construction posts Loading and starts the fetch. Success stores both
 * lists, seeds the selection map and posts Success, while failure posts APIError. toggleStatus
 * then edits the map and republishes, and applyFilters emits the ids marked true.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesAPI

class ConnectionsFiltersViewModel(
    private val isActive: Boolean,
    private val selectedFilters: Array<String>,
    connectionStatusesAPI: ConnectionStatusesAPI
) : ViewModel() {

    companion object {
        /**
         * Id of the synthetic first row; toggleStatus treats it as a bulk switch rather than a key
         * in the selection map.
         */
        private const val FILTER_ALL_ID = "all"
    }

    val displayModel = MutableLiveData<ViewState<ConnectionsFiltersDisplayModel>>()
    val applyFiltersEvent = LiveEvent<Array<String>>()

    /**
     * Keys are the raw values of the list chosen by isActive, and true means selected;
     * setupInitialSelectedFilters replaces the whole map.
     */
    private var selectedFiltersMap: MutableMap<String, Boolean> = mutableMapOf()
    private var activeStatuses: List<ConnectionStatusesAPI.ConnectionStatusDefinition> = listOf()
    private var inactiveStatuses: List<ConnectionStatusesAPI.ConnectionStatusDefinition> = listOf()

    init {
        displayModel.postValue(ViewState.Loading())
        connectionStatusesAPI.getConnectionStatuses(object : Listener<ConnectionStatusesAPI.ConnectionStatuses> {
            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                displayModel.postValue(ViewState.APIError())
            }

            override fun onUpdate(result: ConnectionStatusesAPI.ConnectionStatuses?) {
                // A null result falls back to empty lists, which leaves the map empty and the
                // screen with only the all row.
                setActiveStatuses(result?.activeStatuses ?: listOf())
                setInactiveStatuses(result?.inactiveStatuses ?: listOf())
                updateDisplayModel()
            }
        })
    }

    private fun getAllFiltersIds(): List<String> {
        return if (isActive) {
            activeStatuses.map { it.value }
        } else {
            inactiveStatuses.map { it.value }
        }.map { it.rawValue() }
    }

    private fun setActiveStatuses(value: List<ConnectionStatusesAPI.ConnectionStatusDefinition>) {
        activeStatuses = value
        setupInitialSelectedFilters()
    }

    private fun setInactiveStatuses(value: List<ConnectionStatusesAPI.ConnectionStatusDefinition>) {
        inactiveStatuses = value
        setupInitialSelectedFilters()
    }

    private fun setupInitialSelectedFilters() {
        // Rebuilds from scratch, so any toggles are discarded; an id starts selected only when it
        // appears in the constructor's selectedFilters.
        selectedFiltersMap = getAllFiltersIds()
            .map { it to selectedFilters.contains(it) }
            .toMap()
            .toMutableMap()
    }

    private fun updateDisplayModel() {
        // The all row is selected when every map value is true, which also holds for an empty map.
        // Each status row's label comes from whichever list has a matching raw value, or else an
        // empty string.
        displayModel.postValue(
            ViewState.Success(
                ConnectionsFiltersDisplayModel(
                    header = if (isActive) {
                        R.string.connections_filter_active_header
                    } else {
                        R.string.connections_filter_inactive_header
                    },
                    filterItems = listOf(
                        FilterItem(
                            id = FILTER_ALL_ID,
                            addIndent = false,
                            text = StringResource(R.string.all),
                            isSelected = selectedFiltersMap.values.all { selected -> selected }
                        )
                    ) + getAllFiltersIds().map { id ->
                        FilterItem(
                            id = id,
                            addIndent = true,
                            text = StringResource(
                                R.string.connections_filter_label,
                                (activeStatuses + inactiveStatuses).find { it.value.rawValue() == id }?.displayName
                                    ?: ""
                            ),
                            isSelected = selectedFiltersMap[id] == true
                        )
                    }
                )
            )
        )
    }

    fun applyFilters() {
        // Emits only the ids currently true, in map order, or an empty array when nothing is
        // selected.
        applyFiltersEvent.postValue(
            selectedFiltersMap.filterValues { selected -> selected }.keys.toTypedArray()
        )
    }

    fun toggleStatus(id: String) {
        if (id == FILTER_ALL_ID) {
            // Selecting "all" flips every filter to the opposite of the current all-selected state
            val previousState = selectedFiltersMap.values.all { selected -> selected }
            // toMap with a destination writes into selectedFiltersMap itself. For example, with 2
            // of 3 selected, previousState is false, so all 3 become true, and a second tap clears
            // all 3.
            getAllFiltersIds().map { it to !previousState }.toMap(selectedFiltersMap)
        } else {
            val previousState = selectedFiltersMap[id]
            // Only an explicit false becomes true; true becomes false, and an id missing from the
            // map is added as false.
            selectedFiltersMap[id] = previousState == false
        }
        updateDisplayModel()
    }
}
