/*
 * Declares the contracts that connect the add-team-members view, presenter and interactor. View
 * calls go to the presenter through ViewToPresenter, and the presenter forwards them to the
 * interactor through PresenterToInteractor. Results come back through InteractorToPresenter as a
 * presentation model and reach the view through PresenterToView as a display model of cells.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import com.galvedex.android.streeteasy.Agent
import com.galvedex.android.streeteasy.industry.ContentStatus

class AddTeamMembersContracts {

    data class TeamMembersDisplayModel(
        val cells: List<AgentCellItem>,
        val contentStatus: ContentStatus
    )

    sealed interface AgentCellItem

    data class SearchItem(val search: String) : AgentCellItem

    data class HeaderItem(val letter: String) : AgentCellItem

    companion object {
        /**
         * Value of headerPosition for an AgentItem that has no header position assigned.
         */
        const val NO_HEADER: Int = -1
    }

    /**
     * The selected and headerPosition fields are var, so they can change after the item is built.
     */
    data class AgentItem(
        val agent: Agent,
        var selected: Boolean,
        var headerPosition: Int = NO_HEADER
    ) : AgentCellItem

    data class TeamMembersPresentationModel(
        val allMembers: List<AgentItem>,
        val initialSelectedMembers: List<AgentItem>,
        val contentStatus: ContentStatus
    )

    interface ViewToPresenter {
        fun refreshAgents()
        fun select(id: String)
        fun deselect(id: String)
        fun filterSearch(query: String)
        fun apply()
        fun destroy()
    }

    interface InteractorToPresenter {
        fun update(model: TeamMembersPresentationModel)
    }

    interface PresenterToInteractor {
        /**
         * Passes in the InteractorToPresenter callback that receives update calls.
         */
        fun setPresenter(presenter: InteractorToPresenter)
        fun refreshAgents()
        fun select(id: String)
        fun deselect(id: String)
        fun apply()
        fun destroy()
    }

    interface PresenterToView {
        fun update(model: TeamMembersDisplayModel)
    }
}
