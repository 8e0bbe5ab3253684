/*
 * Declares the operations for assigning, listing and unassigning a connection's team member, each
 * reporting asynchronously through a Listener. It also declares the TeamMember value type that the
 * listing operation returns.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.AssignableTeamMembersQuery
import com.galvedex.android.streeteasy.graphql.Listener

interface ReassignAPI {

    data class TeamMember(val id:String, val expertStatus:String, val name:String){
        constructor(teamMember: AssignableTeamMembersQuery.Assignable_team_member): this(teamMember.id(), teamMember.expert_status(), teamMember.name())
    }

    fun assignTeamMember(connectionId: String, assigneeId:String, listener: Listener<in String?>)

    fun getAssignableTeamMembers(listener: Listener<in List<TeamMember>?>)

    fun unassignTeamMember(connectionId: String, listener: Listener<*>)
}
