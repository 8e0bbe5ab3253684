/*
 * Holds the selection state for adding team members to the listing being edited and reports it to
 * a presenter. Construction starts loading the listing provider's agents. After every change, the
 * loaded agents, the agents already on ListingEditor.listing and a ContentStatus are pushed to the
 * presenter as a TeamMembersPresentationModel. select and deselect flip the selected flag on items
 * in place, and apply writes the chosen agents back to ListingEditor.listing and sets
 * ListingEditor.needsNydosCheck.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import com.galvedex.android.streeteasy.Agent
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.ListingEditor.ProviderRole
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.AgentItem
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.TeamMembersPresentationModel
import com.galvedex.android.streeteasy.repositories.AddTeamMembersAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class AddTeamMembersInteractor constructor(private val addTeamMembersAPI: AddTeamMembersAPI) : AddTeamMembersContracts.PresenterToInteractor {
    // mutable properties
    private var presenter: AddTeamMembersContracts.InteractorToPresenter? = null

    // all unselected agents without `initialSelectedAgents` and sort alphabetically
    // used as data source for filter
    private var allUnselectedAgents: List<AgentItem> = emptyList()

    // read-only properties
    private val initialSelectedAgents: List<AgentItem> = ListingEditor.listing?.agents?.map { AgentItem(it, true) } ?: emptyList()

    /**
     * Starts as LOADING and becomes COMPLETE, API_ERROR or NETWORK_ERROR when the request in
     * loadTeamMembers answers.
     */
    private var contentStatus: ContentStatus = ContentStatus.LOADING

    init {
        // This runs before any presenter is attached, so the LOADING update sent here reaches
        // nobody. setPresenter later pushes whatever state the load has reached.
        loadTeamMembers()
    }

    // call graphql to load the agents of the listing provider
    private fun loadTeamMembers() {
        contentStatus = ContentStatus.LOADING
        updatePresenter()
        addTeamMembersAPI.loadTeamMembers(ListingEditor.listingProviderId.toString(), object : Listener<AddTeamMembersAPI.ListingProvider> {
            override fun onError(errors: List<ApiError>) {
                // An error counts as an API error when the device is online and as a network error
                // otherwise.
                contentStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
                updatePresenter()
                super.onError(errors)
            }

            override fun onUpdate(response: AddTeamMembersAPI.ListingProvider?) {
                contentStatus = ContentStatus.COMPLETE
                // A null response still marks the content COMPLETE but keeps the agents loaded
                // earlier.
                response?.let { listingProvider ->
                    setAllUnselectedAgents(listingProvider.agents.map {
                        val agent = Agent(it.id, it.displayName, it.license)
                        AgentItem(agent, initialSelectedAgents.any { selectedAgent -> selectedAgent.agent.id == it.id })
                    })
                }
                updatePresenter()
            }
        })
    }

    private fun setAllUnselectedAgents(value: List<AgentItem>) {
        // Agents whose id is already on the listing are dropped, so this list never overlaps
        // initialSelectedAgents. The rest are sorted by displayName, which compares
        // case-sensitively, so "Zed" sorts before "amy".
        allUnselectedAgents = value.filter { agent ->
            initialSelectedAgents.none { selectedAgent -> selectedAgent.agent.id == agent.agent.id }
        }.sortedBy { it.agent.displayName }
    }

    // apply changes to listing ListingEditor.listing
    override fun apply() {
        // Selected items from both lists become the listing's agents, with the initially present
        // ones first and the rest in alphabetical order. A null listing leaves nothing to change.
        ListingEditor.listing?.let { listing ->
            listing.agents = (initialSelectedAgents + allUnselectedAgents)
                    .filter { agent -> agent.selected }
                    .map { Agent(it.agent.id, it.agent.displayName, it.agent.license) }
        }

        // a check is needed only for direct-entry brokerage listings whose license changed
        // or that have an agent without a license
        val direct = TestMediator.isVariant("nydos_direct_entry", "true") && ListingEditor.parseListingProvider(ListingEditor.listing?.listingProvider?.providerType) == ProviderRole.BROKERAGE
        // This runs after the reassignment above, so it checks the new agent list for missing
        // licenses.
        val missingLicense = ListingEditor.listing?.agents?.any { it.license == null } ?: false
        ListingEditor.needsNydosCheck = direct && (ListingEditor.licenseHasChanged() || missingLicense)
    }

    // mark member as not selected in `initialSelectedAgents`, or else in `allUnselectedAgents`
    override fun deselect(id: String) {
        // The let block yields Unit, so the run branch runs only when the id is not among the
        // initial agents. An id found in neither list changes nothing but still triggers an
        // update.
        initialSelectedAgents.find { it.agent.id == id }?.let {
            val index = initialSelectedAgents.indexOf(it)
            initialSelectedAgents[index].selected = false
        } ?: run {
            allUnselectedAgents.find { it.agent.id == id }?.let {
                val index = allUnselectedAgents.indexOf(it)
                allUnselectedAgents[index].selected = false
            }
        }
        updatePresenter()
    }

    // kill any references to any parent presenter
    override fun destroy() {
        presenter = null
    }

    override fun refreshAgents() {
        loadTeamMembers()
    }

    // mark member as selected in `initialSelectedAgents`, or else in `allUnselectedAgents`
    override fun select(id: String) {
        initialSelectedAgents.find { it.agent.id == id }?.let {
            val index = initialSelectedAgents.indexOf(it)
            initialSelectedAgents[index].selected = true
        } ?: run {
            allUnselectedAgents.find { it.agent.id == id }?.let {
                val index = allUnselectedAgents.indexOf(it)
                allUnselectedAgents[index].selected = true
            }
        }
        updatePresenter()
    }

    override fun setPresenter(presenter: AddTeamMembersContracts.InteractorToPresenter) {
        this.presenter = presenter
        updatePresenter()
    }

    private fun updatePresenter() {
        presenter?.update(TeamMembersPresentationModel(allUnselectedAgents, initialSelectedAgents, contentStatus))
    }
}
