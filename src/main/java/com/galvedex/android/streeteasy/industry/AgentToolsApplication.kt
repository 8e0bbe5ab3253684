/*
 * Sets up process-wide services once when the application starts: the log level, the connectivity
 * manager, analytics, preferences, remote-config switches, Iterable push and Adjust attribution.
 * onCreate runs these in a fixed order, so Preferences and Analytics are ready before the
 * notification checks that read and report through them. The Adjust setup also registers activity
 * lifecycle callbacks. These forward pause and resume to Adjust and, on every resume, compare the
 * system notification setting with the stored one. The dev flavor turns on verbose logging and the
 * Adjust sandbox; other flavors log only errors in ZLog and warnings in Adjust.
 */
package com.galvedex.android.streeteasy.industry

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import com.galvedex.android.streeteasy.util.ZLog

class AgentToolsApplication : Application() {

    companion object {
        /**
         * 60 * 60 * 12 = 43200 seconds, twelve hours, used as the shortest interval between remote
         * config fetches.
         */
        private const val FIREBASE_CACHE_TIMEOUT = 60L * 60 * 12 // seconds

        /**
         * Drives the ZLog level, the Adjust environment and the Adjust log level, so one flavor
         * string switches all three.
         */
        fun isFlavorDevBuild() = BuildConfig.FLAVOR == "flavorDev"
    }

    override fun onCreate() {
        super.onCreate()

        ZLog.logLevel = if (isFlavorDevBuild()) ZLog.LogLevel.VERBOSE else ZLog.LogLevel.ERROR
        // The safe cast leaves the field null if the system service is not a ConnectivityManager,
        // instead of throwing.
        ConnectivityUtils.connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        Analytics.initialize(this)
        FirebaseAnalytics.getInstance(this)
        // Must run before checkInitialNotificationPermissions and the Adjust resume callback,
        // which both read and write Preferences.
        Preferences.init(this)
        initializeExperiments()
        initializeIterable()
        initializeAdjust()
        checkInitialNotificationPermissions()
    }

    /**
     * Runs only on the first launch and clears the flag before anything else, so later launches
     * skip it. It records the current notification setting as the baseline that
     * checkNotificationsPreferenceChanged compares against.
     */
    private fun checkInitialNotificationPermissions() {
        if (Preferences.isInitialAppOpen) {
            Preferences.setInitialAppOpen(false)
            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            Analytics.trackNotificationsEnabled(notificationsEnabled)
            Preferences.notificationsEnabled = notificationsEnabled
        }
    }

    /**
     * Reports only a change, for example stored true and now false: it tracks false and stores
     * false, so the next resume finds them equal and sends nothing.
     */
    private fun checkNotificationsPreferenceChanged(context: Context) {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (Preferences.notificationsEnabled != notificationsEnabled) {
            Analytics.trackNotificationsEnabled(notificationsEnabled)
            Preferences.notificationsEnabled = notificationsEnabled
        }
    }

    private fun initializeAdjust() {
        val environment = if (isFlavorDevBuild()) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        // The app token comes from a string resource, and the environment was picked above from
        // the build flavor.
        var config = AdjustConfig(
            this,
            getString(R.string.adjust_app_token),
            environment
        )
        if (isFlavorDevBuild()) {
            config.setLogLevel(LogLevel.VERBOSE)
        } else {
            config.setLogLevel(LogLevel.WARN)
            // Event buffering is turned on only outside the dev flavor, so dev builds send events
            // without batching.
            config.setEventBufferingEnabled(true)
        }
        // Passes the fixed data residency URL strategy to the Adjust config on every flavor.
        config.setUrlStrategy("data_residency_us")

        Adjust.onCreate(config)
        // Adjust sessions depend on these pause and resume calls from every activity. The
        // notification re-check is hooked here too, so it only runs after initializeAdjust has
        // been called.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
                checkNotificationsPreferenceChanged(activity)
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The remote config and the default shared preferences are handed to TestMediator before any
     * addTest call.
     */
    private fun initializeExperiments() {
        val config = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FIREBASE_CACHE_TIMEOUT)
            .build()
        config.setConfigSettingsAsync(configSettings)
        // In-app defaults come from an XML resource and apply until a fetch succeeds.
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        TestMediator.firebaseConfig = config
        TestMediator.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        // Each registration passes an Experiments key, a default, a string resource, a list of
        // values and FEATURE_FLAG. This one defaults to "1.0.0", which is also its only listed
        // value.
        TestMediator.addTest(Experiments.LT_MIN_VERSION_EXPERIMENT_KEY, "1.0.0", getString(R.string.lt_min_version), listOf<String>("1.0.0"), ExperimentType.FEATURE_FLAG)
        // Boolean switches use "false" as the default and "true" and "false" as the listed values.
        TestMediator.addTest(Experiments.LT_HIDE_OPEN_HOUSES_KEY, false.toString(), getString(R.string.at_hide_open_houses), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.LT_TOURS_3D_KEY, false.toString(), getString(R.string.at_tours_3d), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.STALE_SALES_VARIANT, false.toString(), getString(R.string.stale_sales_variant), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.OH_COVID_19_REOPEN, false.toString(), getString(R.string.covid_oh_message), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.VIRTUAL_OPEN_HOUSE_ENABLED, false.toString(), getString(R.string.virtual_open_house_key), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.IN_PERSON_TOURS, false.toString(), getString(R.string.in_person_tours), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        TestMediator.addTest(Experiments.NYDOS_DIRECT_ENTRY, false.toString(), getString(R.string.nydos_direct_entry), listOf<String>(true.toString(), false.toString()), ExperimentType.FEATURE_FLAG)
        // Unlike the boolean switches, this one gets an empty default and an empty value list.
        TestMediator.addTest(Experiments.RENTAL_PRICE_WARNING_TEXT_KEY, "", getString(R.string.at_rental_price_increase_warning_text), listOf<String>(), ExperimentType.FEATURE_FLAG)
    }

    /**
     * Every URL Iterable hands over opens MainActivity with that URI as its data. The lambda's own
     * context argument goes unused.
     */
    private fun initializeIterable() {
        val itblConfig = IterableConfig.Builder()
            .setPushIntegrationName(getString(R.string.iterable_integration_name))
            .setUrlHandler { uri, context ->
                val intent = Intent(this, MainActivity::class.java).apply {
                    // The activity is started from the Application context, and Android needs
                    // FLAG_ACTIVITY_NEW_TASK for that. CLEAR_TASK also drops any existing task, so
                    // MainActivity starts fresh.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    data = uri
                }
                startActivity(intent)
                // Returning true tells Iterable the URL was handled here.
                true
            }
            .build()

        IterableApi.initialize(this, getString(R.string.iterable_api_key), itblConfig)
    }
}
