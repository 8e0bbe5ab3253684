/*
 * Sits between the interactor and the view. Selection and lifecycle calls are forwarded to the
 * interactor. Every model the interactor pushes, and every new search string, is turned into a
 * flat display list by filter and sent to the view. Registering with the interactor in init makes
 * it push its current model at once.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.AgentCellItem
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.HeaderItem
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.SearchItem
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.TeamMembersDisplayModel
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.TeamMembersPresentationModel

class AddTeamMembersPresenter(var view: AddTeamMembersContracts.PresenterToView, private val interactor: AddTeamMembersContracts.PresenterToInteractor): AddTeamMembersContracts.InteractorToPresenter, AddTeamMembersContracts.ViewToPresenter {
    // mutable properties
    private var searchFilter: String = ""

    /**
     * This is only a placeholder, because the interactor's setPresenter call in init replaces it
     * straight away.
     */
    private var presentationModel: TeamMembersPresentationModel = TeamMembersPresentationModel(emptyList(), emptyList(), ContentStatus.COMPLETE)

    init {
        interactor.setPresenter(this)
    }

    // apply changes to listing ListingEditor.listing
    override fun apply() {
        interactor.apply()
    }

    // mark member as not selected
    override fun deselect(id: String) {
        interactor.deselect(id)
    }

    // kill any references to any parent presenter
    override fun destroy() {
        interactor.destroy()
    }

    // core filter method used as data source for view
    fun filter() {
        val displayList = mutableListOf<AgentCellItem>()
        displayList.add(SearchItem(searchFilter))
        // Matching is a case-insensitive substring test. Initial members come right after the
        // search row and get no letter headers.
        displayList.addAll(presentationModel.initialSelectedMembers.filter { it.agent.displayName.contains(searchFilter, true) })

        var header = '\uD800'
        var headerPosition = AddTeamMembersContracts.NO_HEADER
        // A HeaderItem is added whenever an agent's first character differs, ignoring case, from
        // the last header. headerPosition is the index within the filtered allMembers list, not
        // within displayList. For Ann, amy, Bob this gives headers A and B, with positions 0, 0
        // and 2. first() needs a non-empty displayName.
        presentationModel.allMembers.filter { agent -> agent.agent.displayName.contains(searchFilter, true) }.forEachIndexed { index, agentItem ->
            if (!agentItem.agent.displayName.first().equals(header, true)) {
                header = agentItem.agent.displayName.first()
                displayList.add(HeaderItem(header.toString()))
                headerPosition = index
            }
            agentItem.headerPosition = headerPosition
            displayList.add(agentItem)
        }
        view.update(TeamMembersDisplayModel(displayList, presentationModel.contentStatus))
    }

    // update `searchFilter` and call filter()
    override fun filterSearch(search: String) {
        searchFilter = search
        filter()
    }

    override fun refreshAgents() {
        interactor.refreshAgents()
    }

    // mark member as selected
    override fun select(id: String) {
        interactor.select(id)
    }

    // update TeamMembersPresentationModel and call filter()
    override fun update(model: TeamMembersPresentationModel) {
        presentationModel = model
        filter()
    }
}
