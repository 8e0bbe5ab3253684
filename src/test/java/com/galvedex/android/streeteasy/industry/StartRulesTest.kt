/*
 * Checks two start-time rules. First, once the remote configuration has loaded, every experiment
 * in TestMediator reads its default variant. Second, MainActivity.Version compares versions by
 * their numeric parts.
 */
package com.galvedex.android.streeteasy.industry

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @Test
    fun everyExperimentStartsFromItsDefaultOnceTheConfigIsLoaded() {
        var loaded = false
        TestMediator.isConfigurationLoaded(object : TestMediator.TestMediatorListener {
            override fun isConfigurationLoaded() {
                loaded = true
            }
        })
        // Runs the main looper until the listener fires, since the configuration does not load
        // synchronously.
        AppStart.waitUntil("the remote config") { loaded }

        // a key missing from remote_config_defaults would read "" and be coerced to the first option, "true"
        assertEquals(9, TestMediator.experiments.size)
        // containerKey is the assertion message, so a failure names the experiment.
        TestMediator.experiments.forEach { assertEquals(it.containerKey, it.defaultValue, it.variant) }
    }

    @Test
    fun forcedUpdateComparesThreeNumericParts() {
        assertTrue(MainActivity.Version("1.25.0") < MainActivity.Version("1.26"))
        // 1.25.0-beta and 1.25 compare as equal: neither the suffix nor the missing third part
        // makes a difference.
        assertEquals(0, MainActivity.Version("1.25.0-beta").compareTo(MainActivity.Version("1.25")))
        assertTrue(MainActivity.Version("2.0.0") > MainActivity.Version("1.99.99"))
    }
}
