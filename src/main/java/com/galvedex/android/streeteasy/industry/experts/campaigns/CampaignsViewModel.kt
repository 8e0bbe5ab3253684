/*
 * Loads the agent's campaign enrollments from CampaignsAPI, keeps the opt-in flags, campaign ids
 * and the program pause flag in private fields, and publishes one LiveData model per campaign
 * section for the screen to observe. loadCampaigns runs at construction and again on demand: it
 * posts Loading, and after a successful response it fills the fields and calls updateDisplayModel
 * to rebuild every section. User actions (opt in or out, hide or show, pause or resume) change a
 * field only when the API call succeeds or the preference is written, then rebuild the affected
 * model. Tooltips, building details and the pause confirmation are sent as one-shot LiveEvents.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.type.ExpertEnrollmentStatus
import com.galvedex.android.streeteasy.graphql.type.ExpertSegment
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.CampaignsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import kotlinx.coroutines.launch

class CampaignsViewModel(
    private val campaignsAPI: CampaignsAPI,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Set from the server's enrollment status. Every section builder reads it to disable its
     * items, and pause/resume reads it to choose both the action and the button label and icon.
     */
    private var isExpertsProgramPaused: Boolean = false

    /**
     * Set from the last successful load and changed afterwards only when an opt-in or opt-out call
     * succeeds. Each flag decides which API call the next toggle makes, and picks the section
     * title and tooltip text.
     */
    private var likeListingsOptedIn: Boolean = false
    private var townhouseExpertsOptedIn: Boolean = false
    private var bamOptedIn: Boolean = false

    /**
     * Carries only the load status (Loading, Success, APIError, NetworkError). Section content
     * goes through the LiveData fields below.
     */
    val displayModel = MutableLiveData<ViewState<Unit>>()

    val townhouseDisplayModel = MutableLiveData<TownhouseDisplayModel>()

    val likeListingsDisplayModel = MutableLiveData<LikeListingsDisplayModel>()

    val bamDisplayModel = MutableLiveData<BamDisplayModel>()

    val verticalLivingDisplayModel = MutableLiveData<VerticalLivingDisplayModel>()

    val pauseResumeState = MutableLiveData<PauseResumeState>()

    /**
     * One-shot events: this one carries a building url, showPausedCampaignDialogEvent asks the
     * screen to confirm a pause, and showTooltipEvent carries a string resource id.
     */
    val showBdpEvent = LiveEvent<String>()

    val showPausedCampaignDialogEvent = LiveEvent<Unit>()

    val showTooltipEvent = LiveEvent<Int>()

    /**
     * Campaign ids sent with the opt calls. Each is taken from the last successful load, and the
     * empty fallback is used when the response lacks that campaign.
     */
    private var likeListingsCampaignId = ""

    /**
     * Starts as true, so the section stays visible until a load returns no townhouse campaign.
     */
    private var townhouseExpertsIsVisible = true
    private var townhouseExpertsCampaignId = ""

    private var bamCampaignId = ""

    /**
     * Holds mutable campaign objects. updateVerticalLivingOptedIn changes entries in place, and
     * the whole list model is rebuilt from this list.
     */
    private var verticalLivingCampaigns = emptyList<CampaignsAPI.VerticalLivingCampaign>()

    /**
     * Starting the load at construction means observers receive Loading without the screen calling
     * loadCampaigns itself.
     */
    init {
        loadCampaigns()
    }

    /**
     * bamOptedIn selects the title and sets the two opposite boolean arguments.
     * preferences.showCampaignBam supplies the stored show flag and picks the hide or show label,
     * and the pause flag disables the section.
     */
    private fun updateBamDisplayModel() {
        val model = CampaignProgram(
            R.string.bam_title,
            if (bamOptedIn) R.string.my_campaigns_bam_opted_in_title
            else R.string.my_campaigns_bam_not_opted_in_title,
            R.string.my_campaigns_bam_not_opted_in_message,
            !bamOptedIn,
            preferences.showCampaignBam,
            !isExpertsProgramPaused,
            bamOptedIn,
            if (preferences.showCampaignBam) R.string.campaigns_hide
            else R.string.campaigns_show
        )
        bamDisplayModel.postValue(BamDisplayModel(model))
    }

    /**
     * Posts Success first and then rebuilds every section and the pause button. It runs after a
     * load and after pause/resume, because the pause flag feeds every section. postValue lets this
     * run from any thread.
     */
    private fun updateDisplayModel() {
        displayModel.postValue(ViewState.Success(Unit))
        updateLikeListingsDisplayModel()
        updateTownhouseDisplayModel()
        updateBamDisplayModel()
        updateVerticalLivingDisplayModel()
        updatePauseResumeState()
    }

    private fun updateLikeListingsDisplayModel() {
        val model = CampaignProgram(
            R.string.like_listing_title,
            if (likeListingsOptedIn) R.string.my_campaigns_like_listings_opted_in_title
            else R.string.my_campaigns_like_listings_not_opted_in_title,
            R.string.my_campaigns_like_listings_not_opted_in_message,
            !likeListingsOptedIn,
            preferences.showCampaignLikeListings,
            !isExpertsProgramPaused,
            likeListingsOptedIn,
            if (preferences.showCampaignLikeListings) R.string.campaigns_hide
            else R.string.campaigns_show
        )
        likeListingsDisplayModel.postValue(LikeListingsDisplayModel(model))
    }

    /**
     * The button offers the opposite of the current state: a paused program gets the resume text
     * and play icon, and a running one gets the pause text and pause icon.
     */
    private fun updatePauseResumeState() {
        pauseResumeState.postValue(
            PauseResumeState(
                if (isExpertsProgramPaused) R.string.campaigns_resume
                else R.string.campaigns_pause,
                if (isExpertsProgramPaused) R.drawable.ic_play
                else R.drawable.ic_pause
            )
        )
    }

    private fun updateTownhouseDisplayModel() {
        val model = CampaignProgram(
            R.string.townhouse_expert_title,
            if (townhouseExpertsOptedIn) R.string.my_campaigns_townhouse_opted_in_title
            else R.string.my_campaigns_townhouse_not_opted_in_title,
            R.string.my_campaigns_townhouse_not_opted_in_message,
            !townhouseExpertsOptedIn,
            preferences.showCampaignTownhouseExperts,
            !isExpertsProgramPaused,
            townhouseExpertsOptedIn,
            if (preferences.showCampaignTownhouseExperts) R.string.campaigns_hide
            else R.string.campaigns_show
        )
        townhouseDisplayModel.postValue(
            TownhouseDisplayModel(
                townhouseExpertsIsVisible,
                model
            )
        )
    }

    /**
     * The campaign count goes in as the title's format argument; for example, three campaigns give
     * StringResource(vertical_living_title, 3). Each count is turned into a string, and
     * showFirstExpertTag is true only when activeExpertsCount is 0.
     */
    private fun updateVerticalLivingDisplayModel() {
        val displayModel = VerticalLivingDisplayModel(
            StringResource(R.string.vertical_living_title, verticalLivingCampaigns.size),
            verticalLivingCampaigns.map {
                VerticalLivingItem(
                    id = it.id,
                    isOptedIn = it.optedIn,
                    isEnabled = !isExpertsProgramPaused,
                    neighborhoodName = it.neighborhoodName,
                    address = it.prettyAddress,
                    activeSalesInLastYear = "${it.activeSalesLastYearCount}",
                    activeListings = "${it.activeListingsCount}",
                    activeExperts = "${it.activeExpertsCount}",
                    pastDeals = "${it.recentDealsCount}",
                    showFirstExpertTag = it.activeExpertsCount == 0,
                    url = it.url
                )
            }
        )
        verticalLivingDisplayModel.postValue(displayModel)
    }

    /**
     * Resuming calls the API right away. Pausing only posts the confirmation event, so the pause
     * itself happens when the screen later calls updatePauseResumeAllCampaigns.
     */
    fun handlePauseResumePressed() = viewModelScope.launch {
        if (isExpertsProgramPaused) {
            updatePauseResumeAllCampaigns()
        } else {
            showPausedCampaignDialogEvent.post()
        }
    }

    /**
     * Posts Loading, waits for getActiveCampaigns, then either fills all fields and rebuilds the
     * sections, or posts an error state and leaves the section models untouched.
     */
    fun loadCampaigns() {
        viewModelScope.launch {
            displayModel.postValue(ViewState.Loading())
            when (val result = campaignsAPI.getActiveCampaigns()) {
                is ApiResult.Success -> {
                    val data = result.data
                    // When data is null the comparison is false, so the program counts as not
                    // paused. Every other field below then falls back to false, an empty id or an
                    // empty list.
                    isExpertsProgramPaused = data?.enrollmentStatus == ExpertEnrollmentStatus.EXPERT_PAUSED

                    likeListingsOptedIn = data?.likeListing?.optedIn ?: false
                    likeListingsCampaignId = data?.likeListing?.id ?: ""

                    // Visibility depends on whether the campaign is present in the response, not
                    // on the opt-in flag.
                    townhouseExpertsIsVisible = data?.townhouseExperts != null
                    townhouseExpertsOptedIn = data?.townhouseExperts?.optedIn ?: false
                    townhouseExpertsCampaignId = data?.townhouseExperts?.id ?: ""

                    bamOptedIn = data?.bam?.optedIn ?: false
                    bamCampaignId = data?.bam?.id ?: ""

                    verticalLivingCampaigns = data?.verticalLiving ?: emptyList()
                    updateDisplayModel()
                }
                is ApiResult.Error -> {
                    // Only these two flags are cleared; the bam flag, the ids and the building
                    // list keep their previous values. The error kind depends on connectivity:
                    // APIError when connected, NetworkError otherwise.
                    likeListingsOptedIn = false
                    townhouseExpertsOptedIn = false
                    displayModel.postValue(
                        if (ConnectivityUtils.isConnected()) {
                            ViewState.APIError()
                        } else {
                            ViewState.NetworkError()
                        }
                    )
                }
            }
        }
    }

    /**
     * The tooltip text follows the cached opt-in flag, so it reflects the last successful opt
     * call.
     */
    fun showBamTooltip() {
        showTooltipEvent.postValue(
            if (bamOptedIn) R.string.my_campaigns_bam_opted_in_tooltip
            else R.string.my_campaigns_bam_not_opted_in_tooltip
        )
    }

    /**
     * When the id is unknown or the url is null, nothing happens: no analytics call and no event.
     */
    fun showBuildingDetails(buildingId: String) {
        verticalLivingCampaigns.find { it.id == buildingId }?.url?.apply {
            Analytics.trackBuildingView(buildingId)
            showBdpEvent.postValue(this)
        }
    }

    fun showLikeListingsTooltip() {
        showTooltipEvent.postValue(
            if (likeListingsOptedIn) R.string.my_campaigns_like_listings_opted_in_tooltip
            else R.string.my_campaigns_like_listings_not_opted_in_tooltip
        )
    }

    fun showTownhouseExpertsTooltip() {
        showTooltipEvent.postValue(
            if (townhouseExpertsOptedIn) R.string.my_campaigns_townhouse_opted_in_tooltip
            else R.string.my_campaigns_townhouse_not_opted_in_tooltip
        )
    }

    /**
     * The preference is flipped before the branch, so analytics reports the new value; for
     * example, true becomes false and trackHideSegment is called. The model is then rebuilt to
     * swap the hide/show label.
     */
    fun updateBamHide() {
        preferences.showCampaignBam = !preferences.showCampaignBam
        if (preferences.showCampaignBam) {
            Analytics.trackShowSegment(ExpertSegment.BUYER_AGENT_MATCH.rawValue())
        } else {
            Analytics.trackHideSegment(ExpertSegment.BUYER_AGENT_MATCH.rawValue())
        }
        updateBamDisplayModel()
    }

    /**
     * The cached flag picks opt in or opt out. The flag flips and analytics fires only on Success,
     * but the model is reposted in both cases, so after an Error observers receive the unchanged
     * opt-in state.
     */
    fun updateBamOptedIn() = viewModelScope.launch {
        if (!bamOptedIn) {
            when (campaignsAPI.optIntoCampaign(bamCampaignId, ExpertSegment.BUYER_AGENT_MATCH)) {
                is ApiResult.Success -> {
                    bamOptedIn = true
                    Analytics.trackCampaignOptIn(ExpertSegment.BUYER_AGENT_MATCH.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        } else {
            when (campaignsAPI.optOutOfCampaign(bamCampaignId, ExpertSegment.BUYER_AGENT_MATCH)) {
                is ApiResult.Success -> {
                    bamOptedIn = false
                    Analytics.trackCampaignOptOut(ExpertSegment.BUYER_AGENT_MATCH.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        }
        updateBamDisplayModel()
    }

    /**
     * Same flow as updateBamOptedIn, using the like-listings id, segment and flag.
     */
    fun updateLikeListingOptedIn() = viewModelScope.launch {
        if (!likeListingsOptedIn) {
            when (campaignsAPI.optIntoCampaign(likeListingsCampaignId, ExpertSegment.LIKE_LISTINGS)) {
                is ApiResult.Success -> {
                    likeListingsOptedIn = true
                    Analytics.trackCampaignOptIn(ExpertSegment.LIKE_LISTINGS.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        } else {
            when (campaignsAPI.optOutOfCampaign(likeListingsCampaignId, ExpertSegment.LIKE_LISTINGS)) {
                is ApiResult.Success -> {
                    likeListingsOptedIn = false
                    Analytics.trackCampaignOptOut(ExpertSegment.LIKE_LISTINGS.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        }
        updateLikeListingsDisplayModel()
    }

    /**
     * Same toggle flow as updateBamHide, applied to the like-listings preference and segment.
     */
    fun updateLikeListingsHide() {
        preferences.showCampaignLikeListings = !preferences.showCampaignLikeListings
        if (preferences.showCampaignLikeListings) {
            Analytics.trackShowSegment(ExpertSegment.LIKE_LISTINGS.rawValue())
        } else {
            Analytics.trackHideSegment(ExpertSegment.LIKE_LISTINGS.rawValue())
        }
        updateLikeListingsDisplayModel()
    }

    /**
     * Sends the opposite of the current state. The local flag flips only on Success, and then
     * every section is rebuilt because each section's enabled flag depends on it. On Error nothing
     * is posted.
     */
    fun updatePauseResumeAllCampaigns() = viewModelScope.launch {
        when (campaignsAPI.pauseResumeExpertsProgram(!isExpertsProgramPaused)) {
            is ApiResult.Success -> {
                isExpertsProgramPaused = !isExpertsProgramPaused
                if (isExpertsProgramPaused) {
                    Analytics.trackPauseAllLeads()
                } else {
                    Analytics.trackResumeAllLeads()
                }
                updateDisplayModel()
            }
            is ApiResult.Error -> Unit
        }
    }

    /**
     * Same toggle flow as updateBamHide, applied to the townhouse preference and segment.
     */
    fun updateTownhouseExpertsHide() {
        preferences.showCampaignTownhouseExperts = !preferences.showCampaignTownhouseExperts
        if (preferences.showCampaignTownhouseExperts) {
            Analytics.trackShowSegment(ExpertSegment.TOWNHOUSE.rawValue())
        } else {
            Analytics.trackHideSegment(ExpertSegment.TOWNHOUSE.rawValue())
        }
        updateTownhouseDisplayModel()
    }

    /**
     * Same flow as updateBamOptedIn, using the townhouse id, segment and flag.
     */
    fun updateTownhouseExpertsOptedIn() = viewModelScope.launch {
        if (!townhouseExpertsOptedIn) {
            when (campaignsAPI.optIntoCampaign(townhouseExpertsCampaignId, ExpertSegment.TOWNHOUSE)) {
                is ApiResult.Success -> {
                    townhouseExpertsOptedIn = true
                    Analytics.trackCampaignOptIn(ExpertSegment.TOWNHOUSE.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        } else {
            when (campaignsAPI.optOutOfCampaign(townhouseExpertsCampaignId, ExpertSegment.TOWNHOUSE)) {
                is ApiResult.Success -> {
                    townhouseExpertsOptedIn = false
                    Analytics.trackCampaignOptOut(ExpertSegment.TOWNHOUSE.rawValue())
                }
                is ApiResult.Error -> Unit
            }
        }
        updateTownhouseDisplayModel()
    }

    /**
     * An unknown building id does nothing and posts no model. The building id itself is sent as
     * the campaign id. On success the found entry is changed in place, and activeExpertsCount
     * moves by one: for example, 0 becomes 1 on opt-in, which clears showFirstExpertTag on
     * rebuild. On Error the list is rebuilt unchanged.
     */
    fun updateVerticalLivingOptedIn(buildingId: String) = viewModelScope.launch {
        verticalLivingCampaigns.find { it.id == buildingId }?.apply {
            if (!optedIn) {
                when (campaignsAPI.optIntoCampaign(buildingId, ExpertSegment.VERTICAL_LIVING)) {
                    is ApiResult.Success -> {
                        optedIn = true
                        activeExpertsCount += 1
                        Analytics.trackCampaignOptIn("building=$buildingId")
                    }
                    is ApiResult.Error -> Unit
                }
            } else {
                when (campaignsAPI.optOutOfCampaign(buildingId, ExpertSegment.VERTICAL_LIVING)) {
                    is ApiResult.Success -> {
                        optedIn = false
                        activeExpertsCount -= 1
                        Analytics.trackCampaignOptOut("building=$buildingId")
                    }
                    is ApiResult.Error -> Unit
                }
            }
            updateVerticalLivingDisplayModel()
        }
    }
}
