/*
 * Answers listing-management questions for the signed-in professional over GraphQL: whether an
 * agreement may be uploaded, whether a billing agent is required, and which agents can be billed.
 * Each method builds a query, enqueues it on the shared Apollo client and returns at once. The
 * result arrives later through the listener: onUpdate gets the extracted value, and onError gets
 * ApiError entries built from GraphQL errors or from the ApolloException. ListingEditor must
 * already hold the edited listing or provider id before a call.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.BillingAgentsQuery
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.IsBillingAgentRequiredQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UserUploadAgreementPermissionQuery
import com.galvedex.android.streeteasy.graphql.type.RentalInput
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

/**
 * Holds no fields; each call starts its own request, so calls may overlap and their listeners fire
 * in whatever order the responses arrive.
 */
object ManagementRepository : ManagementAPI {

    override fun canUploadAgreement(listener: Listener<in Boolean>) {
        val callback = object : ApolloCall.Callback<UserUploadAgreementPermissionQuery.Data>() {
            override fun onResponse(response: Response<UserUploadAgreementPermissionQuery.Data>) {
                // When hasErrors() is true the data is not read. A null errors() turns into an empty error
                // list, not a null one.
                if (response.hasErrors()) {
                    val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    // True when a provider matching the edited listing's provider can be managed
                    val canUpload = response.data()?.viewer()?.industry_professional()
                        ?.listing_providers()?.filter { it.id().toInt() == ListingEditor.listingProviderId }
                        ?.any { it.can_be_managed() }
                    // canUpload is null if any step of the viewer path is missing, and false when
                    // no provider id matches; ids are parsed with toInt() before the comparison,
                    // e.g. providers ("12", false) and ("12", true) with listingProviderId 12 give
                    // true.
                    listener.onUpdate(canUpload)
                }
            }

            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        // This query uses the client's default fetch policy, unlike the two below, which force
        // NETWORK_ONLY.
        GraphqlClient.apolloClient.query(UserUploadAgreementPermissionQuery.builder().build())
            .enqueue(callback)
    }

    override fun isBillingAgentRequired(providerId: String, listener: Listener<in Boolean>) {
        val listing = ListingEditor.listing
        // With no listing being edited there is no street or city to send, so onError() is called
        // with no error list and no request is made.
        if (listing == null) {
            listener.onError()
            return
        }

        val callback = object : ApolloCall.Callback<IsBillingAgentRequiredQuery.Data>() {
            override fun onResponse(response: Response<IsBillingAgentRequiredQuery.Data>) {
                if (response.hasErrors()) {
                    val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    // Null when data or paid_inclusion is absent, and that null goes to onUpdate
                    // as is rather than to onError.
                    val isBillingAgentRequired =
                        response.data()?.paid_inclusion()?.is_billing_agent_required()
                    listener.onUpdate(isBillingAgentRequired)
                }
            }

            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        // NETWORK_ONLY sends every call to the server instead of reading a cached answer for the
        // same provider and address.
        GraphqlClient.apolloClient.query(
            IsBillingAgentRequiredQuery.builder()
                .listing_provider_id(providerId)
                .rental(
                    RentalInput.builder()
                        .addr_street(listing.addrStreet)
                        .addr_city(listing.addrCity)
                        .build()
                )
                .build()
        )
            .toBuilder()
            .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(callback)
    }

    override fun loadBillingAgents(listener: Listener<in List<String>>) {
        val callback = object : ApolloCall.Callback<BillingAgentsQuery.Data>() {
            override fun onResponse(response: Response<BillingAgentsQuery.Data>) {
                if (response.hasErrors()) {
                    val errors = response.errors()?.map { ApiError(it) } ?: emptyList()
                    listener.onError(errors)
                } else {
                    // Keeps providers whose is_paid_inclusion_exempt() equals false and joins
                    // their billing-eligible agent ids in provider order, duplicates kept; e.g. A
                    // (not exempt, agents 1 and 2) and B (exempt, agent 3) give [1, 2]. Null if
                    // the viewer path is missing.
                    val agentIds = response.data()?.viewer()?.industry_professional()?.listing_providers()
                        ?.filter { it.is_paid_inclusion_exempt() == false }
                        ?.flatMap { it.paid_inclusion().agents_eligible_for_billing() }
                        ?.map { it.agent().id() }
                    listener.onUpdate(agentIds)
                }
            }

            override fun onFailure(e: ApolloException) {
                listener.onError(listOf(ApiError(e)))
            }
        }

        GraphqlClient.apolloClient.query(BillingAgentsQuery.builder().build())
            .toBuilder()
            .responseFetcher(com.apollographql.apollo.fetcher.ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(callback)
    }
}
