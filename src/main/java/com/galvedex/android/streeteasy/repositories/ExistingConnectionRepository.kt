/*
 * Uploads proof files and a note for an existing connection through a GraphQL mutation and reports
 * the outcome to a Listener. The input is built from the id, the note and one FileUpload per path,
 * then the mutation is enqueued on the shared Apollo client. The callback maps transport failures,
 * GraphQL errors, payload errors and success onto listener.onError or listener.onUpdate(Unit).
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UploadExistingConnectionProofsMutation
import com.galvedex.android.streeteasy.graphql.type.ExistingConnectionProofsInput
import com.galvedex.android.streeteasy.util.ZLog

class ExistingConnectionRepository : ExistingConnectionAPI {
    override fun uploadExistingConnectionProofs(id: String, files: List<String>, note: String, listener: Listener<in Unit>) {

        val inputBuilder = ExistingConnectionProofsInput.builder()
                .connection_id(id)
                .note(note)

        // Sized to the path count; an empty list still sends an empty files input. Each path is
        // wrapped with the content type that getContentType derives from it.
        val fileInputs = ArrayList<Any>(files.size)
        for (file in files) {
            fileInputs.add(FileUpload(file.getContentType(), file))
        }

        val updateConnectionMutation = UploadExistingConnectionProofsMutation.builder().input(inputBuilder.files(fileInputs).build()).build()
        GraphqlClient.apolloClient.mutate(updateConnectionMutation).enqueue(object : ApolloCall.Callback<UploadExistingConnectionProofsMutation.Data>() {
            override fun onFailure(exception: ApolloException) {
                listener.onError(listOf(ApiError(exception)))
            }

            override fun onResponse(response: Response<UploadExistingConnectionProofsMutation.Data>) {
                val data = response.data
                val connectionProofs = data?.upload_existing_connection_proofs()
                // Response-level errors win over any data. Their messages are logged joined by
                // newlines, and a null errors list gives the listener an empty list.
                if (response.hasErrors()) {
                    val errors = response.errors
                    val errorMessages = errors?.map { it.message() }?.joinToString("\n")
                    ZLog.e(errorMessages ?: "")
                    listener.onError(errors?.map { ApiError(it) } ?: listOf())
                } else {
                    // The payload is a union. The error variant forwards its messages, and the
                    // connection variant counts as success. Anything else, including null data,
                    // reaches onError with an empty list.
                    if (connectionProofs is UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors) {
                        val errors = connectionProofs.errors()
                        listener.onError(errors?.map { ApiError(it.message())} ?: listOf())
                    } else if (connectionProofs is UploadExistingConnectionProofsMutation.AsConnection) {
                        listener.onUpdate(Unit)
                    } else {
                        listener.onError(listOf())
                    }
                }
            }
        })
    }
}
