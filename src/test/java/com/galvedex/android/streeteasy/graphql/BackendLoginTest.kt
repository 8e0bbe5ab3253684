/*
 * Runs the app's GraphQL client against a local backend server. The server starts once for the
 * class and stops after it. Before each test, the client is pointed at the server's URL and its
 * token is cleared, so a token set by one test does not carry into the next. Login goes through
 * logIn, and each later query sends whatever GraphqlClient.authToken holds when it runs. Errors
 * are read through ApiError(it).type, so the backend's error types are compared as plain strings.
 */
package com.galvedex.android.streeteasy.graphql

import com.galvedex.android.streeteasy.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test

/** The app's GraphQL client against the backend stand-in (stubs/backend) on a free port of this machine. */
class BackendLoginTest {

    companion object {
        private lateinit var serverUrl: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Port 0 lets the server take any free port; the URL it returns is the one every
            // test's client is pointed at.
            serverUrl = BackendServer.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendServer.stop()
        }
    }

    @Before
    fun pointClientAtBackend() {
        GraphqlClient.currentServerUrl = serverUrl
        // With an empty token, requests go out with no session; tests that need one set the token
        // after logging in.
        GraphqlClient.authToken = ""
    }

    /**
     * Blocks on the login mutation and returns the whole response, so callers can check both data
     * and errors; the mutation carries whatever token is set, which setUp leaves empty.
     */
    private fun logIn(email: String, password: String) = runBlocking {
        GraphqlClient.apolloClient.mutate(LoginMutation.builder().email(email).password(password).build()).execute()
    }

    @Test
    fun seededAgentLogsInAndReadsOwnAccountWithTheToken() = runBlocking {
        // The safe calls turn a failed login into a null token, so assertNotNull reports it before
        // the !! below could throw.
        val token = logIn("dana.leader@example.com", "harbor-lead-1").data?.login()?.token()
        assertNotNull(token)
        GraphqlClient.authToken = token!!

        val response = GraphqlClient.apolloClient.query(UserQuery.builder().build()).execute()

        assertFalse(response.hasErrors())
        val agent = response.data?.viewer()?.industry_professional()
        assertEquals("dana.leader@example.com", agent?.user()?.email())
        assertEquals(true, agent?.is_experts_team_leader())
        assertEquals(false, agent?.has_paid_listing_tools())
    }

    @Test
    fun queryWithoutTokenHasNoViewerAndAnEndedSessionIsNotLoggedIn() = runBlocking {
        // With no token the backend returns neither a viewer nor an error: a visitor is not an
        // error case.
        val visitor = GraphqlClient.apolloClient.query(UserQuery.builder().build()).execute()
        assertNull(visitor.data)
        assertNull(visitor.errors)

        // An unknown token is handled unlike no token at all: it yields data null plus a
        // not_logged_in error.
        GraphqlClient.authToken = "a-token-the-backend-does-not-hold"
        val ended = GraphqlClient.apolloClient.query(UserQuery.builder().build()).execute()
        assertNull(ended.data)
        assertEquals(listOf("not_logged_in"), ended.errors?.map { ApiError(it).type })
    }

    @Test
    fun wrongPasswordGivesNoToken() {
        val response = logIn("dana.leader@example.com", "not-her-password")

        assertNull(response.data?.login())
        assertEquals(listOf("invalid_credentials"), response.errors?.map { ApiError(it).type })
    }
}
