/*
 * Shows a swipe-refreshable list of transactions for a view model that is shared with the parent
 * fragment. onViewCreated wires the adapter, the refresh gesture and two observers. The view model
 * posts ViewState values, and render maps each one onto the visibility of the list, empty message,
 * loading and no-connection views. Item clicks go back to the view model as positions, and it
 * answers with a transaction id that the fragment uses to navigate.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.experts.ExpertsFragmentDirections
import com.galvedex.android.streeteasy.repositories.TransactionsAPI
import com.galvedex.android.streeteasy.repositories.TransactionsRepository

class TransactionsFragment : Fragment(R.layout.fragment_transactions) {
    companion object {
        fun newInstance() = TransactionsFragment()
    }

    /**
     * Scoped to requireParentFragment, so sibling fragments under the same parent get one instance
     * and its loaded list. The factory builds the view model reflectively through its
     * TransactionsAPI constructor, passing a new TransactionsRepository.
     */
    private val viewModel: TransactionsViewModel by viewModels(
        { requireParentFragment() },
        {
            // The provider calls this factory only when the parent has no instance yet, so the
            // view model's initial load runs once per parent rather than once per view.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                    modelClass.getConstructor(TransactionsAPI::class.java)
                        .newInstance(TransactionsRepository()) as T
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter reports only a position, and the view model resolves it against its own
        // stored list, so both must keep the same order.
        val adapter = TransactionsAdapter(object : TransactionsAdapter.TransactionItemListener {
            override fun onTransactionDetailsClick(position: Int) {
                viewModel.showTransactionDetails(position)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.transactions).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                viewModel.loadTransactions()
            }
        // Tied to viewLifecycleOwner, so observers are dropped with the view, and a recreated view
        // gets the latest posted state again.
        viewModel.displayModel.observe(viewLifecycleOwner, Observer {
            render(adapter, it)
        })
        viewModel.showTransactionDetailsEvent.observe(viewLifecycleOwner, Observer {
            // The id comes from showTransactionDetails, which posts only non-null ids of existing
            // positions.
            findNavController().navigate(ExpertsFragmentDirections.actionTransactionDetails(it, "", R.id.expertsFragment))
        })
    }

    /**
     * Every branch sets every container explicitly, so moving from any state to any other leaves
     * no view from the earlier state showing.
     */
    private fun render(adapter: TransactionsAdapter, state: ViewState<TransactionsDisplayModel>) {
        val rootView = requireView()
        when (state) {
            is ViewState.Success -> {
                adapter.submitList(state.data.items)
                rootView.findViewById<View>(R.id.transactions).visibility = View.VISIBLE
                // showNoTransactions is true only for an empty list, so an empty result still
                // shows the list container with the message alongside it.
                rootView.findViewById<View>(R.id.noTransactions).visibility = if (state.data.showNoTransactions) View.VISIBLE else View.GONE
                rootView.findViewById<View>(R.id.loadingContainer).visibility = View.GONE
                rootView.findViewById<View>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
                // Stops the pull-to-refresh spinner. Loading keeps the refresh layout visible, so
                // a swipe-triggered reload keeps its spinner until data arrives.
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                rootView.findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
            }
            is ViewState.Loading -> {
                rootView.findViewById<View>(R.id.transactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.noTransactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.loadingContainer).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
                rootView.findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
            }
            is ViewState.APIError -> {
                rootView.findViewById<View>(R.id.transactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.noTransactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.loadingContainer).visibility = View.GONE
                rootView.findViewById<View>(R.id.swipeRefreshLayout).visibility = View.GONE
                rootView.findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
            }
            is ViewState.NetworkError -> {
                rootView.findViewById<View>(R.id.transactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.noTransactions).visibility = View.GONE
                rootView.findViewById<View>(R.id.loadingContainer).visibility = View.GONE
                rootView.findViewById<View>(R.id.swipeRefreshLayout).visibility = View.GONE
                rootView.findViewById<View>(R.id.noConnectionLayout).visibility = View.VISIBLE
                // The retry button runs the same load as a swipe. Each time this state is
                // rendered, the listener is set again and replaces the previous one.
                rootView.findViewById<TextView>(R.id.tryAgain).setOnClickListener { viewModel.loadTransactions() }
            }
        }
    }
}
