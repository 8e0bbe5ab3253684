package com.galvedex.android.streeteasy.industry.editlisting.unit

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.SaleType
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.UnitAPI
import java.util.Date

/**
 * Contracts for the edit listing unit page.
 * This view follows the MVP architecture pattern
 * View handles the presentation of the page
 * Presenter handles the interaction between the view and the interactor
 * Interactor handles the data and business logic of the page
 */
class UnitContracts {

    /**
     * BOTH is a third choice alongside FURNISHED and UNFURNISHED. The furnished rent is set on its
     * own through setApartmentFurnishedRent.
     */
    enum class FurnishedStatus {
        FURNISHED,
        UNFURNISHED,
        BOTH
    }

    /**
     * The interactor controlling the business logic
     */
    interface PresenterToInteractor {
        /**
         * Every InteractorToPresenter callback goes to the presenter given here. Updates sent
         * before this call have no receiver.
         */
        fun setPresenter(presenter: InteractorToPresenter)

        fun refresh()
        fun listingUpdated()
        fun destroy()

        fun refreshAmenities()

        // Sale Info
        fun setListedPrice(price: Int)

        // Rent Info
        fun setAvailableDate(date: Date)
        fun setShortTermAllowed(allowed: Boolean)
        fun setApartmentFurnishedStatus(status: FurnishedStatus)
        fun setApartmentFurnishedRent(rent: Int)
        fun setLandLordConcession(consession: Boolean)
        /**
         * A null leaseTerm clears the value. fromInput comes from the matching ViewToPresenter
         * call and is passed through as it is.
         */
        fun setLeaseTerm(leaseTerm : Int?, fromInput : Boolean)
        /**
         * A null monthFree clears the value, the same as for setLeaseTerm, and fromInput is passed
         * through the same way.
         */
        fun setMonthsFree(monthFree : Int?, fromInput : Boolean)
        fun setIsNoFee(isNoFee: Boolean)

        // Sale Info
        fun setMaxFinancing(maxFinancing : Int?)
        fun setTaxes( taxes : Double?)
        fun setMaintenance(maintenance: Double?)

        // Rent & Sale Info
        fun setUnitType(type : UnitAPI.UnitTypeInfo)
        fun setSaleType(saleType: SaleType)
        fun setCommonCharges(commonCharges: Double?)
        fun setCommercialType(type : UnitAPI.UnitTypeInfo)

        // Rooms and Desc
        fun setBedrooms(bedrooms : Int)
        fun setBaths(baths : Int)
        /**
         * Rooms is a Double while bedrooms and baths are Ints, and the rooms model keeps the same
         * types.
         */
        fun setRooms(rooms : Double)
        /**
         * Half baths, size, lot size and the sale amounts are nullable so that they can be
         * cleared. Bedrooms and baths always need a value.
         */
        fun setHalfBaths(halfBaths : Int?)
        fun setSize(size: Int?)
        fun setDescription(description : String)

        /**
         * This takes the current text as well as the focus flag, so the interactor can act on it
         * when focus leaves the field.
         */
        fun descriptionFocusChanged(description: String, hasFocus: Boolean)

        // Land
        fun setLotSize(lotSize : Int?)
        fun setLotDescription(lotDescription : String)

    }

    /**
     * Callbacks from the interactor to the presenter
     */
    interface InteractorToPresenter {

        /**
         * These three update callbacks, and updateContentStatus, take nullable models, while the
         * matching PresenterToView methods take non-null ones. A null from the interactor has to
         * be dropped or replaced in the presenter before it reaches the view.
         */
        fun updateRentInfo(unitRentInfoDisplayModel: UnitRentInfoPresentationModel?)
        fun updateSaleInfo(unitSaleInfoDisplayModel: UnitSaleInfoPresentationModel?)
        fun updateRoomsAndDesc(unitRoomsAndDescDisplayModel: UnitRoomsAndDescPresentationModel?)
        /**
         * Unlike the rent, sale and rooms callbacks, land and amenities always carry a model.
         */
        fun updateLand(landDisplayModel: LandPresentationModel)
        fun updateAmenities(amenities: UnitAmenitiesPresentationModel)

        fun updateContentStatus(contentStatus: ContentStatusPresentationModel?)

        fun updateSaveErrors(saveErrors: SaveErrorsModel)

        fun updateSaleInfoLockedAttributes(lockedAttrubutes : UnitSaleLockedAttributes)
        fun updateRentInfoLockedAttributes(lockedAttrubutes : UnitRentLockedAttributes)
        fun updateRoomAndDescLockedAttributes(lockedAttrubutes : RoomsAndDescLockedAttributes)
    }

    /**
     * The presenter handling the display
     */
    interface ViewToPresenter {

        /**
         * ViewToPresenter repeats the PresenterToInteractor setters except setPresenter, so a new
         * field needs a method in both interfaces.
         */
        fun refresh()
        fun listingUpdated()
        fun destroy()
        fun refreshAmenities()

        fun setListedPrice(price: Int)

        fun setAvailableDate(date: Date)
        fun setShortTermAllowed(allowed: Boolean)
        fun setApartmentFurnishedStatus(status: FurnishedStatus)
        fun setApartmentFurnishedRent(rent: Int)
        fun setLandLordConcession(concession: Boolean)
        fun setLeaseTerm(leaseTerm : Int?,fromInput : Boolean)
        fun setMonthsFree(monthFree: Int?, fromInput: Boolean)
        fun setIsNoFee(isNoFee: Boolean)
        fun setMaxFinancing(maxFinancing : Int?)
        fun setTaxes( taxes : Double?)
        fun setMaintenance(maintenance: Double?)
        fun setUnitType(type : UnitAPI.UnitTypeInfo)
        fun setSaleType(saleType: SaleType)
        fun setCommonCharges(commonCharges: Double?)
        fun setCommercialType(type : UnitAPI.UnitTypeInfo)
        fun setBedrooms(bedrooms : Int)
        fun setBaths(baths : Int)

        fun setRooms(rooms : Double)
        fun setHalfBaths(halfBaths : Int?)
        fun setSize(size: Int?)
        fun setDescription(description : String)

        fun descriptionFocusChanged(description: String, hasFocus: Boolean)
        // Land
        fun setLotSize(lotSize : Int?)
        fun setLotDescription(lotDescription : String)
    }

    /**
     * The view for this page
     */
    interface PresenterToView {

        fun updateSaleInfo(unitSaleInfoDisplayModel: UnitSaleInfoPresentationModel)
        /**
         * The view takes UnitRentInfoDisplayModel, not the UnitRentInfoPresentationModel the
         * interactor sends, so the presenter converts between them. The display model adds
         * showLandlordConcession and disableFee, and has no providerType.
         */
        fun updateRentInfo(unitRentInfoDisplayModel: UnitRentInfoDisplayModel)
        fun updateRoomsAndDesc(unitRoomsAndDescDisplayModel: UnitRoomsAndDescPresentationModel)
        fun updateLand(landDisplayModel: LandPresentationModel)
        fun updateAmenities(amenities: UnitAmenitiesPresentationModel)

        fun updateContentStatus(contentStatus: ContentStatusPresentationModel)

        fun updateSaveErrors(saveErrors: SaveErrorsModel)

        fun updateLockableSaleInfoFields(lockedAttrubutes : UnitSaleLockedAttributes)

        fun updateLockableRentInfoFields(lockedAttrubutes : UnitRentLockedAttributes)

        fun updateLockableRoomAndDescFields(lockedAttrubutes : RoomsAndDescLockedAttributes)
    }

    /**
     * The presentation model
     */
    data class UnitRentInfoPresentationModel(
        val price : Int?        ,
        val availableDate : String?        ,
        // Does this landlord allow short term rentals on this property
        val shortTerm : Boolean?           ,
        // Is this listing furnished?
        val furnishedStatus : FurnishedStatus?  ,
        // What's the monthly rent of the furnished apartment
        val furnishedRent : Int?        ,

        val isNoFee : Boolean?          ,
        val monthsFree : List<String>   ,
        val leaseTerms : List<String>   ,
        val monthFree : Int?,
        val leaseTerm : Int?,
        val showMonthsFreeToggles : Boolean     ,
        val showLeaseTermToggles : Boolean      ,
        val providerType : ListingEditor.ProviderRole?  ,
        val netEffectiveRent : Int?,
        val enablePendingStatusFields : Boolean
    )

    /**
     * The display model
     */
    data class UnitRentInfoDisplayModel(
        val price : Int?        ,
        val availableDate : String?        ,
        // Does this landlord allow short term rentals on this property
        val shortTerm : Boolean?           ,
        // Is this listing furnished?
        val furnishedStatus : FurnishedStatus?  ,
        // What's the monthly rent of the furnished apartment
        val furnishedRent : Int?        ,

        val isNoFee : Boolean?          ,

        val showLandlordConcession : Boolean   ,
        val monthsFree : List<String>   ,
        val leaseTerms : List<String>   ,
        val monthFree : Int?,
        val leaseTerm : Int?,
        val showMonthsFreeToggles : Boolean     ,
        val showLeaseTermToggles : Boolean      ,
        val disableFee : Boolean ,
        val netEffectiveRent : Int?,
        val enablePendingStatusFields : Boolean
    )

    /**
     * unitTypes and commercialTypes hold the choices, and unitType and commercialType hold the
     * current selection. buildingUnitType is kept separately from the unit's own type.
     */
    data class UnitSaleInfoPresentationModel(
        val price : Int?                                ,
        val saleType : SaleType?                        ,
        val unitTypes : List<UnitAPI.UnitTypeInfo>      ,
        val buildingUnitType : UnitAPI.UnitTypeInfo?    ,
        val unitType : UnitAPI.UnitTypeInfo?            ,
        val commercialTypes : List<UnitAPI.UnitTypeInfo>,
        val commercialType : UnitAPI.UnitTypeInfo?      ,
        val commonCharges : Double?                        ,
        val maintenance : Double?                       ,
        val taxes : Double?                             ,
        val maxFinancing : Int?                         ,
        val enablePendingStatusFields : Boolean
    )

    data class LandPresentationModel(
        val lotSize : Int?         ,
        val lotDescription : String
    )

    data class UnitAmenitiesPresentationModel(val amenityGroups: List<AmenitiesAPI.AmenityGroup>)

    data class UnitRoomsAndDescPresentationModel(

        // How many bedrooms is the unit
        val bedsCount : Int     ,
        // How many bathrooms is the unit
        val bathsCount : Int     ,
        // How many rooms is the unit
        val roomsCount : Double       ,
        // How many half bathrooms is the unit
        val halfBathsCount : Int?,
        // How big is the unit in sqfeet
        val sqft : Int?                 ,
        // List Description
        val description : String
    )

    data class ContentStatusPresentationModel(
        val contentStatus: ContentStatus
    )

    /**
     * Every field is a non-null String, so the model always carries a value for each field, even
     * one with no error.
     */
    data class SaveErrorsModel(
        val priceError : String          ,
        val availableAtError : String    ,
        val isShortTermError : String    ,
        val furnishedRentError : String  ,
        val isNoFeeError : String        ,
        val maxFinancingError : String   ,
        // -- rooms and desc --
        // How many bedrooms is the unit
        val bedsError : String     ,
        // How many bathrooms is the unit
        val bathsError : String    ,
        // How many rooms is the unit
        val roomsError : String    ,
        // How many half bathrooms is the unit
        val halfBathsError : String,
        // How big is the unit
        val sizeError : String         ,
        // List Description
        val descriptionError : String  ,
        val concessionsError : String      ,
        val netEffectiveRentError : String ,
        val leaseTermsError : String       ,
        val monthsFreeError : String       ,
        val amenitiesError : String
    )

    /**
     * Each flag defaults to false, so a default instance locks no field. Only the fields named
     * true are locked in the view.
     */
    data class UnitRentLockedAttributes(
        val rentPrice : Boolean = false,
        val available : Boolean = false,
        val noFee : Boolean = false
    )
    /**
     * Every flag defaults to false, as in UnitRentLockedAttributes, so any flag left unset leaves
     * its field editable.
     */
    data class UnitSaleLockedAttributes(
        val salePrice : Boolean = false,
        val unitType : Boolean = false,
        val saleType : Boolean = false,
        val taxes : Boolean = false,
        val maintenance : Boolean = false
    )
    /**
     * Every flag defaults to false here too, so any flag left unset leaves its field editable.
     */
    data class RoomsAndDescLockedAttributes(
        // How many bedrooms is the unit
        val beds : Boolean = false,
        // How many bathrooms is the unit
        val baths : Boolean = false,
        // How many rooms is the unit
        val rooms : Boolean = false,
        // How many half bathrooms is the unit
        val halfBaths : Boolean = false,
        // How big is the unit
        val sqft : Boolean = false,
        // List Description
        val description : Boolean = false
    )

}
