/*
 * Turns a successful account login into a navigation event on the view model: modal logins go to
 * accounts, emails already stored in preferences go to agent listings, and new emails are stored
 * and sent to onboarding.
 */
package com.galvedex.android.streeteasy.industry.welcome

import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.zettingz.Preferences

internal class LoginSuccessCallback(private val model: WelcomeViewModel) : (String) -> Unit {
    override fun invoke(it: String) = postLoginNavigation(it)

    fun postLoginNavigation(it: String) {
        model.loggedInEvent.postValue(
            if (model.isModal) {
                WelcomeFragmentDirections.actionAccounts()
            } else {
                if (model.email in Preferences.loggedInUsers) {
                    WelcomeFragmentDirections.actionAgentListings()
                } else {
                    // Storing the email here means the next login with that address skips
                    // onboarding.
                    Preferences.apply {
                        loggedInUsers += model.email
                    }
                    WelcomeFragmentDirections.actionOnboarding()
                }
            }
        )
        model.updateLogin()
        Analytics.trackLoginPasswordSubmit()
    }
}
