/*
 * Holds the signed-in professional's profile as process-wide mutable state in one singleton.
 * updateToken sets the GraphQL auth token and, if the token is non-empty and the login API reports
 * a login, calls updateUser; otherwise it resets every field through clear. updateUser fetches the
 * viewer, copies its profile into these properties, derives agentOptInError, then runs the
 * caller's callback. logout clears cookies and drops the current token. It then tries each stored
 * account through updateToken and tells its listener either to switch accounts or to log out.
 */
package com.galvedex.android.streeteasy.industry

import android.content.Context
import android.webkit.CookieManager
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginAPI
import com.galvedex.android.streeteasy.repositories.LoginRepository
import com.galvedex.android.streeteasy.repositories.UserAPI
import com.galvedex.android.streeteasy.repositories.UserRepository
import java.util.Date

object User {

    private const val SOURCE_GROUP_APPROVAL_REQUIRED_SALES = "Internal Sale Approval"
    private const val SOURCE_GROUP_APPROVAL_REQUIRED_RENTALS = "Internal Rental Approval"

    var id = ""
    var name = ""
    var email = ""
    var photo = ""
    var isPro = false
    var isManager = false
    var isDelinquent = false
    var hasExpiredCreditCard = false
    var balanceDue = 0.0
    var isRecommendToOptIn = false
    var threatenedRentalsCount = 0
    var optedInAt: Date? = null
    var hasPaidListingTools = false
    var createdAt: Date? = null
    var agentOptInError = AgentOptInError.NONE
    var rentalFilters = mapOf<String, String>()
    var saleFilters = mapOf<String, String>()
    /**
     * Copied from the listing provider on each successful fetch, and empty when the viewer has no
     * provider.
     */
    internal var enterpriseFeatures: List<String> = listOf()
    /**
     * Derived on every read, so it is true only while enterpriseFeatures holds this exact rental
     * approval string.
     */
    val requiresApprovalForRentals get() = enterpriseFeatures.contains(SOURCE_GROUP_APPROVAL_REQUIRED_RENTALS)

    val requiresApprovalForSales get() = enterpriseFeatures.contains(SOURCE_GROUP_APPROVAL_REQUIRED_SALES)

    var hasExpertsAccess = false
    var contactId = ""
    var brokerageId = ""
    var successFeePercent = 0.0
    var expertsTeamId = ""
    var isExpertsTeamLeader = false

    /**
     * Resets every mutable property to its default; updateToken calls it whenever the token is
     * empty or the user is not logged in.
     */
    private fun clear() {
        id = ""
        name = ""
        email = ""
        photo = ""
        isPro = false
        isManager = false
        isDelinquent = false
        hasExpiredCreditCard = false
        balanceDue = 0.0
        isRecommendToOptIn = false
        threatenedRentalsCount = 0
        optedInAt = null
        hasPaidListingTools = false
        createdAt = null
        agentOptInError = AgentOptInError.NONE

        rentalFilters = mapOf()
        saleFilters = mapOf()

        enterpriseFeatures = listOf()
        hasExpertsAccess = false
        brokerageId = ""
        successFeePercent = 0.0
        expertsTeamId = ""
        contactId = ""
        isExpertsTeamLeader = false
    }

    /**
     * Set by updateUser; when several conditions hold, the first in its priority order wins.
     */
    enum class AgentOptInError {
        NOT_OPTED_IN, PAST_DUE_BALANCE, EXPIRED_CC, DELINQUENT, NONE
    }

    /**
     * Counts enabled, canceled, suspended and paused enrollments as expert; a null receiver or any
     * other status gives false.
     */
    internal fun ExpertEnrollmentStatus?.isExpert(): Boolean {
        return this == ExpertEnrollmentStatus.EXPERT_ENABLED ||
                this == ExpertEnrollmentStatus.EXPERT_CANCELED ||
                this == ExpertEnrollmentStatus.EXPERT_SUSPENDED ||
                this == ExpertEnrollmentStatus.EXPERT_PAUSED
    }

    fun logout(context: Context, listener: LogoutListener) {
        CookieManager.getInstance().removeAllCookies { result ->
            val accountManager = StreetEasyAccountManager(context, AccountsRepository(), LoginRepository)
            // Runs before authToken is blanked, because it needs the current token to find the
            // stored entry.
            accountManager.removeToken(GraphqlClient.authToken)
            GraphqlClient.authToken = ""
            Preferences.saveAuthToken()

            // Switch to the first remaining account that is still logged in
            val userId = accountManager.accounts.find { userId ->
                var accountsToken = accountManager.getToken(userId)
                if (accountsToken == null) accountsToken = ""
                updateToken(accountsToken)
                // find stops at the first account that reports logged in, leaving its token in
                // GraphqlClient.authToken.
                LoginRepository.isLoggedIn(hasPaidListingTools)
            }

            if (userId != null) {
                accountManager.setCurrentAccount(userId)
                listener.switchAccount()
            } else updateToken("")

            // Runs only when no logged-in account was found, for example when no accounts remain.
            if (GraphqlClient.authToken.isEmpty()) listener.logout()
        }
    }

    /**
     * Passing null for api skips the login check, so the profile is always cleared.
     */
    fun updateToken(
        token: String, api: LoginAPI? = LoginRepository, userAPI: UserAPI = UserRepository,
    ) {
        GraphqlClient.authToken = token
        // isLoggedIn receives hasPaidListingTools from the profile loaded before this token was
        // set.
        if (token.isNotEmpty() && api?.isLoggedIn(hasPaidListingTools) == true) {
            updateUser(userAPI) {
                Analytics.trackUser()
                IterableTracker.trackUser()
            }
        } else clear()
    }

    /**
     * Runs the callback once per request, on error as well as on success.
     */
    fun updateUser(userAPI: UserAPI = UserRepository, listener: () -> Unit) {
        userAPI.getUser(object : Listener<UserAPI.Viewer> {
            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                // Only the delinquency flag is reset on error; every other field keeps its
                // previous value.
                isDelinquent = false
                listener()
            }

            override fun onUpdate(data: UserAPI.Viewer?) {
                if (data != null) {
                    createdAt = data.createdAt
                    // When the viewer has no industry professional, only createdAt changes and the
                    // other profile fields stay as they were.
                    data.industryProfessional?.let {
                        id = it.id
                        name = it.name
                        email = it.email
                        photo = it.photo
                        isPro = it.isPro
                        isManager = it.isManager
                        isDelinquent = it.isDelinquent
                        isExpertsTeamLeader = it.isExpertsTeamLeader
                        hasExpiredCreditCard = it.hasExpiredCreditCard
                        balanceDue = it.balanceDue
                        isRecommendToOptIn = it.isRecommendToOptIn
                        threatenedRentalsCount = it.threatenedRentalsCount
                        optedInAt = it.optedInAt
                        hasPaidListingTools = it.hasPaidListingTools

                        rentalFilters = it.rentalFilters
                        saleFilters = it.saleFilters

                        enterpriseFeatures = it.listingProvider?.enterpriseFeatures ?: listOf()
                        hasExpertsAccess = it.enrollmentStatus.isExpert()
                        contactId = it.contactId
                        brokerageId = it.listingProvider?.id ?: ""
                        successFeePercent = it.listingProvider?.successFeePercent ?: 0.0
                        expertsTeamId = it.expertsTeam?.id ?: ""
                    }

                    // Uses the current field values in priority order. For example, isDelinquent
                    // true with balanceDue 50.0 gives DELINQUENT, while a non-delinquent, opted-in
                    // user with a valid card and balanceDue 12.5 gives PAST_DUE_BALANCE.
                    agentOptInError = when {
                        isDelinquent -> AgentOptInError.DELINQUENT
                        isRecommendToOptIn -> AgentOptInError.NOT_OPTED_IN
                        !isRecommendToOptIn && hasExpiredCreditCard -> AgentOptInError.EXPIRED_CC
                        !isRecommendToOptIn && balanceDue > 0 -> AgentOptInError.PAST_DUE_BALANCE
                        else -> AgentOptInError.NONE
                    }
                }

                // Runs even when data is null, so callers always get control back.
                listener()
            }
        })
    }

    /**
     * logout calls switchAccount when another account is still logged in, and logout when the auth
     * token ends up empty.
     */
    interface LogoutListener {
        fun logout()
        fun switchAccount()
    }
}
