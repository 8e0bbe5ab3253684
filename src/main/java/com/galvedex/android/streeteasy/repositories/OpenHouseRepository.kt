/*
 * Implements OpenHouseAPI by mapping an OpenHouse onto the matching GraphQL mutation input and
 * running it with the shared Apollo client's suspending execute. Each method suspends until the
 * reply arrives and returns it unchecked, so GraphQL errors must be read from the returned
 * response. In-person and virtual open houses use different mutations and send different fields.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.OpenHouse
import com.galvedex.android.streeteasy.graphql.CreateOpenHouseMutation
import com.galvedex.android.streeteasy.graphql.CreateVirtualOpenHouseMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.graphql.UpdateVirtualOpenHouseMutation
import com.galvedex.android.streeteasy.graphql.type.CreateVirtualOpenHouseInput
import com.galvedex.android.streeteasy.graphql.type.OpenHouseInput
import com.galvedex.android.streeteasy.graphql.type.UpdateVirtualOpenHouseInput
import com.apollographql.apollo.api.Response

class OpenHouseRepository: OpenHouseAPI {

    /**
     * Sends the start and end times with the appointment-only and all-day flags; the listing is
     * named by its id plus the class taken from listingContext.
     */
    override suspend fun createOpenHouse(listingId: String, listingContext: ListingContext, openHouse: OpenHouse): Response<CreateOpenHouseMutation.Data> {
        return GraphqlClient.apolloClient.mutate(
            CreateOpenHouseMutation.builder()
                .listing_id(listingId)
                .listing_class(listingContext.listingClass)
                .open_house(
                    OpenHouseInput.builder()
                        .starts_at(openHouse.startTime)
                        .ends_at(openHouse.endTime)
                        .is_by_appointment_only(openHouse.byAppointmentOnly)
                        .is_all_day(openHouse.allDay)
                        .build()
                )
                .build()
        ).execute()
    }

    /**
     * A virtual open house sends no appointment or all-day flags but does send the private
     * streaming URL, with null sent as the empty string.
     */
    override suspend fun createVirtualOpenHouse(listingId: String, listingContext: ListingContext, openHouse: OpenHouse)
            : Response<CreateVirtualOpenHouseMutation.Data> {
        // Here the listing id and class go inside the input object, whereas createOpenHouse passes
        // them as separate mutation arguments.
        return GraphqlClient.apolloClient.mutate(
            CreateVirtualOpenHouseMutation.builder()
                .input(
                    CreateVirtualOpenHouseInput.builder()
                        .listing_id(listingId)
                        .listing_class(listingContext.listingClass)
                        .starts_at(openHouse.startTime)
                        .ends_at(openHouse.endTime)
                        .private_streaming_url(openHouse.privateStreamingUrl ?: "")
                        .build()
                )
                .build()
        ).execute()
    }

    override suspend fun updateVirtualOpenHouse(openHouseId: String, openHouse: OpenHouse)
            : Response<UpdateVirtualOpenHouseMutation.Data> {
        // The input's id is the open house's id; it has no listing_id field. A null streaming URL
        // again becomes an empty string.
        return GraphqlClient.apolloClient.mutate(
            UpdateVirtualOpenHouseMutation.builder()
                .input(
                    UpdateVirtualOpenHouseInput.builder()
                        .id(openHouseId)
                        .starts_at(openHouse.startTime)
                        .ends_at(openHouse.endTime)
                        .private_streaming_url(openHouse.privateStreamingUrl ?: "")
                        .build()
                )
                .build()
        ).execute()
    }
}
