/*
 * Hosts the navigation graph in one activity and, at launch, picks the first screen: the welcome
 * screen when the user is not logged in, otherwise a screen chosen from the deep link in the
 * launching intent, after first handling any auth token that link carries. onCreate sets up the
 * bottom navigation, checks a remotely configured minimum version against Play in-app updates, and
 * registers this activity as a global API error listener. It then loads stored preferences, runs
 * the launch logic and sets up the chat SDK, in that order. API errors arrive through onError and
 * are shown as dialogs on the UI thread. A view model supplies the new-connections badge on the
 * experts tab, refreshed on resume and on every tab tap.
 */
package com.galvedex.android.streeteasy.industry

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.ErrorListener
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.agentlistings.AgentListingsFragmentDirections
import com.galvedex.android.streeteasy.industry.views.SwitchAccountDialog
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository
import com.galvedex.android.streeteasy.repositories.LoginRepository
import com.galvedex.android.streeteasy.util.ZLog

import zendesk.chat.Chat
import zendesk.chat.VisitorInfo

import java.util.Locale

class MainActivity : AppCompatActivity(R.layout.activity_main), ErrorListener {
    /**
     * The request code is matched in onActivityResult to recognise results of the update flow
     * started here.
     */
    companion object {
        // Request code derived from the class, limited to the lower 16 bits
        private val APP_UPDATE_REQUEST_CODE = MainActivity::class.java.hashCode() and 0xFFFF
    }

    /**
     * Lets a screen intercept both back presses and the toolbar up action; returning true means it
     * handled the event, so the activity does nothing more.
     */
    interface NavigationOverride {
        fun onSupportNavigateUp(): Boolean
    }

    /**
     * Orders dotted version strings by their first three numeric parts only.
     */
    class Version(val version: String) : Comparable<Version> {
        override fun compareTo(other: Version): Int {
            // Text from the first "-" on is dropped and non-numeric parts count as 0, so
            // "1.25.0-beta" compares as 1.25.0 and "1.x" as 1.0.
            val thisParts = version.substringBefore("-").split('.').map { it.toIntOrNull() ?: 0 }
            val otherParts = other.version.substringBefore("-").split(".").map { it.toIntOrNull() ?: 0 }
            (0..2).forEach {
                val thisVal = thisParts.getOrElse(it) { 0 }
                val otherVal = otherParts.getOrElse(it) { 0 }
                if (thisVal > otherVal) {
                    return 1
                } else if (thisVal < otherVal) {
                    return -1
                }
            }

            return 0
        }
    }

    /**
     * When non-null, it is asked first by onBackPressed and onSupportNavigateUp; nothing here
     * clears it, so it stays in effect until set back to null.
     */
    var navigationOverride: NavigationOverride? = null


    /**
     * The update check runs only when the configured minimum is above 1.25.0: "1.26.0" triggers
     * it, while "1.25.0" compares equal and skips it. An immediate update starts only if one is
     * available and that type is allowed, and its outcome returns through onActivityResult.
     */
    private fun checkVersion() {
        val configVersion = TestMediator.variantValue("listing_tools_min_version")
        val version = Version(configVersion)
        if (Version("1.25.0") < version) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQUEST_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        ZLog.e(e.localizedMessage)
                    }
                }
            }.addOnFailureListener{ e ->
                ZLog.e(e.localizedMessage)
            }
        }
    }

    /**
     * Branches are tried in order, so a link containing both "/settings" and "/edit/" opens
     * settings. Login state is checked first, so deep links are ignored while logged out.
     */
    private fun completeLaunch(doForceLogin: Boolean = false) {
        val navFragment = supportFragmentManager.findFragmentById(R.id.navigationFragment) as? NavHostFragment
        if (!LoginRepository.isLoggedIn(User.hasPaidListingTools)) {
            navFragment?.navController?.navigate(R.id.welcomeFragment)
        } else if (intent?.data?.toString().orEmpty().contains("/settings")) {
            navFragment?.navController?.navigate(R.id.settingsFragment)
        } else if (intent?.data?.toString().orEmpty().contains("/edit/")) {
            ListingEditor.reset()
            // The last two path segments give the listing type and id. For ".../edit/foo/123",
            // "foo" is upper-cased and matched against ListingContext names, and 123 becomes the
            // id. If either fails to parse, nothing navigates, but ListingEditor has already been
            // reset.
            intent?.data?.pathSegments?.let { pathSegments ->
                val listingType = pathSegments.getOrNull(pathSegments.size - 2)?.let { segment ->
                    ListingContext.values().firstOrNull { it.name == segment.uppercase(Locale.US) }
                }
                val listingId = pathSegments.lastOrNull()?.toIntOrNull()
                if (listingType != null && listingId != null) {
                    val directions = AgentListingsFragmentDirections.actionEditListing(listingType, listingId)
                    navFragment?.navController?.navigate(directions)
                }
            }
        } else {
            // doForceLogin is true only after the switch-account dialog leaves GraphqlClient
            // holding the new token. Without it, and with no matching link, the graph's start
            // destination stays.
            if (doForceLogin) {
                navFragment?.navController?.navigate(RootNavGraphDirections.actionComplete())
            }
        }
    }

    private fun loadUserAndLaunch() {
        // The saved token is loaded first so the comparison below sees the current one.
        Preferences.loadAuthToken()

        intent?.data?.let { data ->
            ZLog.d("Deeplink $data")
        }

        // If no token is stored, or the stored one equals the link's user_auth_token, the link's
        // token is saved through User.updateToken and launch continues at once. If a different
        // token is stored, launch waits for the SwitchAccountDialog, which receives the new token
        // as its "token" argument.
        intent?.data?.getQueryParameter("user_auth_token")?.let { newToken ->
            GraphqlClient.let { gql ->
                if (gql.authToken.isNotEmpty() && newToken != gql.authToken) {

                    if (gql.authToken != newToken) {
                        SwitchAccountDialog().apply {
                            Bundle().apply { putString("token", newToken) }.let { arguments = it }
                            // After the dialog is dismissed, launch forces the complete action
                            // only if GraphqlClient now holds newToken.
                            listener = DialogInterface.OnDismissListener { _ ->
                                completeLaunch(GraphqlClient.authToken == newToken)
                            }
                        }.show(supportFragmentManager, "Switch Accounts")
                    }
                } else {
                    User.updateToken(newToken)
                    completeLaunch()
                }
            }
        } ?: run {
            // Reached when the intent has no data or no user_auth_token parameter; launch goes on
            // without forcing login.
            completeLaunch()
        }
    }

    /**
     * Does nothing if the activity is finishing or errors is null, and shows nothing for an empty
     * list. Priority: any "not_logged_in" error shows the auth dialog, whose OK opens the welcome
     * screen. Otherwise the first "request_failed" error's message is shown as is, or nothing if
     * that message is null. Otherwise every error is logged and a generic dialog appears.
     */
    private fun showGenericError(errors: List<ApiError>? = null) {
        if (!isFinishing && errors != null) {
            // Dialogs are built inside runOnUiThread, so errors can be reported from any thread.
            this.runOnUiThread {
                if (errors.any { it.type == "not_logged_in" }) {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.auth_invalid)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            findNavController(R.id.navigationFragment).navigate(R.id.welcomeFragment)
                        }
                        .show()
                } else if (errors.any { it.type == "request_failed" }) {
                    errors.firstOrNull { it.type == "request_failed" }?.also { error ->

                        error.message?.let { message ->
                            AlertDialog.Builder(this)
                                .setTitle(R.string.error)
                                .setMessage(message)
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog?.dismiss() }
                                .show()
                        }
                    }
                } else if (errors.isNotEmpty()){
                    errors.forEach {
                        ZLog.d("${it.type} ${it.message}")
                    }

                    AlertDialog.Builder(this)
                        .setTitle(R.string.generic_error_title)
                        .setMessage(R.string.generic_error_subtitle)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog?.dismiss() }
                        .show()
                }


            }
        }
    }

    private fun setupNavigation() {
        (supportFragmentManager.findFragmentById(R.id.navigationFragment) as? NavHostFragment)?.let { navHostFragment ->
            navHostFragment.navController?.let { navController ->
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).apply {

                    // This also keeps the checked tab in step with the current destination; its
                    // item-selection listener is replaced later in onCreate.
                    setupWithNavController(navController)
                }

                // On every destination change, the action bar shows the destination's label with
                // no up arrow. The bottom bar is visible only on the agent listings, settings and
                // experts screens.
                navController.addOnDestinationChangedListener { _, destination, _ ->
                    supportActionBar?.let { actionBar ->
                        actionBar.setDisplayHomeAsUpEnabled(false)
                        actionBar.title = destination.label
                    }

                    this.runOnUiThread {
                        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                        if (listOf(R.id.agentListingsFragment, R.id.settingsFragment, R.id.expertsFragment).contains(destination.id)) {
                            bottomNav.visibility = View.VISIBLE
                        } else {
                            bottomNav.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            APP_UPDATE_REQUEST_CODE -> {
                // Any update result other than RESULT_OK, such as a cancel, closes the activity,
                // so the immediate update cannot be skipped.
                if (resultCode != RESULT_OK) {
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        val override = navigationOverride
        // The default back handling runs only when there is no override or the override returns
        // false.
        if (override == null || !override.onSupportNavigateUp()) {
            super.onBackPressed()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavigation()
        checkVersion()

        // Removed again in onDestroy, so the shared list does not keep a destroyed activity.
        Listener.errorListeners.add(this)

        // These loads run before loadUserAndLaunch, which uses login state to pick the first
        // screen.
        Preferences.loadAppUser()
        Preferences.loadCurrentServerUrl()

        loadUserAndLaunch()

        // Chat is initialised before its providers are read; providers() is nullable, so the calls
        // below are null-safe.
        Chat.init(this, getString(R.string.zendesk_chat_key))
        VisitorInfo.builder()
            .withEmail("")
            .build()
            .also { visitorInfo ->
                Chat.providers()?.profileProvider()?.setVisitorInfo(visitorInfo, null)
            }

        Chat.providers()?.chatProvider()?.setDepartment(getString(R.string.zendesk_chat_department), null)

        findViewById<BottomNavigationView>(R.id.bottomNavigationView).apply {
            // An empty listener makes a tap on the current tab do nothing.
            setOnNavigationItemReselectedListener {

            }
            // Every tab tap is handled here. A delinquent user tapping the listing-type tab gets
            // the suspension dialog, whose button opens payment with the current destination id as
            // its source. For the experts tab, users without access go to the no-access screen,
            // and users who have not seen onboarding go to onboarding. All other taps navigate to
            // the item's id.
            setOnNavigationItemSelectedListener { navItem ->
                if (R.id.listingTypeFragment == navItem.itemId && User.isDelinquent) {

                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(R.string.account_suspended_dialog_title)
                        .setMessage(R.string.account_suspended_dialog_message)
                        .setPositiveButton(R.string.edit_card_cta_text) { _, _ ->
                            findNavController(R.id.navigationFragment).let { it.navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = it.currentDestination!!.id)) }
                        }
                        .show()
                } else {

                    if (!User.hasExpertsAccess && navItem.itemId == R.id.expertsNavGraph) {
                        findNavController(R.id.navigationFragment).navigate(R.id.actionNoAccessExperts)
                    } else if (!Preferences.hasSeenExpertsOnboarding() && navItem.itemId == R.id.expertsNavGraph) {
                        findNavController(R.id.navigationFragment).navigate(R.id.expertsOnboardingFragment)
                    } else {
                        findNavController(R.id.navigationFragment).navigate(navItem.itemId)
                    }
                }

                viewModel.updateNewConnectionCount()

                // Returning false leaves the tapped item unchecked here; the checked state follows
                // the destination listener that setupWithNavController installed.
                false
            }
        }

        // getOrCreateBadge reuses one badge per item, so each update only changes its visibility
        // and number.
        viewModel.newConnectionsCount.observe(this) { newCount ->
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).also { bottomView ->
                bottomView.getOrCreateBadge(R.id.expertsNavGraph).let {
                    it.isVisible = newCount.isVisible
                    it.number = newCount.count
                }
            }
        }
    }

    override fun onError(errors: List<ApiError>): List<ApiError> {
        showGenericError(errors)

        // Every error is shown, and an empty list is returned whatever came in.
        return listOf()
    }

    override fun onDestroy() {
        Listener.errorListeners.remove(this)
        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()

        // An immediate update started earlier and still in progress is resumed whenever the
        // activity returns to the foreground.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, APP_UPDATE_REQUEST_CODE)
            }
        }

        TestMediator.reloadConfig()

        viewModel.updateNewConnectionCount()
    }
    /**
     * Uses the same override-first order as onBackPressed, then falls back to the nav controller's
     * up navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        val override = navigationOverride
        if (override != null && override.onSupportNavigateUp()) {
            return true
        }

        return findNavController(R.id.navigationFragment).navigateUp()
    }


    /**
     * The factory builds any requested view model through a constructor that takes ConnectionsAPI,
     * passing a new ConnectionsRepository. A class without that constructor makes getConstructor
     * throw NoSuchMethodException.
     */
    private val viewModel: MainViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(ConnectionsAPI::class.java).newInstance(ConnectionsRepository())
            }
        }
    }

    /**
     * Created lazily on first use, which is in checkVersion during onCreate.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
}
