/*
 * Keeps a registry of experiments keyed by container key and resolves each one's active variant
 * from a local override, then a remote config value, then its default. Assigning firebaseConfig
 * starts a fetch-and-activate. When that completes, readConfig copies remote values into every
 * experiment that is not a developer flag and marks the config loaded, which notifies and clears
 * the queued listeners. Saved overrides are read only inside addTest, so sharedPreferences must be
 * set before tests are registered.
 */
package com.galvedex.android.streeteasy.industry

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galvedex.android.streeteasy.util.ZLog

object TestMediator {
    private var configLoaded: Boolean = false
    private val listeners : ArrayList<TestMediatorListener> = ArrayList()
    private val experimentsMap : LinkedHashMap<String, Experiment> = LinkedHashMap()

    var firebaseConfig: FirebaseRemoteConfig? = null
        set(value) {
            field = value
            // Each assignment clears the loaded flag and starts a new fetch, so later listeners
            // wait for that fetch.
            reloadConfig()
        }

    var sharedPreferences: SharedPreferences? = null

    fun reloadConfig() {
        setConfigLoaded(false)
        // The completion callback runs whether the fetch succeeds or fails. If firebaseConfig is
        // null, nothing runs and queued listeners stay waiting.
        firebaseConfig?.fetchAndActivate()?.addOnCompleteListener({ readConfig() })
    }

    interface TestMediatorListener {
        fun isConfigurationLoaded()
    }

    data class Experiment(val containerKey: String, val defaultValue: String, val displayText: String, val options: LinkedHashSet<String>, val type: ExperimentType) {
        var experimentValue: String = ""
            set(value) {
                // A value outside a non-empty option set becomes the first option. With options
                // {"A","B"}, "C" and even "" are stored as "A". An empty option set accepts any
                // value.
                field = if(options.isNotEmpty() && !options.contains(value))
                    options.first()
                else
                    value
            }

        var overrideValue: String = ""
            set(value) {
                field = if(options.isNotEmpty() && !options.contains(value))
                    options.first()
                else
                    value
            }

        val variant: String
            get() {
                // An empty string counts as unset at each level.
                return if(overrideValue.isNotEmpty()) {
                    overrideValue
                } else if(experimentValue.isNotEmpty()) {
                    experimentValue
                } else
                    defaultValue
            }
    }

    fun addTest(containerKey: String, defaultValue: String, displayText: String, options: List<String>, type: ExperimentType) {
        val experiment = Experiment(containerKey, defaultValue, displayText, LinkedHashSet(options), type)
        // Registering the same key again replaces the earlier experiment and drops its remote
        // value until the next readConfig.
        experimentsMap[containerKey] = experiment
        val sharedPreferences = sharedPreferences ?: return

        if(sharedPreferences.contains(experiment.containerKey))
            experiment.overrideValue = sharedPreferences.getString(experiment.containerKey, experiment.experimentValue).orEmpty()
    }

    fun isVariant(containerKey: String, value: String): Boolean {
        val experiment = experimentsMap[containerKey]

        experiment ?: return false

        return experiment.variant == value
    }

    fun variantValue(containerKey: String): String {
        val experiment = experimentsMap[containerKey]

        experiment ?: return ""

        return experiment.variant
    }

    fun setVariantOverride(containerKey: String, value: String) {
        val experiment = experimentsMap[containerKey]

        experiment ?: return
        experiment.overrideValue = value
        sharedPreferences?.edit()?.putString(experiment.containerKey, experiment.overrideValue)?.apply()
    }

    /**
     * The listener is called at once if loaded, otherwise it is queued and called once on the next
     * load.
     */
    fun isConfigurationLoaded(listener: TestMediatorListener) {
        if(configLoaded)
            listener.isConfigurationLoaded()
        else
            listeners.add(listener)
    }

    private fun readConfig() {
        firebaseConfig?.apply {
            experimentsMap.values.filter { it.type != ExperimentType.DEVELOPER_FLAG }.forEach {
                it.experimentValue = getString(it.containerKey)
                ZLog.d("Loaded Experiment ${it.containerKey}:${it.experimentValue}")
            }
        }
        setConfigLoaded(true)
    }

    private fun setConfigLoaded(value: Boolean) {
        configLoaded = value

        if(value) {
            // Notify the waiting listeners once the config is loaded, then clear them
            listeners.forEach { it.isConfigurationLoaded() }
            listeners.clear()
        }
    }

    /**
     * The result is a snapshot in registration order.
     */
    val experiments: List<Experiment> get() {
        return experimentsMap.values.toList()
    }
}
