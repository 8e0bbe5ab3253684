package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.repositories.LoginRepository
import org.junit.Assert.fail
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The backend stand-in on a free port with fresh seed data, the app's client pointed at it. */
object TestBackend {
    const val EMAIL = "dana.leader@example.com"
    const val PASSWORD = "harbor-lead-1"

    fun start() {
        GraphqlClient.currentServerUrl = BackendServer.start(0)
        GraphqlClient.authToken = ""
        ListingEditor.reset()
    }

    fun stop() = BackendServer.stop()

    /** Logs the seeded agent in through the app's LoginRepository and keeps the token as the app does. */
    fun logIn(email: String = EMAIL, password: String = PASSWORD) {
        GraphqlClient.authToken = Recorder<String?>().also { LoginRepository.login(email, password, it) }.awaitUpdate()!!
    }
}

/**
 * A listener that keeps what it hears and, like the screens, hands errors on to the error listeners; [awaitUpdate]
 * and [awaitError] wait for the first onUpdate or onError.
 */
open class Recorder<T> : Listener<T> {
    private val updated = CountDownLatch(1)
    private val errored = CountDownLatch(1)
    val errors: MutableList<ApiError> = CopyOnWriteArrayList()
    @Volatile private var value: T? = null

    override fun onUpdate(data: T) {
        value = data
        updated.countDown()
    }

    override fun onError(errors: List<ApiError>) {
        this.errors += errors
        super.onError(errors)
        errored.countDown()
    }

    fun awaitUpdate(): T? {
        if (!updated.await(15, TimeUnit.SECONDS)) fail("no update; errors: " + errors.map { "${it.type}: ${it.message}" })
        return value
    }

    fun awaitError(): List<ApiError> {
        if (!errored.await(15, TimeUnit.SECONDS)) fail("no error")
        return errors
    }
}

class ListingRecorder : Recorder<Listing?>(), ListingEditorCallback
