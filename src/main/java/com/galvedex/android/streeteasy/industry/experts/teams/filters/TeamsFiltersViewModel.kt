/*
 * Loads the user's team, keeps only enabled experts in the team-member role, and offers them as a
 * single-choice filter list. The constructor starts the fetch; each result or toggle rebuilds the
 * display state from teamMembers and selectedAssigneeId, and applyFilters emits the current
 * selection as a one-shot event.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertsAgentTeamRole
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.TeamsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class TeamsFiltersViewModel(
  private val initialSelectedAssigneeId: String,
  teamsAPI: TeamsAPI
) : ViewModel() {

  val displayModel = MutableLiveData<ViewState<TeamsFiltersDisplayModel>>()

  val applyFiltersEvent = LiveEvent<String>()

  /**
   * Becomes an empty string when the selected member is toggled off.
   */
  private var selectedAssigneeId: String = initialSelectedAssigneeId

  /**
   * Kept in displayed order, so a row position from toggleAssignee indexes straight into it.
   */
  private var teamMembers: List<TeamsAPI.TeamMember> = emptyList()

  init {
    displayModel.postValue(ViewState.Loading())
    teamsAPI.getMyTeam(object : Listener<List<TeamsAPI.TeamMember>> {
      override fun onUpdate(teamMembers: List<TeamsAPI.TeamMember>?) {
        // A null list from the API yields an empty list rather than an error state.
        this@TeamsFiltersViewModel.teamMembers = teamMembers?.filter {
          it.expertStatus == ExpertEnrollmentStatus.EXPERT_ENABLED.rawValue()
              && it.role == ExpertsAgentTeamRole.TEAM_MEMBER
        } ?: emptyList()

        updateDisplayModel()
      }

      override fun onError(reasons: List<ApiError>) {
        super.onError(reasons)

        displayModel.postValue(
          if (ConnectivityUtils.isConnected()) {
            ViewState.APIError()
          } else {
            ViewState.NetworkError()
          }
        )
      }
    })
  }

  private fun updateDisplayModel() {
    val displayModel = TeamsFiltersDisplayModel(
      teamMembers.map { teamMember: TeamsAPI.TeamMember ->
        FilterItem(
          id = teamMember.id,
          text = teamMember.name,
          isSelected = selectedAssigneeId == teamMember.id
        )
      },
      applyCtaEnabled = selectedAssigneeId != initialSelectedAssigneeId
    )

    this.displayModel.postValue(ViewState.Success(displayModel))
  }

  fun applyFilters() {
    applyFiltersEvent.postValue(selectedAssigneeId)
  }

  /**
   * Toggles the selection of the team member at the given position.
   */
  fun toggleAssignee(position: Int) {
    // An out-of-range position, such as -1, returns without changing the selection.
    val teamMember = teamMembers.getOrNull(position) ?: return
    selectedAssigneeId = if (selectedAssigneeId == teamMember.id) "" else teamMember.id

    updateDisplayModel()
  }
}
