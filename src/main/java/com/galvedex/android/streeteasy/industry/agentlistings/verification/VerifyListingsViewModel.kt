/*
 * Loads an agent's stale sale listings, shows them one at a time under a "position of total"
 * title, and clears each listing's stale flag as it is confirmed or its status changes. The init
 * block fills `listings`, which every other method reads. confirmListing and statusUpdated both go
 * through updateAndShowNextStaleListing, which picks the next listing to show. Results reach the
 * screen through displayModel (Loading, NetworkError or Success) or through one-shot events.
 * changeStatus stores the loaded listing in ListingEditor before it posts changeStatusEvent.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import kotlinx.collections.immutable.toImmutableList
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil

/**
 * When showListing is true, the first screen opens at the listing whose id equals listingId;
 * otherwise it opens at index 0.
 */
class VerifyListingsViewModel(
    context: Application,
    private val showListing: Boolean,
    private val listingId: Int,
    private val staleListingAPI: AgentListingsAPI,
    private val listingAPI: ListingAPI
) : AndroidViewModel(context) {

    /**
     * Each event is posted once per outcome, with no payload, for the screen to react to.
     */
    val changeStatusEvent: LiveEvent<Unit> = LiveEvent()
    val allVerifiedEvent: LiveEvent<Unit> = LiveEvent()
    val cancelEvent: LiveEvent<Unit> = LiveEvent()

    val displayModel = MutableLiveData<ViewState<DisplayModel>>()
    /**
     * Whole US dollars, so a price of 450000.0 formats as "$450,000".
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 0
    }

    private val context = getApplication<Application>()
    /**
     * Drops a zero decimal but keeps one digit, so 2.0 gives "2" and 1.5 gives "1.5".
     */
    private val bedsFormatter = DecimalFormat("0.#")

    /**
     * Shared state for all methods; stale flags are changed in place on these objects, so later
     * rebuilds of the display items see them.
     */
    private var listings: List<AgentListingsAPI.AgentListing> = emptyList()

    init {
        displayModel.postValue(ViewState.Loading())
        staleListingAPI.getStaleSales(object : Listener<List<AgentListingsAPI.AgentListing>> {
            override fun onError(errors: MutableList<ApiError>) {
                super.onError(errors)
                displayModel.postValue(ViewState.NetworkError())
            }

            override fun onUpdate(value: List<AgentListingsAPI.AgentListing>?) {
                listings = value ?: emptyList()
                // A null or empty result posts allVerifiedEvent and no Success, so displayModel
                // stays at Loading.
                if (value.isNullOrEmpty()) {
                    allVerifiedEvent.post()
                } else {
                    val listingPosition = if (showListing) {
                        listings.indexOfFirst { it.id.toInt() == listingId }
                    } else {
                        0
                    }
                    // The title is 1-based: index 2 of five listings yields the arguments "3" and
                    // "5".
                    val title = formatTitle(listingPosition + 1)
                    val displayItems = updateDisplayItems()
                    val displayModel = DisplayModel(title, listingPosition, displayItems, true)
                    this@VerifyListingsViewModel.displayModel.postValue(ViewState.Success(displayModel))
                }
            }
        })
    }

    private fun formatTitle(position: Int): String {
        return context.getString(
            R.string.verify_listing_title,
            position.toString(),
            listings.size.toString()
        )
    }

    // Marks the listing as verified, then shows the next stale listing after the given position,
    // falling back to the first stale one; if none is left, everything is verified.
    private fun updateAndShowNextStaleListing(
        id: Int,
        position: Int
    ) {
        // Precondition: id must match a loaded listing, because first throws when nothing matches.
        val currentIfStale = listings.first { it.id.toInt() == id }
        currentIfStale.stale = false

        (position + 1 until listings.size).find { listings[it].stale == true }?.let { position ->
            val title = formatTitle(position + 1)
            val displayItems = updateDisplayItems()
            val displayModel = DisplayModel(title, position, displayItems, true)
            this.displayModel.postValue(ViewState.Success(displayModel))
            return
        }

        // Wrap-around search: with four listings, confirming position 2 while position 3 is
        // already verified restarts the search at index 0.
        val firstStale = listings.indexOfFirst { it.stale == true }
        if (firstStale != -1) {
            val title = formatTitle(firstStale + 1)
            val displayItems = updateDisplayItems()
            val displayModel = DisplayModel(title, firstStale, displayItems, true)
            this.displayModel.postValue(ViewState.Success(displayModel))
        } else {
            allVerifiedEvent.post()
        }
    }

    private fun updateDisplayItems(): List<ListingModel> {
        return listings.map {
            val id = it.id.toInt()
            val price = currencyFormatter.format(it.price)
            val activeListing = context.getString(R.string.active_listing_format, it.listingContext)
            val address = it.address
            // A bed count of 0.0 reads as a studio. Otherwise the plural form uses the rounded-up
            // count while the text keeps the exact value, so 1.5 selects the quantity 2 and shows
            // "1.5".
            val beds =
                if (it.beds == 0.0) context.getString(R.string.studio) else context.resources.getQuantityString(
                    R.plurals.beds,
                    ceil(it.beds).toInt(),
                    bedsFormatter.format(it.beds)
                )
            val sqft =
                context.getString(R.string.sqft_format, it.sqft)
            // The flag is true when stale is false or null, and false only when stale is true.
            val buildingImage = it.stale != true
            ListingModel(id, price, activeListing, address, beds, sqft, buildingImage)
        }.toImmutableList()
    }

    fun changeStatus(listingPosition: Int) {
        // An out-of-range position or a null id returns quietly, before Loading is posted.
        val listing = listings.getOrNull(listingPosition) ?: return
        val listingNumber = listing.id ?: return
        displayModel.postValue(ViewState.Loading())
        listingAPI.loadListing(ListingContext.SALE, listingNumber.toInt(), object : ListingEditorCallback {
            override fun onError(errors: MutableList<ApiError>?) {
                super.onError(errors)
                displayModel.postValue(ViewState.NetworkError())
            }

            override fun onUpdate(value: Listing?) {
                // The listing is stored globally before the event fires, so whatever handles
                // changeStatusEvent can read it. A null value is stored as well.
                ListingEditor.listing = value
                changeStatusEvent.post()
            }
        })
    }

    fun confirmListing(listingPosition: Int) {
        displayModel.postValue(ViewState.Loading())
        // listingPosition must be a valid index here, since plain indexing throws otherwise.
        staleListingAPI.refreshStaleSale(listings[listingPosition].id.toInt(), object : Listener<Int> {
            override fun onError(errors: MutableList<ApiError>) {
                super.onError(errors)
                displayModel.postValue(ViewState.NetworkError())
            }

            override fun onUpdate(value: Int?) {
                // The id returned by the server selects the listing to clear, and null becomes 0.
                updateAndShowNextStaleListing(value ?: 0, listingPosition)
            }
        })
    }

    fun onClose() {
        // Only an explicit true counts as stale, so listings with a null flag count as verified.
        if (listings.any { it.stale == true }) {
            cancelEvent.post()
        } else {
            allVerifiedEvent.post()
        }
    }

    fun statusUpdated(listingNumber: Int) {
        // If no listing has this number, the position is -1, and the forward search then covers
        // the whole list from index 0.
        val position = listings.indexOfFirst { it.id.toInt() == listingNumber }
        updateAndShowNextStaleListing(listingNumber, position)
    }

    fun updateTitle(position: Int) {
        val title = formatTitle(position + 1)
        val displayItems = updateDisplayItems()
        // The last argument records whether the listing at this position is still stale.
        displayModel.postValue(ViewState.Success(DisplayModel(title, position, displayItems, listings[position].stale == true)))
    }
}
