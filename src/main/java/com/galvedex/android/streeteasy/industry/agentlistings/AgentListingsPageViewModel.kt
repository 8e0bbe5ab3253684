/*
 * Backs a paged screen of the agent's sale or rental listings, where the ListingContext read from
 * the arguments decides which saved preferences and user filter map apply. At construction the
 * keyword and selected filters are restored from Preferences. Filter, keyword and sort changes are
 * written back to Preferences and invalidate the current paging data source, and the factory then
 * builds a new one with this ViewModel, the context and the API. Item actions first check that the
 * id is among the loaded items, then log analytics and post one-shot navigation or dialog events.
 * Deleting a draft posts Loading, then a success or error state.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.agentlistings.AdapterItem.AgentListingsItemDisplayModel
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Arguments must be non-null and hold a ListingContext under "ARGS_CONTEXT", or the non-null cast
 * on listingContext throws during construction.
 */
class AgentListingsPageViewModel(arguments: Bundle?, private val agentListingsAPI: AgentListingsAPI) : ViewModel() {
    companion object {
        /**
         * Used as both the initial load hint and the page size, so the first load asks for 20
         * items like every later page.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }

    /**
     * Only updateListingsSuccess posts here, always as Success carrying the count and the current
     * filter and sort state.
     */
    val listingsDisplayModel = MutableLiveData<ViewState<AgentListingsDisplayModel>>()
    /**
     * Receives Loading, then Success, APIError or NetworkError for each deleteDraft call.
     */
    val deleteDraftDisplayModel = MutableLiveData<ViewState<Any>>()
    // List navigation events
    val viewListingEvent = LiveEvent<ListingNavigationArgs>()
    val editListingEvent = LiveEvent<ListingNavigationArgs>()
    val showDeleteListingEvent = LiveEvent<String>()
    val createNewListingEvent = LiveEvent<Any>()
    val showSortDialogEvent = LiveEvent<SortDialogDisplayModel>()

    /**
     * Declared before the init block, which reads it; Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    private val listingContext : ListingContext = arguments?.getSerializable("ARGS_CONTEXT") as ListingContext
    /** ------------------------------------------------------------
     *            Currently applied filter and sort
     ---------------------------------------------------------------*/
    private val dateTimeFormat = SimpleDateFormat("M/d/yy h:mm aaa", Locale.US)
    /**
     * Zero-padded date-only pattern for the status date, while dateTimeFormat above gives an
     * unpadded date with hour, minute and AM/PM for the last save.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    /**
     * Free-text keyword saved per context; an empty string means no keyword is applied.
     */
    var filterText: String = ""
    /**
     * Keys of the selected filters; toggleFilter adds or removes a key, so a key never appears
     * twice.
     */
    val currentFilters = mutableListOf<String>()
    /**
     * Saved keys the user no longer has are dropped. For example, saved {a, b} with user keys {b,
     * c} restores only b.
     */
    init {
        val initialFilters = when(listingContext) {
            ListingContext.SALE -> {
                filterText = Preferences.agentListingsSaleFilterKeyword
                // Starts from the saved set, keeping only keys the user still has for this
                // context. The result is a Set, so each key appears once.
                Preferences.agentListingsSaleFilters.intersect(User.saleFilters.keys)
            }
            ListingContext.RENTAL -> {
                filterText = Preferences.agentListingsRentalFilterKeyword
                Preferences.agentListingsRentalFilters.intersect(User.rentalFilters.keys)
            }
        }
        currentFilters.addAll(initialFilters)
    }

    // Strip trailing space when the unit is null
    private fun addressAndUnit(listing: AgentListingsAPI.AgentListing) = "${listing.address} ${listing.unit ?: ""}".trim()

    /**
     * Builds one Filter per key of the user's filter map for this context and marks it selected
     * when currentFilters contains that key. Copying into a HashMap means the output order follows
     * hashing, not the source map.
     */
    private fun filters(): List<Filter> {
        val filterMap: HashMap<String, String> = hashMapOf()
        when(listingContext) {
            ListingContext.SALE -> filterMap.putAll(User.saleFilters)
            ListingContext.RENTAL -> filterMap.putAll(User.rentalFilters)
        }
        val list = ArrayList<Filter>(filterMap.size)
        filterMap.entries.forEach { entry -> 
            list.add(Filter(entry.key, entry.value, currentFilters.contains(entry.key)))
        }

        return list
    }

    /**
     * Strongly typed List of the currently loaded AgentListingsItemDisplayModel.
     */
    private val listings: List<AgentListingsItemDisplayModel> get() {
        // Unloaded placeholder positions are null and the empty-state item is a different type,
        // and filterIsInstance drops both. Actions therefore only match ids from pages already
        // loaded.
        return adapterItems.value?.filterIsInstance<AgentListingsItemDisplayModel>() ?: listOf()
    }

    // Minimal data for Analytics calls
    private fun listingForAnalytics(id: String) = Listing(listingContext).apply {
        // A non-numeric id is sent as -1.
        this.id = id.toIntOrNull() ?: -1
    }

    /**
     * True for a listing that is not publicly visible and is not a draft.
     */
    private fun showOptInCTA(listing: AgentListingsAPI.AgentListing) = (!listing.isPubliclyVisible
            && listing.status != ListingStatus.DRAFT)

    /**
     * Depends only on the user and the context, so every listing on the page gets the same answer.
     */
    private fun sourceGroupApprovalRequired(): Boolean = when(listingContext) {
            ListingContext.SALE -> User.isManager && User.requiresApprovalForSales
            ListingContext.RENTAL -> User.isManager && User.requiresApprovalForRentals
    }

    /**
     * Defines the display values for the downstream UI based on the model and switches.
     */
    private fun toDisplayModel(listing: AgentListingsAPI.AgentListing): AgentListingsItemDisplayModel {
        val id = listing.id
        val highlighted = (listing.status == ListingStatus.IN_CONTRACT
                || listing.status == ListingStatus.LEAD
                || User.isDelinquent
                || showOptInCTA(listing))

        // The API's context string is upper-cased before valueOf, so "sale" maps to SALE; a string
        // naming no constant throws IllegalArgumentException.
        val context: ListingContext = ListingContext.valueOf(listing.listingContext.toUpperCase(Locale.US))

        // Statuses outside these cases get a null string resource.
        val status = when (listing.status) {
            ListingStatus.IN_REVIEW -> {
                if (sourceGroupApprovalRequired()) {
                    R.string.in_review_source_manager
                } else {
                    R.string.in_review
                }
            }
            ListingStatus.PENDING_APPROVAL -> R.string.pending_approval
            ListingStatus.DRAFT -> R.string.draft_listing_format
            ListingStatus.LEAD -> R.string.lead_with_context
            ListingStatus.OPEN,
            ListingStatus.IN_CONTRACT -> R.string.active_listing_format
            else -> null // TODO: Can we narrow the generated status codes?
        }

        // Empty when the listing has no status date.
        val statusDate = listing.statusDate?.let { dateFormat.format(it) } ?: ""
        // No last-edited time is shown while the listing is in review.
        val lastEdited = when {
            listing.status == ListingStatus.IN_REVIEW -> null
            else -> dateTimeFormat.format(listing.lastSavedDate)
        }

        // The manager wording wins when approval is required; otherwise an in-review listing gets
        // the plain message.
        val inReviewMessage = when {
            listing.status == ListingStatus.IN_REVIEW && sourceGroupApprovalRequired() -> {
                R.string.listing_in_review_source_manager
            }
            listing.status == ListingStatus.IN_REVIEW -> {
                R.string.listing_in_review
            }
            else -> {
                null
            }
        }

        val price = listing.price
        val beds = listing.beds
        // A missing area becomes 0 and a missing landmark an empty string.
        val sqft = listing.sqft ?: 0
        val landmark = listing.landmarkName ?: ""
        val address = addressAndUnit(listing)

        // Requires the API's showEdit flag and excludes listings in review or pending approval.
        val isEditable = (listing.showEdit
                && listing.status != ListingStatus.IN_REVIEW
                && listing.status != ListingStatus.PENDING_APPROVAL)
        val isDraft = listing.status == ListingStatus.DRAFT
        // Active means any status other than draft, in review or pending approval.
        val isActive = listing.status != ListingStatus.DRAFT
                && listing.status != ListingStatus.IN_REVIEW
                && listing.status != ListingStatus.PENDING_APPROVAL
        val showOptInCTA = showOptInCTA(listing)
        val delinquent = User.isDelinquent

        val backgroundColor =  when {
            // When manager approval is required, every row gets the gray background, not only
            // drafts.
            listing.status == ListingStatus.DRAFT || sourceGroupApprovalRequired() -> R.color.gray_lightest
            else -> R.color.white
        }

        // Branch order sets priority: a delinquent user with an IN_CONTRACT listing gets
        // NOT_ON_SITE, not IN_CONTRACT.
        val ribbonType = when {
            showOptInCTA || User.isDelinquent -> RibbonType.NOT_ON_SITE
            listing.status == ListingStatus.IN_CONTRACT -> RibbonType.IN_CONTRACT
            listing.status == ListingStatus.LEAD -> RibbonType.LEAD
            else -> null
        }

        // Needs both the API's stale flag and the "stale_sales_variant" test variant set to
        // "true".
        val showStaleMarker = listing.stale == true
                && TestMediator.isVariant("stale_sales_variant", "true")

        return AgentListingsItemDisplayModel(
            id,
            highlighted,
            context,
            status,
            statusDate,
            lastEdited,
            inReviewMessage,
            price,
            beds,
            sqft,
            landmark,
            address,
            isEditable,
            isDraft,
            isActive,
            showOptInCTA,
            delinquent,
            backgroundColor,
            ribbonType,
            showStaleMarker
        )
    }

    /**
     * With no results and no keyword or selected filter, the empty state offers to create a
     * listing. With no results while a keyword or filter is set, it offers to clear filters.
     * Otherwise each listing is mapped to a row.
     */
    fun adapterItems(listings: List<AgentListingsAPI.AgentListing>): List<AdapterItem> {
        return when {
            listings.isEmpty() && currentFilters.isEmpty() && filterText.isEmpty() -> listOf(
                AdapterItem.NoListingsDisplayModel(R.string.no_listings, R.string.no_listings_description, R.string.create_new_listing)
            )
            listings.isEmpty() -> listOf(
                AdapterItem.NoListingsDisplayModel(R.string.no_listings, R.string.no_listings_change_filters, R.string.clear_filters)
            )
            else -> listings.map { toDisplayModel(it) }
        }
    }

    /** ------------------------------------------------------------
     *                        Data source
     ---------------------------------------------------------------*/
    val adapterItems: LiveData<PagedList<AdapterItem>> = LivePagedListBuilder(object : DataSource.Factory<Int, AdapterItem>() {
        // Called again after every invalidate, so each reload gets a new data source.
        override fun create() = AgentListingsPageDataSource(this@AgentListingsPageViewModel, listingContext, agentListingsAPI)
    }, PagedList.Config.Builder()
        .setEnablePlaceholders(true)
        .setInitialLoadSizeHint(DEFAULT_PAGE_SIZE)
        .setPageSize(DEFAULT_PAGE_SIZE)
        .build()
    ).build()

    /**
     * The data source for the PagedList requires awareness of the current active filters.
     * When the filters change, the data source needs to be reloaded which is done by
     * invalidating the current data source.
     */
    fun loadListings() {
        // Does nothing until the first PagedList has been published, because value is still null.
        adapterItems.value?.dataSource?.invalidate()
    }

    fun filterByText(text: String) {
        filterText = text
        loadListings()

        // The keyword is saved under the current context only, so sale and rental searches stay
        // separate.
        when(listingContext) {
            ListingContext.SALE -> Preferences.agentListingsSaleFilterKeyword = filterText
            ListingContext.RENTAL -> Preferences.agentListingsRentalFilterKeyword = filterText
        }
    }

    /**
     * Resets memory and saved preferences for this context only; the sort order is kept.
     */
    fun clearFilters() {
        currentFilters.clear()
        filterText = ""
        loadListings()

        when(listingContext) {
            ListingContext.SALE -> {
                Preferences.agentListingsSaleFilters = emptySet<String>()
                Preferences.agentListingsSaleFilterKeyword = ""
            }
            ListingContext.RENTAL -> {
                Preferences.agentListingsRentalFilters = emptySet<String>()
                Preferences.agentListingsRentalFilterKeyword = ""
            }
        }
    }

    /**
     * Passing a key twice restores the original selection.
     */
    fun toggleFilter(filter: String) {
        if (currentFilters.contains(filter)) {
            currentFilters.remove(filter)
        } else {
            currentFilters.add(filter)
        }

        loadListings()

        when(listingContext) {
            // Saved as a Set, which the init block intersects with the user's keys on the next
            // launch.
            ListingContext.SALE -> Preferences.agentListingsSaleFilters = currentFilters.toSet()
            ListingContext.RENTAL -> Preferences.agentListingsRentalFilters = currentFilters.toSet()
        }
    }

    /**
     * The last argument is true when a keyword or any filter is active; postValue lets this run
     * off the main thread.
     */
    fun updateListingsSuccess(count: Int) {
        val model = AgentListingsDisplayModel(count, filters(), filterText, currentFilters.size,
            getSort().titleId,
            (filterText.isNotEmpty() || currentFilters.isNotEmpty()))
        listingsDisplayModel.postValue(ViewState.Success(model))
    }

    /** ------------------------------------------------------------
     *                        Dialog display
     ---------------------------------------------------------------*/
    fun getSort(): SortOrder = when(listingContext) {
        ListingContext.SALE -> {
            // The saved index is used directly on SortOrder.values(), so an index outside its
            // range throws.
            SortOrder.values()[Preferences.agentListingsSaleSortOrderIndex]
        }
        ListingContext.RENTAL -> {
            SortOrder.values()[Preferences.agentListingsRentalSortOrderIndex]
        }
    }

    /**
     * The index is saved without a range check and is later read by getSort.
     */
    fun sort(index: Int) {
        when(listingContext) {
            ListingContext.SALE -> Preferences.agentListingsSaleSortOrderIndex = index
            ListingContext.RENTAL -> Preferences.agentListingsRentalSortOrderIndex = index
        }

        loadListings()
    }

    fun showSortDialog() {
        // Titles follow SortOrder declaration order, and the selected position comes from the
        // current sort's index.
        val titleId = SortOrder.values().map { it.titleId }.toList()
        val sort = getSort()
        showSortDialogEvent.postValue(
            SortDialogDisplayModel(
                titleId,
                sort.index
            )
        )
    }

    /**
     * Ids not among the loaded rows are ignored, so no dialog event or analytics call happens.
     */
    fun showDeleteListingDialog(id: String) {
        listings.firstOrNull { it.id == id } ?: return

        Analytics.trackDeleteListingOpen(listingForAnalytics(id))
        showDeleteListingEvent.postValue(id)
    }

    fun closeDeleteListingDialog(id: String) {
        Analytics.trackDeleteListingClose(listingForAnalytics(id))
    }

    fun deleteDraft(id: String) {
        listings.firstOrNull { it.id == id } ?: return

        // Ties the API result to deleteDraftDisplayModel and reloads the list only after a
        // confirmed delete.
        val deleteDraftCallback = object : Listener<Boolean> {
            override fun onError(errors: List<ApiError>) {
                val state = when {
                    // A failure while connected counts as an API error; otherwise it counts as a
                    // network error.
                    ConnectivityUtils.isConnected() -> ViewState.APIError<Any>()
                    else -> ViewState.NetworkError<Any>()
                }

                deleteDraftDisplayModel.postValue(state)
                // After the state is posted, the Listener's default error handling still runs.
                super.onError(errors)
            }

            override fun onUpdate(value: Boolean?) {
                // A null or false result is treated as an API error and the list is not reloaded.
                if (value == true) {
                    deleteDraftDisplayModel.postValue(ViewState.Success<Any>(Any()))

                    loadListings()
                } else {
                    deleteDraftDisplayModel.postValue(ViewState.APIError())
                }
            }
        }

        // Loading is posted before the request, so the UI can show progress at once.
        deleteDraftDisplayModel.postValue(ViewState.Loading<Any>())
        when (listingContext) {
            ListingContext.SALE -> agentListingsAPI.deleteSale(id, deleteDraftCallback)
            ListingContext.RENTAL -> agentListingsAPI.deleteRental(id, deleteDraftCallback)
        }

        // Logged as soon as the request is sent, whatever its result.
        Analytics.trackDeleteListingConfirm(listingForAnalytics(id))
    }

    /** ------------------------------------------------------------
     *             List item actions ( edit, view,  add )
     ---------------------------------------------------------------*/
    fun viewListing(id: String) {
        listings.firstOrNull { it.id == id } ?: return

        Analytics.trackViewListing(listingForAnalytics(id))
        viewListingEvent.postValue(ListingNavigationArgs(id, listingContext))
    }

    fun editListing(id: String) {
        listings.firstOrNull { it.id == id } ?: return

        // Editor state is reset before the edit event is posted, so the editor starts from a clean
        // state.
        ListingEditor.reset()
        Analytics.trackEditListing(listingForAnalytics(id))
        editListingEvent.postValue(ListingNavigationArgs(id, listingContext))
    }

    fun createNewListing() {
        Analytics.trackCreateNewListingOpen()
        // Unlike the other actions, this needs no loaded item and carries no data.
        createNewListingEvent.post()
    }
}
