/*
 * Shows the list of connection statuses for one connection and lets the user pick a new one and
 * submit it. The view model is built by reflection from the navigation arguments and three
 * repositories. Toolbar, list and button clicks are forwarded to that view model. The fragment
 * then observes its display models to redraw the list, enable the button and run the loading
 * animation. One-shot events navigate back to the connections list or the connection details, each
 * followed by a refresh of the activity-wide new-connection count, or open the role definitions
 * screen.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.udpatestatus

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.industry.MainViewModel
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionRolesRepository
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionStatusesRepository
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository

internal class UpdateConnectionStatusFragment :
    Fragment(R.layout.fragment_update_connection_status) {

    /**
     * Read lazily from the fragment's arguments bundle; it is first touched inside the factory
     * below, when the view model is first requested.
     */
    private val args: UpdateConnectionStatusFragmentArgs by navArgs()

    private val viewModel by viewModels<UpdateConnectionStatusViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // getConstructor needs a public constructor whose parameter types match this list
                // exactly and in this order; a change to the view model's constructor shows up
                // only at runtime, as NoSuchMethodException. Int::class.java is the primitive int
                // class, so the matching parameter must be a non-null Int.
                return modelClass.getConstructor(
                    String::class.java,
                    Int::class.java,
                    ConnectionStatus::class.java,
                    ConnectionRole::class.java,
                    ConnectionRolesAPI::class.java,
                    ConnectionStatusesAPI::class.java,
                    ConnectionsAPI::class.java,
                ).newInstance(
                    args.id,
                    args.sourceFragmentId,
                    args.currentStatus,
                    args.role,
                    ConnectionRolesRepository(),
                    ConnectionStatusesRepository(),
                    ConnectionsRepository(),
                )
            }
        }
    }

    /**
     * Scoped to the activity, so it is shared with the other fragments of that activity; here it
     * is only used to refresh the new-connection count after a status change.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onResume() {
        super.onResume()

        // Sent from onResume rather than onViewCreated, so each return to this screen is tracked
        // again, not only the first creation of its view.
        Analytics.trackScreen(
            "/experts/connections/update_status",
            UpdateConnectionStatusFragment::class.java.simpleName,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() returns the same view as the view parameter, since it is called after the
        // view exists.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.title_update_connection_status)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.actions_update_connection_status)
        // Returns true for every menu item, so clicks are consumed even for ids other than
        // actionInfo.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.actionInfo) {
                viewModel.showRoleDefinitions()
            }
            true
        }
        // The adapter only reports which status was toggled; the selection itself is kept by the
        // view model and comes back through the display-model observer below.
        val adapter = UpdateConnectionStatusAdapter(
            object :
                UpdateConnectionStatusAdapter.UpdateConnectionStatusItemListener {
                override fun onStatusToggle(id: String) {
                    viewModel.selectStatus(id)
                }
            },
        )
        requireView().findViewById<RecyclerView>(R.id.statuses).adapter = adapter
        requireView().findViewById<Button>(R.id.updateStatusCTA).setOnClickListener {
            viewModel.updateStatus()
        }

        // Items and the button's enabled state come from the same model, so the list and the
        // button cannot get out of step; the viewLifecycleOwner stops delivery once this view is
        // destroyed.
        viewModel.updateConnectionStatusDisplayModel.observe(viewLifecycleOwner) { model ->
            adapter.items = model.adapterItems
            requireView().findViewById<Button>(R.id.updateStatusCTA).isEnabled =
                model.updateCTAEnabled
        }

        viewModel.updateCTADisplayModel.observe(viewLifecycleOwner) { state ->
            val ellipsisView = requireView().findViewById<AnimatedEllipsisView>(
                R.id.updateStatusLoading,
            )
            // Only Loading runs the animation; every other state, success or error, stops it.
            if (state is ViewState.Loading) {
                ellipsisView.startAnimation()
            } else {
                ellipsisView.stopAnimation()
            }
        }

        // Inside this lambda, args is the event payload and hides the fragment's navigation args
        // property.
        viewModel.popBackToConnectionsAndRefreshEvent.observe(
            viewLifecycleOwner,
            { args ->
                findNavController().navigate(
                    UpdateConnectionStatusFragmentDirections.actionExperts(
                        args.connectionId,
                        args.showNewTransactionDialog,
                    ),
                )
                mainViewModel.updateNewConnectionCount()
            },
        )

        // Same sequence as the event above, but it goes to the details screen of the connection
        // instead of the experts list.
        viewModel.popBackToConnectionsDetailsEvent.observe(
            viewLifecycleOwner,
            { args ->
                findNavController().navigate(
                    UpdateConnectionStatusFragmentDirections.actionConnectionDetails(
                        args.connectionId,
                        true,
                        args.showNewTransactionDialog,
                    ),
                )
                mainViewModel.updateNewConnectionCount()
            },
        )

        viewModel.showRoleDefinitionsEvent.observe(
            viewLifecycleOwner,
            {
                findNavController().navigate(
                    UpdateConnectionStatusFragmentDirections
                        .actionRoleDefinitions(),
                )
            },
        )
    }
}
