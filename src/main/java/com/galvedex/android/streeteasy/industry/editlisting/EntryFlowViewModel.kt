/*
 * Builds the listing editor's display model from the shared ListingEditor state and publishes it
 * through LiveData. initialize loads the listing and also registers the same callback as a
 * standing listener, which onCleared removes again. Each successful update rebuilds the status map
 * and the display model and then calls the listingUpdated hook. A load error with no listing yet
 * posts a critical error; any later error uses the callback's default handling. saveListing posts
 * a LOADING state first, then records COMPLETE, API_ERROR or NETWORK_ERROR and can fire a one-shot
 * exit event. Each section's error flag is set when ListingEditor.inputErrors holds any key from
 * that section's fixed set.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Locale

abstract class EntryFlowViewModel(
    val listingContext: ListingContext,
    val listingId: Int,
    val listingAPI: ListingAPI
) : ViewModel() {

    companion object {
        /**
         * Keys of ListingEditor.inputErrors that belong to each section; if inputErrors holds
         * "commission", for example, managementError becomes true.
         */
        private val managementErrors = setOf(
            "exclusivity_type",
            "exclusive_start_date",
            "exclusive_end_date",
            "exclusivity_agreement",
            "commission",
            "agents",
            "billing_agent",
        )

        /**
         * This set is empty, so buildingError is always false.
         */
        private val buildingErrors = setOf<String>()
        private val unitErrors = setOf(
            "price",
            "available_at",
            "is_short_term_allowed",
            "furnished_rent",
            "net_effective_price",
            "is_no_fee",
            "max_financing",
            "bedrooms",
            "bathrooms",
            "anyrooms",
            "half_baths",
            "size_sqft",
            "description",
            "amenities"
        )

        private val mediaErrors = setOf(
            "photos",
            "floorplans",
            "video_link",
        )

        private val marketingErrors = setOf("open_houses")
    }

    val entryFlowDisplayModel = MutableLiveData<EntryFlowDisplayModel>()
    /**
     * Posted true only when a load error arrives while ListingEditor.listing is still null.
     */
    val criticalErrorModel = MutableLiveData<Boolean>()
    /**
     * Fires once after a save that was started with pendingExit true succeeds.
     */
    val exitEditListingEvent = LiveEvent<Unit>()

    /**
     * Copied into every display model; only saveListing and its save callback change these two
     * fields.
     */
    private var saveStatus = ContentStatus.COMPLETE
    private var pendingExit = false
    /**
     * Maps a status raw id to its title, so the screen can show a readable status label.
     */
    private var statusMap = mapOf<String, String>()

    /**
     * The US locale keeps the month/day order and the AM/PM marker fixed on every device.
     */
    private val dateTimeFormat = SimpleDateFormat("M/d/yy h:mm aaa", Locale.US)

    private val listingEditorCallback = object : ListingEditorCallback {
        override fun onUpdate(listing: Listing?) {
            // Unknown sale types are replaced with RESALE on the shared editor listing, not on the
            // argument; a null listing matches neither case.
            if (listing?.saleType == SaleType.UNKNOWN_SALE || listing?.saleType == SaleType.`$UNKNOWN`) {
                ListingEditor.listing?.saleType = SaleType.RESALE
            }

            // A null listing or null status list gives an empty map; if an id repeats, the last
            // title wins.
            statusMap = listing?.availableStatuses?.map { Pair(it.id, it.title) }?.toMap() ?: mapOf()
            updateDisplay()
            listingUpdated()
        }

        override fun onError(errors: List<ApiError>) {
            // With no listing there is nothing to edit, so the screen is told to show a critical
            // error instead of the default error handling.
            if (ListingEditor.listing == null) {
                criticalErrorModel.postValue(true)
            } else {
                super.onError(errors)
                listingUpdated()
            }
        }
    }

    fun initialize() {
        // Remembers which agent listings tab to open by default: 0 for sales and 1 for rentals.
        Preferences.agentListingsDefaultTab = when (listingContext) {
            ListingContext.SALE -> 0
            ListingContext.RENTAL -> 1
        }
        listingAPI.loadListing(
            listingContext,
            listingId,
            listingEditorCallback
        )
        // The same callback also receives later updates; onCleared must remove it so a cleared
        // model is not updated.
        listingAPI.addListener(listingEditorCallback)
    }

    override fun onCleared() {
        super.onCleared()
        listingAPI.removeListener(listingEditorCallback)
    }

    /**
     * No-op hook for subclasses, called after every update and every save result.
     */
    open fun listingUpdated() {

    }

    fun saveListing(pendingExit: Boolean) {
        this.pendingExit = pendingExit
        // LOADING is posted before the request starts, so the screen shows progress right away.
        saveStatus = ContentStatus.LOADING
        updateDisplay()

        // The brokerage flag is computed only when this test variant is active; otherwise the save
        // is sent with false.
        val isBrokerage: Boolean = if (TestMediator.isVariant("nydos_direct_entry", "true")) {
            ListingEditor.parseListingProvider(ListingEditor.listing?.listingProvider?.providerType) == ListingEditor.ProviderRole.BROKERAGE
        } else {
            false
        }

        listingAPI.saveListing(isBrokerage, object : ListingEditorCallback {
            override fun onUpdate(listing: Listing?) {
                saveStatus = ContentStatus.COMPLETE
                updateDisplay()
                listingUpdated()
                // Uses the captured parameter, which holds the same value as the field set above.
                if (pendingExit) exitEditListingEvent.post()
            }

            override fun onError(errors: List<ApiError>) {
                // Connectivity is checked when the error arrives, to tell a server error from an
                // offline one.
                saveStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
                super.onError(errors)
                updateDisplay()
                listingUpdated()
            }
        })
    }

    private fun updateDisplay() {

        // Nothing is posted until a listing has been loaded.
        val listing = ListingEditor.listing ?: return
        val editor = ListingEditor

        val displayModel = EntryFlowDisplayModel(
            hasEdits = editor.hasPendingEdits,
            listingAddress = listOf(listing.addrStreet, listing.addrUnit).filter { it.isNotEmpty() }.joinToString(" "),
            listingSavedTime = dateTimeFormat.format(listing.updatedAt),
            listingStatus = statusMap[listing.status.rawValue()] ?: listing.status.toString(),
            isDraft = listing.status == ListingStatus.DRAFT || listing.status == ListingStatus.PENDING_APPROVAL,
            needsNydosCheck = editor.needsNydosCheck,
            saveStatus = saveStatus,
            pendingExit = pendingExit,
            managementError = managementErrors.intersect(editor.inputErrors.keys).isNotEmpty() || editor.licenseError,
            buildingError = buildingErrors.intersect(editor.inputErrors.keys).isNotEmpty(),
            unitError = unitErrors.intersect(editor.inputErrors.keys).isNotEmpty(),
            mediaError = mediaErrors.intersect(editor.inputErrors.keys).isNotEmpty(),
            marketingError = marketingErrors.intersect(editor.inputErrors.keys).isNotEmpty(),
            agentOptInError = if (listingContext == ListingContext.RENTAL) {
                User.agentOptInError
            } else {
                User.AgentOptInError.NONE
            }
        )

        // postValue lets this run from whatever thread the API callbacks use.
        entryFlowDisplayModel.postValue(displayModel)
    }
}
