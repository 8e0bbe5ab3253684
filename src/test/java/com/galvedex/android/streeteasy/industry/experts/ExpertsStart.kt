package com.galvedex.android.streeteasy.industry.experts

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.backend.BackendServer
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.LoginMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The experts area reached from the start as a user does: a seeded account signed in, the experts tab tapped. */
object ExpertsStart {
    const val SAM = "sam.rivera@example.com"
    const val ALEX = "alex.chen@example.com"
    private val passwords = mapOf(AppStart.EMAIL to AppStart.PASSWORD, SAM to "harbor-agent-2", ALEX to "harbor-member-3")

    /** The token of [email], saved where the app keeps the signed-in user's token. */
    fun signIn(email: String = AppStart.EMAIL): String {
        val token = runBlocking {
            GraphqlClient.apolloClient.mutate(LoginMutation.builder().email(email).password(passwords.getValue(email)).build()).execute()
        }.data!!.login()!!.token()
        GraphqlClient.authToken = token
        Preferences.saveAuthToken()
        GraphqlClient.authToken = ""
        return token
    }

    /** Starts the app signed in as [email] and waits for My listings with that user loaded. */
    fun launch(email: String = AppStart.EMAIL): MainActivity {
        val activity = AppStart.launchMain()
        AppStart.waitUntil("$email loaded") { User.email == email && AppStart.destination(activity) == R.id.agentListingsFragment }
        return activity
    }

    fun tapExperts(activity: MainActivity) {
        activity.findViewById<View>(R.id.expertsNavGraph).performClick()
    }

    /** Signs in, starts the app with the experts onboarding already seen, and opens the hub. */
    fun openHub(email: String = AppStart.EMAIL): MainActivity {
        signIn(email)
        Preferences.saveExpertsOnboardingDisplayed()
        val activity = launch(email)
        tapExperts(activity)
        AppStart.waitUntil("the hub's tabs") {
            AppStart.destination(activity) == R.id.expertsFragment && hubOrNull(activity)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.tabCount ?: 0 > 0
        }
        AppStart.waitUntil { true } // the saved tab, selected once the tabs are attached
        return activity
    }

    private fun hubOrNull(activity: MainActivity): ExpertsFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ExpertsFragment>().firstOrNull()

    fun hub(activity: MainActivity): ExpertsFragment = hubOrNull(activity)!!

    /** The hub's page of type [T] once its view exists. */
    inline fun <reified T : Fragment> page(activity: MainActivity): T? =
        hub(activity).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** The screen on top of the app's navigation. */
    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment).childFragmentManager.fragments.last()

    /** Taps the row of [list] whose [textId] view shows [text]. */
    fun tapRow(list: RecyclerView, textId: Int, text: String) {
        rowOf(list, textId, text).performClick()
        AppStart.waitUntil { true }
    }

    /** The row of [list] on screen whose [textId] view shows [text], once there is one. */
    fun rowOf(list: RecyclerView, textId: Int, text: String): View {
        fun find() = children(list).firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
        AppStart.waitUntil("a row $text") { find() != null }
        return find()!!
    }

    /**
     * The rows [list] shows. A list whose layout request stopped at a parent that was being laid out meanwhile waits
     * for the next frame that something else asks for; under Robolectric nothing else may ask, so it is passed on.
     */
    fun children(list: RecyclerView): List<View> {
        if (list.isLayoutRequested && !(list.parent as View).isLayoutRequested) list.requestLayout()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the toolbar's action [id] of the screen on top. */
    fun tapAction(activity: MainActivity, id: Int) {
        current(activity).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    }

    /** The toolbar's navigation (close or back) button. */
    fun closeButton(toolbar: Toolbar): View = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    /** What a pull on [layout] does: the spinner shows and its listener runs. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The backend stand-in's log lines (one a request) while [action] runs. */
    fun backendLog(action: () -> Unit): List<String> {
        val log = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(log, true))
        try {
            action()
        } finally {
            System.setOut(out)
        }
        return log.toString().lines().filter { it.startsWith("[backend]") }
    }

    /** Asks the backend stand-in directly (what it holds), as [token]'s user. */
    fun query(token: String, query: String, variables: JSONObject = JSONObject()): JSONObject {
        val body = JSONObject().put("query", query).put("variables", variables).toString()
        val request = Request.Builder().url(BackendServer.url() + "/graphql").header("Authorization", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data")
    }
}
