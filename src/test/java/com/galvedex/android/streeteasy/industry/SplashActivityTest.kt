/*
 * Drives SplashActivity through an offline start and a recovery by changing the shadow
 * ConnectivityManager's active network. The network is cleared before the activity is built, so
 * its first check sees no connection. Each tap on the dialog's positive button runs the check
 * again. MainActivity starts only once the saved network is restored.
 */
package com.galvedex.android.streeteasy.industry

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The shadow lets the test remove the active network and later put it back.
     */
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Before
    fun setUp() {
        AppStart.backend()
    }

    @After
    fun tearDown() = AppStart.stop()

    @Test
    fun offlineStartShowsNoInternetDialogAndTryAgainChecksAgain() {
        // Read before clearing so the same network can be restored to go back online.
        val online = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // An always-true condition runs the main looper once, enough for the dialog to show.
        AppStart.waitUntil { true }
        val dialog = AppStart.latestDialog()!!
        assertEquals(context.getString(R.string.no_internet_message), dialog.findViewById<TextView>(android.R.id.message)!!.text)

        // still offline: the check runs again and asks again
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil { true }
        val again = AppStart.latestDialog()!!
        // A different instance shows that the check ran again and raised a new dialog, not that
        // the old one stayed up.
        assertNotSame(dialog, again)
        // Still offline, so no activity has been started.
        assertNull(shadowOf(splash).nextStartedActivity)

        // back online: try again goes on to the main screen
        connectivity.setActiveNetworkInfo(online)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.waitUntil("MainActivity to start") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
