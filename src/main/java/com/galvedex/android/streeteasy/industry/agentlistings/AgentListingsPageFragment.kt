/*
 * Binds one listings tab to AgentListingsPageViewModel in both directions. User input (the
 * keyboard search action, the sort button, filter checkboxes, clear filters and the row actions
 * from AgentListingsAdapter) goes to view model methods. The view model's LiveData drive the views
 * back: adapterItems feed the adapter, two state streams share the progress bar, and event streams
 * open the listing page, the editor, the create flow or a dialog. Some row actions (rental
 * network, payment, confirm) navigate straight from here without the view model.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.extensions.openListingFlagship
import com.galvedex.android.streeteasy.repositories.AgentListingsRepository

/**
 * One tab of My listings (sales or rentals): the paged list of the agent's listings with its keyword filter, status
 * filters and sort.
 */
class AgentListingsPageFragment : Fragment(R.layout.fragment_agent_listings_page),
    AgentListingsAdapter.ListingsListener, AgentListingsAdapter.NoListingsListener {

    companion object {
        private const val ARGS_CONTEXT = "ARGS_CONTEXT"

        /**
         * The context goes in as a serializable argument; the factory below hands the whole
         * arguments bundle to the view model.
         */
        fun newInstance(listingContext: ListingContext) = AgentListingsPageFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGS_CONTEXT, listingContext) }
        }
    }

    private val viewModel: AgentListingsPageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always builds AgentListingsPageViewModel, so the
             * unchecked cast holds only when that class is asked for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AgentListingsPageViewModel(arguments, AgentListingsRepository) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AgentListingsAdapter(this, this)
        view.findViewById<RecyclerView>(R.id.listingsRecyclerView).apply {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }

        val filterTextEntry = view.findViewById<EditText>(R.id.filterTextEntry)
        // Seeds the box from the view model, so a recreated view keeps the keyword that was last
        // searched.
        filterTextEntry.setText(viewModel.filterText)
        // Only the search action filters. The lambda returns true for it, marking the action
        // handled, and false for any other action, so the keyboard keeps its default handling.
        filterTextEntry.setOnEditorActionListener { entry, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { search ->
                if (search) viewModel.filterByText(entry.text.toString())
            }
        }
        view.findViewById<View>(R.id.sortButton).setOnClickListener { viewModel.showSortDialog() }
        view.findViewById<View>(R.id.clearFilters).setOnClickListener { clearFilters() }

        viewModel.adapterItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Progress shows only while loading. The error text shows on API and network errors, with
        // a separate message for the network case. Count, sort label and filters are redrawn only
        // on success.
        viewModel.listingsDisplayModel.observe(viewLifecycleOwner) { state ->
            view.findViewById<ProgressBar>(R.id.progress).isVisible = state is ViewState.Loading
            view.findViewById<TextView>(R.id.errorText).apply {
                isVisible = state is ViewState.APIError || state is ViewState.NetworkError
                setText(if (state is ViewState.NetworkError) R.string.listings_network_error else R.string.listings_error)
            }
            if (state is ViewState.Success) showListings(view, state.data)
        }
        // Shares the progress bar with the listing state, so whichever state updates last sets its
        // visibility. A failed delete shows only a short toast, not the error text.
        viewModel.deleteDraftDisplayModel.observe(viewLifecycleOwner) { state ->
            view.findViewById<ProgressBar>(R.id.progress).isVisible = state is ViewState.Loading
            if (state is ViewState.APIError || state is ViewState.NetworkError) {
                Toast.makeText(requireContext(), R.string.generic_error_title, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.viewListingEvent.observe(viewLifecycleOwner) { args ->
            Intent().openListingFlagship(activity, args.listingContext, args.id)
        }
        // The id arrives as a String but the edit route takes an Int; toInt() throws
        // NumberFormatException for an id that is not numeric.
        viewModel.editListingEvent.observe(viewLifecycleOwner) { args ->
            findNavController().navigate(AgentListingsFragmentDirections.actionEditListing(args.listingContext, args.id.toInt()))
        }
        viewModel.createNewListingEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(AgentListingsFragmentDirections.actionCreateNewListing())
        }
        // The positive button deletes the draft; the negative button reports the close with the
        // same id.
        viewModel.showDeleteListingEvent.observe(viewLifecycleOwner) { id ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_draft_title)
                .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteDraft(id) }
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.closeDeleteListingDialog(id) }
                .show()
        }
        // Lists the sort titles with the current one checked. A pick passes its position in the
        // list to sort() and closes the dialog.
        viewModel.showSortDialogEvent.observe(viewLifecycleOwner) { model ->
            AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(model.optionsResIds.map { getString(it) }.toTypedArray(), model.selectedIndex) { dialog, which ->
                    viewModel.sort(which)
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The count and the sort label come from the model. The filter row is emptied and refilled, so
     * its checkboxes match model.filters one for one. A click sends only the filter's id, and the
     * checked state waits for the next model.
     */
    private fun showListings(view: View, model: AgentListingsDisplayModel) {
        view.findViewById<TextView>(R.id.listingCount).text = getString(R.string.listing_count, model.listingCount)
        view.findViewById<TextView>(R.id.sortButton).text = getString(R.string.sort_by, getString(model.sortByRes))
        view.findViewById<View>(R.id.clearFilters).isVisible = model.showClearFilter
        view.findViewById<LinearLayout>(R.id.filters).apply {
            removeAllViews()
            model.filters.forEach { filter ->
                addView(CheckBox(context).apply {
                    text = filter.title
                    isChecked = filter.toggled
                    setOnClickListener { viewModel.toggleFilter(filter.id) }
                })
            }
        }
    }

    override fun optInRentalNetwork() {
        findNavController().navigate(AgentListingsFragmentDirections.actionRentalNetwork(R.id.agentListingsFragment))
    }

    override fun editCard() {
        findNavController().navigate(AgentListingsFragmentDirections.actionPayment(sourceFragmentId = R.id.agentListingsFragment))
    }

    override fun edit(id: String) = viewModel.editListing(id)

    override fun delete(id: String) = viewModel.showDeleteListingDialog(id)

    override fun view(id: String) = viewModel.viewListing(id)

    /**
     * Goes straight to navigation, bypassing the view model; the id must parse as an Int here too.
     */
    override fun confirm(id: String) {
        findNavController().navigate(AgentListingsFragmentDirections.actionConfirmListing(id.toInt()))
    }

    override fun createNewListing() = viewModel.createNewListing()

    /**
     * The box is cleared here because it reads the view model's filterText only in onViewCreated.
     * When the view is already gone, only the view model's filters are cleared.
     */
    override fun clearFilters() {
        view?.findViewById<EditText>(R.id.filterTextEntry)?.setText("")
        viewModel.clearFilters()
    }
}
