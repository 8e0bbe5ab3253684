/*
 * Holds the one listing being edited and its last saved copy. It turns the differences between
 * them into GraphQL create, update, status and load calls. Assigning savedListing replaces the
 * working listing with a copy only when the context or id changes. Assigning listing resets errors
 * and recomputes hasPendingEdits, whose observer, like those of the two nydos flags, notifies
 * every registered ListingEditorCallback. Whole-listing saves go through the Apollo client with
 * callback classes, while parts such as photos, agents and amenities are saved in GlobalScope
 * coroutines that return deferred ApiError lists. Registered at init as an ErrorListener, it
 * records field errors in inputErrors, keyed by server argument names that clearError maps from
 * model property names.
 */
package com.galvedex.android.streeteasy

import com.apollographql.apollo.api.Error as GraphqlError
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.CreateRentalMutation
import com.galvedex.android.streeteasy.graphql.CreateSaleMutation
import com.galvedex.android.streeteasy.graphql.ErrorListener
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.RentalQuery
import com.galvedex.android.streeteasy.graphql.SaleQuery
import com.galvedex.android.streeteasy.graphql.UpdateRentalMutation
import com.galvedex.android.streeteasy.graphql.UpdateRentalStatusMutation
import com.galvedex.android.streeteasy.graphql.UpdateSaleMutation
import com.galvedex.android.streeteasy.graphql.UpdateSaleStatusMutation
import com.galvedex.android.streeteasy.graphql.type.ConcessionsLeaseInput
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.graphql.type.RentalInput
import com.galvedex.android.streeteasy.graphql.type.SaleInput
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.saveOpenHouses as saveOpenHousesBlock
import com.galvedex.android.streeteasy.util.ZLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlin.properties.Delegates

/**
 * Being an object, all of this state is process-wide and shared by every caller, and reset is what
 * clears it between listings.
 */
object ListingEditor : ErrorListener, ListingAPI {
    const val INVALID_VALUE = -1
    private const val FURNISHED_AMENITY_KEY = "furnished"

    /**
     * Callbacks told through onUpdate whenever an observable flag is assigned. addListener does
     * not check for duplicates, so a callback added twice is notified twice.
     */
    private val listeners = mutableListOf<ListingEditorCallback>()

    /**
     * Assigning the working listing clears field errors and licenseError, recomputes
     * hasPendingEdits by equals against savedListing (which notifies listeners), and attaches
     * FieldChangeHandler so later field edits are reported.
     */
    var listing: Listing? = null
        set(value) {
            field = value
            inputErrors.clear()
            licenseError = false
            hasPendingEdits = field != savedListing
            field?.listener = FieldChangeHandler
        }
    var savedListing: Listing? = null
        set(value) {
            field = value
            // The working listing is replaced only when the saved one is for another context or
            // id. Refreshing the saved copy of the same listing keeps in-progress edits and leaves
            // hasPendingEdits unrecomputed. E.g. loading rental 42 while editing rental 42 leaves
            // listing alone, but loading sale 42 copies it. Setting null while listing is non-null
            // also nulls listing.
            if (listing?.listingContext != field?.listingContext || listing?.id != field?.id) {
                // The editor works on a copy() rather than on the saved instance itself, so the
                // diffs in saveSale and saveRental compare two objects.
                listing = field?.copy()
            }
        }
    /**
     * Observable delegates run the lambda on every assignment, even when the value is unchanged,
     * so each write here notifies all listeners with the current working listing.
     */
    var hasPendingEdits: Boolean by Delegates.observable(false) {_,_,_ -> listeners.forEach { it.onUpdate(listing) } }
    /**
     * While false, licenseHasChanged reports a change whatever the agents hold; reset sets it back
     * to false.
     */
    var hasBeenSaved: Boolean = false
    /**
     * Together with nydosChecked, this gates saveListing for new listings: a new save is refused
     * while this is true and nydosChecked is false.
     */
    var needsNydosCheck: Boolean by Delegates.observable(true) {_,_,_ -> listeners.forEach { it.onUpdate(listing) } }
    var nydosChecked: Boolean by Delegates.observable(false) {_,_,_ -> listeners.forEach { it.onUpdate(listing) } }
    /**
     * Set by saveListing when a new listing is refused for that check; cleared when a save
     * proceeds or listing is reassigned.
     */
    var licenseError = false
    /**
     * Maps server argument names such as "size_sqft" to the first message received for them.
     * onError fills it, clearError removes entries, and assigning listing or starting a save
     * empties it.
     */
    val inputErrors = mutableMapOf<String, String>()
    /**
     * Sent as the string listing_provider argument on create, so if it is never assigned, "0" is
     * sent.
     */
    var listingProviderId: Int = 0

    /**
     * An object initialises on first access, so errors reach onError only after something has
     * touched ListingEditor.
     */
    init {
        Listener.errorListeners.add(this)
    }

    override fun addListener(listener: ListingEditorCallback) { listeners.add(listener) }

    override fun removeListener(listener: ListingEditorCallback) {listeners.remove(listener)}

    /**
     * Does nothing when there is no working listing or its context is neither SALE nor RENTAL.
     * Only address fields are sent on create.
     */
    override fun createListing(listener: ListingEditorCallback) {
        listing?.let {
            when (listing?.listingContext) {
                ListingContext.SALE -> createSale(it, listener)
                ListingContext.RENTAL -> createRental(it, listener)
            }
        }
    }

    /**
     * isNew picks the network when either copy is missing and the Apollo cache first otherwise, so
     * reloading during an edit session may return cached data.
     */
    override fun loadListing(listingContext: ListingContext, id: Int, listener: ListingEditorCallback) {
        val isNew = savedListing == null || listing == null
        when (listingContext) {
            ListingContext.RENTAL -> {
                loadRental(id, isNew, listener)
            }
            ListingContext.SALE -> {
                loadSale(id, isNew, listener)
            }
        }
    }

    /**
     * Each helper below starts its own GlobalScope coroutine and returns its Deferred. The work is
     * not tied to any lifecycle and runs concurrently with the others unless the caller awaits
     * them one by one.
     */
    fun reorderPhotos(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { ReorderPhotosCoroutine(listing)() }
    }

    /**
     * Collapses all GraphQL errors into one input_argument ApiError tagged with fieldName, joining
     * the messages with newlines. E.g. errors "bad" and "late" for "photos" give one ApiError with
     * message "bad\nlate". An empty list gives an empty result. This shape is what onError keys
     * into inputErrors.
     */
    fun asyncMutationResponse(errors: List<GraphqlError>, fieldName: String): List<ApiError> {
        val errorMessage = errors.joinToString("\n") { it.message }
         return errors.takeIf { it.isNotEmpty() }?.let {
             listOf(ApiError("input_argument", errorMessage).apply { customAttributes = mapOf("input_argument" to fieldName) })
         } ?: listOf()
     }

    fun saveVideo(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { saveVideoCoroutine(listing) }
    }

    fun save3DHomeTourLink(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { Save3DHomeTourLinkCoroutine(listing)() }
    }

    fun saveAmenities(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { listing.SaveAmenitiesCoroutine() }
    }

    fun saveAgents(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { listing.SaveAgentsCoroutine() }
    }

    fun saveFloorplans(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { FloorplanSaver(listing).save() }
    }
    fun saveExclusivityAgreement(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { ExclusivityAgreementSaver(listing).save() }
    }

    fun saveLicenses(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { LicenseSaver(listing).save() }
    }

    fun savePhotos(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { savePhotosCoroutine(listing) }
    }

    fun saveBillingAgent(listing: Listing) : kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { listing.SaveBillingAgentCoroutine() }
    }

    /**
     * saveOpenHousesBlock is the package-level saveOpenHouses renamed on import, so this member
     * does not call itself.
     */
    fun saveOpenHouses(listing: Listing): kotlinx.coroutines.Deferred<List<ApiError>> {
        return  GlobalScope.async { saveOpenHousesBlock(listing) }
    }

    /**
     * Returns silently, without calling the listener, when no working listing exists. The listing
     * is captured now, so later reassignment does not change what this save sends.
     */
    override fun saveListing(isNew: Boolean, listener: ListingEditorCallback) {
        val listing = listing ?: return
        // A new listing whose check is still required and not yet done is refused before any
        // network call, and onError is called synchronously.
        if (isNew && !nydosChecked && needsNydosCheck){
            licenseError = true
            listener.onError()
            return
        } else {
            licenseError = false
        }
        // Clearing before the launch means only errors from this attempt populate the map.
        inputErrors.clear()

        GlobalScope.launch { saveListingCoroutine(listing, isNew, listener) }
    }

    /**
     * Suspending variant that returns errors as ApiResult.Error instead of calling a listener.
     */
    override suspend fun loadListing(listingContext: ListingContext, id: Int): ApiResult<Listing?> {
        return when (listingContext) {
            ListingContext.RENTAL -> {
                loadRental(id)
            }
            ListingContext.SALE -> {
                loadSale(id)
            }
        }
    }

    /**
     * Does nothing when no listing is loaded. The status mutation uses the working listing's id.
     */
    override fun setListingStatus(status: ListingStatus, listener: ListingEditorCallback) {
        when (listing?.listingContext) {
            ListingContext.RENTAL -> updateRentalStatus(status, listener)
            ListingContext.SALE -> updateSaleStatus(status, listener)
        }
    }

    /**
     * Builds agent-id-to-license-type maps from the saved and working listings. Returns true if
     * the listing was never saved, if there are more edited agents than saved ones, or if any
     * edited agent is new or has a different license type. Removing agents alone gives false. E.g.
     * saved {1: A, 2: B} and edited {1: A} gives false, while edited {1: C} gives true.
     */
    override fun licenseHasChanged(): Boolean {
        val existingLicenses = savedListing?.agents?.associate { it.id to it.license?.licenseTypeInfo?.licenseType } ?: mapOf()
        val editedLicenses = listing?.agents?.associate { it.id to it.license?.licenseTypeInfo?.licenseType } ?: mapOf()

        var liChanged = !hasBeenSaved || (editedLicenses.size > existingLicenses.size)
        for((id, licType) in editedLicenses) {
            if (existingLicenses.containsKey(id) && (existingLicenses[id] == licType)) {
                continue
            }
            liChanged = true
            break

        }

        return liChanged
    }

    /**
     * Sends only the address. Handling of the response, including any returned listing, is left to
     * CreateSaleCallback.
     */
    private fun createSale(listing: Listing, callback: ListingEditorCallback) {
        val fields = SaleInput.builder()
                .addr_street(listing.addrStreet)
                .addr_city(listing.addrCity)
                .addr_state(listing.addrState)
                .addr_zip(listing.addrZip)
        // An empty unit is left out of the input rather than sent empty.
        if(listing.addrUnit.isNotEmpty()) {
            fields.addr_unit(listing.addrUnit)
        }

        val createSale = CreateSaleMutation.builder().fields(fields.build()).listing_provider(listingProviderId.toString()).build()

        GraphqlClient.apolloClient
                .mutate(createSale)
                .enqueue(CreateSaleCallback(callback))
    }

    private fun createRental(listing: Listing, callback: ListingEditorCallback) {
        val fields = RentalInput.builder()
                .addr_street(listing.addrStreet)
                .addr_city(listing.addrCity)
                .addr_state(listing.addrState)
                .addr_zip(listing.addrZip)
        if(listing.addrUnit.isNotEmpty()) {
            fields.addr_unit(listing.addrUnit)
        }

        val createRental = CreateRentalMutation.builder().fields(fields.build()).listing_provider(listingProviderId.toString()).build()

        GraphqlClient.apolloClient
                .mutate(createRental)
                .enqueue(CreateRentalCallback(callback))
    }

    /**
     * Before diffing, fields that do not apply to the unit type are zeroed directly on the working
     * listing. This bypasses the listing setter, and the zeros then differ from any non-zero saved
     * value, so they are sent. E.g. a TOWNHOUSE with saved maintenance 500.0 sends maintenance 0.0
     * and max_financing 0.
     */
    fun saveSale(listing: Listing, callback: ListingEditorCallback) {
        val fields = SaleInput.builder()

        // CONDO and CO_OP keep all three cost fields. Any type not listed falls to the else
        // branch, which zeros maxFinancing, maintenance and taxes.
        when (listing.unitType) {
            UnitType.CONDO,
            UnitType.CO_OP -> {
            }
            UnitType.CONDOP,
            UnitType.COOP,
            UnitType.LOFT -> {
                listing.taxes = 0.0
            }
            UnitType.TOWNHOUSE,
            UnitType.MULTI_FAMILY -> {
                listing.maintenance = 0.0
                listing.maxFinancing = 0
            }
            UnitType.COMMERCIAL,
            UnitType.COMM_CONDO,
            UnitType.COMM_COOP,
            UnitType.HOTEL,
            UnitType.INVESTMENT,
            UnitType.MEDICAL,
            UnitType.OFFICE,
            UnitType.OFFICE_CONDO,
            UnitType.OFFICE_COOP,
            UnitType.PROFESSIONAL,
            UnitType.PROF_CONDO,
            UnitType.PROF_COOP,
            UnitType.RESTUARANT,
            UnitType.RETAIL,
            UnitType.RETAIL_CONDO,
            UnitType.RETAIL_COOP -> {
                listing.maxFinancing = 0
            }
            // Land also resets bed and bath counts to 0 and half baths to null.
            UnitType.LAND -> {
                listing.maintenance = 0.0
                listing.maxFinancing = 0
                listing.bedsCount = 0
                listing.bathsCount = 0
                listing.halfBathsCount = null
            }
            else -> {
                listing.maxFinancing = 0
                listing.maintenance = 0.0
                listing.taxes = 0.0
            }
        }

        // Each field is added only when it differs from savedListing, so the update carries just
        // the edits. With no savedListing, every non-null field differs from null and is sent,
        // while null fields are omitted.
        if (listing.exclusivityType != savedListing?.exclusivityType) {
            fields.exclusivity_type(listing.exclusivityType)
        }
        if (listing.hasVideoChatTour != savedListing?.hasVideoChatTour) {
            fields.has_video_chat_tour(listing.hasVideoChatTour)
        }
        if (listing.hasInPersonTour != savedListing?.hasInPersonTour) {
            fields.has_in_person_tour(listing.hasInPersonTour)
        }
        if (listing.exclusivityStartDate != savedListing?.exclusivityStartDate) {
            fields.exclusive_start_date(listing.exclusivityStartDate)
        }
        if (listing.exclusivityEndDate != savedListing?.exclusivityEndDate) {
            fields.exclusive_end_date(listing.exclusivityEndDate)
        }
        if (listing.internalNotes != savedListing?.internalNotes) {
            fields.internal_notes(listing.internalNotes)
        }
        if (listing.sourceUri != savedListing?.sourceUri) {
            fields.sourceuri(listing.sourceUri)
        }
        // Elvis binds tighter than !=, so both sides treat null as empty, and switching between
        // null and an empty sourceId does not count as an edit.
        if (listing.sourceId ?: "" != savedListing?.sourceId ?: "") {
            fields.sourceid(listing.sourceId)
        }
        if (listing.price != savedListing?.price) {
            fields.price(listing.price)
        }
        if (listing.bedsCount != savedListing?.bedsCount) {
            // Bedrooms go to the API as a Double while the model holds a whole number: 2 becomes
            // 2.0.
            fields.bedrooms(listing.bedsCount.toDouble())
        }
        if (listing.bathsCount != savedListing?.bathsCount) {
            fields.bathrooms(listing.bathsCount)
        }
        if (listing.roomsCount != savedListing?.roomsCount) {
            fields.anyrooms(listing.roomsCount)
        }
        if (listing.halfBathsCount != savedListing?.halfBathsCount){
            fields.half_baths(listing.halfBathsCount)
        }
        if (listing.size != savedListing?.size){
            fields.size_sqft(listing.size)
        }
        if (listing.unitType != savedListing?.unitType) {
            fields.unit_type(listing.unitType)
        }
        if (listing.unitDescription != savedListing?.unitDescription) {
            fields.description(listing.unitDescription)
        }
        // On sales the co-broke value maps to buyer_commission and gross to commission; saveRental
        // uses co_broke_commission and gross_commission.
        if (listing.coBrokeCommission != savedListing?.coBrokeCommission) {
            fields.buyer_commission(listing.coBrokeCommission)
        }
        if (listing.grossCommission != savedListing?.grossCommission) {
            fields.commission(listing.grossCommission)
        }
        if (listing.maintenance != savedListing?.maintenance) {
            fields.maintenance(listing.maintenance)
        }
        if (listing.maxFinancing != savedListing?.maxFinancing) {
            fields.max_financing(listing.maxFinancing)
        }
        if (listing.saleType != savedListing?.saleType) {
            fields.sale_type(listing.saleType)
        }
        if (listing.taxes != savedListing?.taxes) {
            fields.taxes(listing.taxes)
        }

        // The update targets the working listing's id, sent as a string.
        val updateSale = UpdateSaleMutation.builder().id(listing.id.toString()).fields(fields.build()).build()

        GraphqlClient.apolloClient
                .mutate(updateSale)
                .enqueue(SaveSaleCallback(callback))
    }

    /**
     * Sends only changed fields like saveSale, but does not zero any fields by unit type.
     */
    fun saveRental(listing: Listing, callback: ListingEditorCallback) {
        val fields = RentalInput.builder()

        listing.also {
            if (it.hasVideoChatTour != savedListing?.hasVideoChatTour) {
                fields.has_video_chat_tour(it.hasVideoChatTour)
            }
            if (it.hasInPersonTour != savedListing?.hasInPersonTour) {
                fields.has_in_person_tour(it.hasInPersonTour)
            }
            if (it.exclusivityType != savedListing?.exclusivityType) {
                fields.exclusivity_type(it.exclusivityType)
            }
            if (it.exclusivityStartDate != savedListing?.exclusivityStartDate) {
                fields.exclusive_start_date(it.exclusivityStartDate)
            }
            if (it.exclusivityEndDate != savedListing?.exclusivityEndDate) {
                fields.exclusive_end_date(it.exclusivityEndDate)
            }
            if (it.internalNotes != savedListing?.internalNotes) {
                fields.internal_notes(it.internalNotes)
            }
            if (it.sourceUri != savedListing?.sourceUri) {
                fields.sourceuri(it.sourceUri)
            }
            if (it.price != savedListing?.price) {
                fields.price(it.price)
            }
            if (it.bedsCount != savedListing?.bedsCount) {
                fields.bedrooms(it.bedsCount.toDouble())
            }
            if (it.bathsCount != savedListing?.bathsCount) {
                fields.bathrooms(it.bathsCount)
            }
            if (it.roomsCount != savedListing?.roomsCount) {
                fields.anyrooms(it.roomsCount)
            }
            if (it.halfBathsCount != savedListing?.halfBathsCount){
                fields.half_baths(it.halfBathsCount)
            }
            if (it.size != savedListing?.size){
                fields.size_sqft(it.size)
            }
            if (it.unitType != savedListing?.unitType) {
                fields.unit_type(it.unitType)
            }
            if (it.unitDescription != savedListing?.unitDescription) {
                fields.description(it.unitDescription)
            }
            if (it.isOwnerPays != savedListing?.isOwnerPays) {
                fields.is_owner_pays(it.isOwnerPays)
            }
            if (it.isCollectYourOwnFee != savedListing?.isCollectYourOwnFee) {
                fields.is_collect_your_own_fee(it.isCollectYourOwnFee)
            }
            if (it.grossCommission != savedListing?.grossCommission) {
                fields.gross_commission(it.grossCommission)
            }
            if (it.coBrokeCommission != savedListing?.coBrokeCommission) {
                fields.co_broke_commission(it.coBrokeCommission)
            }
            // A null availableAt is passed every time, even when the saved value is also null, so
            // this field is never skipped in that case.
            if (it.availableAt == null || it.availableAt != savedListing?.availableAt) {
                fields.available_at(it.availableAt)
            }
            // Concessions are rebuilt whenever price, free months or lease term change, always
            // sending both parts together. concessions_present is true only when both are set:
            // monthFree 1 with leaseTerm 12 gives true, and a null leaseTerm gives false.
            if (it.price != savedListing?.price || it.monthFree != savedListing?.monthFree || it.leaseTerm != savedListing?.leaseTerm) {
                fields.concessions_lease(ConcessionsLeaseInput.builder().free_months(it.monthFree).lease_term(it.leaseTerm).build())
                fields.concessions_present(it.monthFree != null && it.leaseTerm != null)
            }
            if (it.furnishedRent != savedListing?.furnishedRent) {
                fields.furnished_rent(it.furnishedRent)
            }
            if (it.shortTermAllowed != savedListing?.shortTermAllowed) {
                fields.is_short_term_allowed(it.shortTermAllowed)
            }
            if (it.isNoFee != savedListing?.isNoFee) {
                fields.is_no_fee(it.isNoFee)
            }
            if (it.sourceId ?: "" != savedListing?.sourceId ?: "" ) {
                fields.sourceid(it.sourceId)
            }
        }

        val updateRental = UpdateRentalMutation.builder().id(listing.id.toString()).fields(fields.build()).build()

        GraphqlClient.apolloClient
                .mutate(updateRental)
                .enqueue(SaveRentalCallback(callback))
    }

    /**
     * Reached only through setListingStatus, which requires a working listing with a context.
     */
    private fun updateRentalStatus(status: ListingStatus, callback: ListingEditorCallback) {
        val setListingStatus = UpdateRentalStatusMutation.builder().id(listing?.id.toString()).status(status).build()

        GraphqlClient.apolloClient
                .mutate(setListingStatus)
                .enqueue(UpdateRentalStatusCallback(callback))
    }

    private fun updateSaleStatus(status: ListingStatus, callback: ListingEditorCallback) {
        val setListingStatus = UpdateSaleStatusMutation.builder().id(listing?.id.toString()).status(status).build()

        GraphqlClient.apolloClient
                .mutate(setListingStatus)
                .enqueue(UpdateSaleStatusCallback(callback))
    }

    /**
     * NETWORK_ONLY skips the Apollo cache for a fresh session, while CACHE_FIRST answers from
     * cache when it can. Any update to savedListing is left to RentalLoadCallback.
     */
    private fun loadRental(id: Int, isNew: Boolean, listener: ListingEditorCallback) {
        val loadRental = GraphqlClient.apolloClient
                .query(RentalQuery.builder().id(id.toString()).build())
                .toBuilder()
                .responseFetcher(
                        when (isNew) {
                            true -> ApolloResponseFetchers.NETWORK_ONLY
                            else -> ApolloResponseFetchers.CACHE_FIRST
                        }
                )
                .build()

        loadRental.enqueue(RentalLoadCallback(listener))
    }

    private fun loadSale(id: Int, isNew: Boolean, listener: ListingEditorCallback) {
        val loadSale = GraphqlClient.apolloClient
                .query(SaleQuery.builder().id(id.toString()).build())
                .toBuilder()
                .responseFetcher(
                        when(isNew) {
                            true -> ApolloResponseFetchers.NETWORK_ONLY
                            else -> ApolloResponseFetchers.CACHE_FIRST
                        }
                )
                .build()

        loadSale.enqueue(SaleLoadCallback(listener))
    }

    /**
     * isNew is worked out here from current state, with the same rule as loadListing.
     */
    private suspend fun loadRental(id: Int) : ApiResult<Listing?> {
        val isNew = savedListing == null || listing == null
        val loadRentalQuery = GraphqlClient.apolloClient
            .query(RentalQuery.builder().id(id.toString()).build())
            .toBuilder()
            .responseFetcher(
                when (isNew) {
                    true -> ApolloResponseFetchers.NETWORK_ONLY
                    else -> ApolloResponseFetchers.CACHE_FIRST
                }
            )
            .build()
        val listingQueryResponse = loadRentalQuery.await()
        // On errors nothing is stored, and every GraphQL error becomes an ApiError.
        if (listingQueryResponse.hasErrors()) {
            return ApiResult.Error(listingQueryResponse.errors?.map {
                ApiError(it)
            } ?: listOf())
        }
        // The response is parsed into a fresh Listing and assigned to savedListing, which replaces
        // the working listing only when id or context differ. If the data has no rental, nothing
        // changes.
        listingQueryResponse.data?.rental()?.let {
            val listing = Listing(ListingContext.RENTAL)
            it.fragments()?.listingFragment()?.let {
                listing.parseFragment(it)
            }
            savedListing = listing
        }
        // Returns the working listing rather than the parsed one. Pending edits on the same
        // listing survive a reload, and missing data returns whatever was loaded before.
        return ApiResult.Success(listing)
    }

    private suspend fun loadSale(id: Int) : ApiResult<Listing?> {
        val isNew = savedListing == null || listing == null
        val loadSaleQuery = GraphqlClient.apolloClient
            .query(SaleQuery.builder().id(id.toString()).build())
            .toBuilder()
            .responseFetcher(
                when(isNew) {
                    true -> ApolloResponseFetchers.NETWORK_ONLY
                    else -> ApolloResponseFetchers.CACHE_FIRST
                }
            )
            .build()
        val listingQueryResponse = loadSaleQuery.await()
        if (listingQueryResponse.hasErrors()) {
            return ApiResult.Error(listingQueryResponse.errors?.map {
                ApiError(it)
            } ?: listOf())
        }
        // Mirrors loadRental for sales: the parsed sale becomes savedListing, and the working
        // listing is what gets returned.
        listingQueryResponse.data?.sale()?.let {
            val listing = Listing(ListingContext.SALE)
            it.fragments()?.listingFragment()?.let {
                listing.parseFragment(it)
            }
            savedListing = listing
        }
        return ApiResult.Success(listing)
    }

    /**
     * Only listing-related error types are considered for inputErrors. If the map holds any entry
     * afterwards, including ones left from earlier calls, an empty list is returned. Otherwise
     * every error except input_argument ones is returned. E.g. a price_change_unavailable error
     * without an input_argument attribute is not stored and is returned.
     */
    override fun onError(errors: List<ApiError>): List<ApiError> {
        ZLog.d("ListingEditor onError")
        errors.filter { isListingError(it.type) }
                .forEach { error ->
                    val field = error.customAttributes["input_argument"] as? String ?: return@forEach
                    ZLog.d("ListingEditor: ($field) ${error.message}")
                    // The first message wins; later errors for the same field do not overwrite it.
                    if (inputErrors[field] == null) {
                        inputErrors[field] = error.message
                    }
                }
        return if (inputErrors.isNotEmpty()){
            listOf()
        } else {
            errors.filterNot { it.type == "input_argument"}
        }
    }

    // Error types that are recorded against the listing being edited
    private fun isListingError(type: String): Boolean {
        return when (type) {
            "listing_not_found",
            "exclusive_agreement_required",
            "no_agent_assigned",
            "price_change_unavailable",
            "input_argument" -> true
            else -> false
        }
    }

    /**
     * Matches exact, case-sensitive provider names; null or any other string gives INVALID.
     */
    fun parseListingProvider(listingProvider: String?): ProviderRole {
        return when (listingProvider) {
            "PropertyOwner" -> ProviderRole.PROPERTYOWNER
            "MarketingCompany" -> ProviderRole.MARKETINGCOMPANY
            "Brokerage" -> ProviderRole.BROKERAGE
            "SmallLandlord" -> ProviderRole.SMALLLANDLORD
            "LeasingOffice" -> ProviderRole.LEASINGOFFICE
            else -> ProviderRole.INVALID
        }
    }

    /**
     * Clearing savedListing first nulls listing through its setter whenever listing holds a
     * context. The explicit listing assignment then clears errors and sets hasPendingEdits to
     * false. needsNydosCheck and listingProviderId are left unchanged.
     */
    fun reset() {
        hasBeenSaved = false
        nydosChecked = false
        savedListing = null
        listing = null
    }

    /**
     * Translates a model property name to the server argument key used in inputErrors:
     * clearError("bedsCount") removes "bedrooms". Names not listed, such as sourceId, leave the
     * map unchanged.
     */
    fun clearError(field: String) {
        when(field) {
            "unitType" -> inputErrors.remove("unit_type")
            "openHouses" -> inputErrors.remove("open_houses")
            "videoLink" -> inputErrors.remove("video_link")
            "size" -> inputErrors.remove("size_sqft")
            "price" -> inputErrors.remove("price")
            "shortTermAllowed" -> inputErrors.remove("is_short_term_allowed")
            "bedsCount" -> inputErrors.remove("bedrooms")
            "bathsCount" -> inputErrors.remove("bathrooms")
            "roomsCount" -> inputErrors.remove("anyrooms")
            "halfBathsCount" -> inputErrors.remove("half_baths")
            "isNoFee" -> inputErrors.remove("is_no_fee")
            "unitDescription" -> inputErrors.remove("description")
            "commission" -> inputErrors.remove("commission")
            "buyerCommission" -> inputErrors.remove("buyer_commission")
            "netEffectiveRent" -> inputErrors.remove("net_effective_price")
            "concessionsLease" -> inputErrors.remove("concessions_lease")
            "availableAt" -> inputErrors.remove("available_at")
            "furnishedRent" -> inputErrors.remove("furnished_rent")
            "exclusivityStartDate" -> inputErrors.remove("exclusive_start_date")
            "exclusivityEndDate" -> inputErrors.remove("exclusive_end_date")
            "maxFinancing" -> inputErrors.remove("max_financing")
            "addrStreet" -> inputErrors.remove("addr_street")
            "addrUnit" -> inputErrors.remove("addr_unit")
            "amenities" -> inputErrors.remove("amenities")
            "photos" -> inputErrors.remove("photos")
            "exclusivityType" -> inputErrors.remove("exclusivity_type")
            "exclusivityAgreements" -> inputErrors.remove("exclusivity_agreement")
            "billingAgentId" -> inputErrors.remove("billing_agent")
            "floorplans" -> inputErrors.remove("floorplans")
            "agents" -> inputErrors.remove("agents")
        }
    }

    /**
     * INVALID is what parseListingProvider returns for any unrecognised name.
     */
    enum class ProviderRole() {
        MARKETINGCOMPANY, SMALLLANDLORD, PROPERTYOWNER, LEASINGOFFICE, BROKERAGE, INVALID
    }
}
