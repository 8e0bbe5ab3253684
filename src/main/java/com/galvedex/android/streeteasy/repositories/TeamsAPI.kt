/*
 * Declares the call that fetches the viewer's team, along with TeamMember, a flat copy of one
 * generated TeamsQuery team member node that listeners receive instead of the query model.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TeamsQuery
import com.galvedex.android.streeteasy.graphql.type.ExpertsAgentTeamRole

interface TeamsAPI {
    fun getMyTeam(listener: Listener<in List<TeamMember>>)

    data class TeamMember(val expertStatus: String,
                          val id: String,
                          val name: String,
                          val role: ExpertsAgentTeamRole,
                          val userId: String) {
        // Copies each field one-to-one, and role keeps the generated ExpertsAgentTeamRole type.
        constructor(teamMember: TeamsQuery.Team_member) : this(
            expertStatus = teamMember.expert_status(),
            id = teamMember.id(),
            name = teamMember.name(),
            role = teamMember.role(),
            userId = teamMember.user_id()
        )
    }
}
