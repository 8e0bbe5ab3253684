package com.galvedex.android.streeteasy.industry.experts.connections.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Drives the app from its start to a connection's details, as the user does: experts tab, connections list, a row. */
object DetailsScreens {

    /** Signs the seeded team leader in, past the experts onboarding, and opens the experts hub. */
    fun openHub(): MainActivity {
        AppStart.saveLoggedInToken()
        Preferences.saveExpertsOnboardingDisplayed()
        val activity = AppStart.launchMain()
        AppStart.waitUntil("the signed-in user") {
            activity.findViewById<TextView>(R.id.profileName)?.text?.isNotEmpty() == true
        }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.expertsNavGraph
        AppStart.waitUntil("the experts hub") { AppStart.destination(activity) == R.id.expertsFragment }
        return activity
    }

    /** Taps the row of the connections list that shows [name] and waits for its details. */
    fun openConnection(activity: MainActivity, name: String) {
        AppStart.waitUntil("$name in the connections list") { row(activity.findViewById(R.id.connections), R.id.name, name) != null }
        row(activity.findViewById(R.id.connections), R.id.name, name)!!.performClick()
        AppStart.waitUntil("the details of $name") { detailsText(activity).contains(name) }
    }

    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The row of [list] whose view [id] reads [text], scrolled into view; null while no row shows it. */
    fun row(list: RecyclerView?, id: Int, text: String): View? =
        list?.let { scrollTo(it) { row -> row.findViewById<TextView>(id)?.text?.toString() == text } }

    /** All the text of the details rows laid out now, each text view on its own line. */
    fun detailsText(activity: MainActivity): String {
        val list = activity.findViewById<RecyclerView>(R.id.connectionDetailsRecyclerView) ?: return ""
        return texts(list).joinToString("\n")
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls the details list to its row that holds [text] and returns that row. */
    fun detailsRow(activity: MainActivity, text: String): View =
        scrollTo(activity.findViewById(R.id.connectionDetailsRecyclerView)) { texts(it).contains(text) } ?: error("No details row shows $text")

    /** Scrolls [list] row by row (laid out at once) to the first row that [matches]. */
    private fun scrollTo(list: RecyclerView, matches: (View) -> Boolean): View? {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(matches)?.let { return it }
        }
        return null
    }
}
