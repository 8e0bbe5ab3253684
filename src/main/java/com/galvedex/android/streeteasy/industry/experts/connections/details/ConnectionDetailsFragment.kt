/*
 * Shows one connection's details as a RecyclerView list and turns each tap into a call on
 * ConnectionDetailsViewModel. The view model answers through LiveData streams that are observed
 * here and turned into navigation, outgoing intents or a confirmation dialog. The adapter
 * callbacks only forward to the view model, which decides what, if anything, to emit. The
 * display-state stream switches a loading indicator and hands item lists to the adapter. The
 * nested DividerDecorator reserves space for a horizontal divider and draws it between rows,
 * leaving out contact and section-separator rows.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.app.Dialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.ExpertsFragmentDirections
import com.galvedex.android.streeteasy.industry.extensions.call
import com.galvedex.android.streeteasy.industry.extensions.createListingDeeplinkFromURL
import com.galvedex.android.streeteasy.industry.extensions.launchFlagship
import com.galvedex.android.streeteasy.industry.extensions.sendEmail
import com.galvedex.android.streeteasy.industry.extensions.sendSmsMessage
import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionDetailsRepository
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository

class ConnectionDetailsFragment : Fragment(R.layout.fragment_connections_details) {

    /**
     * Holds the connection id and two flags from the navigation arguments; the view-model factory
     * below reads them.
     */
    private val connectionArgs: ConnectionDetailsFragmentArgs by navArgs()

    /**
     * The factory builds the view model by reflection and needs a public constructor taking
     * (String, boolean, boolean, ConnectionDetailsAPI, ConnectionsAPI) in that order; otherwise
     * getConstructor throws. Boolean::class.java is the primitive boolean type, so those
     * parameters must be non-nullable. The viewModels delegate calls the factory only when the
     * fragment's ViewModelStore has no instance, so the repositories are created once and kept
     * across configuration changes.
     */
    private val viewModel: ConnectionDetailsViewModel by viewModels { object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(
                String::class.java, Boolean::class.java, Boolean::class.java, ConnectionDetailsAPI::class.java, ConnectionsAPI::class.java
            ).newInstance(connectionArgs.connectionId, connectionArgs.dataChanged, connectionArgs.showNewTransactionDialog, ConnectionDetailsRepository(), ConnectionsRepository())
        }
    } }

    /**
     * Created with the fragment; its callbacks reach viewModel lazily, so the view model is only
     * built when a row is first tapped or onViewCreated runs.
     */
    private val adapter = ConnectionDetailsAdapter(object : ConnectionDetailsCallback {
        override fun openSearch(url: String) {
            viewModel.openSearch(url)
        }

        override fun openProperty(url: String, propertyId: String) {
            viewModel.openHDP(url, propertyId)
        }

        override fun contactCall() {
            viewModel.call()
        }

        override fun contactEmail() {
            viewModel.email()
        }

        override fun contactSMS() {
            viewModel.sendSms()
        }

        override fun editContact() {
            viewModel.showEditContact()
        }

        override fun changeRole() {
            viewModel.changeRole()
        }

        override fun showTransaction(transactionId: String) {
            viewModel.showTransaction(transactionId)
        }

        override fun viewHistory() {
            viewModel.showHistory()
        }

        override fun changeStatus() {
            viewModel.showUpdateStatuses()
        }

        override fun expandNotes() {
            viewModel.showAllNotes()
        }

        override fun collapseNotes() {
            viewModel.showFirstNoteOnly()
        }

        override fun showAttachment(id: String) {
            viewModel.showAttachment(id)
        }
    })

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any child screen logs the screen again.
        Analytics.trackScreen("/experts/connections/details", this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon and the system back button both go through
        // viewModel.onBackPressed, so the view model alone chooses the target that navigateUpEvent
        // reports.
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.connection_details_title)
            setNavigationOnClickListener {
                viewModel.onBackPressed()
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // while enabled it takes every back press from the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.connectionDetailsRecyclerView).apply {
            adapter = this@ConnectionDetailsFragment.adapter
            // Resolved with the fragment's theme; if context is null the theme passed is null.
            val newHorizontalDivider = this@ConnectionDetailsFragment.resources.getDrawable(R.drawable.horizontal_divider, this@ConnectionDetailsFragment.context?.theme)
            addItemDecoration(DividerDecorator(newHorizontalDivider))
        }

        // Only Loading and Success change the screen. Success hides the indicator before handing
        // the new item list to the adapter.
        viewModel.displayModel.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ViewState.Loading -> requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingIndicator).show()
                is ViewState.Success -> {
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingIndicator).hide()
                    adapter.submitList(event.data.items)
                }
            }
        }

        viewModel.changeRoleEvent.observe(viewLifecycleOwner) {
            // The attachments list is turned into an array for the navigation arguments.
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionUpdateConnectionRole(
                    it.id,
                    it.role,
                    it.attachments.toTypedArray(),
                    it.notes
                )
            )
        }

        viewModel.callEvent.observe(viewLifecycleOwner) {
            Intent().call(activity, it)
        }

        viewModel.openFlagshipEvent.observe(viewLifecycleOwner) { uri ->
            activity?.apply {
                // The flagship intent is launched only while an activity and its package manager
                // exist; otherwise the event is dropped.
                packageManager?.let { packageManager ->
                    Intent().launchFlagship(requireActivity(), uri, packageManager)
                }
            }
        }

        viewModel.openHDPEvent.observe(viewLifecycleOwner) {
            Intent().createListingDeeplinkFromURL(activity, it.url)
        }

        viewModel.sendSMSEvent.observe(viewLifecycleOwner) {
            // The message body is left empty, so only the recipient comes from the event.
            Intent().sendSmsMessage(activity, it, "")
        }

        viewModel.emailEvent.observe(viewLifecycleOwner) {
            // The event value fills the second argument; the other text arguments are empty.
            Intent().sendEmail(activity, "", it, "")
        }

        viewModel.showUpdateStatusesEvent.observe(viewLifecycleOwner) {
            // Passes this fragment's destination id along with the connection's id, status and
            // role.
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionUpdateStatus(
                    it.id,
                    it.status,
                    R.id.connectionDetailsFragment,
                    it.role
                )
            )
        }

        viewModel.showAddNoteEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionAddNote(
                    it
                )
            )
        }

        viewModel.showEditContactEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionEditContact(
                    it.id,
                    it.name,
                    it.email,
                    it.phone
                )
            )
        }

        viewModel.showHistoryEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionHistory(it)
            )
        }

        viewModel.showAttachmentEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                RootNavGraphDirections.actionDocumentPreview(it.filename, it.fullPath, false, it.fileType)
            )
        }

        viewModel.navigateUpEvent.observe(viewLifecycleOwner) {
            // true jumps to the experts screen through an explicit action; false pops back one
            // destination.
            if (it) {
                findNavController().navigate(ConnectionDetailsFragmentDirections.actionExperts())
            } else {
                findNavController().navigateUp()
            }
        }

        viewModel.showTransactionDetailsEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ConnectionDetailsFragmentDirections.actionTransactionDetails(
                    it.transactionId,
                    it.connectionId,
                    R.id.connectionDetailsFragment
                )
            )
        }

        // Builds a new dialog for each event. The lifecycle observer dismisses it when the view is
        // destroyed, so the dialog window does not outlive the fragment's view.
        viewModel.showNewTransactionDialogEvent.observe(viewLifecycleOwner) { connectionId ->
            val dialog = Dialog(requireContext())
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    dialog.dismiss()
                }
            })
            dialog.setContentView(R.layout.dialog_new_transaction)
            dialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.newTransaction).setOnClickListener {
                dialog.dismiss()
                // The status change is requested before navigating. The transaction screen is
                // opened through the experts graph's action with an empty transaction id and this
                // connection's id.
                viewModel.updateToInContractStatus()
                findNavController().navigate(
                    ExpertsFragmentDirections.actionTransactionDetails(
                        "",
                        connectionId,
                        R.id.connectionDetailsFragment
                    )
                )
            }
            dialog.show()
        }

    }

    /**
     * Pairs a top offset in getItemOffsets with drawing in onDrawOver, so each divider fills the
     * gap reserved above the row that follows it.
     */
    class DividerDecorator(
        val divider: Drawable
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Contact and section-separator rows get no top offset; every other row gets a top gap
            // equal to the divider's intrinsic height.
            if (parent.findContainingViewHolder(view) is ConnectionDetailsAdapter.ContactViewHolder || parent.findContainingViewHolder(view) is ConnectionDetailsAdapter.SectionSeparatorViewHolder) {
                // don't show divider for these
            } else {
                outRect.top = divider.intrinsicHeight
            }
        }

        /**
         * Draws after the children, so dividers paint over row content wherever offsets and bounds
         * overlap.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            // Starts at index 1, so nothing is drawn below the first attached child. childCount
            // counts only attached views, not adapter items.
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                // Separator rows get no divider below them.
                if (parent.findContainingViewHolder(child) is ConnectionDetailsAdapter.SectionSeparatorViewHolder) {
                    continue
                }
                // Example: a child whose bottom is 300 with a 2px drawable gets bounds 300–302,
                // matching the 2px top offset of the next non-contact row.
                val dividerTop = child.bottom
                val dividerBottom = dividerTop + divider.intrinsicHeight

                // The divider is inset horizontally by the child's start and end padding.
                divider.setBounds(
                    child.paddingStart, dividerTop, child.width - child.paddingEnd, dividerBottom
                )
                divider.draw(c)
            }
        }
    }
}
