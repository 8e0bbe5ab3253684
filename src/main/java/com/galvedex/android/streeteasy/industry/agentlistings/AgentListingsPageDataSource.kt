/*
 * Feeds a paged list with one agent's sale or rental listings, keyed by 1-based page number and
 * loaded only forward. loadInitial fetches page 1 and passes on key 2, and loadAfter fetches
 * params.key and passes on key + 1 while the response reports another page. Every request rebuilds
 * its query from the view model's current filters, search text and sort. Loading, error and
 * success states are sent to the view model through postValue, so the API callbacks may come from
 * any thread. For a listing context other than SALE or RENTAL, no request is made and the paging
 * callback is never called.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import androidx.paging.PageKeyedDataSource
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ListingSearchOrder
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

/**
 * Provides AgentListings to paginated queries.
 *
 * Pages are loaded through [agentListingsAPI] using the filters and sort of [viewModel].
 * We communicate to our parent [viewModel] about success or failure.
 *
 */
class AgentListingsPageDataSource constructor(
  private val viewModel: AgentListingsPageViewModel,
  private val listingContext: ListingContext,
  private val agentListingsAPI: AgentListingsAPI
) : PageKeyedDataSource<Int, AdapterItem>() {

  /**
   * Takes [viewModel.currentFilters] and [viewModel.filterText] and turns them into a query string.
   * With no filters selected all statuses are queried.
   *
   * @return the query
   */
  private fun getQuery(): String {
    // For example, filters [open, draft] with text "loft" give
    // "status:open,draft|description:loft", and no filters with text "loft" give ALL_STATUSES
    // followed by "|description:loft".
    return if (viewModel.currentFilters.isEmpty() && viewModel.filterText.isEmpty()) {
      ALL_STATUSES
    } else if (viewModel.currentFilters.isEmpty() && viewModel.filterText.isNotEmpty()) {
      "$ALL_STATUSES|description:${viewModel.filterText}"
    } else if (viewModel.currentFilters.isNotEmpty() && viewModel.filterText.isEmpty()) {
      "status:${viewModel.currentFilters.joinToString(",")}"
    } else {
      "status:${viewModel.currentFilters.joinToString(",")}|description:${viewModel.filterText}"
    }
  }

  /**
   * Unlike loadInitial, this does not post Loading first, so the display state stays as it was
   * while later pages load.
   */
  override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, AdapterItem>) {
    val listener = object : Listener<AgentListingsAPI.AgentListingsPage> {
      override fun onError(errors: List<ApiError>) {
        super.onError(errors)
        // Show error
        viewModel.listingsDisplayModel.postValue(
          if (ConnectivityUtils.isConnected()) ViewState.APIError() else ViewState.NetworkError()
        )
      }

      override fun onUpdate(response: AgentListingsAPI.AgentListingsPage?) {
        // A null response or count is reported as 0 listings.
        viewModel.updateListingsSuccess(response?.totalCount ?: 0)
        // Finally give data to the displayer
        callback.onResult(viewModel.adapterItems(response?.listings ?: emptyList()), if (response?.hasNextPage == true) params.key + 1 else null)
      }
    }

    // The else branch makes no request and never calls the callback, so paging stops after the
    // pages already loaded.
    when (listingContext) {
      ListingContext.SALE -> {
        agentListingsAPI.getAgentSales(getQuery(), ListingSearchOrder.safeValueOf(viewModel.getSort().sortId), params.key, params.requestedLoadSize, listener)
      }
      ListingContext.RENTAL -> {
        agentListingsAPI.getAgentRentals(getQuery(), ListingSearchOrder.safeValueOf(viewModel.getSort().sortId), params.key, params.requestedLoadSize, listener)
      }
      else -> {
        // Don't do anything
      }
    }
  }

  /**
   * The callback is never called, and the first page is always page 1, so nothing is ever placed
   * before it.
   */
  override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, AdapterItem>) {
    // Pages are only loaded forward
  }

  override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, AdapterItem>) {
    // Start off on Loading
    viewModel.listingsDisplayModel.postValue(ViewState.Loading())
    val listener = object : Listener<AgentListingsAPI.AgentListingsPage> {
      override fun onError(errors: List<ApiError>) {
        super.onError(errors)
        // Show error
        viewModel.listingsDisplayModel.postValue(
          if (ConnectivityUtils.isConnected()) ViewState.APIError() else ViewState.NetworkError()
        )
      }

      override fun onUpdate(response: AgentListingsAPI.AgentListingsPage?) {
        viewModel.updateListingsSuccess(response?.totalCount ?: 0)
        // Finally give data to the displayer
        callback.onResult(viewModel.adapterItems(response?.listings ?: emptyList()), 0, (response?.totalCount?.takeIf { it > 0 } ?: 1), null, if (response?.hasNextPage == true) 2 else null)
      }
    }

    when (listingContext) {
      ListingContext.SALE -> {
        // The page number is fixed at 1 here, while requestedLoadSize from the pager is used as
        // the page size.
        agentListingsAPI.getAgentSales(getQuery(), ListingSearchOrder.safeValueOf(viewModel.getSort().sortId), 1, params.requestedLoadSize, listener)
      }
      ListingContext.RENTAL -> {
        agentListingsAPI.getAgentRentals(getQuery(), ListingSearchOrder.safeValueOf(viewModel.getSort().sortId), 1, params.requestedLoadSize, listener)
      }
      else -> {
        // Don't do anything
      }
    }
  }

  companion object {
    /**
     * Used whenever no status filter is selected, so "all" means exactly these five statuses.
     */
    private const val ALL_STATUSES = "status:draft,awaiting_approval,in_review,open,in_contract"
  }
}
