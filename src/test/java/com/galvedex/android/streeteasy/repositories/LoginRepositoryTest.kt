/*
 * Tests LoginRepository.isLoggedIn against a TestBackend that is started before each test and
 * stopped after it. After a log-in, isLoggedIn(false) is true and sets
 * ListingEditor.listingProviderId to 101, while isLoggedIn(true) is false and leaves the id at 0.
 * Without a log-in, isLoggedIn(false) is false.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.TestBackend
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A plain Application: these tests need the data layer only, not the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryTest {

    @Before
    fun setUp() {
        TestBackend.start()
        // The id is read through ListingEditor itself rather than an instance, so resetting it
        // here keeps a value left by an earlier test out of the 0 and 101 checks.
        ListingEditor.listingProviderId = 0
    }

    @After
    fun tearDown() = TestBackend.stop()

    @Test
    fun loggedInAgentGetsHisListingProvider() {
        TestBackend.logIn()

        assertTrue(LoginRepository.isLoggedIn(false))
        assertEquals(101, ListingEditor.listingProviderId)
    }

    @Test
    fun paidUserWithoutPaidProviderIsNotLoggedInAndKeepsTheProvider() {
        TestBackend.logIn()

        assertFalse(LoginRepository.isLoggedIn(true))
        assertEquals(0, ListingEditor.listingProviderId)
    }

    @Test
    fun noTokenIsNotLoggedIn() {
        assertFalse(LoginRepository.isLoggedIn(false))
    }
}
