/*
 * Wraps the app's account calls to the GraphQL client. E-mail eligibility, agent-tools access,
 * login and password reset run asynchronously through Apollo callbacks. Server-side errors and
 * transport failures both reach the Listener's onError as a list of ApiError. The login-status
 * check instead blocks its caller on an IO dispatcher. As a side effect, it stores the chosen
 * listing provider id in ListingEditor.
 */
package com.galvedex.android.streeteasy.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CheckAgentToolsAccessQuery
import com.galvedex.android.streeteasy.graphql.CheckEligibleEmailMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.LoginMutation
import com.galvedex.android.streeteasy.graphql.LoginStatusQuery
import com.galvedex.android.streeteasy.graphql.ResetPasswordMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.util.ZLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object LoginRepository: LoginAPI {

    override fun checkEligibleEmail(email: String, listener: Listener<in String>) {
        GraphqlClient.apolloClient.mutate(CheckEligibleEmailMutation.builder().email(email).build()).enqueue(object: ApolloCall.Callback<CheckEligibleEmailMutation.Data>() {
            override fun onFailure(exception: ApolloException) {
                listener.onError(listOf(ApiError(exception)))
            }

            override fun onResponse(response: Response<CheckEligibleEmailMutation.Data>) {
                if(response.hasErrors()) {
                    // GraphQL-level errors go to onError even if some data also arrived, and a
                    // null error list becomes an empty one.
                    listener.onError(response.errors()?.map { it -> ApiError(it) } ?: listOf())
                } else {
                    // Only the AsPasswordRequested variant of route_login carries a user type; any
                    // other variant casts to null, so onUpdate then receives null.
                    val data= response.data()?.route_login() as? CheckEligibleEmailMutation.AsPasswordRequested
                    listener.onUpdate(data?.analytics_data()?.user_type())
                }
            }
        })
    }

    override fun hasAgentToolsAccess(listener: Listener<in Boolean>) {
        GraphqlClient.apolloClient.query(CheckAgentToolsAccessQuery.builder().build()).enqueue(object: ApolloCall.Callback<CheckAgentToolsAccessQuery.Data>() {
            override fun onResponse(response: Response<CheckAgentToolsAccessQuery.Data>) {
                if(response.hasErrors()) {
                    listener.onError(response.errors()?.map { it -> ApiError(it) } ?: listOf())
                } else {
                    // Comparing with true turns a missing viewer, professional or flag into false
                    // rather than null.
                    listener.onUpdate(response.data()?.viewer()?.industry_professional()?.has_listing_tools() == true)
                }
            }

            override fun onFailure(exception: ApolloException) {
                listener.onError(listOf(ApiError(exception)))
            }
        })
    }

    /**
     * Blocks the calling thread until the query finishes, and any exception thrown inside yields
     * false.
     */
    override fun isLoggedIn(isPaidUser: Boolean): Boolean = runBlocking {
        withContext(Dispatchers.IO) {
            try {
                val response = GraphqlClient.apolloClient.query(LoginStatusQuery.builder().build()).execute()
                val data = response.data()
                val ipProviders = data?.viewer()?.industry_professional()?.listing_providers()

                // Paid users need a provider with paid listing tools; for others, the first
                // provider of any kind is taken.
                val ipProvider = if (isPaidUser) {
                    ipProviders?.firstOrNull {
                        it.has_paid_listing_tools() == true
                    }
                } else {
                    ipProviders?.firstOrNull()
                }

                val listingProviderId = ipProvider?.id() ?: ""

                // With no matching provider the id is empty, and parsing it throws, so the catch
                // returns false and the stored id keeps its previous value.
                ListingEditor.listingProviderId = listingProviderId.toInt()
                ZLog.d("Login: ${data?.viewer()?.id()} ListingProvider: $listingProviderId")
                // This is reached only after a successful parse, so true means a numeric provider
                // id was found and stored.
                listingProviderId.isNotEmpty()
            } catch (exception: Exception) {
                false
            }
        }
    }

    override fun login(email: String, password: String, listener: Listener<in String>) {
        GraphqlClient.apolloClient.mutate(LoginMutation.builder().email(email).password(password).build()).enqueue(object: ApolloCall.Callback<LoginMutation.Data>() {
            override fun onResponse(response: Response<LoginMutation.Data>) {
                if(response.hasErrors()) {
                    listener.onError(response.errors()?.map { it -> ApiError(it) } ?: listOf())
                } else {
                    // A null token is passed on unchanged when the response has no login data.
                    listener.onUpdate(response.data()?.login()?.token())
                }
            }

            override fun onFailure(exception: ApolloException) {
                listener.onError(listOf(ApiError(exception)))
            }
        })
    }

    override fun requestPasswordReset(email: String) {
        GraphqlClient.apolloClient.mutate(ResetPasswordMutation.builder().email(email).build()).enqueue(object: ApolloCall.Callback<ResetPasswordMutation.Data>() {
            override fun onResponse(response: Response<ResetPasswordMutation.Data>) {
            }

            override fun onFailure(exception: ApolloException) {
            }
        })
    }

}
