/*
 * Declares team-member loading and wraps a listing provider from the team members query as a list
 * of Agents, each built from its agent fragment.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.Agent
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TeamMembersQuery

interface AddTeamMembersAPI {

    data class ListingProvider(
        val agents: List<Agent>
    ) {
        constructor(
            listingProvider: TeamMembersQuery.Listing_provider
        ) : this(
            agents = listingProvider.agents().map { Agent(it.fragments().agentFragment()) }
        )
    }

    fun loadTeamMembers(filterId: String, listener: Listener<in ListingProvider>)
}
