/*
 * Loads the user's team from TeamsAPI as soon as the model is created and publishes a list of
 * adapter rows through displayModel. The state goes to Loading first, then to Success or an error
 * state. Members are split by role: the first leader appears under a lead header and everyone who
 * is not a leader appears under a member header. A divider separates the two groups and a footer
 * closes the list whenever the team has anyone in it. When the call fails, the error is a network
 * error if the device is offline and an API error otherwise.
 */
package com.galvedex.android.streeteasy.industry.experts.teams

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertsAgentTeamRole
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.TeamsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class TeamsViewModel(private val teamsAPI: TeamsAPI) : ViewModel() {

    /**
     * The API callback posts to this with postValue, so it can be updated from a background
     * thread.
     */
    val displayModel = MutableLiveData<ViewState<List<AdapterItem>>>()

    /**
     * Holds the last response; adapterItems() builds from it, so it must be set before that call.
     */
    private var teamMembers = listOf<TeamsAPI.TeamMember>()

    /**
     * Any status not listed here falls back to R.string.unknown.
     */
    private fun toDisplayStringRes(status: ExpertEnrollmentStatus): Int {
        return when (status) {
            ExpertEnrollmentStatus.EXPERT_ENABLED -> R.string.expert_status_enabled
            ExpertEnrollmentStatus.EXPERT_CANCELED -> R.string.expert_status_canceled
            ExpertEnrollmentStatus.EXPERT_SUSPENDED -> R.string.expert_status_suspended
            ExpertEnrollmentStatus.EXPERT_PAUSED -> R.string.expert_status_paused
            else -> R.string.unknown
        }
    }

    private fun toTeamMemberItem(
        member: TeamsAPI.TeamMember,
        isUserLeader: Boolean
    ): AdapterItem.TeamMember {
        // The second argument is true only when this member's userId equals User.id; isUserLeader
        // passes the viewer's leader status to every row.
        return AdapterItem.TeamMember(
            member.name,
            member.userId == User.id,
            toDisplayStringRes(ExpertEnrollmentStatus.safeValueOf(member.expertStatus)),
            isUserLeader,
            member.userId
        )
    }

    fun adapterItems(): List<AdapterItem> {
        // Example: roles [member A, TEAM_LEADER L, member B] give Header(lead), L, Divider,
        // Header(member), A, B, Footer, keeping input order inside each group.
        val (leaders, members) = teamMembers.partition { it.role == ExpertsAgentTeamRole.TEAM_LEADER }

        val isUserLeader = leaders.firstOrNull()?.userId == User.id
        val adapterItems = mutableListOf<AdapterItem>()
        // Only the first leader is shown; any further leaders are in neither group.
        leaders.firstOrNull()?.let {
            adapterItems += AdapterItem.Header(R.string.team_lead_header)
            adapterItems += toTeamMemberItem(it, isUserLeader)
        }
        if (members.isNotEmpty()) {
            if (leaders.isNotEmpty()) {
                adapterItems += AdapterItem.Divider
            }
            adapterItems += AdapterItem.Header(R.string.team_member_header)
            adapterItems.addAll(members.map {
                toTeamMemberItem(
                    it,
                    isUserLeader
                )
            })
        }
        // The footer depends on the whole list, so an empty team produces an empty list.
        if (teamMembers.isNotEmpty()) {
            adapterItems += AdapterItem.Footer
        }
        return adapterItems
    }

    /**
     * Properties initialize in declaration order, so this block must come after displayModel and
     * teamMembers or loadMyTeam would post to an uninitialized field.
     */
    init {
        loadMyTeam()
    }

    fun loadMyTeam() {
        displayModel.postValue(ViewState.Loading())

        teamsAPI.getMyTeam(object : Listener<List<TeamsAPI.TeamMember>?> {
            override fun onUpdate(response: List<TeamsAPI.TeamMember>?) {
                // A null response counts as an empty team.
                teamMembers = response ?: emptyList()
                displayModel.postValue(ViewState.Success(adapterItems()))
            }

            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                // Connectivity is checked when the failure happens, to choose which error state to
                // post.
                val error = if (ConnectivityUtils.isConnected()) {
                    ViewState.APIError<List<AdapterItem>>()
                } else {
                    ViewState.NetworkError()
                }
                displayModel.postValue(error)
            }
        })
    }
}
