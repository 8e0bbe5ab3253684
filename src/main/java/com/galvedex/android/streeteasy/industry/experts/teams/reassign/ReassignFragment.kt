/*
 * Builds the reassign screen: a closing toolbar, a checkable team-member list and a reassign
 * button, all driven by ReassignViewModel. Row taps and button clicks go to the view model, whose
 * display state sets the loading indicator, list and button enablement, and whose navigate-back
 * event leaves through the experts action.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.utils.debounceClick
import com.galvedex.android.streeteasy.repositories.ReassignAPI
import com.galvedex.android.streeteasy.repositories.ReassignRepository

class ReassignFragment : Fragment(R.layout.fragment_reassign) {
  private val args by navArgs<ReassignFragmentArgs>()

  private val viewModel : ReassignViewModel by viewModels {
    @Suppress("UNCHECKED_CAST")
    object : ViewModelProvider.Factory {
      /**
       * Finds the constructor by reflection, taking two Strings and a ReassignAPI filled from the
       * navigation arguments and a new ReassignRepository; changing those parameters breaks this
       * at run time, not at compile time.
       */
      override fun <T : ViewModel?> create(modelClass: Class<T>) =
        modelClass
          .getConstructor(String::class.java, String::class.java, ReassignAPI::class.java)
          .newInstance(args.connectionId, args.initialAssigneeId, ReassignRepository()) as T
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    requireView().findViewById<Toolbar>(R.id.toolbar).apply {
      setNavigationIcon(R.drawable.ic_close)
      setNavigationOnClickListener {
        findNavController().navigateUp()
      }
      setTitle(R.string.title_reassign)
    }

    val adapter = ReassignAdapter(object : ReassignAdapter.TeamMemberItemListener {
      override fun onTeamMemberToggle(position: Int) {
        viewModel.toggleAssignee(position)
      }
    })
    requireView().findViewById<RecyclerView>(R.id.reassignTeamMembers).adapter = adapter

    requireView().findViewById<View>(R.id.reassignCta).debounceClick(lifecycleScope) {
      viewModel.reassign()
    }

    // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again on
    // recreation, keeping these view lookups off a destroyed view.
    viewModel.displayModel.observe(viewLifecycleOwner) {
      // The button stays disabled while loading and in every non-success state; only Success
      // applies the model's ctaEnabled.
      when (it) {
        is ViewState.Loading -> {
          requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.VISIBLE
          requireView().findViewById<TextView>(R.id.reassignCta).isEnabled = false
        }
        is ViewState.Success -> {
          requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
          adapter.submitList(it.data.items)
          requireView().findViewById<TextView>(R.id.reassignCta).isEnabled = it.data.ctaEnabled
        }
        else -> {
          requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
          requireView().findViewById<TextView>(R.id.reassignCta).isEnabled = false
        }
      }
    }

    viewModel.navigateBackAndRefreshEvent.observe(viewLifecycleOwner) {
      // The event value goes in as the third argument of the experts action, after an empty string
      // and false.
      findNavController().navigate(ReassignFragmentDirections.actionExperts("", false, it))
    }
  }
}
