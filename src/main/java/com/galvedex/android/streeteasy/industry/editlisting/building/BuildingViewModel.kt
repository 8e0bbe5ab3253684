/*
 * Loads a listing's building facts and the building amenity catalogue, then turns them into a
 * display model of formatted strings plus the listing's selected amenities, grouped for the
 * screen. At creation it calls initialize() and then fetches both sources in one coroutine,
 * collecting any API errors into a shared list. updateDisplayModel reads that list and the cached
 * data, then posts either Success or an API or network error state. Selected amenity ids come from
 * ListingEditor.listing, so listingUpdated and updateAmenities rebuild the model without
 * refetching. The collapsed flag is toggled separately and published on its own LiveData.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.BuildingAPI
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import kotlinx.coroutines.launch
import java.util.Locale

class BuildingViewModel(listingContext: ListingContext,
                        listingId: Int,
                        listingAPI: ListingAPI,
                        private val buildingRepository: BuildingAPI,
                        private val amenitiesRepository: AmenitiesAPI) :
    EntryFlowViewModel(listingContext, listingId, listingAPI) {

    companion object {
        /**
         * Stripped only from the start of a group title and case-sensitively, so "Building
         * Features" becomes "Features".
         */
        private const val AMENITY_GROUP_PREFIX = "Building "
    }

    /**
     * Holds the result of the last successful fetch and is not cleared when a later fetch fails; a
     * non-empty errors list still forces an error state.
     */
    private var allAmenityGroups: List<AmenitiesAPI.AmenityGroup>? = null
    private var buildingFacts: BuildingAPI.BuildingFacts? = null

    /**
     * Walks the catalogue groups in order and keeps only amenities whose id is among the listing's
     * amenities. A group left with none is dropped, so a null listing or catalogue yields an empty
     * list.
     */
    private fun amenityGroups(): List<AmenityGroup> {
        return mutableListOf<AmenityGroup>().apply {
            allAmenityGroups?.forEach {
                val groupAmenities = it.amenities.filter {
                    ListingEditor.listing?.amenities?.contains(it.id) ?: false
                }

                if (groupAmenities.isNotEmpty()) {
                    add(
                        AmenityGroup(
                            title = it.title.removePrefix(AMENITY_GROUP_PREFIX),
                            amenities = groupAmenities.map { a -> modifiedAmenityTitle(a) }
                        )
                    )
                }
            }
        }
    }

    val displayModel = MutableLiveData<ViewState<BuildingDisplayModel>>()
    val collapsedLiveData = MutableLiveData<Boolean>()

    val showEditAmenities = LiveEvent<ListingContext>()

    private var errors = mutableListOf<ApiError>()

    private var collapsed: Boolean = true

    init {
        initialize()
        loadBuildingAndAmenities()
    }

    private fun loadBuildingAndAmenities() {
        // Cleared on every load so that an earlier failure does not block a later successful
        // rebuild.
        errors.clear()
        displayModel.postValue(ViewState.Loading())
        // Both requests run one after the other in this coroutine, and a failure in the first does
        // not skip the second. The model is built once, after both have finished.
        viewModelScope.launch {
            when (val result = buildingRepository.getBuilding(listingContext, listingId)) {
                is ApiResult.Success -> {
                    buildingFacts = result.data
                }
                is ApiResult.Error -> {
                    errors.addAll(result.errors)
                }
            }

            when (val amenitiesResult = amenitiesRepository.getBuildingAmenityGrouping()) {
                is ApiResult.Success -> {
                    allAmenityGroups = amenitiesResult.data
                }
                is ApiResult.Error -> {
                    errors.addAll(amenitiesResult.errors)
                }
            }

            updateDisplayModel()
        }
    }

    /**
     * Appends the selected sub-items, so an amenity "Parking" with "Garage" and "Valet" selected
     * becomes "Parking - Garage, Valet". With no selected sub-items, the bare title is returned.
     */
    private fun modifiedAmenityTitle(amenity: AmenitiesAPI.Amenity): String {
        val selectedSubItems = ListingEditor.listing?.amenities ?: return ""
        val subItems = amenity.subItems.filter {
            selectedSubItems.contains(it.id)
        }

        return if (subItems.isEmpty()) {
            amenity.title
        } else {
            amenity.title + " - " + subItems.joinToString(", ") { it.title }
        }
    }

    // Null when the address is the listing's own street address
    private fun primaryAddress(
        address: BuildingAPI.Address
    ): String? {
        // Drops the address when it matches the listing's street, ignoring case. A null listing
        // never matches, so the address is kept.
        val address = address.takeUnless {
            address.prettyAddress.equals(ListingEditor.listing?.addrStreet, ignoreCase = true)
        }

        // Joins the non-blank parts and adds a period, so "12 Main St", "", "NY" gives "12 Main
        // St, NY.".
        return address?.run {
            listOf(prettyAddress, city, state)
                .filter { it.isNotBlank() }
                .joinToString(", ")
                .plus(".")
        }
    }

    private fun updateDisplayModel() {
        if (errors.isEmpty()) {
            val noValue = StringResource(R.string.no_value)
            val groups = amenityGroups()

            val primaryAddress = buildingFacts?.address?.run {
                primaryAddress(this)
            }

            // Each fact below falls back to the shared no_value text when the building or the
            // field is null.
            val yearBuilt = buildingFacts?.yearBuilt?.run {
                StringResource(
                    R.string.string_format, this.toInt().toString()
                )
            } ?: noValue

            // Lowercases and then capitalizes the first letter, so "CONDO" is shown as "Condo".
            val buildingType = buildingFacts?.buildingType?.let {
                StringResource(
                    R.string.string_format, it.toString()
                        .lowercase(Locale.US)
                        .capitalize(Locale.US)
                )
            } ?: noValue

            val floorCount = buildingFacts?.floorCount?.run {
                StringResource(
                    R.string.string_format, this.toInt().toString()
                        .lowercase(Locale.US)
                        .capitalize(Locale.US)
                )
            } ?: noValue

            // The Boolean is nullable, so null gets its own no_value branch instead of counting as
            // post-war.
            val preWar = when (buildingFacts?.preWar) {
                true -> StringResource(R.string.prewar)
                false -> StringResource(R.string.postwar)
                else -> noValue
            }
            val buildingClassification: StringResource = buildingFacts?.buildingClassification?.let {
                StringResource(R.string.string_format, it)
            } ?: noValue

            val residentialUnitCount = buildingFacts?.residentialUnitCount?.run {
                StringResource(
                    R.string.string_format, this.toInt().toString()
                )
            } ?: noValue

            // Copies the current collapsed flag, so a rebuilt model keeps whatever state the user
            // last toggled.
            val expand = collapsed
            // An empty group list means nothing is selected yet, so the button offers to add
            // amenities instead of editing them.
            val buttonText = if (groups.isEmpty()) {
                R.string.add_building_amenities
            } else {
                R.string.edit_building_amenities
            }

            val buttonLabel = StringResource(buttonText)

            val displayModel = BuildingDisplayModel(
                address = primaryAddress,
                yearBuilt = yearBuilt,
                buildingType = buildingType,
                stories = floorCount,
                preWar = preWar,
                buildingClass = buildingClassification,
                units = residentialUnitCount,
                collapsed = expand,
                amenityGroups = groups,
                amenitiesCtaText = buttonLabel
            )

            this.displayModel.postValue(ViewState.Success(displayModel))
        } else {
            // Connectivity is checked when the model is built, not when the request failed.
            if (ConnectivityUtils.isConnected()) {
                this.displayModel.postValue(ViewState.APIError())
            } else {
                this.displayModel.postValue(ViewState.NetworkError())
            }
        }
    }

    /**
     * The selected amenities live in ListingEditor.listing, so a listing change only needs a
     * rebuild from the cached data.
     */
    override fun listingUpdated() {
        updateDisplayModel()
    }

    fun refresh() {
        viewModelScope.launch {
            displayModel.postValue(ViewState.Loading())
            // Reloads the listing first so the selected amenity ids are current before the
            // building and catalogue are fetched again.
            listingAPI.loadListing(listingContext, listingId)
            loadBuildingAndAmenities()
        }
    }

    fun expandCollapseBuildingFacts() {
        collapsed = !collapsed
        // Only the flag is posted here. The display model picks up the new value on its next
        // rebuild.
        collapsedLiveData.postValue(collapsed)
    }

    fun showEditAmenities() {
        // One-off event carrying the listing context to open the amenity editor.
        showEditAmenities.postValue(listingContext)
    }

    fun updateAmenities() {
        // Rebuilds from the cached catalogue after amenities have been edited, with no network
        // call.
        updateDisplayModel()
    }
}
