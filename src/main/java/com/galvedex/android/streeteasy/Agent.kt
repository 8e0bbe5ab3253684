/*
 * Holds an agent's id, display name and optional license, built from either of two GraphQL
 * fragment shapes that supply the same fields.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.fragment.AgentFragment
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment

data class Agent(
    val id: String = "",
    val displayName: String = "",
    var license: License? = null
) {
    /**
     * A null license from the fragment stays null; otherwise it is wrapped in License.
     */
    constructor(agent: ListingFragment.Agent) : this(
        agent.id(),
        agent.name(),
        agent.license()?.let { License(it) }
    )

    constructor(agent: AgentFragment) : this(
        agent.id(),
        agent.name(),
        agent.license()?.let { License(it) }
    )
}
