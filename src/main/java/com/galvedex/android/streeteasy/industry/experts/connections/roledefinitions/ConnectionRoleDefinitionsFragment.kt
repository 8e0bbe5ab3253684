/*
 * Shows connection role definitions in a RecyclerView under a toolbar whose navigation button goes
 * up. Row toggles from the adapter are forwarded to the view model. Its displayModel updates hide
 * or show a loading indicator and replace the list. Each error message opens a dialog. An item
 * decoration gives every row the same vertical gap and draws dividers inside the gaps around
 * header rows.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.roledefinitions

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.ConnectionRolesAPI
import com.galvedex.android.streeteasy.repositories.ConnectionRolesRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder as b_2

class ConnectionRoleDefinitionsFragment : Fragment(R.layout.fragment_connections_role_definitions) {

    /**
     * The factory uses reflection, so the view model class must have a public constructor that
     * takes exactly one ConnectionRolesAPI. Otherwise getConstructor throws on first access to
     * viewModel. A new ConnectionRolesRepository is passed in as that API.
     */
    val viewModel: ConnectionRoleDefinitionViewModel by viewModels {
        object: ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(ConnectionRolesAPI::class.java).newInstance(ConnectionRolesRepository())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            val navController = Navigation.findNavController(toolbar)
            navController.navigateUp()
        }
        toolbar.title = getString(R.string.connection_status_definition_title)

        // The adapter only reports which role was tapped, and toggleRole acts on it.
        val adapter = ConnectionRoleDefinitionAdapter(object : ConnectionRoleDefinitionAdapter.RoleDefinitionCallback {
            override fun onRoleToggle(role: ConnectionRole) {
                viewModel.toggleRole(role)
            }
        })

        val listView = requireView().findViewById<RecyclerView>(R.id.rolesList)
        listView.adapter = adapter

        // Only Loading and Success change the screen. Any other state leaves the indicator and the
        // list as they were.
        viewModel.displayModel.observe(viewLifecycleOwner) {state ->
            when(state) {
                is ViewState.Loading -> requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.VISIBLE
                is ViewState.Success -> {
                    requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
                    // The scroll runs in the commit callback, after the new list has been applied,
                    // so scrollToIndex refers to the new items rather than the old ones.
                    adapter.submitList(state.data.adapterItems) {
                        val lm = listView.layoutManager
                        lm?.scrollToPosition(state.data.scrollToIndex)
                    }
                }
                else -> {}
            }
        }

        // Each emitted message builds and shows a fresh dialog.
        viewModel.errorEvent.observe(viewLifecycleOwner) {errorMessage ->
            b_2(requireContext())
                .setTitle(R.string.error)
                .setMessage(errorMessage)
                .show()
        }

        listView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            // The divider and padding are resolved once, when the decoration is created. Without a
            // context the divider is null and nothing is drawn.
            val divider = context?.resources?.getDrawable(R.drawable.horizontal_divider, context?.theme)
            // The gap is the divider height plus padding_xxheavy. For example, 2 px plus 24 px
            // gives 26 px above and below each row.
            val padding = (divider?.intrinsicHeight ?: 0) + (context?.resources?.getDimensionPixelSize(R.dimen.padding_xxheavy) ?: 0)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = padding
                outRect.bottom = padding
            }

            // Draws a divider above each header row and, when a child row follows it, one below it as well.
            override fun onDraw(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Drawing starts at child index 1, so the first visible row never gets dividers,
                // even if it is a header.
                if(1 < parent.childCount) {
                    for(i in 1 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        val viewHolder = parent.getChildViewHolder(child)
                        if(viewHolder is ConnectionRoleDefinitionAdapter.HeaderViewHolder) {
                            // The divider sits at the start of the header's top gap. With
                            // child.top 300, padding 26 and a 2 px divider, it covers 274 to 276.
                            val top = child.top - padding
                            val bottom = top + (divider?.intrinsicHeight ?: 0)
                            // The horizontal bounds use the header's own start and end padding, so
                            // the divider lines up with its content.
                            divider?.setBounds(child.paddingStart, top, child.width - child.paddingEnd, bottom)
                            divider?.draw(c)

                            if(i+1 < parent.childCount) {
                                val nextViewHolder = parent.getChildViewHolder(parent.getChildAt(i+1))
                                if(nextViewHolder is ConnectionRoleDefinitionAdapter.ChildViewHolder) {
                                    // child.bottom + padding is the same distance above the next
                                    // row's top as the upper divider is above the header's top
                                    // (that next row starts at child.bottom + 2 × padding).
                                    val ntop = child.bottom + padding
                                    val nbottom = ntop + (divider?.intrinsicHeight ?: 0)
                                    divider?.setBounds(child.paddingStart, ntop, child.width - child.paddingEnd, nbottom)
                                    divider?.draw(c)
                                }
                            }
                        }
                    }
                }
            }
        })
    }
}
