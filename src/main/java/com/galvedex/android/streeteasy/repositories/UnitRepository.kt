/*
 * Fetches unit data through the shared Apollo client and hands the results to a Listener
 * asynchronously. Each of the three methods builds one query, enqueues it, and maps the callback
 * to the listener. A transport failure becomes a single ApiError, and GraphQL errors become one
 * ApiError per error. Otherwise the data goes to onUpdate. Any missing level in the response chain
 * reaches onUpdate as null rather than as an error.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.LandlordConcessionSearchOptionsQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.SuggestedUnitTypeQuery
import com.galvedex.android.streeteasy.graphql.UnitTypesQuery
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.api.Response

object UnitRepository : UnitAPI {
  override fun getAvailableUnitTypesTypes(listener: Listener<in List<UnitAPI.AvailableUnitType>>) {
    GraphqlClient.apolloClient.query(UnitTypesQuery.builder()
      .build()).enqueue(object : ApolloCall.Callback<UnitTypesQuery.Data>() {
      override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
      }

      override fun onResponse(response: Response<UnitTypesQuery.Data>) {
        if (response.hasErrors()) {
          // An error response whose error list is null still calls onError, with an empty list.
          listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
        } else {
          // Only the listing provider whose id equals ListingEditor.listingProviderId as a string
          // is used. If none matches, or any level is null, onUpdate receives null rather than an
          // empty list.
          listener.onUpdate(response.data()?.viewer()?.industry_professional()?.listing_providers()
            ?.firstOrNull { it.id() == ListingEditor.listingProviderId.toString() }
            ?.available_unit_types()
            ?.map { UnitAPI.AvailableUnitType(it) })
        }
      }
    })
  }

  override fun getLandlordConcession(listener: Listener<in UnitAPI.RentalSearchOptions>) {
    GraphqlClient.apolloClient.query(LandlordConcessionSearchOptionsQuery.builder()
      .build()).enqueue(object : ApolloCall.Callback<LandlordConcessionSearchOptionsQuery.Data>() {
      override fun onFailure(e: ApolloException) {
        listener.onError(listOf(ApiError(e)))
      }

      override fun onResponse(response: Response<LandlordConcessionSearchOptionsQuery.Data>) {
        if (response.hasErrors()) {
          listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
        } else {
          listener.onUpdate(response.data()?.search_options()?.rental_search_options()
            ?.let { UnitAPI.RentalSearchOptions(it) })
        }
      }
    })
  }

  override fun getSuggestedUnitType(unitId: Int, listener: Listener<in UnitType>) {
    GraphqlClient.apolloClient.query(
      SuggestedUnitTypeQuery.builder()
        .id(unitId.toString())
        .build()
    )
      .enqueue(object : ApolloCall.Callback<SuggestedUnitTypeQuery.Data>() {
        override fun onFailure(e: ApolloException) {
          listener.onError(listOf(ApiError(e)))
        }

        override fun onResponse(response: Response<SuggestedUnitTypeQuery.Data>) {
          if (response.hasErrors()) {
            listener.onError(response.errors()?.map { ApiError(it) } ?: listOf())
          } else {
            // Passes the building's suggested unit type through unchanged. It is null when the
            // sale or the building is absent.
            listener.onUpdate(response.data()?.sale()?.building()?.suggested_unit_type())
          }
        }
      })
  }

}
