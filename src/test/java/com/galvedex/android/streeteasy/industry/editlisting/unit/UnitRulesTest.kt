/*
 * Unit tests of the unit section's presenter rules, with no fragment involved. Each call to
 * presenter() replaces the shared ListingEditor.listing with a new one and wires a UnitPresenter
 * to stub repositories and to a view that keeps only the last rent model. Tests call presenter
 * methods and then check either ListingEditor.listing or that model. tearDown clears the global
 * paid-tools flag and the editor, so no test inherits another's state.
 */
package com.galvedex.android.streeteasy.industry.editlisting.unit

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.ListingProvider
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.UnitType
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.UnitAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unit section's rules, run through its presenter and interactor on the listing editor's listing. */
@RunWith(RobolectricTestRunner::class)
class UnitRulesTest {
    /**
     * Holds the last rent model the presenter sent. It is null until the first updateRentInfo,
     * which is why tests read it with !!. It is not cleared when a new presenter is made.
     */
    private var rent: UnitContracts.UnitRentInfoDisplayModel? = null

    /**
     * Only updateRentInfo is recorded; every other view update is ignored.
     */
    private val view = object : UnitContracts.PresenterToView {
        override fun updateRentInfo(unitRentInfoDisplayModel: UnitContracts.UnitRentInfoDisplayModel) { rent = unitRentInfoDisplayModel }
        override fun updateSaleInfo(unitSaleInfoDisplayModel: UnitContracts.UnitSaleInfoPresentationModel) {}
        override fun updateRoomsAndDesc(unitRoomsAndDescDisplayModel: UnitContracts.UnitRoomsAndDescPresentationModel) {}
        override fun updateLand(landDisplayModel: UnitContracts.LandPresentationModel) {}
        override fun updateAmenities(amenities: UnitContracts.UnitAmenitiesPresentationModel) {}
        override fun updateContentStatus(contentStatus: UnitContracts.ContentStatusPresentationModel) {}
        override fun updateSaveErrors(saveErrors: UnitContracts.SaveErrorsModel) {}
        override fun updateLockableSaleInfoFields(lockedAttrubutes: UnitContracts.UnitSaleLockedAttributes) {}
        override fun updateLockableRentInfoFields(lockedAttrubutes: UnitContracts.UnitRentLockedAttributes) {}
        override fun updateLockableRoomAndDescFields(lockedAttrubutes: UnitContracts.RoomsAndDescLockedAttributes) {}
    }

    /** A presenter on a new listing of [context]; the repositories never answer, as the rules need none of their data. */
    private fun presenter(context: ListingContext, providerType: String = "Brokerage"): UnitPresenter {
        // Replaces the shared listing each time, so an earlier presenter's listing is no longer
        // the one the assertions read.
        ListingEditor.listing = Listing(context).apply { listingProvider = ListingProvider(providerType = providerType) }
        val amenities = object : AmenitiesAPI {
            override fun getBuildingAmenityGrouping(listener: Listener<List<AmenitiesAPI.AmenityGroup>>) {}
            override fun getListingAmenityGrouping(listener: Listener<List<AmenitiesAPI.AmenityGroup>>) {}
            // The suspend variant answers Success(null); the listener variants never call back.
            override suspend fun getBuildingAmenityGrouping(): ApiResult<List<AmenitiesAPI.AmenityGroup>?> = ApiResult.Success(null)
        }
        val units = object : UnitAPI {
            override fun getAvailableUnitTypesTypes(listener: Listener<in List<UnitAPI.AvailableUnitType>>) {}
            override fun getSuggestedUnitType(id: Int, listener: Listener<in UnitType>) {}
            override fun getLandlordConcession(listener: Listener<in UnitAPI.RentalSearchOptions>) {}
        }
        return UnitPresenter(view, UnitInteractor(1, context, ListingEditor, amenities, units))
    }

    @After
    fun tearDown() {
        // Resets the global flag set in the fee test, so later tests start with unpaid tools.
        User.hasPaidListingTools = false
        ListingEditor.reset()
    }

    @Test
    fun aDescriptionLeftEmptyGetsTheDraftTextWhichFocusClears() {
        // Leaving an empty description fills in the draft text for the listing's context.
        presenter(ListingContext.RENTAL).descriptionFocusChanged("", false)
        assertEquals("Draft rental description", ListingEditor.listing!!.unitDescription)

        val sale = presenter(ListingContext.SALE)
        sale.descriptionFocusChanged("", false)
        assertEquals("Draft sale description", ListingEditor.listing!!.unitDescription)
        // leaving the field with the draft text keeps it
        sale.descriptionFocusChanged("Draft sale description", false)
        assertEquals("Draft sale description", ListingEditor.listing!!.unitDescription)
        // Gaining focus while the field holds the draft text clears the description to "".
        sale.descriptionFocusChanged("Draft sale description", true)
        assertEquals("", ListingEditor.listing!!.unitDescription)
    }

    @Test
    fun netEffectiveRentSpreadsTheFreeMonthsAndConcessionsComeBackWhenTurnedOn() {
        val rental = presenter(ListingContext.RENTAL)
        rental.setListedPrice(3000)
        rental.setLeaseTerm(12, false)
        rental.setMonthsFree(1, false)
        // Worked example: 3000 over a 12-month lease with 1 month free gives 3000 × 11 / 12 =
        // 2750. With 12 of 12 months free, the result is 0.
        assertEquals(2750, rent!!.netEffectiveRent)
        rental.setMonthsFree(12, true)
        assertEquals(0, rent!!.netEffectiveRent)

        rental.setMonthsFree(2, false)
        // Turning the concession off hides it and clears the lease term in the model.
        rental.setLandLordConcession(false)
        assertFalse(rent!!.showLandlordConcession)
        assertEquals(null, rent!!.leaseTerm)
        rental.setLandLordConcession(true)
        // Turning it back on restores the last lease and free months, 12 and 2, so the rent is
        // 3000 × 10 / 12 = 2500.
        assertEquals(12 to 2, rent!!.leaseTerm to rent!!.monthFree)
        assertEquals(2500, rent!!.netEffectiveRent)

        // with no concession ever set, turning it on gives one month free on a 12-month lease
        presenter(ListingContext.RENTAL).setLandLordConcession(true)
        assertEquals(12 to 1, rent!!.leaseTerm to rent!!.monthFree)
    }

    @Test
    fun theFeeChoiceIsForcedToNoFeeOnlyForUnpaidOwnersAndMarketers() {
        // Marketing-company and property-owner providers get the fee choice disabled, while a
        // brokerage does not. With paid listing tools, a marketing company can choose a fee again.
        presenter(ListingContext.RENTAL, "MarketingCompany").setIsNoFee(false)
        assertTrue(rent!!.disableFee)
        presenter(ListingContext.RENTAL, "PropertyOwner").setIsNoFee(false)
        assertTrue(rent!!.disableFee)
        presenter(ListingContext.RENTAL, "Brokerage").setIsNoFee(false)
        assertFalse(rent!!.disableFee)
        User.hasPaidListingTools = true
        presenter(ListingContext.RENTAL, "MarketingCompany").setIsNoFee(false)
        assertFalse(rent!!.disableFee)
    }
}
