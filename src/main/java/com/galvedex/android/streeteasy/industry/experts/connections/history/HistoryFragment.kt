/*
 * Shows a connection's history list and lets the user close the screen or pull to refresh. A
 * custom factory builds the view model from three things: the navigation argument's connection id,
 * a map of transaction-status string ids to their resolved text, and a repository. onViewCreated
 * wires up the toolbar and adapter, then observes the view model's items. It toggles the loading
 * indicator and refresh spinner, and hands each successful list to the adapter.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.ConnectionHistoryAPI
import com.galvedex.android.streeteasy.repositories.ConnectionHistoryRepository
import kotlinx.android.synthetic.main.fragment_history.*

class HistoryFragment : Fragment(R.layout.fragment_history) {

  private val args: HistoryFragmentArgs by navArgs()

  private val viewModel: HistoryViewModel by viewModels {
    object : ViewModelProvider.Factory {
      /**
       * Reflection looks up a constructor that takes exactly String, Map and ConnectionHistoryAPI,
       * in that order, and mismatched parameters fail at creation time. The status texts are
       * resolved here with the fragment's getString before they are passed in.
       */
      override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        modelClass.getConstructor(
          String::class.java,
          Map::class.java,
          ConnectionHistoryAPI::class.java
        ).newInstance(
          args.connectionId,
          mapOf(
            R.string.transaction_status_in_contract to getString(R.string.transaction_status_in_contract),
            R.string.transaction_status_renegotiating to getString(R.string.transaction_status_renegotiating),
            R.string.transaction_status_sale_closed to getString(R.string.transaction_status_sale_closed),
            R.string.transaction_status_deal_lost to getString(R.string.transaction_status_deal_lost)
          ),
          ConnectionHistoryRepository()
        )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    toolbar.setNavigationIcon(R.drawable.ic_close)
    toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    toolbar.setTitle(R.string.title_history)
    // A pull-to-refresh reloads through the same view model, and the spinner stays visible until
    // the observer below sees a non-loading state.
    swipeRefreshLayout.setOnRefreshListener { viewModel.loadHistory() }
    val adapter = HistoryAdapter()
    history.adapter = adapter

    viewModel.items.observe(viewLifecycleOwner, Observer {
      when (it) {
        is ViewState.Loading -> loadingIndicator.visibility = View.VISIBLE
        is ViewState.Success -> {
          loadingIndicator.visibility = View.GONE
          swipeRefreshLayout.isRefreshing = false
          adapter.submitList(it.data)
        }
        else -> {
          swipeRefreshLayout.isRefreshing = false
          loadingIndicator.visibility = View.GONE
        }
      }
    })
  }
}
