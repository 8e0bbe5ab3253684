/*
 * Connects a unit-editing screen to its interactor. Calls from the view pass to the interactor
 * unchanged. The interactor's results come back through the InteractorToPresenter methods, and
 * some of them are reshaped before they reach the view. The presenter registers itself with the
 * interactor at construction, so the interactor has a target for callbacks from the start. Null
 * models are dropped instead of being sent on. Rent info gains derived flags, and amenity titles
 * are expanded with their selected sub-items.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.UnitAPI
import java.util.Date

class UnitPresenter(
    var view: UnitContracts.PresenterToView,
    private val interactor: UnitContracts.PresenterToInteractor
) : UnitContracts.ViewToPresenter, UnitContracts.InteractorToPresenter {

    /**
     * Registration must happen at construction; otherwise the interactor would have no presenter
     * to call back with results such as updateRentInfo.
     */
    init {
        interactor.setPresenter(this)
    }

    override fun setUnitType(unitType: UnitAPI.UnitTypeInfo) {
        interactor.setUnitType(unitType)
    }

    override fun setCommercialType(commercialType: UnitAPI.UnitTypeInfo) {
        interactor.setCommercialType(commercialType)
    }

    override fun setListedPrice(price: Int) {
        interactor.setListedPrice(price)
    }

    override fun setBedrooms(bedrooms: Int) {
        interactor.setBedrooms(bedrooms)
    }

    override fun setRooms(rooms: Double) {
        interactor.setRooms(rooms)
    }

    override fun setBaths(baths: Int) {
        interactor.setBaths(baths)
    }

    override fun setHalfBaths(halfBaths: Int?) {
        interactor.setHalfBaths(halfBaths)
    }

    override fun setDescription(description: String) {
        interactor.setDescription(description)
    }

    override fun setMonthsFree(monthFree: Int?, fromInput: Boolean) {
        interactor.setMonthsFree(monthFree, fromInput)
    }

    override fun setLeaseTerm(leaseTerm: Int?, fromInput: Boolean) {
        interactor.setLeaseTerm(leaseTerm, fromInput)
    }

    override fun setApartmentFurnishedStatus(status: UnitContracts.FurnishedStatus) {
        interactor.setApartmentFurnishedStatus(status)
    }

    override fun setApartmentFurnishedRent(rent: Int) {
        interactor.setApartmentFurnishedRent(rent)
    }

    override fun setLandLordConcession(landLordConcession: Boolean) {
        interactor.setLandLordConcession(landLordConcession)
    }

    override fun setIsNoFee(isNoFee: Boolean) {
        interactor.setIsNoFee(isNoFee)
    }

    override fun setAvailableDate(date: Date) {
        interactor.setAvailableDate(date)
    }

    override fun setShortTermAllowed(shortTermAllowed: Boolean) {
        interactor.setShortTermAllowed(shortTermAllowed)
    }

    /**
     * Teardown only forwards to the interactor; UnitViewModel calls this from onCleared.
     */
    override fun destroy() {
        interactor.destroy()
    }

    override fun setSaleType(saleType: SaleType) {
        interactor.setSaleType(saleType)
    }

    override fun setCommonCharges(commonCharges: Double?) {
        interactor.setCommonCharges(commonCharges)
    }

    override fun setTaxes(taxes: Double?) {
        interactor.setTaxes(taxes)
    }

    override fun setMaxFinancing(maxFinancing: Int?) {
        interactor.setMaxFinancing(maxFinancing)
    }

    override fun setMaintenance(maintenance: Double?) {
        interactor.setMaintenance(maintenance)
    }

    override fun refresh() {
        interactor.refresh()
    }

    // ViewToPresenter

    override fun descriptionFocusChanged(description: String, hasFocus: Boolean) {
        interactor.descriptionFocusChanged(description, hasFocus)
    }

    override fun setLotSize(lotSize: Int?) {
        interactor.setLotSize(lotSize)
    }

    override fun setLotDescription(description: String) {
        interactor.setLotDescription(description)
    }

    override fun setSize(size: Int?) {
        interactor.setSize(size)
    }

    override fun refreshAmenities() {
        interactor.refreshAmenities()
    }

    // InteractorToPresenter

    override fun updateRentInfo(model: UnitContracts.UnitRentInfoPresentationModel?) {
        // A null model ends the update here, so the view keeps showing its last rent info.
        model ?: return

        // This flag is true when either single value is set; for example, monthFree = 1 and
        // leaseTerm = null gives true.
        val showLeaseTermToggles = model.monthFree != null || model.leaseTerm != null
        // This is true only for a user without paid listing tools whose provider role is marketing
        // company, property owner or small landlord; a paid user or any other role gets false.
        val showExpMgmtCTA: Boolean = !User.hasPaidListingTools&&
                (model.providerType == ListingEditor.ProviderRole.MARKETINGCOMPANY ||
                        model.providerType == ListingEditor.ProviderRole.PROPERTYOWNER ||
                        model.providerType == ListingEditor.ProviderRole.SMALLLANDLORD)
        // Arguments are positional, so their order must match the display model's constructor. The
        // computed showLeaseTermToggles sits right after isNoFee, and showExpMgmtCTA follows the
        // model's own toggle flags.
        val displayModel = UnitContracts.UnitRentInfoDisplayModel(
            model.price,
            model.availableDate,
            model.shortTerm,
            model.furnishedStatus,
            model.furnishedRent,
            model.isNoFee,
            showLeaseTermToggles,
            model.monthsFree,
            model.leaseTerms,
            model.monthFree,
            model.leaseTerm,
            model.showMonthsFreeToggles,
            model.showLeaseTermToggles,
            showExpMgmtCTA,
            model.netEffectiveRent,
            model.enablePendingStatusFields
        )
        view.updateRentInfo(
            displayModel
        )
    }

    override fun updateSaleInfo(model: UnitContracts.UnitSaleInfoPresentationModel?) {
        // The elvis return exits before the view is called, so null sale info never reaches it.
        view.updateSaleInfo(model ?: return)
    }

    override fun updateRoomsAndDesc(model: UnitContracts.UnitRoomsAndDescPresentationModel?) {
        view.updateRoomsAndDesc(model ?: return)
    }

    /**
     * Every group and amenity is rebuilt with its id and sub-items kept, while each title is
     * replaced through modifiedAmenityTitle.
     */
    override fun updateAmenities(model: UnitContracts.UnitAmenitiesPresentationModel) {
        view.updateAmenities(
            UnitContracts.UnitAmenitiesPresentationModel(
                model.amenityGroups.map { amenityGroup ->
                    AmenitiesAPI.AmenityGroup(
                        amenityGroup.title,
                        amenityGroup.amenities.map { amenity ->
                            AmenitiesAPI.Amenity(
                                amenity.id,
                                modifiedAmenityTitle(amenity),
                                amenity.subItems
                            )
                        }
                    )
                }
            )
        )
    }

    override fun updateLand(model: UnitContracts.LandPresentationModel) {
        view.updateLand(model)
    }

    /**
     * This call arrives from UnitViewModel and is passed on to the interactor, so the change flows
     * view model, then presenter, then interactor.
     */
    override fun listingUpdated() {
        interactor.listingUpdated()
    }

    override fun updateContentStatus(model: UnitContracts.ContentStatusPresentationModel?) {
        view.updateContentStatus(model ?: return)
    }

    override fun updateSaveErrors(model: UnitContracts.SaveErrorsModel) {
        view.updateSaveErrors(model)
    }

    /**
     * The view's method names differ for locked attributes, but the models are passed through
     * unchanged.
     */
    override fun updateSaleInfoLockedAttributes(model: UnitContracts.UnitSaleLockedAttributes) {
        view.updateLockableSaleInfoFields(model)
    }

    override fun updateRentInfoLockedAttributes(model: UnitContracts.UnitRentLockedAttributes) {
        view.updateLockableRentInfoFields(model)
    }

    override fun updateRoomAndDescLockedAttributes(model: UnitContracts.RoomsAndDescLockedAttributes) {
        view.updateLockableRoomAndDescFields(model)
    }

    /**
     * Appends the titles of sub-items whose ids are among the current listing's amenities. For
     * example, "Parking" with selected sub-items "Garage" and "Valet" becomes "Parking - Garage,
     * Valet", and with none selected it stays "Parking". If there is no listing, or its amenities
     * are null, let is skipped and orEmpty gives an empty title.
     */
    private fun modifiedAmenityTitle(currentAmenity: AmenitiesAPI.Amenity) =
        ListingEditor.listing?.amenities?.let { listingAmenities ->
            val selectedChildAmenities = currentAmenity.subItems
                .filter { subAmenity -> subAmenity.id in listingAmenities }
                .map { amenity -> amenity.title }

            when {
                selectedChildAmenities.isEmpty() -> currentAmenity.title
                else -> currentAmenity.title + " - " + selectedChildAmenities.joinToString(", ")
            }
        }.orEmpty()
}
