/*
 * Groups a connection id with its GraphQL ConnectionStatus and ConnectionRole.
 */
package com.galvedex.android.streeteasy.industry.experts.connections

import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus

/**
 * All three fields are non-null, so both typed values must be supplied.
 */
data class UpdateStatusArguments(
    val id: String, val status: ConnectionStatus, val role: ConnectionRole
)
