// The README's start command: stands in for the device that would host the app. It does the host's part only: starts
// the backend stand-in, points the app at it through the app's own server-URL setting, launches SplashActivity under
// Robolectric and prints what the screen holds (optionally after logging in with -Dlogin.email / -Dlogin.password).
// Run it with `mvn -q test -Dtest=AppLauncher`; it is not part of the default test run.
package com.galvedex.android.streeteasy.industry

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {

    @Test
    fun start() {
        val url = BackendServer.start(Integer.getInteger("backend.port", 0))
        println("Backend stand-in at $url")
        Preferences.saveServerUrl(url)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val next = shadowOf(splash).nextStartedActivity
        if (next == null) {
            show(splash)
            return
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        val email = System.getProperty("login.email")
        if (email != null) {
            logIn(main, email, System.getProperty("login.password", ""))
        }
        show(main)
        BackendServer.stop()
    }

    private fun logIn(activity: Activity, email: String, password: String) {
        activity.findViewById<TextView>(R.id.emailEdit)?.text = email
        activity.findViewById<View>(R.id.agentSignIn)?.performClick()
        settle()
        activity.findViewById<TextView>(R.id.passwordEdit)?.text = password
        activity.findViewById<View>(R.id.agentSignIn)?.performClick()
        settle()
    }

    /** Lets the main thread and the app's network calls (real threads) run until the screen is quiet. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName} \"${activity.title}\"")
        printTexts(activity.window.decorView, "  ")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            printTexts(dialog.window!!.decorView, "  ")
        }
    }

    private fun printTexts(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println("$indent${view.javaClass.simpleName}: ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
        }
    }
}
