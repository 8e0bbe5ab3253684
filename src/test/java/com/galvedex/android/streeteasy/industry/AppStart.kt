package com.galvedex.android.streeteasy.industry

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsService
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.LoginMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The host's part of a start under Robolectric: the backend stand-in, the app pointed at it, the main looper run. */
object AppStart {
    const val EMAIL = "dana.leader@example.com"
    const val PASSWORD = "harbor-lead-1"

    /** A phone's screen: Robolectric's default one (320x470 dp) leaves the listing tabs no room for rows. */
    const val PHONE = "w411dp-h891dp"

    /** Starts the backend on a free port and points the app at it through its own server-URL setting. */
    fun backend(): String = BackendServer.start(0).also { Preferences.saveServerUrl(it) }

    /** Stops the backend, forgets the activities that registered as error listeners and the listing editor's listing and input errors. */
    fun stop() {
        BackendServer.stop()
        Listener.errorListeners.removeAll { it is MainActivity }
        ListingEditor.reset()
        User.updateToken("") // a new process starts with no profile
    }

    /** A token of the seeded agent (or of another seeded account), saved where the app keeps the signed-in user's token. */
    fun saveLoggedInToken(email: String = EMAIL, password: String = PASSWORD): String {
        val token = runBlocking {
            GraphqlClient.apolloClient.mutate(LoginMutation.builder().email(email).password(password).build()).execute()
        }.data!!.login()!!.token()
        GraphqlClient.authToken = token
        Preferences.saveAuthToken()
        GraphqlClient.authToken = ""
        return token
    }

    fun launchMain(): MainActivity = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

    /**
     * Starts MainActivity with [intent] (a deep link, for one) on a host with no browser that offers custom tabs:
     * Robolectric would otherwise answer every bindService, and every unbindService, with no component name. The listing editor, if an earlier
     * test registered it, hears errors before it as in the app.
     */
    fun launchMain(intent: Intent): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).apply {
            declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            setUnbindServiceCallsOnServiceDisconnected(false)
        }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { if (Listener.errorListeners.remove(ListingEditor)) Listener.errorListeners.add(ListingEditor) }
    }

    /** Runs the main looper (and its clock) until [done] holds, while the backend answers on other threads. */
    fun waitUntil(what: String = "the condition", timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment)
            .navController.currentDestination?.id

    fun latestDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
}
