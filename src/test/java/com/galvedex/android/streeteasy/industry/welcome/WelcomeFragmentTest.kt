/*
 * Robolectric tests for the welcome screen. They cover the two-step email and password sign-in,
 * its wrong-password and not-eligible branches, password reset, and a welcome video surface handed
 * to the fragment directly. setUp starts the backend, launches MainActivity without saving a token
 * and waits for the welcome destination, so every test starts there. submitEmail and
 * submitPassword drive the shared agentSignIn button for each step. The first log-in test follows
 * the token into GraphqlClient, AccountManager under the account type, and
 * Preferences.loggedInUsers.
 */
package com.galvedex.android.streeteasy.industry.welcome

import android.accounts.AccountManager
import android.graphics.SurfaceTexture
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.AppStart
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.MainActivityTest
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.StreetEasyAccountService
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppStart.PHONE)
class WelcomeFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppStart.backend()
        activity = AppStart.launchMain()
        // Unlike openMyAccount, no token is saved here, and the launch is expected to land on
        // welcome.
        AppStart.waitUntil("the welcome screen") { AppStart.destination(activity) == R.id.welcomeFragment }
    }

    @After
    fun tearDown() = AppStart.stop()

    /**
     * Returns null when the view is absent, which lets waits poll with ?. while the screen is
     * still changing.
     */
    private fun <T : View> view(id: Int): T? = activity.findViewById(id)

    private fun submitEmail(email: String) {
        view<EditText>(R.id.emailEdit)!!.setText(email)
        view<View>(R.id.agentSignIn)!!.performClick()
    }

    private fun submitPassword(password: String) {
        // The password field appears only once the email step is accepted, so typing waits for it.
        AppStart.waitUntil("the password step") { view<View>(R.id.passwordTextInputLayout)?.isShown == true }
        view<EditText>(R.id.passwordEdit)!!.setText(password)
        view<View>(R.id.agentSignIn)!!.performClick()
    }

    @Test
    fun firstLogInSavesTheAccountThenOnboardingThenMyListings() {
        submitEmail(AppStart.EMAIL)
        submitPassword(AppStart.PASSWORD)
        // A first log-in goes to onboarding before My listings.
        AppStart.waitUntil("onboarding") { AppStart.destination(activity) == R.id.onboardingFragment }

        val token = GraphqlClient.authToken
        assertTrue(token.isNotEmpty())
        val accounts = AccountManager.get(activity).getAccountsByType(activity.getString(R.string.account_type))
        assertEquals(listOf(AppStart.EMAIL), accounts.map { it.name })
        // The device account holds the same token GraphqlClient uses, under the service's token
        // type.
        assertEquals(token, AccountManager.get(activity).peekAuthToken(accounts[0], StreetEasyAccountService.TOKEN_TYPE))
        assertEquals(setOf(AppStart.EMAIL), Preferences.loggedInUsers)

        view<View>(R.id.onboardingAction)!!.performClick()
        // The onboarding action leads to My listings, which must show the seeded sales.
        AppStart.waitUntil("the seeded sales") {
            MainActivityTest.shownListings(activity).containsAll(listOf("1001", "1002", "1003"))
        }
        val tabs = view<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Sales", "Rentals"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun wrongPasswordShowsItsError() {
        submitEmail(AppStart.EMAIL)
        submitPassword("not-the-password")

        // Waits for any non-empty error, then checks that it is the password error and that the
        // screen stays on welcome.
        AppStart.waitUntil("the password error") { view<TextInputLayout>(R.id.passwordTextInputLayout)!!.error?.isNotEmpty() == true }
        assertEquals(activity.getString(R.string.password_input_error), view<TextInputLayout>(R.id.passwordTextInputLayout)!!.error)
        assertEquals(R.id.welcomeFragment, AppStart.destination(activity))
    }

    @Test
    fun ineligibleEmailShowsNotEligible() {
        // This email gets the not-eligible screen instead of the password step.
        submitEmail("pat.renter@example.com")

        AppStart.waitUntil("the not-eligible screen") { view<View>(R.id.notEligibleAppLink) != null }
        assertTrue(view<TextView>(R.id.notEligibleAppLink)!!.text.contains(activity.getString(R.string.se_app)))
    }

    @Test
    fun resetPasswordShowsSent() {
        view<View>(R.id.forgotPassword)!!.performClick()
        // The reset screen is recognised by its email field, the sent screen by the echoed email.
        AppStart.waitUntil("the reset screen") { view<View>(R.id.resetEmailEdit) != null }
        view<EditText>(R.id.resetEmailEdit)!!.setText(AppStart.EMAIL)
        view<View>(R.id.sendEmail)!!.performClick()

        AppStart.waitUntil("the sent screen") { view<TextView>(R.id.resetPasswordSentEmail) != null }
        assertEquals(AppStart.EMAIL, view<TextView>(R.id.resetPasswordSentEmail)!!.text.toString())
    }

    @Test
    fun aWelcomeVideoThatCannotBeOpenedLeavesTheScreenUsable() {
        // Finds the live WelcomeFragment among the NavHostFragment's child fragments; single()
        // fails if there is none or more than one.
        val welcome = (activity.supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<WelcomeFragment>().single()
        // Hands the fragment a new 100 by 100 SurfaceTexture as if the video surface had appeared;
        // sign-in must still reach the password step afterwards.
        welcome.onSurfaceTextureAvailable(SurfaceTexture(false), 100, 100)

        submitEmail(AppStart.EMAIL)
        AppStart.waitUntil("the password step") { view<View>(R.id.passwordTextInputLayout)?.isShown == true }
    }
}
