package com.galvedex.android.streeteasy.repositories

import c1.a_2
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.TeamsQuery
import com.galvedex.android.streeteasy.util.ZLog
import d1.q_2
import m1.b_2

class TeamsRepository : TeamsAPI {
    override fun getMyTeam(listener: Listener<in List<TeamsAPI.TeamMember>>) {
        GraphqlClient.apolloClient.e(TeamsQuery.builder().build()).a().b(n1.a_2.a).build().c(object : a_2.a_3<TeamsQuery.Data>() {
            override fun onFailure(e: b_2) {
                // Failures are logged before the listener is told; errors flagged on the response
                // below are not logged.
                ZLog.e(e.localizedMessage)
                listener.onError(listOf(ApiError(e)))
            }

            override fun onResponse(response: q_2<TeamsQuery.Data>) {
                // e() flags a response carrying errors, c() lists them, b() holds the data
                if (response.e()) {
                    listener.onError(response.c()?.map { ApiError(it) } ?: emptyList())
                } else {
                    // onUpdate gets null, not an empty list, when any step from data to
                    // team_members is missing; an empty team gives an empty list.
                    listener.onUpdate(response.b()
                        ?.viewer()
                        ?.industry_professional()
                        ?.experts_team()
                        ?.team_members()
                        ?.map { TeamsAPI.TeamMember(it)})
                }
            }
        })
    }
}
