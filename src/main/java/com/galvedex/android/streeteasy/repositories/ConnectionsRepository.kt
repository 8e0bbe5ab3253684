/*
 * Implements ConnectionsAPI by sending Apollo GraphQL queries and mutations through the shared
 * GraphqlClient.apolloClient and reporting each outcome asynchronously to a Listener through
 * onUpdate or onError. Reads, namely the connection page and the new-connection count, are forced
 * to NETWORK_ONLY, while mutations are enqueued without a fetcher override. The three
 * connection-update methods each build a ConnectionInput holding the id plus only the fields they
 * change, then share the private updateConnection, which maps the union result to success or
 * error. Every transport failure becomes a single ApiError wrapping the ApolloException.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall.Callback
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ConnectionsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.NewConnectionsCountQuery
import com.galvedex.android.streeteasy.graphql.SaveNoteMutation
import com.galvedex.android.streeteasy.graphql.UpdateConnectionMutation
import com.galvedex.android.streeteasy.graphql.type.ConnectionInput
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

/**
 * Holds no fields, so each call is independent; every method enqueues its request and returns
 * before the listener is invoked.
 */
class ConnectionsRepository : ConnectionsAPI {

    /**
     * The result field is a union: AsConnection means the update applied and is reported as Unit,
     * AsUpdateConnectionErrors carries errors converted with both their type and message, and any
     * other shape, including a null result, is reported as onError with an empty list.
     */
    private fun updateConnection(input: ConnectionInput, listener: Listener<in Unit>) {

        val mutation = UpdateConnectionMutation.builder()
                .input(input)
                .build()

        val call = GraphqlClient.apolloClient.mutate(mutation)
        call.enqueue(object : Callback<UpdateConnectionMutation.Data>() {
            override fun onResponse(response: Response<UpdateConnectionMutation.Data>) {
                // Null when there is no data or no update_connection field, which sends the
                // response to the else branch.
                val data = response.data()?.update_connection()

                // Branch order matters: a response where hasErrors() is true is reported as an error even
                // if update_connection() also returned data.
                when {
                    response.hasErrors() -> {
                        // If errors() is null despite hasErrors(), the listener still gets an
                        // empty list rather than null.
                        listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                    }
                    data is UpdateConnectionMutation.AsUpdateConnectionErrors -> {
                        val errors = data.errors()?.map { ApiError(it.type(), it.message()) } ?: emptyList()
                        listener.onError(errors)
                    }
                    data is UpdateConnectionMutation.AsConnection -> {
                        listener.onUpdate(Unit)
                    }
                    else -> listener.onError(emptyList())
                }
            }

            override fun onFailure(e: ApolloException) {
                ZLog.e(e.localizedMessage)
                listener.onError(listOf(ApiError(e)))
            }

        })
    }

    /**
     * Returns one page of the viewer's connections together with the role definitions and the
     * active and inactive status filter definitions carried by the same query, so one round trip
     * fills all five fields of Connections.
     */
    override fun getConnections(
            statuses: List<ConnectionStatus>?,
            searchInput: String?,
            sortOrder: String?,
            page: Int,
            perPage: Int,
            assigneeId: String?,
            listener: Listener<in ConnectionsAPI.Connections>) {

        val query = ConnectionsQuery.builder()
                .statuses(statuses)
                .search_input(searchInput)
                .page(page)
                .order(sortOrder)
                .per_page(perPage)
                .assignee_id(assigneeId)
                .build()

        // NETWORK_ONLY always asks the server and ignores cached results, so changes made by this
        // class's mutations appear on the next fetch.
        GraphqlClient.apolloClient.query(query).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build().enqueue(object : Callback<ConnectionsQuery.Data>() {
            override fun onResponse(response: Response<ConnectionsQuery.Data>) {

                // Any GraphQL error discards the whole response even when partial data came back;
                // the return stops the success path from firing as well.
                if (response.hasErrors()) {
                    listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                    return
                }

                val industryProfessional = response.data()?.viewer()?.industry_professional()
                // Each missing link in the chain falls back to a default instead of failing: with
                // no viewer or professional, the listener gets an empty list, a total count of 0
                // and empty role and status lists.
                val connections = industryProfessional?.connections()?.items()?.map { ConnectionsAPI.Connection(it) } ?: emptyList()
                val totalCount = industryProfessional?.connections()?.total_count() ?: 0
                val connectionRoles = industryProfessional?.fragments()?.connectionRoles()?.connection_roles()?.map { ConnectionRolesAPI.ConnectionRoleDefinition(it) } ?: emptyList()
                // Each filter is unwrapped to its connectionStatusFilter fragment before
                // conversion, so active and inactive lists share one definition type.
                val activeStatusDefinitions = industryProfessional?.connections()?.fragments()?.connectionStatusFilters()?.active_status_filters()?.map { ConnectionStatusesAPI.ConnectionStatusDefinition(it.fragments().connectionStatusFilter()) } ?: emptyList()
                val inactiveStatusDefinitions = industryProfessional?.connections()?.fragments()?.connectionStatusFilters()?.inactive_status_filters()?.map { ConnectionStatusesAPI.ConnectionStatusDefinition(it.fragments().connectionStatusFilter()) } ?: emptyList()

                listener.onUpdate(ConnectionsAPI.Connections(connections, totalCount, connectionRoles, activeStatusDefinitions, inactiveStatusDefinitions))
            }

            override fun onFailure(e: ApolloException) {
                ZLog.e(e.localizedMessage)
                listener.onError(listOf(ApiError(e)))
            }

        })
    }

    /**
     * No default is applied here, unlike getConnections, so onUpdate can receive null when any
     * field on the path is missing.
     */
    override fun getNewConnectionCount(listener: Listener<in Int>) {

        val query = NewConnectionsCountQuery.builder().build()

        GraphqlClient.apolloClient.query(query).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_ONLY).build().enqueue(object : Callback<NewConnectionsCountQuery.Data>() {
            override fun onResponse(response: Response<NewConnectionsCountQuery.Data>) {

                when {
                    response.hasErrors() -> listener.onError(response.errors()?.map { ApiError(it) } ?: emptyList())
                    else -> {
                        listener.onUpdate(response.data()?.viewer()?.industry_professional()?.connections()?.total_count())
                    }
                }
            }

            override fun onFailure(e: ApolloException) {
                ZLog.e(e.localizedMessage)
                listener.onError(listOf(ApiError(e)))
            }
        })
    }

    /**
     * Unlike updateConnection, GraphQL errors are logged joined by newlines and converted from
     * their message text only, and the note error variant yields a single ApiError whose message
     * defaults to an empty string.
     */
    override fun saveNote(note: String, connectionId: String, listener: Listener<in Unit>) {

        val mutation = SaveNoteMutation.builder()
                .connection_id(connectionId)
                .note(note)
                .build()

        GraphqlClient.apolloClient
                .mutate(mutation)
                .enqueue(object : Callback<SaveNoteMutation.Data>() {
                    override fun onFailure(e: ApolloException) {
                        listener.onError(listOf(ApiError(e)))
                    }

                    override fun onResponse(response: Response<SaveNoteMutation.Data>) {
                        // A union of AsNote for success and AsConnectionNoteError; null or any
                        // other shape reaches the else branch.
                        val data = response.data()?.create_connection_note()

                        when {
                            response.hasErrors() -> {
                                ZLog.e(response.errors()?.map { it.message() }?.joinToString(separator = "\n") ?: "")
                                listener.onError(response.errors()?.map { ApiError(it.message()) } ?: emptyList())
                            }
                            data is SaveNoteMutation.AsNote -> {
                                listener.onUpdate(Unit)
                            }
                            data is SaveNoteMutation.AsConnectionNoteError -> {
                                val message = data.error_message() ?: ""
                                listener.onError(listOf(ApiError(message)))
                            }
                            else -> {
                                listener.onError(emptyList())
                            }
                        }
                    }
                })
    }

    /**
     * Only connection_id, name and email are set, leaving role and status off the input.
     */
    override fun updateConnectionNameEmail(id: String, name: String, email: String, listener: Listener<in Unit>) {
        val connectionInput = ConnectionInput.builder()
                .connection_id(id)
                .name(name)
                .email(email)
                .build()

        updateConnection(connectionInput, listener)
    }

    /**
     * Same path as updateConnectionNameEmail, but only the role is sent.
     */
    override fun updateConnectionRole(id: String, role: ConnectionRole, listener: Listener<in Unit>) {
        val connectionInput = ConnectionInput.builder()
                .connection_id(id)
                .role(role)
                .build()

        updateConnection(connectionInput, listener)
    }

    /**
     * Same path as updateConnectionNameEmail, but only the status is sent.
     */
    override fun updateConnectionStatus(id: String, status: ConnectionStatus, listener: Listener<in Unit>) {
        val connectionInput = ConnectionInput.builder()
                .connection_id(id)
                .status(status)
                .build()

        updateConnection(connectionInput, listener)

    }

}
