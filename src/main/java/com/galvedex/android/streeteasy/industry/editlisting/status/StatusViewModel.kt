/*
 * Runs a listing-status change screen. It builds the allowed next statuses from the current
 * listing's status and the user's paid-tools flag, and tracks the chosen status and two checkbox
 * flags. Each change rebuilds a StatusPresentationModel through updateView. changeStatus sends the
 * chosen status on one of three paths: a validation event, a closing-price event, or a direct API
 * update. The update posts Loading first, and on error an error state followed by a fresh Success.
 * Error-banner data is posted separately by updateErrors, which runs again when the asynchronous
 * professional check sets canUploadAgreement.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.CLOSED
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.DELISTED
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.DRAFT
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.IN_CONTRACT
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.LEAD
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.OPEN
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.SOLD
import com.galvedex.android.streeteasy.graphql.type.ListingStatus.TEMPORARY_OFF_MARKET
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.repositories.StatusAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class StatusViewModel(
    private val returnToVerify: Boolean,
    private val listingAPI: ListingAPI,
    private val statusAPI: StatusAPI
) : ViewModel() {
    val displayModel = MutableLiveData<ViewState<StatusPresentationModel>>()
    val errorsDisplayModel = MutableLiveData<ErrorsDisplayModel>()
    val statusUpdatedLiveEvent = LiveEvent<Listing>()
    val showStatusValidationEvent = LiveEvent<StatusValidationArgs>()
    val showClosingPriceEvent = LiveEvent<Any>()

    /**
     * A draft can become a lead only for users with paid listing tools; otherwise draft or open.
     */
    private val draftOptions = if (User.hasPaidListingTools)
        arrayOf(DRAFT, LEAD, OPEN) else arrayOf(DRAFT, OPEN)
    private val leadOptions = if (User.hasPaidListingTools)
        arrayOf(LEAD, OPEN) else arrayOf(OPEN)
    /**
     * Listings not in draft or lead choose freely among these. Draft and lead listings see them
     * too, but disabled unless they are also in their own options.
     */
    private val activeOptions = arrayOf(OPEN, SOLD, IN_CONTRACT, TEMPORARY_OFF_MARKET, DELISTED, CLOSED)

    private var touChecked = false
    private var billingAgentAcknowledgeChecked = false
    /**
     * Maps status id to display title from the listing's availableStatuses; when no listing is
     * loaded it stays empty, and toStatus falls back to the enum name.
     */
    private var statusMap = mapOf<String, String>()
    /**
     * Null until the user picks one; updateView then shows the listing's current status as
     * selected.
     */
    private var selectedStatus: Status? = null
    private var canUploadAgreement = false

    init {
        // Starts the asynchronous check, which calls updateErrors again when it answers.
        checkForErrors()
        // Must be filled before updateView, which looks titles up here.
        statusMap = ListingEditor.listing?.availableStatuses?.associate { it.id to it.title } ?: mapOf()
        // Posts errors at once with canUploadAgreement still false, so the banner does not wait
        // for the network check.
        updateErrors()
        updateView()
    }

    /**
     * Returns null when there is no listing, the provider is exempt, or the user has neither been
     * recommended to opt in nor opted in. It also returns null when no agent matches
     * billingAgentId or that agent's name is empty. The flag is true only when the current user is
     * the billing agent.
     */
    private fun billingAgent(): BillingAgentModel? {
        val listing = ListingEditor.listing ?: return null

        // listings exempt from paid inclusion have no billing agent
        if (listing.listingProvider.isPaidInclusionExempt) {
            return null
        }

        // Display name of the agent whose id equals billingAgentId, or null if none matches.
        val billingAgent = listing.agents.firstOrNull { it.id == listing.billingAgentId }?.displayName

        if (!User.isRecommendToOptIn && User.optedInAt == null) {
            return null
        }

        if (billingAgent.isNullOrEmpty()) {
            return null
        }

        if (User.id == listing.billingAgentId) {
            return BillingAgentModel(billingAgent, true) // listing billed to current user
        } else if (!User.isManager && billingAgent.isNullOrEmpty()) {
            return null
        }

        return BillingAgentModel(billingAgent, false) // listing billed to someone else
    }

    private fun checkForErrors() {
        statusAPI.checkForStatusErrors(object : Listener<StatusAPI.IndustryProfessional> {
            override fun onUpdate(indProfessional: StatusAPI.IndustryProfessional?) {
                // True only when a professional came back, the user has paid tools, and a provider
                // whose id (as Int) equals ListingEditor.listingProviderId can be managed. The
                // presentation model picks this up at the next updateView.
                canUploadAgreement = indProfessional != null && User.hasPaidListingTools &&
                        indProfessional.listingProviders.filter { it.id.toInt() == ListingEditor.listingProviderId }
                            .any { listingProvider -> listingProvider.canBeManaged }
                updateErrors()
            }
        })
    }

    private fun toStatus(option: ListingStatus, enabled: Boolean) =
        Status(option.rawValue(), statusMap[option.rawValue()] ?: option.toString(), enabled)

    private fun updateView() {
        val listing = ListingEditor.listing ?: return

        val selectedStatus = selectedStatus ?: Status(
            listing.status.rawValue(),
            statusMap[listing.status.rawValue()] ?: listing.status.toString()
        )
        // Only rental listings show a billing agent.
        val billingAgent = if (listing.listingContext == ListingContext.RENTAL) billingAgent() else null

        // For a draft with paid tools, this yields DRAFT, LEAD and OPEN enabled, then SOLD,
        // IN_CONTRACT, TEMPORARY_OFF_MARKET, DELISTED and CLOSED disabled. union keeps the first
        // occurrence, so OPEN appears once.
        val statuses = when (listing.status) {
            DRAFT -> draftOptions.union(activeOptions.toList()).map { toStatus(it, draftOptions.contains(it)) }
            LEAD -> leadOptions.union(activeOptions.toList()).map { toStatus(it, leadOptions.contains(it)) }
            else -> activeOptions.map { toStatus(it, true) }
        }

        val viewModel = StatusPresentationModel(
            statuses,
            listing.status.rawValue() ?: "",
            selectedStatus,
            billingAgent,
            touChecked,
            billingAgentAcknowledgeChecked,
            touChecked && (billingAgent == null || billingAgentAcknowledgeChecked) && selectedStatus.id != (listing.status.rawValue() ?: ""),
            listing.exclusivityAgreements.isNotEmpty() || !User.hasPaidListingTools,
            canUploadAgreement
        )

        displayModel.postValue(ViewState.Success(viewModel))
    }

    fun changeStatus() {
        val selectedStatus = selectedStatus ?: return
        // Analytics fire before routing, so every branch below is tracked, including the
        // validation and closing-price ones.
        ListingStatus.values().firstOrNull { it.rawValue() == selectedStatus.id }?.let {
            Analytics.trackListingStatusChange(it)
        }
        val listing = ListingEditor.listing
        val currentStatus = listing?.status?.rawValue() ?: ""

        // These cases go to the validation screen instead of a direct update: any change from
        // draft, temporary off market, delisted, closed, or sold on a rental. Sold on a non-rental
        // listing falls through to the closing-price prompt.
        if (currentStatus == DRAFT.rawValue() ||
            selectedStatus.id == ListingStatus.TEMPORARY_OFF_MARKET.rawValue() ||
            (selectedStatus.id == ListingStatus.SOLD.rawValue() && listing?.listingContext == ListingContext.RENTAL) ||
            selectedStatus.id == ListingStatus.DELISTED.rawValue() ||
            selectedStatus.id == ListingStatus.CLOSED.rawValue()
        ) {
            showStatusValidationEvent.postValue(StatusValidationArgs(selectedStatus.id, returnToVerify))
            return
        }

        if (selectedStatus.id == SOLD.rawValue()) {
            post(showClosingPriceEvent)
            return
        }

        // An id that matches no enum value returns without posting Loading.
        val status = ListingStatus.values().firstOrNull { it.rawValue() == selectedStatus.id } ?: return

        listingAPI.setListingStatus(status, object : ListingEditorCallback {
            override fun onUpdate(listing: Listing?) {
                listing?.let { statusUpdatedLiveEvent.postValue(it) }
            }

            override fun onError(errors: MutableList<ApiError>) {
                // The error state is posted before updateView's Success, so Success is the last value
                // posted: the screen shows its button again, and the errors go to the error listeners.
                displayModel.postValue(
                    if (ConnectivityUtils.isConnected())
                        ViewState.APIError()
                    else
                        ViewState.NetworkError()
                )
                updateView()
                super.onError(errors)
            }
        })
        // Posted after the request is issued; the error path later replaces it with an error state
        // and then Success.
        displayModel.postValue(ViewState.Loading())
    }

    /**
     * Each setter below changes one piece of state and re-renders the whole model.
     */
    fun selectStatus(status: Status) {
        selectedStatus = status
        updateView()
    }

    fun toggleBillingAgentAcknowledge() {
        billingAgentAcknowledgeChecked = !billingAgentAcknowledgeChecked
        updateView()
    }

    fun toggleTou() {
        touChecked = !touChecked
        updateView()
    }

    /**
     * Rental listings carry the user's opt-in error; other listings always get NONE.
     */
    fun updateErrors() {
        ListingEditor.listing?.let { listing ->
            errorsDisplayModel.postValue(
                ErrorsDisplayModel(
                    listing.exclusivityAgreements.isNotEmpty() || !User.hasPaidListingTools,
                    canUploadAgreement,
                    if (listing.listingContext == ListingContext.RENTAL) {
                        User.agentOptInError
                    } else {
                        User.AgentOptInError.NONE
                    }
                )
            )
        }
    }
}
