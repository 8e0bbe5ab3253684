/*
 * Builds the agent listings screen state. On construction it loads the current user, decides
 * whether to show the verify-listings banner, may post an updated-listing banner event, and tracks
 * whether Zendesk chat for one department is online. Lasting state goes out through
 * MutableLiveData, and one-shot actions go through LiveEvent. Values are set with postValue, which
 * may be called from any thread, so the async callbacks can set them directly. Profile and opt-in
 * data come from the shared User object, and Preferences holds the default tab and settings
 * visibility.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.repositories.UserAPI
import java.text.DecimalFormat
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.chat.Account
import zendesk.chat.AccountStatus
import zendesk.chat.Chat
import zendesk.chat.DepartmentStatus
import zendesk.chat.ObservationScope
import zendesk.chat.VisitorInfo

/**
 * An empty notification means no updated-listing banner is shown. An empty updatedListingId turns
 * off the flagship option and makes showFlagshipApp do nothing.
 */
class AgentListingsViewModel(
    notification: String,
    private val updatedListingId: String,
    private val updatedListingContext: ListingContext,
    private val zendeskDepartment: String,
    private val userAPI: UserAPI,
    private val agentListingsAPI: AgentListingsAPI
) : ViewModel() {
    /**
     * Copied from User in updateUserInfo and sent out with the user display model.
     */
    private var isPro = false

    val verifyListingBannerModel = MutableLiveData<VerifyListingsBannerModel>()
    val userDisplayModel = MutableLiveData<UserDisplayModel>()
    val optInErrorTypeDisplayModel = MutableLiveData<OptInErrorDisplayModel>()
    val showZendeskChat = MutableLiveData<Boolean>()
    val showZettingz = MutableLiveData<Boolean>()
    val selectDefaultTabEvent = LiveEvent<Int>()
    val showUpdatedListingBannerEvent = LiveEvent<UpdatedListingBannerArgs>()
    val showFlagshipAppEvent = LiveEvent<ShowFlagshipArgs>()
    val showZendeskChatEvent = LiveEvent<Unit>()

    /**
     * Copies of the User fields taken at the last updateUserInfo call.
     */
    private var name = ""
    private var email = ""
    private var photo = ""

    /**
     * Created on first use. onCleared also reads it, so it gets created there even if the chat
     * providers were null during init.
     */
    private val observationScope by lazy {
        ObservationScope()
    }

    init {
        loadCurrentUser()
        checkVerifyListingsBanner()

        // For example, a non-empty notification with an empty listing id shows the banner without
        // the flagship option.
        if (notification.isNotEmpty()) {
            val shouldShowFlagShipOption = updatedListingId.isNotEmpty()
            showUpdatedListingBannerEvent.postValue(UpdatedListingBannerArgs(notification, shouldShowFlagShipOption))
        }

        // Refreshes the chat visibility whenever the account changes. The direct call below sets a
        // first value without waiting for a change.
        Chat.providers()?.accountProvider()?.observeAccount(observationScope) {
            updateChatVisibility()
        }
        updateChatVisibility()
    }

    private fun loadCurrentUser() {
        // An empty id means the user is not loaded yet, so updateUser fetches the user and then
        // calls updateUserInfo. Otherwise the cached User is used at once.
        if (User.id.isEmpty()) {
            User.updateUser(userAPI, ::updateUserInfo)
        } else {
            updateUserInfo()
        }
    }

    private fun updateChatVisibility() {
        Chat.providers()?.accountProvider()?.getAccount(object : ZendeskCallback<Account?> {
            override fun onSuccess(result: Account?) {
                val status = result?.status
                val departments = result?.departments
                var isDepartmentOnline = false
                // Chat shows only when the account is ONLINE and a department with a matching name
                // is also ONLINE. For example, an ONLINE account whose only department is another
                // name stays false. Null departments also leave it false.
                if (status == AccountStatus.ONLINE) {
                    isDepartmentOnline = departments?.any {
                        it.name == zendeskDepartment && it.status == DepartmentStatus.ONLINE
                    } ?: isDepartmentOnline
                }
                showZendeskChat.postValue(isDepartmentOnline)
            }

            override fun onError(errorResponse: ErrorResponse) {
                // Any error hides the chat entry.
                showZendeskChat.postValue(false)
            }
        })
    }

    private fun updateOptInErrorType() {
        val user = User
        // The first matching branch wins. A delinquent user with a balance due gets DELINQUENT,
        // not FAILED_PAYMENT.
        val optInErrorType = when {
            user.isDelinquent -> OptInErrorType.DELINQUENT
            user.isRecommendToOptIn -> OptInErrorType.NOT_OPTED_IN
            user.balanceDue > 0.0 -> OptInErrorType.FAILED_PAYMENT
            user.hasExpiredCreditCard -> OptInErrorType.EXPIRED_CREDIT_CARD
            else -> OptInErrorType.NONE
        }

        // Shows up to two decimals with no trailing zeros: 12.0 becomes "12", 12.5 becomes "12.5"
        // and 3.456 becomes "3.46". Zero or a negative balance gives "".
        val formattedAmount = if (user.balanceDue > 0.0) {
            DecimalFormat("0.##").format(user.balanceDue)
        } else {
            ""
        }
        optInErrorTypeDisplayModel.postValue(OptInErrorDisplayModel(optInErrorType, formattedAmount))
    }

    /**
     * Both display models are built from the same User snapshot, so the profile and the opt-in
     * error always match.
     */
    private fun updateUserInfo() {
        val user = User
        name = user.name
        email = user.email
        photo = user.photo
        isPro = user.isPro

        userDisplayModel.postValue(UserDisplayModel(name, email, photo, isPro))
        updateOptInErrorType()
    }

    fun checkVerifyListingsBanner() {
        // The stale count is fetched only in the "true" variant. A null result counts as 0, which
        // hides the banner.
        if (TestMediator.isVariant("stale_sales_variant", "true")) {
            agentListingsAPI.getStaleSalesCount(object : Listener<Int> {
                override fun onUpdate(result: Int?) {
                    val staleListingCount = result ?: 0
                    verifyListingBannerModel.postValue(VerifyListingsBannerModel(staleListingCount > 0, StringResource(R.string.verify_banner, staleListingCount)))
                }
            })
        } else {
            verifyListingBannerModel.postValue(VerifyListingsBannerModel(false, null))
        }
    }

    /**
     * Stops the account observation so its callbacks no longer run after the view model is gone.
     */
    override fun onCleared() {
        observationScope.cancel()
        super.onCleared()
    }

    /**
     * Saves the tab so that tabLayoutAttached restores it later.
     */
    fun selectPage(tab: Int) {
        Preferences.agentListingsDefaultTab = tab
    }

    fun showFlagshipApp() {
        if (updatedListingId.isNotEmpty()) {
            showFlagshipAppEvent.postValue(ShowFlagshipArgs(updatedListingId, updatedListingContext))
        }
    }

    /**
     * Sets the visitor details before posting the event, so the chat opens with the user's name
     * and email.
     */
    fun showZendeskChat() {
        val visitorInfo = VisitorInfo.builder()
            .withEmail(User.email)
            .withName(User.name)
            .build()
        Chat.providers()?.profileProvider()?.setVisitorInfo(visitorInfo, null)
        showZendeskChatEvent.post()
    }

    /**
     * Sends the saved default tab once a tab layout exists to receive it.
     */
    fun tabLayoutAttached() {
        selectDefaultTabEvent.postValue(Preferences.agentListingsDefaultTab)
    }

    /**
     * Reads the preference fresh on each call.
     */
    fun updateZettingzVisibility() {
        showZettingz.postValue(Preferences.showHomeZettingz)
    }
}
