/*
 * Loads connections page by page for the paged list, keyed by page numbers that start at 1. Each
 * request is built from the view model's current statuses, filter text, sort and assignee, and the
 * view model turns the returned connections and role definitions into adapter items. loadInitial
 * posts a loading state, fetches page 1 and stores the active and inactive statuses; loadAfter
 * fetches the later pages. Both load paths post an error state on failure and a success display
 * model with totalCount on success, and hand on a next key only while rows remain, so the list
 * grows only forward.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import androidx.paging.PageKeyedDataSource

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class ConnectionsDataSource constructor(
    private val viewModel: ConnectionsViewModel,
    private val connectionsAPI: ConnectionsAPI
) : PageKeyedDataSource<Int, AdapterItem>() {

    /**
     * An empty filter is sent as ALL_FILTERS_FILTER, so the request never carries an empty filter
     * string.
     */
    private val filterText: String
        get() = if (viewModel.filterText.isEmpty()) ALL_FILTERS_FILTER else viewModel.filterText

    /**
     * params.key is the page number handed on by the previous load, starting at 2 after
     * loadInitial.
     */
    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, AdapterItem>) {
        // The page number is params.key with requestedLoadSize rows per page, and an empty
        // assigneeId is sent as null.
        connectionsAPI.getConnections(
            viewModel.allSelectedStatuses().toList(),
            filterText,
            viewModel.sort.sortId,
            params.key, params.requestedLoadSize, viewModel.assigneeId.ifEmpty { null },
            object : Listener<ConnectionsAPI.Connections> {
                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    // postValue can be called from any thread; the state is APIError when the
                    // device is connected and NetworkError otherwise.
                    viewModel.displayModel.postValue(
                        if (ConnectivityUtils.isConnected()) {
                            ViewState.APIError()
                        } else {
                            ViewState.NetworkError()
                        }
                    )
                }

                override fun onUpdate(connections: ConnectionsAPI.Connections?) {
                    // A null response counts as zero total rows.
                    viewModel.createSuccessConnectionsDisplayModel(connections?.totalCount ?: 0)

                    val connectionsResult = connections?.connections ?: emptyList()

                    // Another page is keyed only while the rows loaded up to this page stay below
                    // totalCount. A null key stops further loads.
                    if ((params.key - 1) * params.requestedLoadSize + connectionsResult.size < (connections?.totalCount ?: 0)) {
                        // E.g. key 3, load size 20 and 15 rows give 40 + 15 = 55; with totalCount
                        // 60 the next key is 4, with totalCount 55 paging stops.
                        callback.onResult(
                            viewModel.adapterItems(
                                connectionsResult,
                                connections?.roleDefinitions ?: emptyList()
                            ),
                            params.key + 1
                        )
                    } else {
                        // All rows up to totalCount are loaded, so a null next key ends loadAfter
                        // calls.
                        callback.onResult(
                            viewModel.adapterItems(
                                connectionsResult,
                                connections?.roleDefinitions ?: emptyList()
                            ),
                            null
                        )
                    }
                }
            }
        )
    }

    /**
     * Nothing lies before the first page, whose previous key is null.
     */
    override fun loadBefore(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, AdapterItem>) {
        // do nothing
    }

    /**
     * Always requests page 1, whatever initial key the paged list asks for.
     */
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, AdapterItem>) {
        viewModel.displayModel.postValue(ViewState.Loading())
        connectionsAPI.getConnections(
            viewModel.allSelectedStatuses().toList(),
            filterText,
            viewModel.sort.sortId, 1, params.requestedLoadSize,
            viewModel.assigneeId.ifEmpty { null },
            object : Listener<ConnectionsAPI.Connections> {
                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    viewModel.displayModel.postValue(
                        if (ConnectivityUtils.isConnected()) {
                            ViewState.APIError()
                        } else {
                            ViewState.NetworkError()
                        }
                    )
                }

                override fun onUpdate(connections: ConnectionsAPI.Connections?) {
                    // The status lists are replaced only from the first page, with empty lists for
                    // a null response.
                    viewModel.activeStatuses = connections?.activeStatuses ?: emptyList()
                    viewModel.inactiveStatuses = connections?.inactiveStatuses ?: emptyList()
                    viewModel.createSuccessConnectionsDisplayModel(connections?.totalCount ?: 0)
                    // Passing position 0 and totalCount tells the paged list its full size; e.g.
                    // 20 rows of 55 give next key 2, while 55 of 55 give null and no further
                    // loads.
                    callback.onResult(
                        viewModel.adapterItems(
                            connections?.connections ?: emptyList(),
                            connections?.roleDefinitions ?: emptyList()
                        ),
                        0,
                        connections?.totalCount ?: 0, null,
                        if ((connections?.connections?.size ?: 0) < (connections?.totalCount ?: 0)) {
                            2
                        } else {
                            null
                        }
                    )
                }
            }
        )
    }

    companion object {
        private const val ALL_FILTERS_FILTER = "*"
    }
}
