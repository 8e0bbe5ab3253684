/*
 * Shows a searchable list of agents, grouped by letter, whose checkboxes choose the team members
 * of a listing. The list is backed by AddTeamMembersViewModel's presenter. The fragment observes
 * the view model's display model and, by content status, shows a spinner, the list or a
 * no-connection layout; only completed cells reach the adapter. User actions go the other way:
 * checkbox clicks, search text and the toolbar apply button reach the presenter through
 * ViewHolderListener. The adapter also serves HeaderItemDecoration as its sticky-header source, so
 * the current letter stays pinned while scrolling.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.util.hideKeyboard

class AddTeamMembersFragment : Fragment(R.layout.fragment_edit_listing_add_team_members) {

    /**
     * first throws NoSuchElementException when no constant matches, and that includes the case
     * where the fragment has no arguments. So onResume needs arguments that carry a listing
     * context.
     */
    private val listingContext by lazy {
        ListingContext.values().first { it == args?.listingContext }
    }

    /**
     * Row view holders call back through this interface, and the fragment's implementation
     * forwards each call to the view model's presenter.
     */
    interface ViewHolderListener {
        fun selectMember(id: String)
        fun deselectMember(id: String)
        fun filter(text: String)
    }

    override fun onResume() {
        super.onResume()
        // RENTAL tracks the rental path; every other context falls back to the sale path.
        val path = when (listingContext) {
            ListingContext.RENTAL -> "/my_listings/rental/add_team_members"
            else -> "/my_listings/sale/add_team_members"
        }
        Analytics.trackScreen(path, AddTeamMembersFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This parses the same bundle again, separately from the lazy args property; it is null
        // when there are no arguments.
        val args = arguments?.let { AddTeamMembersFragmentArgs.fromBundle(it) }
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                Navigation.findNavController(this).navigateUp()
            }
            // title holds a string resource id. With no arguments or no title, the toolbar title
            // is set to null.
            title = args?.title?.let { title -> getString(title) }
            inflateMenu(R.menu.actions_add_team_members)
            setOnMenuItemClickListener {
                // Every non-null item returns true, so any menu click is reported as handled, even
                // one that is not the apply action.
                if (it == null) return@setOnMenuItemClickListener false
                if (it.itemId == R.id.actionApply) {
                    // The apply action is forwarded to the presenter first, and only then is the
                    // screen closed.
                    viewModel.presenter.apply()
                    NavHostFragment.findNavController(this@AddTeamMembersFragment).navigateUp()
                }
                true
            }
        }

        requireView().findViewById<RecyclerView>(R.id.teamMembersRecyclerView).apply {
            isNestedScrollingEnabled = true
            // This one adapter instance is both the data source and the StickyHeaderInterface that
            // the decoration queries for header positions and layouts.
            adapter = this@AddTeamMembersFragment.adapter
            addItemDecoration(HeaderItemDecoration(this@AddTeamMembersFragment.adapter))
        }

        // viewModel is assigned only here. The adapter listener and the menu handler read it only
        // when a click happens, which is after this point.
        viewModel = ViewModelProviders.of(this).get(AddTeamMembersViewModel::class.java)
        // Observing with viewLifecycleOwner limits updates to the view's lifetime, so the
        // requireView calls in the callback run while a view exists.
        viewModel.displayModel.observe(viewLifecycleOwner) { displayModel ->
            when (displayModel.contentStatus) {
                // Only COMPLETE hands cells to the adapter. The other states only toggle the three
                // containers and leave the previous items in place.
                ContentStatus.COMPLETE -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).isVisible = false
                    requireView().findViewById<RecyclerView>(R.id.teamMembersRecyclerView).isVisible = true
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).isVisible = false
                    adapter.items = displayModel.cells
                }
                ContentStatus.LOADING -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).isVisible = true
                    requireView().findViewById<RecyclerView>(R.id.teamMembersRecyclerView).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).isVisible = false
                }
                // API_ERROR hides the spinner, the list and the no-connection layout alike, so
                // none of the three is visible.
                ContentStatus.API_ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).isVisible = false
                    requireView().findViewById<RecyclerView>(R.id.teamMembersRecyclerView).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).isVisible = false
                }
                ContentStatus.NETWORK_ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).isVisible = false
                    requireView().findViewById<RecyclerView>(R.id.teamMembersRecyclerView).isVisible = false
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).isVisible = true
                    // The retry listener is set again on every NETWORK_ERROR emission. Each
                    // assignment replaces the previous listener, so a tap triggers one
                    // refreshAgents call.
                    requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener {
                        viewModel.presenter.refreshAgents()
                    }
                }
            }
        }
    }

    private val args: AddTeamMembersFragmentArgs? by lazy {
        val args = arguments
        if (args != null) {
            AddTeamMembersFragmentArgs.fromBundle(args)
        } else {
            null
        }
    }

    private lateinit var viewModel: AddTeamMembersViewModel

    /**
     * The adapter is created with the fragment instance rather than with its view. Its listener
     * forwards row events to the presenter.
     */
    private val adapter: AddTeamMembersAdapter = AddTeamMembersAdapter(object : ViewHolderListener {
        override fun selectMember(id: String) {
            viewModel.presenter.select(id)
        }

        override fun deselectMember(id: String) {
            viewModel.presenter.deselect(id)
        }

        override fun filter(text: String) {
            viewModel.presenter.filterSearch(text)
        }
    })

    class AddTeamMembersAdapter(val listener: ViewHolderListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HeaderItemDecoration.StickyHeaderInterface {

        // Every assignment rebinds the whole list with notifyDataSetChanged instead of updating
        // single items.
        var items: List<AddTeamMembersContracts.AgentCellItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        // Layout resource ids double as view types, which lets onCreateViewHolder inflate viewType
        // directly. Any item that is neither a search item nor a header becomes a member row.
        override fun getItemViewType(position: Int): Int {
            return when (items[position]) {
                is AddTeamMembersContracts.SearchItem -> R.layout.member_add_search_item
                is AddTeamMembersContracts.HeaderItem -> R.layout.member_add_header
                else -> R.layout.member_add_item
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The safe casts pass null to bind when an item does not match its holder, and each
            // bind ignores null.
            when (holder) {
                is SearchViewHolder -> holder.bind(items[position] as? AddTeamMembersContracts.SearchItem)
                is HeaderViewHolder -> holder.bind(items[position] as? AddTeamMembersContracts.HeaderItem)
                is AddTeamMemberViewHolder -> holder.bind(items[position] as? AddTeamMembersContracts.AgentItem)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return when (viewType) {
                R.layout.member_add_header -> HeaderViewHolder(view)
                R.layout.member_add_search_item -> SearchViewHolder(view)
                else -> AddTeamMemberViewHolder(view)
            }
        }

        // HEADER equals the member_add_header layout id, so this is true exactly at the positions
        // where getItemViewType found a HeaderItem.
        override fun isHeader(itemPosition: Int): Boolean {
            return getItemViewType(itemPosition) == HEADER
        }

        // An agent item carries the position of its letter header, and a header is its own header.
        // The search row and any other item give NO_POSITION, which means no header applies to
        // them.
        override fun getHeaderPositionForItem(itemPosition: Int): Int {
            return when (items[itemPosition]) {
                is AddTeamMembersContracts.AgentItem -> (items[itemPosition] as AddTeamMembersContracts.AgentItem).headerPosition
                is AddTeamMembersContracts.HeaderItem -> itemPosition
                else -> RecyclerView.NO_POSITION
            }
        }

        override fun getHeaderLayout(headerPosition: Int): Int {
            return HEADER
        }

        // A header view that is not a TextView is left unchanged. If position 3 holds a header
        // with letter "B", the pinned header shows "B". An agent whose display name starts with
        // "C" shows "C".
        override fun bindHeaderData(header: View, headerPosition: Int) {
            if (header is TextView) {
                header.text = when (val item = items[headerPosition]) {
                    is AddTeamMembersContracts.HeaderItem -> item.letter
                    // Agent rows show the first letter of the agent's name
                    is AddTeamMembersContracts.AgentItem -> item.agent.displayName.first().toString()
                    else -> ""
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class AddTeamMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val memberCheckBox: CheckBox = itemView.findViewById(R.id.memberCheckBox)

            /**
             * The listener is attached once per holder and looks up the item by adapterPosition at
             * click time, so a recycled holder acts on the row it currently shows.
             */
            init {
                memberCheckBox.setOnClickListener {
                    // The holder has no position after its row was removed, or while the data
                    // changed and layout has not run yet; a click at that moment is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = items[adapterPosition] as? AddTeamMembersContracts.AgentItem
                    if (item != null) {
                        // The toggle follows the model's selected flag, not the checkbox's own
                        // checked state: a selected agent is deselected and an unselected agent is
                        // selected.
                        if (item.selected) {
                            listener.deselectMember(item.agent.id)
                        } else {
                            listener.selectMember(item.agent.id)
                        }
                    }
                }
            }

            fun bind(item: AddTeamMembersContracts.AgentItem?) {
                // A null item leaves the recycled view's previous text and checked state as they
                // were.
                if (item != null) {
                    memberCheckBox.text = item.agent.displayName
                    memberCheckBox.isChecked = item.selected
                }
            }
        }

        inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * The letter is set only when the row view itself is a TextView, and a null item
             * clears the text.
             */
            fun bind(item: AddTeamMembersContracts.HeaderItem?) {
                (itemView as? TextView)?.text = item?.letter
            }
        }

        inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val searchEdit: EditText = itemView.findViewById(R.id.searchEdit)

            init {
                searchEdit.addTextChangedListener(object : TextWatcher {
                    // Every edit, clearing the field included, sends the whole current text to
                    // filterSearch. A null Editable is sent as an empty string.
                    override fun afterTextChanged(s: Editable?) {
                        listener.filter(s?.toString() ?: "")
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
                // The search key only hides the keyboard and consumes the action, because
                // filtering already ran as the text changed. Other actions return false and get
                // the default handling.
                searchEdit.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            hideKeyboard(itemView.context, itemView)
                            true
                        }
                        else -> false
                    }
                }
            }

            fun bind(searchItem: AddTeamMembersContracts.SearchItem?) {
                if (searchItem != null) {
                    // setText fires afterTextChanged and so would call filter again. Skipping it
                    // when the text already matches means a rebind with the same query does not
                    // filter again.
                    if (searchEdit.text.toString() != searchItem.search) {
                        searchEdit.setText(searchItem.search)
                    }
                }
            }
        }

        // These are the layout ids used as view types. HEADER is the value that isHeader and
        // getHeaderLayout rely on.
        companion object {
            const val MEMBER = R.layout.member_add_item
            const val HEADER = R.layout.member_add_header
            const val SEARCH = R.layout.member_add_search_item
        }
    }
}
