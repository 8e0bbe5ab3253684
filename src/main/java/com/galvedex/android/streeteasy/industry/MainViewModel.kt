/*
 * Holds the count of new connections for observers through LiveData. It asks ConnectionsAPI only
 * when a GraphQL auth token is set, and turns each reply into a NewConnectionsCount.
 */
package com.galvedex.android.streeteasy.industry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI

class MainViewModel(private val connectionsAPI: ConnectionsAPI) : ViewModel() {
    val newConnectionsCount = MutableLiveData<NewConnectionsCount>()

    fun updateNewConnectionCount() {
        // With an empty token no request is made, and the LiveData keeps its last value.
        if (GraphqlClient.authToken.isNotEmpty()) {
            connectionsAPI.getNewConnectionCount(object : Listener<Int> {
                override fun onUpdate(data: Int?) {
                    // A reply of 3 posts (true, 3). A reply of 0, a negative number or null posts
                    // (false, 0).
                    val newConnectionsCount = data?.takeIf { it > 0 }
                    if (newConnectionsCount != null) {
                        // postValue hands the value to the main thread, whichever thread the
                        // listener runs on.
                        this@MainViewModel.newConnectionsCount.postValue(
                            NewConnectionsCount(true, newConnectionsCount)
                        )
                    } else {
                        this@MainViewModel.newConnectionsCount.postValue(
                            NewConnectionsCount(false, 0)
                        )
                    }
                }

                // Errors post nothing, so observers keep the previous count.
                override fun onError(errors: List<ApiError>) {
                }
            })
        }
    }
}
