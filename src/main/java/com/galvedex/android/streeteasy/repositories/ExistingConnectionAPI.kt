/*
 * Contract for uploading proof URLs with a note for a connection, reported to a Listener.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.Listener

interface ExistingConnectionAPI {
    fun uploadExistingConnectionProofs(connectionId: String, proofUrls: List<String>, note: String,
                                       listener: Listener<in Unit>)
}
