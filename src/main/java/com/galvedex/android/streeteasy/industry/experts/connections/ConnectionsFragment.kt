/*
 * Shows a list of connections with a filter row, a collapsible keyword search box and a sort
 * dialog, and forwards every user action to a view model shared with the parent fragment.
 * onViewCreated wires list-item callbacks, search-field listeners and filter toggles to view-model
 * calls. It then observes the view model's data and one-off event streams: the data streams
 * refresh the list and toggle states, and the event streams drive navigation and dialogs. The
 * search box has no separate open/closed flag; animateSearchEdit treats a layout width of zero as
 * collapsed and grows or shrinks the box across the filter row. The same animation blocks
 * scrolling of that row and shows a tap-to-dismiss overlay while the box is open.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.ExpertsFragmentDirections
import com.galvedex.android.streeteasy.industry.views.BackKeyEventEditText
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository
import com.galvedex.android.streeteasy.util.hideKeyboard
import com.galvedex.android.streeteasy.util.showKeyboard
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class ConnectionsFragment : Fragment(R.layout.fragment_connections) {

    companion object {
        fun newInstance() = ConnectionsFragment()
        const val RESULT_ACTIVE_FILTERS = "RESULT_ACTIVE_FILTERS"
        const val RESULT_INACTIVE_FILTERS = "RESULT_INACTIVE_FILTERS"
        /**
         * The stored key is "RESULT_ASSIGNEE_IDS", not the constant's name, so any code that
         * matches on the raw string must use that value.
         */
        const val RESULT_ASSIGNEE_ID = "RESULT_ASSIGNEE_IDS"
        const val RESULT_CONNECTION_ATTEMPTED_CONTACT = "RESULT_CONNECTION_ATTEMPTED_CONTACT"
    }

    /**
     * The view model is owned by the parent fragment, so this fragment shares one instance with
     * the parent and with any other child that asks the parent for it. The factory runs only when
     * the parent's store has no instance yet.
     */
    private val viewModel: ConnectionsViewModel by viewModels(ownerProducer = {requireParentFragment()}) {
        object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val repository = ConnectionsRepository()
                // The view model is built by reflection, so the class must have a public
                // constructor taking exactly one ConnectionsAPI; otherwise getConstructor throws
                // at first access.
                return modelClass.getConstructor(ConnectionsAPI::class.java)
                    .newInstance(repository)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each list-item callback passes the connection id through to the view model, which turns
        // it into a navigation event observed further down.
        val adapter = ConnectionsAdapter(object: ConnectionsAdapter.ConnectionItemListener {
            override fun onConnectionClick(id: String) {
                viewModel.showConnectionDetails(id)
            }
            override fun onAssigneeClick(id: String) {
                viewModel.reassign(id)
            }
            override fun onContactClick(id: String) {
                viewModel.contact(id)
            }
            override fun onStatusClick(id: String) {
                viewModel.updateStatus(id)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.connections).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.loadConnections()
        }

        requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable makes the safe-call comparison false, so the clear icon stays
                // visible in that case; only a non-null empty text hides it.
                requireView().findViewById<ImageView>(R.id.clearFilterText).visibility = if (s?.isEmpty() == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).setOnKeyListener { _, keyCode, event ->
            var handled = false
            // Only ACTION_DOWN is matched, so one Enter press filters once rather than again on
            // key-up. Returning true consumes the key so the field does not also insert a newline.
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // A null text becomes an empty string, so filterByText always gets a non-null
                // query.
                viewModel.filterByText(requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).text?.toString() ?: "")
                animateSearchEdit()
                handled = true
            }
            handled
        }

        requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // This applies the same filter and collapse as the Enter-key path, for keyboards that
            // send the search editor action instead of a key event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.filterByText(requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).text?.toString() ?: "")
                animateSearchEdit()
                handled = true
            }
            handled
        }

        requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).onBackKeyEventListener = object: BackKeyEventEditText.OnBackKeyEventListener {
            // Closing the keyboard with back clears the query but does not call filterByText, so
            // the list keeps the last submitted filter.
            override fun onImeBack(editText: BackKeyEventEditText, text: String) {
                editText.text?.clear()
                animateSearchEdit()
            }
        }

        requireView().findViewById<TextView>(R.id.clearFilters).setOnClickListener {
            viewModel.clearFilters()
        }
        requireView().findViewById<ImageView>(R.id.clearFilterText).setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon again. It does not
            // refilter the list.
            requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).setText("")
        }

        requireView().findViewById<ToggleButton>(R.id.newToggle).setOnClickListener {
            viewModel.toggleNew()
        }

        requireView().findViewById<LinearLayout>(R.id.keywordSearchToggle).setOnClickListener {
            animateSearchEdit()
        }

        requireView().findViewById<View>(R.id.searchOverlay).setOnClickListener {
            // The overlay is shown only while the search box is expanded, so a tap outside the
            // field while searching just dismisses the keyboard.
            context?.hideKeyboard(view)
        }

        requireView().findViewById<ToggleButton>(R.id.activeToggle).setOnClickListener {
            viewModel.filterConnections(true)
        }

        requireView().findViewById<ToggleButton>(R.id.inactiveToggle).setOnClickListener {
            viewModel.filterConnections(false)
        }

        requireView().findViewById<ToggleButton>(R.id.assigneeToggle).setOnClickListener {
            viewModel.showAssigneeFilters()
        }

        requireView().findViewById<TextView>(R.id.sortBy).setOnClickListener {
            viewModel.showSortDialog()
        }

        // The adapter diffs each submitted list against the previous one. Observers are tied to
        // viewLifecycleOwner so they stop when the view is destroyed while the fragment lives on.
        viewModel.adapterItems.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        viewModel.contactEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(ExpertsFragmentDirections.actionContact(
                it.number,
                it.email,
                it.id
            ))
        })
        viewModel.showReassignEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(ExpertsFragmentDirections.actionReassign(
                it.connectionId,
                it.assigneeId
            ))
        })
        // The emitted value is the index of the current sort option, which the dialog shows as
        // checked. Choosing an option sorts and dismisses, and the sort screen is tracked each
        // time the dialog opens.
        viewModel.showSortDialogEvent.observe(viewLifecycleOwner, Observer { selected ->
            AlertDialog.Builder(view.context).setTitle(R.string.sort_title)
                .setSingleChoiceItems(R.array.connections_sort_options, selected) { dialog, which ->
                    viewModel.sort(which)
                    dialog.dismiss()
                }
                .show()
            Analytics.trackScreen("/experts/connections/sort", javaClass.simpleName)
        })

        viewModel.showConnectionsFiltersEvent.observe(viewLifecycleOwner, Observer {
            // The selected filter collection is converted to an array because navigation arguments
            // take arrays, not lists.
            findNavController().navigate(ExpertsFragmentDirections.actionFilters(
                it.isActive,
                it.selectedFilters.toTypedArray()
            ))
        })

        viewModel.showTeamsFiltersEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(ExpertsFragmentDirections.actionTeamsFilters(
                it
            ))
        })

        viewModel.showConnectionDetailsEvent.observe(viewLifecycleOwner, Observer {
            findNavController().navigate(ExpertsFragmentDirections.actionConnectionsDetails(
                it
            ))
        })

        viewModel.showUpdateStatusesEvent.observe(viewLifecycleOwner, Observer {
            // The experts fragment id is passed as an argument along with the connection's id,
            // status and role.
            findNavController().navigate(ExpertsFragmentDirections.actionUpdateStatus(
                it.id,
                it.status,
                R.id.expertsFragment,
                it.role
            ))
        })

        viewModel.displayModel.observe(viewLifecycleOwner, Observer {
            when(it) {
                is ViewState.Success -> {
                    // Success shows the list and filter row, hides the spinner and the
                    // network-error layout, and ends any pull-to-refresh spinner.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.connections).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.loadingContainer).visibility = View.GONE
                    requireView().findViewById<View>(R.id.filtersScroll).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                    val item = it.data
                    requireView().findViewById<ToggleButton>(R.id.newToggle).isChecked = item.newToggled
                    requireView().findViewById<ToggleButton>(R.id.activeToggle).isChecked = item.activeToggled
                    // With a count of 0 the plain label is shown; otherwise the count is formatted
                    // in, e.g. activeCount 3 yields the active_count_format string filled with 3.
                    setTextOnOff(requireView().findViewById<ToggleButton>(R.id.activeToggle), if (item.activeCount == 0) {
                        getString(R.string.active)
                    } else {
                        getString(R.string.active_count_format, item.activeCount)
                    })
                    requireView().findViewById<ToggleButton>(R.id.inactiveToggle).isChecked = item.inactiveToggled
                    setTextOnOff(requireView().findViewById<ToggleButton>(R.id.inactiveToggle), if (item.inactiveCount == 0) {
                        getString(R.string.inactive)
                    } else {
                        getString(R.string.inactive_count_format, item.inactiveCount)
                    })
                    requireView().findViewById<ToggleButton>(R.id.assigneeToggle).isChecked = item.assigneeToggled

                    requireView().findViewById<View>(R.id.assigneeToggle).visibility = if (item.showAssigneeFilter) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    requireView().findViewById<View>(R.id.clearFilters).visibility = if (item.showClearFilter) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // itemsSize only picks the plural form here; no number is formatted into the
                    // clear-filters label.
                    requireView().findViewById<TextView>(R.id.clearFilters).text = resources.getQuantityString(R.plurals.clear_filters, item.itemsSize)

                    requireView().findViewById<TextView>(R.id.keyboardText).text = item.filterText
                    requireView().findViewById<TextView>(R.id.resultsCountText).text = resources.getQuantityString(R.plurals.connections, item.itemsSize, item.itemsSize)
                    // sortByIndex indexes the same string array the sort dialog lists, so it must
                    // stay within that array's bounds or this line throws.
                    requireView().findViewById<TextView>(R.id.sortBy).text = getString(R.string.sort_by_format, resources.getStringArray(R.array.connections_sort_options)[item.sortByIndex])

                    val noResultsGroup = requireView().findViewById<View>(R.id.noResultsGroup)
                    // A null noConnectionsModel means there are results to show; otherwise its
                    // icon is loaded and a null textRes leaves the message empty.
                    if (item.noConnectionsModel == null) {
                        noResultsGroup.visibility = View.GONE
                    } else {
                        Glide.with(this).load(item.noConnectionsModel.iconRes).into(requireView().findViewById<ImageView>(R.id.noResultsImage))
                        requireView().findViewById<TextView>(R.id.noResultsText).text = item.noConnectionsModel.textRes?.let {
                            getString(it)
                        } ?: ""
                        noResultsGroup.visibility = View.VISIBLE
                    }
                }
                is ViewState.Loading -> {
                    // Loading keeps the filter row usable while the list is swapped for the
                    // loading container, and hides any earlier empty or error views.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.connections).visibility = View.GONE
                    requireView().findViewById<View>(R.id.loadingContainer).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.filtersScroll).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noResultsGroup).visibility = View.GONE
                }
                is ViewState.APIError -> {
                    // An API error hides the list area and the filter row but shows no error
                    // layout.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.filtersScroll).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noConnectionLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noResultsGroup).visibility = View.GONE
                }
                is ViewState.NetworkError -> {
                    // The retry listener is set again on every network error; each time it
                    // replaces the previous one and simply reloads.
                    requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener {
                        viewModel.loadConnections()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.filtersScroll).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noConnectionLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.noResultsGroup).visibility = View.GONE
                }
            }
        })
    }


    private fun animateSearchEdit() {
        // A width of 0 is the collapsed state; any other width is treated as expanded and the box
        // will shrink.
        val fromWidth = requireView().findViewById<LinearLayout>(R.id.searchContainer).layoutParams.width
        // Space in the filter row taken by the search icon, the end margin and the row's padding
        val marginBuffer = requireView().findViewById<ImageView>(R.id.searchIcon).width +
                ((requireView().findViewById<ImageView>(R.id.searchIcon).layoutParams as? LinearLayout.LayoutParams)?.let {
                    it.marginStart + it.marginEnd
                } ?: 0) +
                requireView().findViewById<Space>(R.id.keywordEndMargin).width +
                requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).paddingEnd +
                requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).paddingStart
        // The expanded width fills the filter row minus the fixed parts, e.g. a 1080 px row with a
        // 120 px buffer gives endWidth 960.
        val endWidth = requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).width - marginBuffer

        // The direction is fixed when the animation is built, so the listeners below act on the
        // state at the start, not on the width reached at the end.
        val expand = fromWidth == 0

        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The width moves linearly with interpolated time, e.g. expanding to 960 gives 480
                // at t = 0.5. Collapsing subtracts endWidth from the starting width, reaching 0
                // when the two are equal.
                requireView().findViewById<LinearLayout>(R.id.searchContainer).layoutParams.width = if (expand) {
                    fromWidth + (endWidth * interpolatedTime)
                } else {
                    fromWidth - (endWidth * interpolatedTime)
                }.roundToInt()
                // Changing layoutParams alone does not resize the view; requestLayout makes each
                // frame's width take effect.
                requireView().findViewById<LinearLayout>(R.id.searchContainer).requestLayout()
            }
            // Returning true tells the framework the animation changes the view's bounds, not just
            // how it is drawn.
            override fun willChangeBounds(): Boolean = true
        }
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Re-enabling the toggle here pairs with disabling it in onAnimationStart, so the
                // toggle cannot start a second animation mid-run.
                requireView().findViewById<LinearLayout>(R.id.keywordSearchToggle).isEnabled = true
                if (expand) {
                    // Focus and the keyboard wait until the box has reached full width. Scrolling
                    // the row back to the start keeps the expanded box in view.
                    requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).requestFocus()
                    context?.showKeyboard(requireView().findViewById<EditText>(R.id.searchEdit))
                    requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).scrollTo(0, 0)
                } else {
                    // The collapse restores the search icon, the keyword label, row scrolling and
                    // the hidden overlay only after the box has shrunk, undoing what
                    // onAnimationStart set for an expand.
                    requireView().findViewById<ImageView>(R.id.searchIcon).setImageResource(R.drawable.ic_magnify)
                    requireView().findViewById<android.view.View>(R.id.keyboardText).visibility = android.view.View.VISIBLE
                    requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).setOnTouchListener(null)
                    requireView().findViewById<android.view.View>(R.id.searchOverlay).visibility = android.view.View.GONE
                }
            }
            override fun onAnimationStart(animation: Animation) {
                requireView().findViewById<LinearLayout>(R.id.keywordSearchToggle).isEnabled = false
                if (expand) {
                    // The touch listener returns true for every event, which stops the filter row
                    // from scrolling while the search is open. The keyword label goes INVISIBLE
                    // rather than GONE, so it keeps its space in the row.
                    requireView().findViewById<ImageView>(R.id.searchIcon).setImageResource(R.drawable.ic_arrow_back)
                    requireView().findViewById<android.view.View>(R.id.keyboardText).visibility = android.view.View.INVISIBLE
                    requireView().findViewById<HorizontalScrollView>(R.id.filtersScroll).setOnTouchListener { _, _ -> true }
                    requireView().findViewById<android.view.View>(R.id.searchOverlay).visibility = android.view.View.VISIBLE
                } else {
                    // The keyboard is hidden and focus dropped before the box shrinks, so the text
                    // field is not focused while it narrows.
                    context?.hideKeyboard(requireView())
                    requireView().findViewById<BackKeyEventEditText>(R.id.searchEdit).clearFocus()
                }
            }
        })
        // Duration in ms equals the travel in dp, giving a constant speed of 1 dp per ms, e.g. 960
        // px at density 3.0 lasts 320 ms.
        anim.duration = ((endWidth / requireView().findViewById<LinearLayout>(R.id.searchContainer).context.resources.displayMetrics.density).roundToLong())
        requireView().findViewById<LinearLayout>(R.id.searchContainer).startAnimation(anim)
        (requireView().findViewById<LinearLayout>(R.id.searchContainer).parent as android.view.View).invalidate()
    }

    private fun setTextOnOff(button: ToggleButton, text: String) {
        // ToggleButton shows textOn or textOff depending on its checked state; setting both to the
        // same string makes the label ignore the state. Posting runs this after the current
        // callback, so it comes after the isChecked changes made just before.
        button.post {
            button.textOn = text
            button.textOff = text
            button.text = text
        }
    }
}
