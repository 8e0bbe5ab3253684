/*
 * Drives a login flow with three branches: an email step that checks eligibility, a password step
 * that signs in and checks tool access, and a reset-password step. Listener callbacks change
 * private flags, the token and the screen type, then publish them as new display models with
 * postValue. signIn relies on the email that next() stored, so the email step must come first.
 * When the access check passes, the token goes to the account manager, whose callback posts the
 * navigation event.
 */
package com.galvedex.android.streeteasy.industry.welcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.LoginAPI
import android.util.Patterns

class WelcomeViewModel internal constructor(
    application: Application,
    private val loginAPI: LoginAPI,
    private val accountsAPI: AccountsAPI,
    val isModal: Boolean
) : AndroidViewModel(application) {

    /**
     * The error flags are read only when a display model is built, so each change needs the
     * matching update call before it reaches the UI.
     */
    private var showLoginEmailError = false
    private var showPasswordError = false
    private var showResetPasswordEmailError = false

    val loginDisplayModel = MutableLiveData<LoginDisplayModel>()
    val resetPasswordDisplayModel = MutableLiveData<ResetPasswordDisplayModel>()
    val resetPasswordSentDisplayModel = MutableLiveData<ResetPasswordSentDisplayModel>()
    val loginScreenTypeModel = MutableLiveData<CurrentScreenModel>()
    val animateSignInButton = MutableLiveData<Boolean>()
    /**
     * One-shot navigation event, posted by LoginSuccessCallback after a successful login.
     */
    val loggedInEvent = LiveEvent<NavDirections>()

    private var currentScreenType: LoginScreenType = LoginScreenType.LOGIN_EMAIL
    /**
     * Empty until sign-in returns a token, and set back to empty whenever the tool-access check
     * fails or denies access.
     */
    private var token = ""
    var email = ""
    private var resetPasswordSentEmail = ""

    companion object {
        /**
         * Account types from the email check that may go on to the password step; any other value,
         * null included, leads to the not-eligible screen.
         */
        private val ELIGIBLE_USER_TYPES = arrayOf(
            "pro",
            "agent")
    }

    init {
        // Publishes the starting email screen and a first login model so observers have state to
        // render at once.
        loginScreenTypeModel.postValue(CurrentScreenModel(
            screenType = currentScreenType
        ))
        updateLogin()
    }

    private fun setCurrentScreenType(value: LoginScreenType) {
        // For example, calling forgotPassword twice posts RESET_PASSWORD only once, because the
        // second call finds that type already set.
        if (currentScreenType != value) {
            currentScreenType = value
            loginScreenTypeModel.postValue(CurrentScreenModel(screenType = value))
        }
    }

    fun updateLogin() {
        loginDisplayModel.postValue(LoginDisplayModel(
            showLoginEmailError,
            showPasswordError,
            token
        ))
    }

    private fun updateResetPassword() {
        resetPasswordDisplayModel.postValue(ResetPasswordDisplayModel(
            showResetPasswordEmailError
        ))
    }

    private fun updateResetPasswordSent() {
        resetPasswordSentDisplayModel.postValue(ResetPasswordSentDisplayModel(
            resetPasswordSentEmail
        ))
    }

    fun backToLogin() {
        setCurrentScreenType(LoginScreenType.LOGIN_EMAIL)
        showPasswordError = false
        showResetPasswordEmailError = false
        updateLogin()
        Analytics.trackForgotPasswordClose()
    }

    fun forgotPassword() {
        setCurrentScreenType(LoginScreenType.RESET_PASSWORD)
        showResetPasswordEmailError = false
        updateResetPassword()
        Analytics.trackForgotPasswordOpen()
    }

    fun next(email: String) {
        // An invalid address only sets the error flag, so no request is made and the screen does
        // not change.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Stored for signIn and for LoginSuccessCallback's check against known users.
            this.email = email
            animateSignInButton.postValue(true)
            loginAPI.checkEligibleEmail(email, object : Listener<String> {
                // A failed request is handled the same way as an ineligible account.
                override fun onError(errors: MutableList<ApiError>) {
                    animateSignInButton.postValue(false)
                    showLoginEmailError = false
                    setCurrentScreenType(LoginScreenType.NOT_ELIGIBLE)
                }

                override fun onUpdate(value: String?) {
                    if (value in ELIGIBLE_USER_TYPES) {
                        animateSignInButton.postValue(false)
                        showLoginEmailError = false
                        Analytics.trackLoginEmailSubmit()
                        setCurrentScreenType(LoginScreenType.LOGIN_PASSWORD)
                        updateLogin()
                    } else {
                        animateSignInButton.postValue(false)
                        showLoginEmailError = false
                        setCurrentScreenType(LoginScreenType.NOT_ELIGIBLE)
                    }
                }
            })
        } else {
            showLoginEmailError = true
        }
        updateLogin()
    }

    fun resetPassword(email: String) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            resetPasswordSentEmail = email
            showResetPasswordEmailError = false
            // The result is not awaited: the sent screen appears as soon as the address matches
            // the pattern.
            loginAPI.requestPasswordReset(email)
            setCurrentScreenType(LoginScreenType.RESET_PASSWORD_SENT)
            updateResetPasswordSent()
        } else {
            showResetPasswordEmailError = true
            updateResetPassword()
        }
        Analytics.trackForgotPasswordSubmit()
    }

    fun signIn(password: String) {
        animateSignInButton.postValue(true)
        loginAPI.login(email, password, object : Listener<String> {
            override fun onError(errors: MutableList<ApiError>) {
                animateSignInButton.postValue(false)
                showPasswordError = true
                updateLogin()
            }

            override fun onUpdate(value: String?) {
                // A null token ends the attempt without setting the password error.
                if (value == null) {
                    animateSignInButton.postValue(false)
                    return
                }

                // The token is stored first, then the tool-access check runs; login is not
                // complete until that check passes.
                User.updateToken(value, loginAPI)
                token = value
                checkUserType()
            }
        })
        updateLogin()
    }

    private fun checkUserType() {
        loginAPI.hasAgentToolsAccess(object : Listener<Boolean> {
            override fun onError(errors: MutableList<ApiError>) {
                animateSignInButton.postValue(false)
                // On error the token is cleared both here and in User, and the login model is
                // posted again with the empty token.
                token = ""
                User.updateToken(token, loginAPI)
                updateLogin()
            }

            override fun onUpdate(value: Boolean?) {
                animateSignInButton.postValue(false)
                if (value == true) {
                    // Access granted: the token is added to the account manager, and
                    // LoginSuccessCallback then posts the navigation.
                    Preferences.saveAuthToken()
                    StreetEasyAccountManager(
                        getApplication(), accountsAPI, loginAPI
                    ).addToken(
                        token, LoginSuccessCallback(this@WelcomeViewModel)
                    )
                } else {
                    // Access denied: the not-eligible screen is shown and the token is cleared the
                    // same way as on error.
                    setCurrentScreenType(LoginScreenType.NOT_ELIGIBLE)
                    token = ""
                    User.updateToken(token, loginAPI)
                    Analytics.trackLoginNoAccess()
                }
            }
        })
    }
}
