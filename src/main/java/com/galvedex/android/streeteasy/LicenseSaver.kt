/*
 * Sends every agent's license type to the server in one mutation, but only when ListingEditor
 * reports that the license changed. Otherwise it returns no errors and makes no network call.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.SetLicenseTypesMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.graphql.type.IndustryProfessionalLicenseTypeInfoInput

class LicenseSaver(private val listing: Listing) {
    private class LicenseMutationRunner(private val mutation: SetLicenseTypesMutation) {
        /**
         * Returns the errors tagged "license" instead of appending them to a shared list.
         */
        suspend fun run() =
            ListingEditor.asyncMutationResponse(
                GraphqlClient.apolloClient.mutate(mutation).execute().errors() ?: emptyList(),
                "license"
            )
    }

    suspend fun save(): List<ApiError> {
        // create a mutation of all agent licenses in the form of
        // IndustryProfessionalLicenseTypeInfoInput
        if (!ListingEditor.licenseHasChanged()) {
            return emptyList()
        }

        // One input per agent, in listing order; an agent with no license, or with no type info,
        // sends a null type.
        val l = listing.agents.map {
            IndustryProfessionalLicenseTypeInfoInput.builder()
                .industry_professional_id(it.id)
                .type(it.license?.licenseTypeInfo?.licenseType)
                .build()
        }

        val mutation = SetLicenseTypesMutation.builder().input(l).build()
        // Suspends until the mutation completes; its errors are tagged "license".
        return LicenseMutationRunner(mutation).run()
    }
}
