/*
 * Loads and edits the unit part of a listing held in the shared ListingEditor.listing, and pushes
 * view models to a presenter. At construction and on refresh it starts independent async loads:
 * amenity groups always, then either the suggested and available unit types for sales or the
 * concession options for rentals. The listing load runs only in refresh or is reported through
 * listingUpdated. Each callback sets a completion flag and calls taskComplete, which waits until
 * every load needed for the context is done, picks a content status and pushes every section at
 * once. Each setter writes one field into the shared listing and re-pushes only the section that
 * shows it. Nothing reaches the view until setPresenter has been called.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.LockableAttribute
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.editlisting.unit.UnitContracts.FurnishedStatus
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI.Amenity
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI.AmenityGroup
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.repositories.UnitAPI
import com.galvedex.android.streeteasy.repositories.UnitAPI.AvailableUnitType
import com.galvedex.android.streeteasy.repositories.UnitAPI.RentalSearchOptions
import com.galvedex.android.streeteasy.repositories.UnitAPI.UnitTypeInfo
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds no copy of the listing; every read and write goes through ListingEditor.listing, so edits
 * made here are seen by any other code that uses that object.
 */
class UnitInteractor(
    private val listingId: Int,
    private val listingContext: ListingContext,
    private val listingAPI: ListingAPI,
    private val amenitiesRepository: AmenitiesAPI,
    private val unitRepository: UnitAPI
) : UnitContracts.PresenterToInteractor {

    /**
     * Stays null until the amenities request answers; it is then set to a list, which is empty
     * when the response carried no data.
     */
    private var allAmenityGroups: List<AmenityGroup>? = null
    /**
     * These flags record which async loads have finished, by success or by error. resetTasks
     * clears them and taskComplete reads them. Nothing clears them after a round completes, so
     * later calls to taskComplete push all sections again at once.
     */
    private var amenitiesTaskComplete = false
    private var availableUnitTypesTaskComplete = false
    private var concessionsTaskComplete = false
    /**
     * True when the listing's lease term is not one of the visible toggle options, or when the
     * presenter reported a typed value. In that case the RENT model does not mark the term as
     * picked from the toggles.
     */
    private var leaseTermChangedByInput = false
    private var listingTaskComplete = false
    private var monthsFreeChangedByInput = false
    /**
     * Cached result of calculateNetEffectiveRent. It is refreshed only when a round completes or
     * when price, lease term, months free or the concession switch changes.
     */
    private var netEffectiveRent = 0
    private var presenter: UnitContracts.InteractorToPresenter? = null
    private var suggestedUnitType: UnitType? = null
    private var suggestedUnitTypeTaskComplete = false

    /**
     * Formats availableAt for the RENT model as two-digit month, day and year, with US locale
     * rules.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yy", Locale.US)

    /**
     * Filled from the "base" and "commercial" categories of the available unit types. The SALE
     * model offers and looks up selections in these lists.
     */
    private var unitTypes: List<UnitTypeInfo> = listOf()
    private var commercialTypes: List<UnitTypeInfo> = listOf()

    /**
     * Option labels for the concession toggles, at most VISIBLE_CONCESSIONS_TOGGLES_COUNT each.
     * They are compared against rounded listing values as strings.
     */
    private var leaseTerms = listOf<String>()
    private var monthsFree = listOf<String>()

    private var contentStatus = ContentStatus.LOADING
    /**
     * Errors from every load in the current round pile up here until the round completes and sets
     * the status. They are then cleared.
     */
    private var errors = mutableListOf<ApiError>()

    /**
     * Remembers the concession values while the concession is switched off, so that switching it
     * back on restores them.
     */
    private var cachedMonthFree: Double = DEFAULT_MONTH_FREE
    private var cachedLeaseTerm: Double = DEFAULT_LEASE_TERM

    /**
     * Starts the secondary loads right away. The listing flag is still false, so no round
     * completes until refresh or listingUpdated supplies it.
     */
    init {
        updateAmenitiesAndUnitTypesAndConcessions()
    }

    /**
     * Keeps, in each group, only the amenities whose id appears in the listing's amenity ids, and
     * drops groups left empty. For example, a group with three amenities of which the listing has
     * one becomes a group of one. It returns an empty list when groups are not loaded or the
     * listing has no amenities.
     */
    private fun buildAmenityGroups(): List<AmenityGroup> {
        val groups: MutableList<AmenityGroup> = ArrayList()
        if (allAmenityGroups != null) {
            for ((title, amenities) in allAmenityGroups!!) {
                val amenityList: MutableList<Amenity> = ArrayList()
                for (amenity in amenities) {
                    ListingEditor.listing?.amenities?.let {
                        if (it.contains(amenity!!.id)) {
                            amenityList.add(amenity)
                        }
                    }
                }
                if (amenityList.isNotEmpty()) {
                    groups.add(AmenityGroup(title, amenityList))
                }
            }
        }
        return groups
    }

    /**
     * Spreads the free months over the lease: price × (term − free) / term, rounded. For example,
     * price 3000, term 12 and 1 free month give 3000 × 11 / 12 = 2750. It gives 0 with no listing,
     * no or zero term, or free months at or above the term. A missing price counts as 0.
     */
    private fun calculateNetEffectiveRent() {
        val listing = ListingEditor.listing
        netEffectiveRent = if (listing == null) {
            0
        } else {
            val price = listing.price ?: 0
            val leaseTerm = listing.leaseTerm ?: 0.0
            val monthFree = listing.monthFree ?: 0.0
            // No lease term means no effective rent can be computed
            if (leaseTerm == 0.0) {
                0
            } else if (monthFree < leaseTerm) {
                (price * (leaseTerm - monthFree) / leaseTerm).roundToInt()
            } else {
                0
            }
        }
    }

    /**
     * Clears the flags so that taskComplete waits for a fresh set of loads. Called at the start of
     * refresh, before any new request is sent.
     */
    private fun resetTasks() {
        listingTaskComplete = false
        suggestedUnitTypeTaskComplete = false
        availableUnitTypesTaskComplete = false
        concessionsTaskComplete = false
        amenitiesTaskComplete = false
    }

    /**
     * Called once per finished load. It merges that load's errors and acts only when every flag
     * needed for the context is true. Rentals need the listing, amenities and concessions; sales
     * need the listing, amenities, the suggested type and the available types.
     */
    private fun taskComplete(apiErrors: List<ApiError> = emptyList()) {
        errors.addAll(apiErrors)
        if (listingContext == ListingContext.RENTAL && listingTaskComplete && amenitiesTaskComplete && concessionsTaskComplete ||
            listingContext == ListingContext.SALE && listingTaskComplete && amenitiesTaskComplete && suggestedUnitTypeTaskComplete && availableUnitTypesTaskComplete
        ) {

            // Any collected error wins over COMPLETE. ConnectivityUtils then separates a server
            // error from having no connection.
            contentStatus = if (errors.isEmpty()) {
                ContentStatus.COMPLETE
            } else if (ConnectivityUtils.isConnected()) {
                ContentStatus.API_ERROR
            } else {
                ContentStatus.NETWORK_ERROR
            }

            if (listingContext == ListingContext.SALE) {
                updatePresenter(UnitSection.SALE)
                updatePresenter(UnitSection.LOCKED_ATTRIBUTES_SALES)
            } else {
                // Recomputed before RENT is pushed, so the model carries a value based on the
                // freshly loaded listing.
                calculateNetEffectiveRent()
                updatePresenter(UnitSection.RENT)
                updatePresenter(UnitSection.LOCKED_ATTRIBUTES_RENTALS)
            }

            // These sections are shared by both contexts and pushed after the context-specific
            // ones. CONTENT_STATUS goes near the end, so the status changes after the data
            // sections are filled.
            updatePresenter(UnitSection.ROOMS)
            updatePresenter(UnitSection.LOCKED_ATTRIBUTES_ROOM_DESC)
            updatePresenter(UnitSection.LAND)
            updatePresenter(UnitSection.AMENITIES)
            updatePresenter(UnitSection.CONTENT_STATUS)
            updatePresenter(UnitSection.SAVE_ERRORS)
            // Cleared so that errors from this round do not count against the next one.
            errors.clear()
        }
    }

    /**
     * Reports LOADING, then fires the requests without waiting; each callback may arrive in any
     * order. Every onError also sets its flag, so a failed load still counts as finished and its
     * errors decide the final status instead of leaving the screen loading.
     */
    private fun updateAmenitiesAndUnitTypesAndConcessions() {
        contentStatus = ContentStatus.LOADING
        updatePresenter(UnitSection.CONTENT_STATUS)

        amenitiesRepository.getListingAmenityGrouping(object : Listener<List<AmenityGroup>> {
            override fun onError(listingEditorErrors: List<ApiError>) {
                amenitiesTaskComplete = true
                taskComplete(listingEditorErrors)
                super.onError(listingEditorErrors)
            }

            override fun onUpdate(data: List<AmenityGroup>?) {
                // Null data becomes an empty list, so the field is no longer null after this load.
                allAmenityGroups = data ?: emptyList()
                amenitiesTaskComplete = true
                taskComplete()
            }
        })

        if (listingContext == ListingContext.SALE) {

            unitRepository.getSuggestedUnitType(listingId, object : Listener<UnitType?> {

                override fun onError(listingEditorErrors: List<ApiError>) {
                    suggestedUnitTypeTaskComplete = true
                    taskComplete(listingEditorErrors)
                    super.onError(listingEditorErrors)
                }

                override fun onUpdate(unitType: UnitType?) {
                    suggestedUnitType = unitType
                    suggestedUnitTypeTaskComplete = true
                    taskComplete()
                }
            })
            unitRepository.getAvailableUnitTypesTypes(object : Listener<List<AvailableUnitType>?> {
                override fun onError(listingEditorErrors: List<ApiError>) {
                    availableUnitTypesTaskComplete = true
                    taskComplete(listingEditorErrors)
                    super.onError(listingEditorErrors)
                }

                override fun onUpdate(data: List<AvailableUnitType>?) {
                    // With null data the previous unit type lists stay as they were. A category
                    // missing from the data gives an empty list.
                    data?.apply {
                        unitTypes = find { it.category == "base" }?.types ?: listOf()
                        commercialTypes = find { it.category == "commercial" }?.types ?: listOf()
                    }
                    availableUnitTypesTaskComplete = true
                    taskComplete()
                }
            })
        } else {
            unitRepository.getLandlordConcession(object : Listener<RentalSearchOptions?> {
                override fun onError(listingEditorErrors: List<ApiError>) {
                    concessionsTaskComplete = true
                    taskComplete(listingEditorErrors)
                    super.onError(listingEditorErrors)
                }

                override fun onUpdate(data: RentalSearchOptions?) {
                    // Keeps only the first VISIBLE_CONCESSIONS_TOGGLES_COUNT options of each kind.
                    // A missing response gives empty lists.
                    leaseTerms = data?.concessionLeaseTerms?.take(VISIBLE_CONCESSIONS_TOGGLES_COUNT)
                        ?: emptyList()
                    monthsFree = data?.concessionMonthsFree?.take(VISIBLE_CONCESSIONS_TOGGLES_COUNT)
                        ?: emptyList()
                    // Treats a stored value that matches no toggle label as custom input. For
                    // example, 1.6 months free rounds to 2 and is checked against the label "2". A
                    // null value gives false.
                    monthsFreeChangedByInput =
                        ListingEditor.listing?.monthFree?.let { !monthsFree.contains(it.roundToInt().toString()) }
                            ?: false
                    leaseTermChangedByInput =
                        ListingEditor.listing?.leaseTerm?.let { !leaseTerms.contains(it.roundToInt().toString()) }
                            ?: false
                    concessionsTaskComplete = true
                    taskComplete()
                }
            })
        }
    }

    /**
     * Builds the model for one section from the current listing state and hands it to the
     * presenter. It does nothing when there is no listing or no presenter, so pushes made before
     * setPresenter or after destroy are lost rather than queued.
     */
    private fun updatePresenter(section: UnitSection) {
        val listing = ListingEditor.listing ?: return
        when (section) {
            UnitSection.SALE -> {
                val presenter = presenter ?: return
                // The suggested type and the listing's current type are looked up by unitType in
                // the loaded lists. A type found in neither list leaves both the base and the
                // commercial selection null. The last flag is false only while the listing is
                // pending approval.
                presenter.updateSaleInfo(
                    UnitContracts.UnitSaleInfoPresentationModel(
                        listing.price,
                        listing.saleType,
                        unitTypes,
                        unitTypes.find { it.unitType == suggestedUnitType }, //recommended type
                        unitTypes.find { it.unitType == ListingEditor.listing?.unitType }, // selected base type
                        commercialTypes,
                        commercialTypes.find { it.unitType == ListingEditor.listing?.unitType }, // selected commercial type
                        listing.maintenance,
                        listing.maintenance,
                        listing.taxes,
                        listing.maxFinancing,
                        listing.status != ListingStatus.PENDING_APPROVAL
                    )
                )
            }
            // Each flag is true when the matching attribute is in the listing's lockedAttributes.
            UnitSection.LOCKED_ATTRIBUTES_SALES -> {
                val presenter = presenter ?: return
                presenter.updateSaleInfoLockedAttributes(
                    UnitContracts.UnitSaleLockedAttributes(
                        listing.lockedAttributes.contains(LockableAttribute.PRICE),
                        listing.lockedAttributes.contains(LockableAttribute.UNIT_TYPE),
                        listing.lockedAttributes.contains(LockableAttribute.SALE_TYPE),
                        listing.lockedAttributes.contains(LockableAttribute.TAXES),
                        listing.lockedAttributes.contains(LockableAttribute.MAINTENANCE)
                    )
                )
            }

            UnitSection.LOCKED_ATTRIBUTES_RENTALS -> {
                val presenter = presenter ?: return
                presenter.updateRentInfoLockedAttributes(
                    UnitContracts.UnitRentLockedAttributes(
                        listing.lockedAttributes.contains(LockableAttribute.PRICE),
                        listing.lockedAttributes.contains(LockableAttribute.AVAILABLE_AT),
                        listing.lockedAttributes.contains(LockableAttribute.NO_FEE)
                    )
                )
            }

            // Furnished status is derived as follows: furnished with a furnished rent gives BOTH,
            // furnished alone gives FURNISHED, and false or null gives UNFURNISHED. A concession
            // value counts as picked from the toggles only when it exists and was not typed in.
            // Stored Double values are rounded for display.
            UnitSection.RENT -> {
                val presenter = presenter ?: return
                presenter.updateRentInfo(
                    UnitContracts.UnitRentInfoPresentationModel(
                        listing.price,
                        listing.availableAt?.let { dateFormat.format(it) },
                        listing.shortTermAllowed,
                        if (listing.apartmentFurnished == true && listing.furnishedRent != null) UnitContracts.FurnishedStatus.BOTH else if (listing.apartmentFurnished == true) UnitContracts.FurnishedStatus.FURNISHED else UnitContracts.FurnishedStatus.UNFURNISHED,
                        listing.furnishedRent,
                        listing.isNoFee,
                        monthsFree,
                        leaseTerms,
                        listing.monthFree?.roundToInt(),
                        listing.leaseTerm?.roundToInt(),
                        listing.monthFree != null && !monthsFreeChangedByInput,
                        listing.leaseTerm != null && !leaseTermChangedByInput,
                        ListingEditor.parseListingProvider(listing.listingProvider.providerType),
                        netEffectiveRent,
                        listing.status != ListingStatus.PENDING_APPROVAL
                    )
                )
            }
            UnitSection.ROOMS -> {
                val presenter = presenter ?: return
                presenter.updateRoomsAndDesc(
                    UnitContracts.UnitRoomsAndDescPresentationModel(
                        listing.bedsCount,
                        listing.bathsCount,
                        listing.roomsCount,
                        listing.halfBathsCount,
                        listing.size,
                        listing.unitDescription
                    )
                )
            }
            // Shows the same size and unitDescription fields as ROOMS, so edits on either screen
            // change both.
            UnitSection.LAND -> {
                val presenter = presenter ?: return
                presenter.updateLand(UnitContracts.LandPresentationModel(listing.size, listing.unitDescription))
            }

            UnitSection.LOCKED_ATTRIBUTES_ROOM_DESC -> {
                val presenter = presenter ?: return
                presenter.updateRoomAndDescLockedAttributes(
                    UnitContracts.RoomsAndDescLockedAttributes(
                        listing.lockedAttributes.contains(LockableAttribute.BEDROOMS),
                        listing.lockedAttributes.contains(LockableAttribute.BATHROOMS),
                        listing.lockedAttributes.contains(LockableAttribute.TOTAL_ROOMS),
                        listing.lockedAttributes.contains(LockableAttribute.HALF_BATHS),
                        listing.lockedAttributes.contains(LockableAttribute.SQFT),
                        listing.lockedAttributes.contains(LockableAttribute.DESCRIPTION)
                    )
                )
            }
            UnitSection.AMENITIES -> {
                val presenter = presenter ?: return
                presenter.updateAmenities(UnitContracts.UnitAmenitiesPresentationModel(buildAmenityGroups()))
            }

            UnitSection.CONTENT_STATUS -> {
                val presenter = presenter ?: return
                presenter.updateContentStatus(UnitContracts.ContentStatusPresentationModel(contentStatus))
            }

            // Reads each field's message from ListingEditor.inputErrors by its key. A field with
            // no entry gets the fallback value.
            UnitSection.SAVE_ERRORS -> {
                val presenter = presenter ?: return
                val inputErrors = ListingEditor.inputErrors
                presenter.updateSaveErrors(
                    UnitContracts.SaveErrorsModel(
                        inputErrors["price"] ?: "",
                        inputErrors["available_at"] ?: "",
                        inputErrors["is_short_term_allowed"] ?: "",
                        inputErrors["furnished_rent"] ?: "",
                        inputErrors["is_no_fee"] ?: "",
                        inputErrors["max_financing"] ?: "",
                        inputErrors["bedrooms"] ?: "",
                        inputErrors["bathrooms"] ?: "",
                        inputErrors["anyrooms"] ?: "",
                        inputErrors["half_baths"] ?: "",
                        inputErrors["size_sqft"] ?: "",
                        inputErrors["description"] ?: "",
                        inputErrors["concessions_lease"] ?: "",
                        inputErrors["net_effective_price"] ?: "",
                        inputErrors["lease_term"] ?: "",
                        inputErrors["free_months"] ?: "",
                        inputErrors["amenities"] ?: ""
                    )
                )
            }
        }
    }

    /**
     * One value per presenter update. A completed round pushes SALE or RENT and the matching
     * locked set, plus the shared sections.
     */
    enum class UnitSection {
        CONTENT_STATUS,
        SAVE_ERRORS,
        SALE,
        RENT,
        ROOMS,
        LAND,
        AMENITIES,
        LOCKED_ATTRIBUTES_SALES,
        LOCKED_ATTRIBUTES_RENTALS,
        LOCKED_ATTRIBUTES_ROOM_DESC
    }

    /**
     * Swaps the draft placeholder in and out. Leaving an empty field writes the draft text chosen
     * by the listing's own context, not the constructor's context. Focusing a field that holds
     * either draft text clears it for typing.
     */
    override fun descriptionFocusChanged(description: String, hasFocus: Boolean) {
        if (!hasFocus && description.isEmpty()) {
            val listing = ListingEditor.listing
            listing?.unitDescription =
                if (ListingEditor.listing?.listingContext == ListingContext.SALE) {
                    DEFAULT_DESCRIPTION_SALE
                } else {
                    DEFAULT_DESCRIPTION_RENTAL
                }
            updatePresenter(UnitSection.ROOMS)
        } else if (hasFocus && (description == DEFAULT_DESCRIPTION_RENTAL || description == DEFAULT_DESCRIPTION_SALE)) {
            val listing = ListingEditor.listing
            listing?.unitDescription = ""
            updatePresenter(UnitSection.ROOMS)
        }
    }

    /**
     * Drops the presenter; loads still in flight then finish without pushing anything.
     */
    override fun destroy() {
        presenter = null
    }

    /**
     * Lets outside code report that the listing is ready, which counts the listing load as done
     * for the current round.
     */
    override fun listingUpdated() {
        listingTaskComplete = true
        taskComplete()
    }

    /**
     * Order matters: the flags are reset before any request goes out, so callbacks from this round
     * are counted only against this round. The listing load and the secondary loads then run in
     * parallel.
     */
    override fun refresh() {
        resetTasks()
        contentStatus = ContentStatus.LOADING
        updatePresenter(UnitSection.CONTENT_STATUS)
        listingAPI.loadListing(listingContext, listingId, object : ListingEditorCallback {
            // A failed listing load still counts as done, so the round can complete with an error
            // status.
            override fun onError(errors: List<ApiError>) {
                listingTaskComplete = true
                taskComplete(errors)
                super.onError(errors)
            }

            override fun onUpdate(listing: Listing?) {
                listingTaskComplete = true
                taskComplete()
            }
        })
        updateAmenitiesAndUnitTypesAndConcessions()
    }

    /**
     * Re-pushes only the amenity groups, re-filtered by the listing's current amenity ids.
     */
    override fun refreshAmenities() {
        updatePresenter(UnitSection.AMENITIES)
    }

    /**
     * Also marks the unit furnished; with a non-null rent, the RENT model then shows BOTH.
     */
    override fun setApartmentFurnishedRent(rent: Int) {
        ListingEditor.listing?.apartmentFurnished = true
        ListingEditor.listing?.furnishedRent = rent
        updatePresenter(UnitSection.RENT)
    }

    /**
     * Keeps the "furnished" amenity id in step with the furnished status. It edits a copy of the
     * amenity list and assigns the copy back to the listing. FURNISHED clears the furnished rent
     * so the status reads FURNISHED. BOTH sets the rent to 0 only when none exists, so the status
     * reads BOTH and an existing rent is kept.
     */
    override fun setApartmentFurnishedStatus(status: FurnishedStatus) {
        when (status) {
            FurnishedStatus.FURNISHED -> {
                val amenities = ArrayList(ListingEditor.listing?.amenities?.toMutableList() ?: emptyList())

                if (!amenities.contains(FURNISHED_AMENITY)) {
                    amenities.add(FURNISHED_AMENITY)
                }
                ListingEditor.listing?.amenities = amenities
                ListingEditor.listing?.apartmentFurnished = true
                ListingEditor.listing?.furnishedRent = null
            }

            FurnishedStatus.UNFURNISHED -> {
                val amenities: MutableList<String> = ArrayList(ListingEditor.listing?.amenities?.toMutableList() ?: mutableListOf())
                amenities.remove(FURNISHED_AMENITY)
                ListingEditor.listing?.amenities = amenities
                ListingEditor.listing?.apartmentFurnished = false
                ListingEditor.listing?.furnishedRent = null
            }

            FurnishedStatus.BOTH -> {
                val amenities: MutableList<String> = ArrayList(ListingEditor.listing?.amenities?.toMutableList() ?: mutableListOf())
                if (!amenities.contains(FURNISHED_AMENITY)) {
                    amenities.add(FURNISHED_AMENITY)
                }
                ListingEditor.listing?.amenities = amenities
                ListingEditor.listing?.apartmentFurnished = true
                if (ListingEditor.listing?.furnishedRent == null) {
                    ListingEditor.listing?.furnishedRent = 0
                }
            }
            else -> {}
        }
        updatePresenter(UnitSection.RENT)
    }

    override fun setAvailableDate(date: Date) {
        ListingEditor.listing?.availableAt = date
        updatePresenter(UnitSection.RENT)
    }

    override fun setBaths(baths: Int) {
        ListingEditor.listing?.bathsCount = baths
        updatePresenter(UnitSection.ROOMS)
    }

    override fun setBedrooms(bedrooms: Int) {
        ListingEditor.listing?.bedsCount = bedrooms
        updatePresenter(UnitSection.ROOMS)
    }

    /**
     * Writes the same unitType field as setUnitType. The SALE model then finds it in the
     * commercial list rather than the base list.
     */
    override fun setCommercialType(commercialType: UnitTypeInfo) {
        ListingEditor.listing?.unitType = commercialType.unitType
        updatePresenter(UnitSection.SALE)
    }

    /**
     * Writes the same maintenance field as setMaintenance.
     */
    override fun setCommonCharges(commonCharges: Double?) {
        ListingEditor.listing?.maintenance = commonCharges
        updatePresenter(UnitSection.SALE)
    }

    override fun setDescription(description: String) {
        ListingEditor.listing?.unitDescription = description
        updatePresenter(UnitSection.ROOMS)
    }

    override fun setHalfBaths(halfBaths: Int?) {
        ListingEditor.listing?.halfBathsCount = halfBaths
        updatePresenter(UnitSection.ROOMS)
    }

    override fun setIsNoFee(isNoFee: Boolean) {
        ListingEditor.listing?.isNoFee = isNoFee
        updatePresenter(UnitSection.RENT)
    }

    /**
     * Switching off first stores the current values, or the defaults 12 and 1 when they are null,
     * and then nulls both. Switching back on restores them. For example, term 24 with 2 free
     * months is stored on switch-off and restored on switch-on. With both values null, the net
     * effective rent falls to 0.
     */
    override fun setLandLordConcession(hasLandLordConcession: Boolean) {
        if (hasLandLordConcession) {
            ListingEditor.listing?.monthFree = cachedMonthFree
            ListingEditor.listing?.leaseTerm = cachedLeaseTerm
        } else {
            cachedLeaseTerm = ListingEditor.listing?.leaseTerm ?: DEFAULT_LEASE_TERM
            cachedMonthFree = ListingEditor.listing?.monthFree ?: DEFAULT_MONTH_FREE

            ListingEditor.listing?.monthFree = null
            ListingEditor.listing?.leaseTerm = null
        }

        calculateNetEffectiveRent()
        updatePresenter(UnitSection.RENT)
    }

    /**
     * Stores the whole-number term as a Double and records whether it was typed in. It then
     * recomputes the net effective rent before the RENT push.
     */
    override fun setLeaseTerm(leaseTerm: Int?, changedByInput: Boolean) {
        ListingEditor.listing?.leaseTerm = leaseTerm?.toDouble()
        leaseTermChangedByInput = changedByInput
        calculateNetEffectiveRent()
        updatePresenter(UnitSection.RENT)
    }

    /**
     * Only rentals show a net effective rent, so only they recompute it; sales re-push SALE.
     */
    override fun setListedPrice(price: Int) {
        ListingEditor.listing?.price = price
        if (listingContext == ListingContext.RENTAL) {
            calculateNetEffectiveRent()
            updatePresenter(UnitSection.RENT)
        } else {
            updatePresenter(UnitSection.SALE)
        }
    }

    /**
     * Writes the same unitDescription field as the ROOMS description.
     */
    override fun setLotDescription(description: String) {
        ListingEditor.listing?.unitDescription = description
        updatePresenter(UnitSection.LAND)
    }

    /**
     * Writes the same size field as setSize, but without dropping negative values.
     */
    override fun setLotSize(lotSize: Int?) {
        ListingEditor.listing?.size = lotSize
        updatePresenter(UnitSection.LAND)
    }

    override fun setMaintenance(maintenance: Double?) {
        ListingEditor.listing?.maintenance = maintenance
        updatePresenter(UnitSection.SALE)
    }

    override fun setMaxFinancing(max: Int?) {
        ListingEditor.listing?.maxFinancing = max
        updatePresenter(UnitSection.SALE)
    }

    /**
     * Months-free counterpart of setLeaseTerm: it stores the value as a Double, records the input
     * source and recomputes.
     */
    override fun setMonthsFree(monthsFree: Int?, changedByInput: Boolean) {
        ListingEditor.listing?.monthFree = monthsFree?.toDouble()
        monthsFreeChangedByInput = changedByInput
        calculateNetEffectiveRent()
        updatePresenter(UnitSection.RENT)
    }

    override fun setPresenter(presenter: UnitContracts.InteractorToPresenter) {
        this.presenter = presenter
    }

    override fun setRooms(rooms: Double) {
        ListingEditor.listing?.roomsCount = rooms
        updatePresenter(UnitSection.ROOMS)
    }

    override fun setSaleType(saleType: SaleType) {
        ListingEditor.listing?.saleType = saleType
        updatePresenter(UnitSection.SALE)
    }

    override fun setShortTermAllowed(allowed: Boolean) {
        ListingEditor.listing?.shortTermAllowed = allowed
        updatePresenter(UnitSection.RENT)
    }

    /**
     * Negative sizes are stored as null. For example, -5 becomes null and 700 stays 700.
     */
    override fun setSize(size: Int?) {
        ListingEditor.listing?.size = if (size == null) null else if (size < 0) null else size
        updatePresenter(UnitSection.ROOMS)
    }

    override fun setTaxes(taxes: Double?) {
        ListingEditor.listing?.taxes = taxes
        updatePresenter(UnitSection.SALE)
    }

    override fun setUnitType(unitType: UnitTypeInfo) {
        ListingEditor.listing?.unitType = unitType.unitType
        updatePresenter(UnitSection.SALE)
    }

    /**
     * The default concession values are used only when the concession is switched off while its
     * values are null.
     */
    companion object {
        private const val FURNISHED_AMENITY = "furnished"
        private const val DEFAULT_MONTH_FREE = 1.0
        private const val DEFAULT_LEASE_TERM = 12.0
        private const val VISIBLE_CONCESSIONS_TOGGLES_COUNT = 4

        private const val DEFAULT_DESCRIPTION_RENTAL = "Draft rental description"
        private const val DEFAULT_DESCRIPTION_SALE = "Draft sale description"
    }

}
