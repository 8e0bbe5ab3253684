package com.galvedex.android.streeteasy.industry.editlisting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.agentlistings.AdapterItem
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsAdapter
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsPageFragment
import com.galvedex.android.streeteasy.repositories.UnitAPI
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

/** What a user does in the listing editor's sections: open a seeded listing from My listings, move to a section, type, save. */
object SectionSteps {
    /** Logs the seeded agent in, starts the app, opens the listing from its card and moves on to a section with [toggle] (or the next button). */
    fun openSection(context: ListingContext, id: String, toggle: Int, destination: Int): MainActivity {
        AppStart.saveLoggedInToken()
        val activity = AppStart.launchMain()
        // as in a fresh process, the listing editor files its input errors before the main screen hears them
        Listener.errorListeners.remove(ListingEditor)
        Listener.errorListeners.add(ListingEditor)
        if (context == ListingContext.RENTAL) activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppStart.waitUntil("the listing's card") { MainActivityTest.shownListings(activity).contains(id) }
        val page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<AgentListingsPageFragment>().first { it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.listingsRecyclerView)
        val position = (list.adapter as AgentListingsAdapter).currentList!!.indexOfFirst { (it as? AdapterItem.AgentListingsItemDisplayModel)?.id == id }
        list.scrollToPosition(position)
        AppStart.waitUntil("the card on screen") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.edit).performClick()
        AppStart.waitUntil("the editor") { AppStart.destination(activity) == R.id.managementFragment && shown(activity, R.id.scroll) }
        find<View>(activity, toggle).performClick()
        AppStart.waitUntil("the section") { AppStart.destination(activity) == destination && shown(activity, R.id.scroll) }
        return activity
    }

    /** A view of the screen on top: the editor's shell views (toolbar, toggles) also stand in the sections below it. */
    fun <T : View?> find(activity: MainActivity, id: Int): T =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    fun shown(activity: MainActivity, id: Int) = find<View?>(activity, id)?.isShown == true

    fun text(activity: MainActivity, id: Int) = find<TextView>(activity, id).text.toString()

    /** Types into a field as a user does: focus, text, then focus moves on. */
    fun type(activity: MainActivity, id: Int, text: String) = find<TextView>(activity, id).run {
        requestFocus()
        setText(text)
        clearFocus()
        AppStart.waitUntil("the field's update") { true }
    }

    fun click(activity: MainActivity, vararg ids: Int) = ids.forEach {
        find<View>(activity, it).performClick()
        AppStart.waitUntil("the click's update") { true }
    }

    /** Picks the spinner's entry shown as [title], as a user's tap on it does. */
    fun select(activity: MainActivity, id: Int, title: String) = find<Spinner>(activity, id).run {
        setSelection((0 until adapter.count).first { (adapter.getItem(it) as? UnitAPI.UnitTypeInfo)?.title ?: adapter.getItem(it) == title })
        AppStart.waitUntil("the selection's update") { true }
    }

    /** The amenities screen's row whose title starts with [title]: taps it, or reads whether it is checked. */
    fun amenity(activity: MainActivity, title: String): CheckBox {
        val list = find<RecyclerView>(activity, R.id.allAmenities)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox?>(R.id.amenityToggle) }
            .first { it != null && it.text.startsWith(title) }!!
    }

    /** The amenity groups a section shows: each group's title and its amenities, one line per group. */
    fun groups(activity: MainActivity, id: Int): List<String> = find<ViewGroup>(activity, id).children.map { group ->
        group.findViewById<TextView>(R.id.amenityGroupTitle).text.toString() + ": " +
            group.findViewById<ViewGroup>(R.id.amenityGroupItems).children.joinToString(", ") { (it as TextView).text }
    }.toList()

    fun pickDate(year: Int, month: Int, day: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(year, month, day)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    fun save(activity: MainActivity) {
        val toolbar = find<Toolbar>(activity, R.id.toolbar)
        AppStart.waitUntil("the save button") { toolbar.menu.findItem(R.id.actionSave).isEnabled }
        toolbar.menu.performIdentifierAction(R.id.actionSave, 0)
    }

    fun saveAndWait(activity: MainActivity) {
        save(activity)
        AppStart.waitUntil("the save") { !ListingEditor.hasPendingEdits && !shown(activity, R.id.inputDisablerOverlay) }
    }

    /** The listing as the stand-in holds it, read through the editor's own load after a reset. */
    fun stored(context: ListingContext, id: Int): Listing = runBlocking {
        ListingEditor.reset()
        (ListingEditor.loadListing(context, id) as ApiResult.Success).data!!
    }
}
