/*
 * Shows the team as a swipe-to-refresh list and switches between list, loading, and no-connection
 * layouts based on the states a view model emits. The view model is scoped to the parent fragment,
 * so it and its loaded data are shared with that parent and outlive this fragment's views. Both a
 * refresh swipe and the try-again button call loadMyTeam. Each emitted ViewState either submits
 * rows to the adapter or changes which layouts are visible.
 */
package com.galvedex.android.streeteasy.industry.experts.teams

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.TeamsAPI
import com.galvedex.android.streeteasy.repositories.TeamsRepository

class TeamsFragment : Fragment(R.layout.fragment_teams) {

    /**
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    private val viewModel: TeamsViewModel by viewModels(ownerProducer = { requireParentFragment() },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // The factory finds a constructor taking exactly one TeamsAPI by reflection
                    // and passes it a new TeamsRepository; a view model class without that
                    // constructor throws NoSuchMethodException.
                    return modelClass.getConstructor(TeamsAPI::class.java)
                        .newInstance(
                            TeamsRepository()
                        )
                }
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val adapter = TeamsAdapter()
        requireView().findViewById<RecyclerView>(R.id.teamMembers).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.loadMyTeam()
        }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // requireView inside them has a view to return.
        viewModel.displayModel.observe(viewLifecycleOwner) { viewState: ViewState<List<AdapterItem>> ->
            when (viewState) {
                is ViewState.Success -> {
                    adapter.submitList(viewState.data)
                    requireView().findViewById<View>(R.id.teamMembers).isVisible = true
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isVisible = true
                    // The refresh spinner is cleared only on success, and Loading keeps the
                    // refresh layout visible so the spinner stays on screen.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    requireView().findViewById<View>(R.id.noConnectionLayout).isVisible = false
                }
                is ViewState.Loading -> {
                    requireView().findViewById<View>(R.id.teamMembers).isVisible = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isVisible = true
                    requireView().findViewById<View>(R.id.noConnectionLayout).isVisible = false
                }
                is ViewState.APIError -> {
                    requireView().findViewById<View>(R.id.teamMembers).isVisible = false
                    // An API error hides all three areas and shows no retry control.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isVisible = false
                    requireView().findViewById<View>(R.id.noConnectionLayout).isVisible = false
                }
                is ViewState.NetworkError -> {
                    requireView().findViewById<View>(R.id.teamMembers).isVisible = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isVisible = false
                    requireView().findViewById<View>(R.id.noConnectionLayout).isVisible = true
                    // The listener is set again on each network error, and each call replaces the
                    // previous listener.
                    requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener {
                        viewModel.loadMyTeam()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The fragment takes no arguments, so this simply builds an instance.
         */
        fun newInstance(): TeamsFragment {
            return TeamsFragment()
        }
    }
}
