/*
 * Tracks which amenity ids the user selects while editing a listing. It starts from the listing's
 * current amenities and writes them back only in applyAmenities. It fetches amenity groups for
 * either building or listing type and keeps a load status. After each selection change, load
 * result or presenter attach, updatePresenter rebuilds a flat list of display cells from the
 * groups and selection and sends it to the presenter.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class AmenitiesInteractor(
    private val amenitiesType: AmenitiesContracts.AmenitiesType,
    private val amenitiesRepository: AmenitiesAPI
) : AmenitiesContracts.PresenterToInteractor {

    /**
     * Starts as LOADING because init begins a fetch at once. The listener later sets COMPLETE,
     * API_ERROR or NETWORK_ERROR.
     */
    private var contentStatus = ContentStatus.LOADING

    /**
     * A separate copy of the listing's amenity ids, taken at construction, so edits stay local
     * until applyAmenities. A missing listing or amenity list starts it empty.
     */
    private val selectedAmenities = ListingEditor.listing?.amenities?.toMutableList() ?: mutableListOf()
    /**
     * Null until the first successful load, and updatePresenter reads null as no groups, so the
     * model carries no cells until then.
     */
    private var amenityGroups: List<AmenitiesAPI.AmenityGroup>? = null
    private var presenter: AmenitiesContracts.InteractorToPresenter? = null

    override fun applyAmenities() {
        ListingEditor.listing?.amenities = selectedAmenities
    }

    override fun deselectAmenity(amenity: AmenitiesContracts.SelectableAmenity) {
        selectedAmenities.remove(amenity.id)
        if (amenity is AmenitiesContracts.AmenityItem) {
            // When deselecting an amenity, deselect all of its subitems as well
            amenity.subItems?.forEach { selectedAmenities.remove(it.id) }
        }
        updatePresenter()
    }

    override fun destroy() {
        this.presenter = null
    }

    override fun refresh() {
        loadAmenities()
    }

    override fun selectAmenity(amenity: AmenitiesContracts.SelectableAmenity) {
        selectedAmenities.add(amenity.id)
        if (amenity is AmenitiesContracts.AmenitySubItem && !selectedAmenities.contains(amenity.parentId)) {
            // When selecting an amenity subitem, makes sure its parent amenity is also selected
            selectedAmenities.add(amenity.parentId)
        }

        updatePresenter()
    }

    override fun setPresenter(presenter: AmenitiesContracts.InteractorToPresenter) {
        this.presenter = presenter
        updatePresenter()
    }

    private fun isSelected(amenityId: String): Boolean {
        return selectedAmenities.contains(amenityId)
    }

    private fun loadAmenities() {
        // Publishes LOADING before the request starts. On refresh, groups from an earlier load
        // stay in the model while the new request is pending.
        contentStatus = ContentStatus.LOADING
        updatePresenter()

        when (amenitiesType) {
            AmenitiesContracts.AmenitiesType.BUILDING -> amenitiesRepository.getBuildingAmenityGrouping(amenitiesListener)
            AmenitiesContracts.AmenitiesType.LISTING -> amenitiesRepository.getListingAmenityGrouping(amenitiesListener)
        }
    }

    private val amenitiesListener = object : Listener<List<AmenitiesAPI.AmenityGroup>> {
        override fun onError(errors: List<ApiError>) {
            // When the device is offline the failure counts as NETWORK_ERROR, otherwise as
            // API_ERROR.
            contentStatus = if (ConnectivityUtils.isConnected()) {
                ContentStatus.API_ERROR
            } else {
                ContentStatus.NETWORK_ERROR
            }
            updatePresenter()
            super.onError(errors)
        }

        override fun onUpdate(list: List<AmenitiesAPI.AmenityGroup>?) {
            contentStatus = ContentStatus.COMPLETE
            // A null result still counts as a completed load, with no groups.
            amenityGroups = list.orEmpty()
            updatePresenter()
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * amenitiesListener or the listener would still be null when loadAmenities passes it. The
     * presenter is not set yet, so these first updates go nowhere until setPresenter.
     */
    init {
        loadAmenities()
    }

    private fun updatePresenter() {
        // Example: one group with one amenity that has two subitems yields four cells. They are
        // the group header, the amenity holding both subitems, then each subitem again as its own
        // cell.
        val builderItems = mutableListOf<AmenitiesContracts.AmenityDisplayCell>().also { amenityList ->
            amenityGroups.orEmpty().forEach { group ->
                amenityList.add(AmenitiesContracts.AmenityGroupItem(group.title))

                group.amenities.forEach { amenity ->
                    amenityList.add(
                        AmenitiesContracts.AmenityItem(
                            title = amenity.title,
                            id = amenity.id,
                            selected = isSelected(amenity.id),
                            subItems = amenity.subItems.map { subItem ->
                                AmenitiesContracts.AmenitySubItem(
                                    title = subItem.title,
                                    id = subItem.id,
                                    selected = isSelected(subItem.id),
                                    parentId = amenity.id
                                )
                            }))

                    amenity.subItems.forEach { item ->
                        amenityList.add(AmenitiesContracts.AmenitySubItem(item.title, item.id, isSelected(item.id), amenity.id))
                    }
                }
            }
        }

        // Does nothing before setPresenter or after destroy.
        presenter?.update(AmenitiesContracts.AmenitiesPresentationModel(builderItems, contentStatus))
    }
}
