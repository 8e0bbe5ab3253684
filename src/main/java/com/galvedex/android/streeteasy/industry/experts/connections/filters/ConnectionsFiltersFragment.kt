/*
 * Runs the filter picker screen. It builds its view model from the navigation arguments, shows the
 * header and rows that the view model publishes, and passes row toggles and the toolbar apply
 * action on to it. When the view model sends its apply event, the chosen filters go back to the
 * previous screen, and the screen closes. The result key depends on whether the active or the
 * inactive list was being filtered.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.filters

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesRepository

class ConnectionsFiltersFragment : Fragment(R.layout.fragment_connections_filters) {
    private val args: ConnectionsFiltersFragmentArgs by navArgs()
    /**
     * The factory finds the constructor by reflection. The view model must declare exactly a
     * primitive boolean, a String array and a ConnectionStatusesAPI parameter, in that order, or
     * creation fails the first time viewModel is read.
     */
    private val viewModel: ConnectionsFiltersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(
                        Boolean::class.javaPrimitiveType,
                        Array<String>::class.java,
                        ConnectionStatusesAPI::class.java
                ).newInstance(
                        args.isActive,
                        args.selectedFilters,
                        ConnectionStatusesRepository()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("/experts/connections/filters", this::class.java.simpleName)
    }

    /**
     * This is built with the fragment, but the listener only reads viewModel when a row is
     * toggled.
     */
    private val adapter = ConnectionsFiltersAdapter(object : ConnectionsFiltersAdapter.ConnectionFilterItemListener {
        override fun onFilterToggle(id: String) {
            viewModel.toggleStatus(id)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.title_connections_filters)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { findNavController().navigateUp() }

            inflateMenu(R.menu.actions_connections_filters)
            // Returns true for every menu item, so each click counts as handled even when it is
            // not the apply action.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.actionApply) {
                    viewModel.applyFilters()
                }
                true
            }
        }

        requireView().findViewById<RecyclerView>(R.id.filters).adapter = adapter

        viewModel.displayModel.observe(viewLifecycleOwner) {
            // Only a successful state updates the screen; any other state leaves the header and
            // rows as they were.
            when (it) {
                is ViewState.Success -> with(it.data) {
                    requireView().findViewById<TextView>(R.id.header).setText(header)
                    adapter.items = filterItems
                }
            }
        }

        viewModel.applyFiltersEvent.observe(viewLifecycleOwner) {
            setNavigationResult(if(args.isActive) "RESULT_ACTIVE_FILTERS" else "RESULT_INACTIVE_FILTERS", it)
            // The result is set before leaving, so it is already in place when the previous screen
            // is shown again.
            findNavController().navigateUp()
        }
    }
}
