/*
 * Wraps the GraphQL calls for an agent's own rental and sale listings: deleting one, paging
 * through them, listing and counting stale sales, and refreshing a stale sale. Each method builds
 * an operation, enqueues it on the shared GraphqlClient.apolloClient and turns the asynchronous
 * Apollo callback into the caller's Listener. Transport failures become a one-element ApiError
 * list, GraphQL errors become a list of ApiError, and otherwise the extracted data goes to
 * onUpdate. Every query is forced to fetch from the network, while the mutations keep the client's
 * default settings.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteRentalMutation
import com.galvedex.android.streeteasy.graphql.DeleteSaleMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.MyRentalListingsQuery
import com.galvedex.android.streeteasy.graphql.MySaleListingsQuery
import com.galvedex.android.streeteasy.graphql.MyStaleSaleListingsQuery
import com.galvedex.android.streeteasy.graphql.RefreshSalesMutation
import com.galvedex.android.streeteasy.graphql.StaleSalesCountQuery
import com.galvedex.android.streeteasy.graphql.type.ListingSearchOrder
import com.galvedex.android.streeteasy.util.ZLog
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

/**
 * Stateless singleton, so every call is independent and results arrive on Apollo's callback rather
 * than being returned.
 */
object AgentListingsRepository : AgentListingsAPI {
    override fun deleteRental(id: String, listener: Listener<in Boolean>) {
        GraphqlClient.apolloClient.mutate(DeleteRentalMutation.builder().listing_id(id).build())
            .enqueue(object : ApolloCall.Callback<DeleteRentalMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<DeleteRentalMutation.Data>) {
                    // Once errors are present, any partial data in the response is discarded; a
                    // null errors() list yields onError with an empty list.
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    } else {
                        // Passes null to onUpdate when the response has no data or no
                        // delete_rental field, so listeners must tolerate a null result.
                        listener.onUpdate(response.data()?.delete_rental())
                    }
                }
            })
    }

    override fun deleteSale(id: String, listener: Listener<in Boolean>) {
        GraphqlClient.apolloClient.mutate(DeleteSaleMutation.builder().listing_id(id).build())
            .enqueue(object : ApolloCall.Callback<DeleteSaleMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<DeleteSaleMutation.Data>) {
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    } else {
                        // Same null-passing rule as deleteRental, here for the delete_sale field.
                        listener.onUpdate(response.data()?.delete_sale())
                    }
                }
            })
    }

    override fun getAgentRentals(
        query: String?,
        order: ListingSearchOrder,
        page: Int,
        perPage: Int,
        listener: Listener<in AgentListingsAPI.AgentListingsPage>
    ) {
        // The call is rebuilt with NETWORK_ONLY so a page is never served from Apollo's cache, for
        // example right after a delete or refresh.
        GraphqlClient.apolloClient.query(
            MyRentalListingsQuery
                .builder()
                .order(order)
                .page(page)
                .per_page(perPage)
                .query(query)
                .build()
        )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<MyRentalListingsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    // The paging methods log the failure message before reporting; the other
                    // methods only report it.
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<MyRentalListingsQuery.Data>) {
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    } else {
                        // A missing search_rentals field yields null rather than an empty page.
                        listener.onUpdate(response.data()?.search_rentals()?.let { searchRentals ->
                            AgentListingsAPI.AgentListingsPage(searchRentals)
                        })
                    }
                }
            })
    }

    override fun getAgentSales(
        query: String?,
        order: ListingSearchOrder,
        page: Int,
        perPage: Int,
        listener: Listener<in AgentListingsAPI.AgentListingsPage>
    ) {
        GraphqlClient.apolloClient.query(
            MySaleListingsQuery
                .builder()
                .order(order)
                .page(page)
                .per_page(perPage)
                .query(query)
                .build()
        )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<MySaleListingsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    ZLog.e(e.localizedMessage)
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<MySaleListingsQuery.Data>) {
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    } else {
                        // A missing search_sales field yields null rather than an empty page, as
                        // in getAgentRentals.
                        listener.onUpdate(response.data()?.search_sales()?.let { searchSales ->
                            AgentListingsAPI.AgentListingsPage(searchSales)
                        })
                    }
                }
            })
    }

    override fun getStaleSales(listener: Listener<in List<AgentListingsAPI.AgentListing>>) {
        // Here the fetcher is set directly on the query call rather than through toBuilder, with
        // the same network-only intent.
        GraphqlClient.apolloClient.query(
            MyStaleSaleListingsQuery
                .builder()
                .build()
        )
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .enqueue(object : ApolloCall.Callback<MyStaleSaleListingsQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<MyStaleSaleListingsQuery.Data>) {
                    if (response.hasErrors()) {
                        // Unlike the delete and paging methods, errors are wrapped by their
                        // message string rather than as error objects.
                        listener.onError(response.errors()?.map { error -> ApiError(error.message()) } ?: emptyList())
                    } else {
                        // Items without fragments are dropped, then items without a myListing
                        // fragment. For example, 3 items where one lacks myListing produce 2
                        // AgentListing values.
                        response.data()?.search_sales()?.items()?.let { itemsList ->
                            itemsList.mapNotNull { item -> item.fragments() }
                        }?.mapNotNull { fragments ->
                            fragments.myListing()
                        }?.map { myListing ->
                            AgentListingsAPI.AgentListing(myListing)
                        }?.let { agentListingList ->
                            listener.onUpdate(agentListingList)
                        } ?: run {
                            // Reached when data, search_sales or items is null, so this listener
                            // never receives null, only an empty list.
                            listener.onUpdate(emptyList())
                        }
                    }
                }
            })
    }

    override fun getStaleSalesCount(listener: Listener<in Int>) {
        GraphqlClient.apolloClient.query(
            StaleSalesCountQuery
                .builder()
                .build()
        )
            .toBuilder()
            .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
            .build()
            .enqueue(object : ApolloCall.Callback<StaleSalesCountQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<StaleSalesCountQuery.Data>) {
                    if (response.hasErrors()) {
                        listener.onError(response.errors()?.map { error -> ApiError(error.message()) } ?: emptyList())
                    } else {
                        // Missing data or a missing total_count reads as 0 stale sales, not as an
                        // error.
                        val itemCount = response.data()?.search_sales()?.total_count() ?: 0
                        listener.onUpdate(itemCount)
                    }
                }
            })
    }

    override fun refreshStaleSale(listingId: Int, listener: Listener<in Int>) {
        // The mutation takes a list of string ids, so a single Int such as 42 is sent as ["42"],
        // and only the first returned result is examined.
        GraphqlClient.apolloClient.mutate(
            RefreshSalesMutation
                .builder()
                .ids(listOf(listingId.toString()))
                .build()
        )
            .enqueue(object : ApolloCall.Callback<RefreshSalesMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    listener.onError(listOf(ApiError(e)))
                }

                override fun onResponse(response: Response<RefreshSalesMutation.Data>) {
                    // Errors are checked only after a first refresh_sales entry exists; a null or
                    // empty result falls through to the run branch below.
                    response.data()?.refresh_sales()?.firstOrNull()?.let { refreshSale ->
                        if (response.hasErrors()) {
                            listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                        } else {
                            // The result is a union. AsRefreshSale counts as success and echoes
                            // the caller's listingId, while Error reports its own message. Any
                            // other type calls neither listener method, so the caller gets no
                            // callback.
                            when (refreshSale) {
                                is RefreshSalesMutation.AsRefreshSale -> {
                                    listener.onUpdate(listingId)
                                }
                                is RefreshSalesMutation.Error -> {
                                    listener.onError(listOf(ApiError(refreshSale.message())))
                                }
                                else -> {
                                    // Other result types are ignored
                                }
                            }
                        }
                    } ?: run {
                        // Covers a missing or empty refresh_sales result. If the response also
                        // carries no errors, onError receives an empty list.
                        listener.onError(response.errors()?.map { error -> ApiError(error) } ?: emptyList())
                    }
                }
            })
    }
}
