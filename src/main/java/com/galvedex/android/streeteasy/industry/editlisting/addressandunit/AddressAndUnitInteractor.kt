/*
 * Keeps the state of the address-and-unit step and pushes it to the presenter. Building search
 * results from AddressAndUnitAPI are cached. Picking one writes street, city, state and zip into
 * ListingEditor.listing and clears the unit. Each change rebuilds a presentation model and then
 * re-sends the create-listing status. createListing asks ListingAPI to create the listing and
 * moves the status from LOADING to COMPLETE or to an error. Nothing reaches the view until
 * setPresenter is called, and destroy drops the presenter so later callbacks publish nothing.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressAndUnitPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.CreateListingStatusModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.InteractorToPresenter
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.PresenterToInteractor
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.UnitModel
import com.galvedex.android.streeteasy.repositories.AddressAndUnitAPI
import com.galvedex.android.streeteasy.repositories.AddressAndUnitAPI.Building
import com.galvedex.android.streeteasy.repositories.AddressAndUnitAPI.Property
import com.galvedex.android.streeteasy.repositories.AddressAndUnitAPI.SearchBuildingAddress
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class AddressAndUnitInteractor(
  private val listingAPI: ListingAPI,
  private val addressAndUnitAPI: AddressAndUnitAPI
) : PresenterToInteractor {
  /**
   * Both push methods return early while this is null, so state changes made before setPresenter
   * or after destroy stay local.
   */
  private var presenter: InteractorToPresenter? = null
  // Error types shown inline instead of through the default error handling
  private val possibleErrorTypes: Set<String> =
      setOf(ERROR_TYPE_DUPLICATE, ERROR_TYPE_PERMISSION_DENIED)

  /**
   * Keeps only errors whose type is one of the inline types and joins their messages with a blank
   * line. For example, types [listing_duplicate, other] yield only the duplicate message. If no
   * type matches, the result is "".
   */
  private fun errorMessage(errors: List<ApiError>): String =
      errors.map { it.type }.intersect(possibleErrorTypes).let({ validErrorTypes ->
          errors.filter({ validErrorTypes.contains(it.type) }) })
      .joinToString("\n\n") { it.message }

  /**
   * These are the latest search results. selectedAddress looks buildings up only here, so a model
   * from an older search finds nothing.
   */
  private var buildingAddresses: List<SearchBuildingAddress> = emptyList()

  /**
   * Blank parts are dropped. For example, ("12 Main St", city "Town", state "NY", zip "10001")
   * gives "12 Main St, Town, NY 10001". If state and zip are both empty, the middle part is " ",
   * which is blank and is removed.
   */
  private fun fullAddress(streetAddress: String, building: Building): String =
      listOf(streetAddress, building.address.city, "${building.address.state} ${building.address.zip}").
          filter { !it.isBlank() }.
          joinToString(", ")

  /**
   * Each model carries two forms: one built from the street text the search matched and one from
   * the building's pretty address.
   */
  private fun toAddressModel(address: SearchBuildingAddress) =
      AddressModel(address.building.id, fullAddress(address.streetAddress, address.building),
          fullAddress(address.building.address.prettyAddress, address.building))

  private var properties = emptyList<Property>()
  private var selectedAddress = ""
  private var primaryAddress = ""
  private var canCreateListing = false
  private var createListingStatus = ContentStatus.COMPLETE

  private fun updateCreateListingStatus(error: String = "") {
      val listing = ListingEditor.listing ?: return
      val presenter = presenter ?: return
      // A missing "addr_unit" or "unit_type" input error becomes "".
      val model = CreateListingStatusModel(listing.listingContext, listing.id, createListingStatus, ListingEditor.inputErrors["addr_unit"] ?: "",
          ListingEditor.inputErrors["unit_type"] ?: "", error)
      presenter.updateCreateListingStatus(model)
  }

  private fun updatePresenter() {
    val listing = ListingEditor.listing ?: return
    val presenter = presenter ?: return
    presenter.update(
        AddressAndUnitPresentationModel(listing.listingContext, selectedAddress,
            primaryAddress, buildingAddresses.map { toAddressModel(it) }, listing.addrUnit,
            properties.mapNotNull {
                // Properties without a unit are skipped. A unit is marked selected only when it
                // equals the listing's addrUnit exactly.
                it.unit?.let { unit -> UnitModel(unit, unit == listing.addrUnit) }
            }, canCreateListing))
    // The status is re-sent on every model update, so the view always receives both models
    // together.
    updateCreateListingStatus()
  }

  override fun createListing() {
      createListingStatus = ContentStatus.LOADING
      listingAPI.createListing(object : ListingEditorCallback {
          override fun onError(errors: List<ApiError>) {
              // A connected device means the server rejected the request, and no connection is
              // reported as a network error.
              createListingStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
              // The inline types are removed before the default handling so they are not reported
              // twice. The full list then goes to errorMessage, which keeps only those inline
              // types.
              super.onError(errors.filter { !possibleErrorTypes.contains(it.type) })
              updateCreateListingStatus(errorMessage(errors))
          }

          override fun onUpdate(listing: Listing?) {
              createListingStatus = ContentStatus.COMPLETE
              updateCreateListingStatus()
          }
      })
      updateCreateListingStatus()
  }

  override fun destroy() {
    presenter = null
  }

  override fun searchTextChanged(text: String) {
    addressAndUnitAPI.getBuildingAddresses(text, object : Listener<List<SearchBuildingAddress>> {
          override fun onUpdate(data: List<SearchBuildingAddress>?) {
            // A null response clears the list instead of keeping stale results.
            buildingAddresses = data ?: emptyList()
            updatePresenter()
          }
        })
  }

  override fun selectedAddress(model: AddressModel?, prettyAddress: Boolean) {
    val building = buildingAddresses.firstOrNull { it.building.id == model?.id }
    if (building != null) {
      val streetAddress = if (prettyAddress) building.building.address.prettyAddress
      else building.streetAddress
      selectedAddress = fullAddress(streetAddress, building.building)
      // A primary address is shown only when the chosen street differs, ignoring case, from the
      // pretty address. Otherwise it is "".
      primaryAddress =
          if (!streetAddress.equals(building.building.address.prettyAddress, true)) fullAddress(
              building.building.address.prettyAddress, building.building) else ""
      ListingEditor.listing?.let {
        it.addrStreet = streetAddress
        it.addrCity = building.building.address.city
        it.addrState = building.building.address.state
        it.addrZip = building.building.address.zip
      }
    }
    // If no building matched, selectedAddress and primaryAddress keep their previous values, but
    // units are cleared and creating a listing is disabled.
    properties = building?.building?.properties ?: emptyList()
    canCreateListing = building != null
    // The unit is cleared on every selection because the old unit may not belong to the new
    // building.
    ListingEditor.listing?.addrUnit = ""
    updatePresenter()
  }

  override fun setPresenter(presenter: InteractorToPresenter) {
    this.presenter = presenter
    updatePresenter()
  }

  override fun setUnit(unit: String) {
      ListingEditor.listing?.addrUnit = unit
      updatePresenter()
  }

  companion object {
      private const val ERROR_TYPE_DUPLICATE = "listing_duplicate"
      private const val ERROR_TYPE_PERMISSION_DENIED = "not_permissioned"
  }
}
