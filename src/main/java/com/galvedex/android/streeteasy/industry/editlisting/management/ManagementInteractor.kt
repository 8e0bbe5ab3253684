/*
 * Backs the management section of a listing editor, reading and writing the shared
 * `ListingEditor.listing` and pushing view models to a presenter. Construction starts a permission
 * check and an agent refresh. `loadListing` or `listingUpdated` then marks content complete. For
 * rentals it first chains a billing-agent-requirement request and a billing-agent list request.
 * Each setter changes the shared listing and then calls `updatePresenter` or `updateAgents`. Until
 * `setPresenter` runs, or after `destroy`, those pushes do nothing, though `updateAgents` can
 * still rewrite the listing's billing agent id.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import com.galvedex.android.streeteasy.Agent
import com.galvedex.android.streeteasy.ExclusiveAgreement
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExclusivityType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.repositories.ManagementRepository
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.util.Calendar
import java.util.Date

/**
 * `listingId` and `listingContext` pick what `loadListing` fetches, and `listingContext` alone
 * decides whether billing agents are loaded after a listing arrives.
 */
class ManagementInteractor(
    val listingId: Int,
    val listingContext: ListingContext,
    val listingAPI: ListingAPI,
) : ManagementContracts.PresenterToInteractor {

    /**
     * Null means billing agents have not been loaded. While null, `updateAgents` marks every agent
     * unqualified. Any non-null value makes later `loadBillingAgents` calls skip the network.
     */
    var billingAgentsIds: List<String>? = null
    /**
     * Stays false until `checkPermissions` answers; users without paid listing tools get true
     * right away.
     */
    private var canUploadAgreement = false
    private var presenter: ManagementContracts.InteractorToPresenter? = null
    /**
     * Sent in every presentation model: LOADING before each request, then COMPLETE or an error
     * status when it ends.
     */
    var contentStatus = ContentStatus.LOADING
    /**
     * Starts true so the first `loadBillingAgents` call asks the server; a negative answer turns
     * off further requests.
     */
    private var isBillingAgentsRequired = true

    /**
     * No presenter exists yet here, so presenter updates from these calls are dropped; only
     * changes to the shared listing take effect.
     */
    init {
        checkPermissions()
        updateAgents()
    }

    /**
     * For paid users the answer arrives through the repository listener, and a null answer counts
     * as false.
     */
    private fun checkPermissions() {
        if (User.hasPaidListingTools) {
            ManagementRepository.canUploadAgreement(object : Listener<Boolean> {
                override fun onUpdate(update: Boolean?) {
                    canUploadAgreement = update ?: false
                    updatePresenter()
                }
            })
        }
        else {
            canUploadAgreement = true
            updatePresenter()
        }
    }

    /**
     * True only when the "nydos_direct_entry" variant is "true" and the editor's provider type
     * parses to BROKERAGE; otherwise `manager` is null and the null-versus-BROKERAGE comparison
     * yields false.
     */
    private val licenseEnabled: Boolean
        get() {
            val manager = if (TestMediator.isVariant("nydos_direct_entry", "true")) ListingEditor else null
            return manager?.parseListingProvider(manager.listing?.listingProvider?.providerType) == ListingEditor.ProviderRole.BROKERAGE
        }

    /**
     * Both the already-loaded and the not-required cases skip the network and just refresh.
     * Otherwise it runs two requests in sequence. Each error path sets API_ERROR when connected or
     * NETWORK_ERROR when offline, and still refreshes so the screen leaves LOADING.
     */
    private fun loadBillingAgents() {
        if (billingAgentsIds != null || !isBillingAgentsRequired) {
            updateAgents()
            updatePresenter()
            return
        }
        contentStatus = ContentStatus.LOADING
        updatePresenter()
        ManagementRepository.isBillingAgentRequired(ListingEditor.listingProviderId.toString(), object: Listener<Boolean> {

            override fun onError(errors: List<ApiError>) {
                contentStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
                updateAgents()
                updatePresenter()
                super.onError(errors)
            }

            override fun onUpdate(update: Boolean?) {
                // A null answer counts as not required. Setting an empty list here marks billing
                // agents as loaded before the second request is made.
                isBillingAgentsRequired = update == true
                billingAgentsIds = listOf()
                if (update != true) {
                    contentStatus = ContentStatus.COMPLETE
                    updateAgents()
                    updatePresenter()
                    return
                }
                ManagementRepository.loadBillingAgents(object: Listener<List<String>> {
                    override fun onError(errors: List<ApiError>) {
                        contentStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
                        updateAgents()
                        updatePresenter()
                        super.onError(errors)
                    }

                    override fun onUpdate(update: List<String>?) {
                        contentStatus = ContentStatus.COMPLETE
                        // A null list from the server is stored as empty, so `billingAgentsIds` is
                        // non-null afterwards.
                        billingAgentsIds = update ?: listOf()
                        updateAgents()
                        updatePresenter()
                    }
                })

            }
        })

    }

    override fun checkNydos(force: Boolean) {
        // A license change only counts when `licenseEnabled` is true.
        val hasChangedLicense = licenseEnabled && listingAPI.licenseHasChanged()
        val oneAgentWithoutLicense = ListingEditor.listing?.agents?.find{ it.license == null } != null

        // A check is needed when the license changed without a forced check, or when any agent lacks a license
        ListingEditor.needsNydosCheck = (hasChangedLicense && !force) || oneAgentWithoutLicense
        // Example: with a changed license and `force` false, `needsNydosCheck` is true and
        // `nydosChecked` false. With `force` true and every agent licensed, `needsNydosCheck` is
        // false and `nydosChecked` true. `licenseError` is cleared on every call.
        ListingEditor.nydosChecked = force
        ListingEditor.licenseError = false
    }

    /**
     * Once cleared, callbacks from requests still in flight update state but reach no presenter.
     */
    override fun destroy() {
        presenter = null
    }

    override fun isCollectYourOwnFee(isCollectYourOwnFee: Boolean?) {
        ListingEditor.listing?.isCollectYourOwnFee = isCollectYourOwnFee
        updatePresenter()
    }

    override fun isOwnerPaysFee(isOwnerPaysFee: Boolean?) {
        ListingEditor.listing?.isOwnerPays = isOwnerPaysFee
        updatePresenter()
    }

    /**
     * Uses the same rental/non-rental branching as a successful `loadListing`, then pushes the
     * current save errors.
     */
    override fun listingUpdated() {
        contentStatus = ContentStatus.COMPLETE
        if (listingContext == ListingContext.RENTAL) {
            loadBillingAgents()
        }
        else {
            updateAgents()
            updatePresenter()
        }
        updateSaveErrors()
    }

    override fun loadListing() {
        contentStatus = ContentStatus.LOADING
        updatePresenter()
        listingAPI.loadListing(listingContext, listingId, object: ListingEditorCallback {
            override fun onError(errors: List<ApiError>) {
                contentStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
                updateAgents()
                updatePresenter()
                super.onError(errors)
            }

            override fun onUpdate(listing: Listing?) {
                contentStatus = ContentStatus.COMPLETE
                if (listingContext == ListingContext.RENTAL) {
                    loadBillingAgents()
                }
                else {
                    updateAgents()
                    updatePresenter()
                }
            }
        })
    }

    override fun selectCoExclusive() {
        val editor = ListingEditor
        editor.listing?.exclusivityType = ExclusivityType.CO_EXCLUSIVE
        updatePresenter()
    }

    override fun selectExclusive() {
        ListingEditor.listing?.exclusivityType = ExclusivityType.EXCLUSIVE
        updatePresenter()
    }

    override fun setAgents(agents: List<ManagementContracts.ListingAgentModel>) {
        // Rebuilds the agent list from each model's id, display name and license. `updateAgents`
        // then reselects the billing agent if the old one was removed.
        ListingEditor.listing?.agents = agents.map { Agent(it.agent.id, it.agent.displayName, it.agent.license) }
        updateAgents()
    }

    override fun setBillingAgent(id: String) {
        ListingEditor.listing?.billingAgentId = id
        updateAgents()
    }

    override fun setCoBrokeCommission(coBrokeCommission: Double?) {
        ListingEditor.listing?.coBrokeCommission = coBrokeCommission
        updatePresenter()
    }

    override fun setEndDateAgreement(date: Date) {
        val editor = ListingEditor
        editor.listing?.exclusivityEndDate = date
        updatePresenter()
    }

    override fun setExclusiveAgreement(exclusivityAgreementSrc: String?) {
        // A null source clears the agreements; otherwise one agreement replaces any existing ones.
        ListingEditor.listing?.exclusivityAgreements =
                exclusivityAgreementSrc?.let { listOf(ExclusiveAgreement(exclusivityAgreementSrc)) } ?: emptyList()
        updatePresenter()
    }

    override fun setGrossCommission(grossCommission: Double?) {
        ListingEditor.listing?.grossCommission = grossCommission
        updatePresenter()
    }

    override fun setNotes(notes: String) {
        ListingEditor.listing?.internalNotes = notes
        updatePresenter()
    }

    override fun setPresenter(presenter: ManagementContracts.InteractorToPresenter) {
        this.presenter = presenter
        updatePresenter()
    }

    override fun setStartDateAgreement(date: Date) {
        val editor = ListingEditor
        editor.listing?.exclusivityStartDate = date
        // Default the end date to six months after the start date
        if (editor.listing?.exclusivityEndDate == null) {
            val cal = Calendar.getInstance()
            // Example: a 15 Jan start gives a 15 Jul end. `Calendar.add` clamps the day, so 31 Aug
            // gives the last day of February.
            cal.time = editor.listing?.exclusivityStartDate ?: Date()
            cal.add(Calendar.MONTH, 6)
            editor.listing?.exclusivityEndDate = cal.time
        }
        updatePresenter()
    }

    override fun updateAgents() {
        // Without a listing there is nothing to model, so the presenter is not updated.
        val listing =  ListingEditor.listing ?: return
        val billingAgentId = listing.billingAgentId

        // When the billing agent is no longer among the listing's agents, pick the first qualified one
        var updatedBillingAgentId: String? = null
        // An empty billing agent id is never reassigned. Example: billing id "7", agents "3" and
        // "5", qualified ids ["5"]. "7" is not found, so if `canSetBillingAgent` is true the id
        // becomes "5"; with no qualified agent it becomes "".
        if (!billingAgentId.isNullOrEmpty() && listing.agents.isNotEmpty()) {
            val currentBillingAgent = listing.agents.find { it.id == listing.billingAgentId }
            if (currentBillingAgent == null && listing.canSetBillingAgent) {
                val firstQualifiedAgent = listing.agents.find { billingAgentsIds?.contains(it.id) == true }
                updatedBillingAgentId = firstQualifiedAgent?.id ?: ""
                listing.billingAgentId = updatedBillingAgentId
            }
        }

        val agentsModel = listing.agents.map {
            val isBillingAgent = listing.billingAgentId == it.id
            val isQualifiedAgent = billingAgentsIds?.contains(it.id) == true
            // A license label is formatted through `string_format`; an agent without a license or
            // label gets the no-license text.
            val licenseTypeString = it.license?.licenseTypeInfo?.label?.run {
                StringResource(R.string.string_format, this)
            } ?: StringResource(R.string.no_license_selection_text)

            ManagementContracts.ListingAgentModel(it, isBillingAgent, isQualifiedAgent, licenseTypeString, licenseEnabled)
        }

        // The flags, in constructor order, are: manager on a rental listing, more than one agent,
        // and a license change while `licenseEnabled` is true.
        presenter?.updateAgents(
                ManagementContracts.ListingAgentsAdapterModel(
                        agentsModel,
                        User.isManager && ListingEditor.listing?.listingContext == ListingContext.RENTAL,
                        agentsModel.size > 1,
                        (licenseEnabled && listingAPI.licenseHasChanged())
                )
        )
    }

    /**
     * Called after nearly every change. It returns without an update when there is no listing, and
     * a null `sourceId` is sent as "".
     */
    internal fun updatePresenter() {
        val listing = ListingEditor.listing ?: return
        presenter?.update(ManagementContracts.ManagementPresentationModel(listing.addrStreet, listing.updatedAt,
                listing.exclusivityType, listing.exclusivityStartDate, listing.exclusivityEndDate, listing.exclusivityAgreements, listing.grossCommission,
                listing.coBrokeCommission, listing.isOwnerPays, listing.isCollectYourOwnFee, listing.internalNotes, contentStatus,
                canUploadAgreement, listing.sourceId ?: ""))
    }

    /**
     * Called only from `listingUpdated`. It maps the editor's input-error keys to the model's
     * fields in order, then adds the `licenseError` flag that `checkNydos` clears.
     */
    private fun updateSaveErrors() {
        // A missing key becomes "".
        presenter?.updateSaveErrors(ManagementContracts.SaveErrorsModel(
                ListingEditor.inputErrors["exclusivity_type"] ?: "",
                ListingEditor.inputErrors["exclusive_start_date"] ?: "",
                ListingEditor.inputErrors["exclusive_end_date"] ?: "",
                ListingEditor.inputErrors["exclusivity_agreement"] ?: "",
                ListingEditor.inputErrors["commission"] ?: "",
                ListingEditor.inputErrors["buyer_commission"] ?: "",
                ListingEditor.inputErrors["agents"] ?: "",
                ListingEditor.inputErrors["billing_agent"] ?: "",
                ListingEditor.licenseError
        ))
    }

}
