/*
 * Shows a screen where the user picks a role for a connection and submits it. The fragment only
 * forwards taps to UpdateRoleViewModel and draws what it emits. The model LiveData drives the six
 * role rows and the submit button. Three one-shot event streams show an error dialog, go to
 * connection details, or open the existing-connection screen. The view model is built from the
 * navigation arguments plus a new ConnectionsRepository, so those arguments must be readable the
 * first time viewModel is touched.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.updaterole

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.utils.debounceClick
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository

class UpdateRoleFragment : Fragment(R.layout.fragment_update_connection_role) {
    /**
     * Read lazily from the fragment's arguments bundle through UpdateRoleFragmentArgs.fromBundle,
     * which throws if id, role or attachments are missing.
     */
    private val args: UpdateRoleFragmentArgs by navArgs()

    // Builds the view model reflectively from the navigation arguments
    private val viewModel: UpdateRoleViewModel by viewModels {
        // The factory runs only when no UpdateRoleViewModel is already stored for this fragment,
        // so a configuration change keeps the existing instance and its repository. getConstructor
        // needs an exact match on these five parameter types in this order. If the view model's
        // constructor changes, the mismatch shows up as a NoSuchMethodException at the first
        // viewModel access, not at compile time.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getConstructor(
                String::class.java,
                ConnectionRole::class.java,
                Array<String>::class.java,
                String::class.java,
                ConnectionsAPI::class.java,
            ).newInstance(
                args.id,
                args.role,
                args.attachments,
                args.notes,
                ConnectionsRepository(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Menu, close icon and title are applied each time the view is created, on the toolbar
        // found in that new view.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.actions_update_connection_role)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setTitle(R.string.title_update_connection_role)
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }
        // Any menu item opens the role definition screen, since the item id is not checked;
        // returning true marks the click as handled.
        toolbar.setOnMenuItemClickListener {
            toolbar.findNavController().navigate(R.id.connectionRoleDefinitionFragment)
            true
        }

        // Row taps only notify the view model. A CheckedTextView does not toggle itself on click,
        // so the check marks change only when a Success state is drawn below.
        requireView().findViewById<CheckedTextView>(R.id.buyer).setOnClickListener {
            viewModel.selectBuyer()
        }
        requireView().findViewById<CheckedTextView>(R.id.seller).setOnClickListener {
            viewModel.selectSeller()
        }
        requireView().findViewById<CheckedTextView>(R.id.renter).setOnClickListener {
            viewModel.selectRenter()
        }
        requireView().findViewById<CheckedTextView>(R.id.agent).setOnClickListener {
            viewModel.selectAgent()
        }
        requireView().findViewById<CheckedTextView>(R.id.spam).setOnClickListener {
            viewModel.selectSpam()
        }
        requireView().findViewById<CheckedTextView>(R.id.existingConnection).setOnClickListener {
            viewModel.selectExistingConnection()
        }
        val updateRoleCTA = requireView().findViewById<View>(R.id.updateRoleCTA)
        updateRoleCTA.debounceClick(lifecycleScope) {
            viewModel.submitRole()
        }

        // Loading only disables the submit button. Success rewrites both the label and the checked
        // flag of all six rows and sets the button from ctaEnabled, so each emission redraws every
        // row from the view model. Observing with viewLifecycleOwner stops updates once the view
        // is destroyed.
        viewModel.model.observe(
            viewLifecycleOwner
        ) { state ->
            when (state) {
                is ViewState.Loading -> {
                    requireView().findViewById<TextView>(R.id.updateRoleCTA).isEnabled = false
                }
                is ViewState.Success -> {
                    val existingConnection = requireView().findViewById<View>(R.id.existingConnection)
                    existingConnection.updateCheckBox(
                        R.string.connection_role_existing_connection,
                        state.data.existingConnectionChecked,
                    )
                    val spam = requireView().findViewById<View>(R.id.spam)
                    spam.updateCheckBox(
                        R.string.connection_role_spam,
                        state.data.spamChecked,
                    )
                    val agent = requireView().findViewById<View>(R.id.agent)
                    agent.updateCheckBox(
                        R.string.connection_role_agent,
                        state.data.agentChecked,
                    )
                    val renter = requireView().findViewById<View>(R.id.renter)
                    renter.updateCheckBox(
                        R.string.connection_role_renter,
                        state.data.renterChecked,
                    )
                    val seller = requireView().findViewById<View>(R.id.seller)
                    seller.updateCheckBox(
                        R.string.connection_role_seller,
                        state.data.sellerChecked,
                    )
                    val buyer = requireView().findViewById<View>(R.id.buyer)
                    buyer.updateCheckBox(
                        R.string.connection_role_buyer,
                        state.data.buyerChecked,
                    )
                    requireView().findViewById<TextView>(R.id.updateRoleCTA).isEnabled =
                        state.data.ctaEnabled
                }
            }
        }

        // Each error opens its own dialog, which the OK button closes.
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            MaterialAlertDialogBuilder(view.context)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        // Navigates forward to connection details with the emitted id and true as the second
        // argument, rather than popping this screen.
        viewModel.navigateBackAndRefreshEvent.observe(viewLifecycleOwner) { id ->
            findNavController().navigate(UpdateRoleFragmentDirections.actionConnectionDetails(id, true))
        }

        // The emitted attachments are turned into an array with toTypedArray for the action's
        // array argument.
        viewModel.showExistingConnectionEvent.observe(viewLifecycleOwner) { arguments ->
            findNavController().navigate(UpdateRoleFragmentDirections.actionExistingConnection(arguments.id, arguments.attachments.toTypedArray(), arguments.notes))
        }
    }

    /**
     * Casts to CheckedTextView, so calling it on any other view type throws ClassCastException.
     * Both the string resource and the checked flag are set on every call.
     */
    private fun View.updateCheckBox(@StringRes value: Int, isChecked: Boolean) {
        val checkedTextView = this as CheckedTextView
        checkedTextView.setText(value)
        checkedTextView.isChecked = isChecked
    }
}
