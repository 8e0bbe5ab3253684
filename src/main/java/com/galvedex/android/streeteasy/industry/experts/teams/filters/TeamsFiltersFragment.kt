/*
 * Screen for choosing assignee filters. It builds a TeamsFiltersViewModel seeded with the selected
 * assignee id from the navigation args, shows that model's filter rows in a RecyclerView and
 * enables the toolbar's Apply item from the display model. Tapping a row calls toggleAssignee with
 * the row's position, and Apply calls applyFilters. Each applyFiltersEvent value is returned to
 * the previous destination under RESULT_ASSIGNEE_IDS, and then the screen navigates up.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult
import com.galvedex.android.streeteasy.repositories.TeamsAPI
import com.galvedex.android.streeteasy.repositories.TeamsRepository

import kotlinx.android.synthetic.main.fragment_teams_filters.*

class TeamsFiltersFragment : Fragment(R.layout.fragment_teams_filters) {

    private val args: TeamsFiltersFragmentArgs by navArgs()

    // The model is built by reflection through a (String, TeamsAPI) constructor, so changing that
    // constructor's parameters makes getConstructor throw at runtime.
    private val viewModel: TeamsFiltersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(String::class.java, TeamsAPI::class.java)
                    .newInstance(args.selectedAssigneeId, TeamsRepository())
        }
    }

    // The item is looked up on every call because it exists only after inflateMenu runs. Before
    // the view exists, this returns null and the callers skip the update.
    private fun getApplyCta(): MenuItem? {
        val toolbar: Toolbar? = view?.findViewById<Toolbar>(R.id.toolbar)
        return toolbar?.menu?.findItem(R.id.actionApply)
    }

    // The listener reads viewModel only when a row is tapped, so creating the adapter during
    // fragment construction does not touch the lazy model.
    private val adapter =
        TeamsFiltersAdapter(object :
            TeamsFiltersAdapter.TeamsFilterItemListener {
            override fun onFilterToggle(position: Int) {
                viewModel.toggleAssignee(position)
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setTitle(R.string.title_connections_filters)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.inflateMenu(R.menu.actions_teams_filters)
        toolbar.setOnMenuItemClickListener {
            // Returning true for every item marks all menu clicks as handled.
            if (it.itemId == R.id.actionApply) viewModel.applyFilters()
            true
        }


        filters.adapter = adapter

        // Only Success replaces the rows and sets Apply from applyCtaEnabled; Loading and every
        // other state disable Apply.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Loading -> {
                    loadingIndicator.visibility = View.VISIBLE
                    getApplyCta()?.isEnabled = false
                }
                is ViewState.Success -> {
                    loadingIndicator.visibility = View.GONE
                    adapter.items = it.data.filterItems
                    getApplyCta()?.isEnabled = it.data.applyCtaEnabled
                }
                else -> {
                    loadingIndicator.visibility = View.GONE
                    getApplyCta()?.isEnabled = false
                }
            }
        }

        viewModel.applyFiltersEvent.observe(viewLifecycleOwner) {
            // The receiving destination has to read this same key to get the selected ids.
            setNavigationResult("RESULT_ASSIGNEE_IDS", it)
            findNavController().navigateUp()
        }
    }
}
