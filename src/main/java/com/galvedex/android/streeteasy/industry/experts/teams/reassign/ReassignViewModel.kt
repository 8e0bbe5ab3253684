/*
 * Drives the reassign screen. On creation it posts Loading, fetches the assignable team members
 * and then publishes a list of selectable rows. toggleAssignee changes the chosen id, and reassign
 * sends either an unassign or an assign request, firing navigateBackAndRefreshEvent once the
 * listener answers. teamMembers and assigneeId are shared state that updateDisplayModel reads on
 * every post.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ReassignAPI

class ReassignViewModel(private val connectionId: String, private val initialAssigneeId: String, private val reassignAPI: ReassignAPI) : ViewModel() {

    val displayModel = MutableLiveData<ViewState<ReassignDisplayModel>>()
    val navigateBackAndRefreshEvent = LiveEvent<String>()

    var teamMembers = listOf<ReassignAPI.TeamMember>()

    var assigneeId = initialAssigneeId

    init {
        displayModel.postValue(ViewState.Loading())

        reassignAPI.getAssignableTeamMembers(object : Listener<List<ReassignAPI.TeamMember>?> {
            override fun onUpdate(updatedContent: List<ReassignAPI.TeamMember>?) {
                // Keeps only members whose status equals the enabled expert value. When there is
                // an initial assignee, it appends the current user as an extra entry, and a null
                // response gives an empty list. For example, three members with two enabled and a
                // non-empty initialAssigneeId yield three entries, the last being the current
                // user.
                teamMembers = updatedContent?.filter {it.expertStatus == ExpertEnrollmentStatus.EXPERT_ENABLED.rawValue()}.let {
                    it?.plus(if (initialAssigneeId.isEmpty()) {
                        listOf()
                    } else {
                        // the current user stands for the unassign choice
                        listOf(ReassignAPI.TeamMember(User.id, "", User.name))
                    }) ?: listOf()
                } ?: listOf()
                updateDisplayModel()
            }
        })
    }

    fun reassign() {
        val assignedUserId = assigneeId
        // Picking the current user's id means unassign, which matches the extra entry appended in
        // init.
        if (assignedUserId == User.id) {
            reassignAPI.unassignTeamMember(connectionId, object : Listener<Void> {
                override fun onUpdate(updatedContent: Void?) {
                    Analytics.trackConnectionAssignment(connectionId, initialAssigneeId, assigneeId)
                    navigateBackAndRefreshEvent.postValue("")
                }
            })
        } else {
            reassignAPI.assignTeamMember(connectionId, assignedUserId, object : Listener<String?> {
                override fun onUpdate(updatedContent: String?) {
                    Analytics.trackConnectionAssignment(connectionId, initialAssigneeId, assigneeId)
                    navigateBackAndRefreshEvent.postValue(updatedContent ?: "")
                }
            })
        }
    }

    fun toggleAssignee(position: Int) {
        teamMembers.getOrNull(position)?.id?.let {
            assigneeId = it
        }
        // An out-of-range position, or a toggle before the fetch answers, keeps the old choice but
        // still reposts the display model.
        updateDisplayModel()
    }

    fun updateDisplayModel() {
        // The row for the current user shows the unassign label instead of a name. The confirm
        // button is enabled only while the selection differs from the starting assignee, so
        // reselecting the initial member disables it again.
        displayModel.postValue(ViewState.Success(ReassignDisplayModel(
                items = teamMembers.map { member ->
                    if (member.id == User.id) {
                        TeamMemberItem(member.id, StringResource(R.string.unassign), assigneeId == member.id)
                    } else {
                        TeamMemberItem(member.id, StringResource(member.name), assigneeId == member.id)
                    }
                },
                ctaEnabled = initialAssigneeId != assigneeId
        )))
    }
}
