/*
 * Relays view actions to the interactor and relays interactor models to the view. It keeps the
 * last presentation model and the user's unit entry mode, and combines them into the display
 * model. Registering itself in init may make the interactor push a model at once. Toggling the
 * entry mode clears the unit, and the interactor's resulting update is what re-renders the view.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressAndUnitDisplayModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressAndUnitPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.AddressModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.CreateListingStatusModel
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.InteractorToPresenter
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.PresenterToInteractor
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.PresenterToView
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.UnitEntryMode
import com.galvedex.android.streeteasy.industry.editlisting.addressandunit.AddressAndUnitContracts.ViewToPresenter

class AddressAndUnitPresenter(
  var view: PresenterToView,
  private val interactor: PresenterToInteractor
) : ViewToPresenter, InteractorToPresenter {
    /**
     * This stays null until the first update, and updateView does nothing before then.
     */
    private var presentationModel: AddressAndUnitPresentationModel? = null
    /**
     * The user's choice applies only when an address is selected and suggested units exist.
     */
    private var unitEntryMode = UnitEntryMode.SUGGESTED

    init {
        // The interactor calls update synchronously here when a listing exists, so the view passed
        // in must already be able to take updates.
        interactor.setPresenter(this)
    }

    private fun updateView() {
        presentationModel?.let { viewModel ->
            view.update(AddressAndUnitDisplayModel(viewModel.listingContext, viewModel.selectedAddress, viewModel.primaryAddress,
                viewModel.addresses, viewModel.selectedUnit, viewModel.units, viewModel.canCreateListing,
                // Without suggested units only manual entry is possible; without an address the unit is hidden
                when {
                    // For example, a selected address with 3 units keeps the user's mode, the same
                    // address with 0 units forces MANUAL, and an empty address gives HIDDEN.
                    viewModel.selectedAddress.isNotEmpty() && viewModel.units.isNotEmpty() -> unitEntryMode
                    viewModel.selectedAddress.isNotEmpty() && viewModel.units.isEmpty() -> UnitEntryMode.MANUAL
                    else -> UnitEntryMode.HIDDEN
                }
            ))
        }
    }

    override fun createListing() {
      interactor.createListing()
    }

    override fun destroy() {
        interactor.destroy()
    }

    override fun searchTextChanged(text: String) {
        interactor.searchTextChanged(text)
    }

    override fun selectedAddress(model: AddressModel?, prettyAddress: Boolean) {
        interactor.selectedAddress(model, prettyAddress)
    }

    override fun setUnit(unit: String) {
        interactor.setUnit(unit)
    }

    override fun toggleUnitEntry() {
        // Any mode other than SUGGESTED switches back to SUGGESTED.
        unitEntryMode = when (unitEntryMode) {
            UnitEntryMode.SUGGESTED -> UnitEntryMode.MANUAL
            else -> UnitEntryMode.SUGGESTED
        }
        // Clearing the unit makes the interactor push a new model, and that push is what carries
        // the new mode to the view.
        interactor.setUnit("")
    }

    override fun update(model: AddressAndUnitPresentationModel) {
        presentationModel = model
        updateView()
    }

    /**
     * The status goes straight to the view and does not pass through presentationModel.
     */
    override fun updateCreateListingStatus(model: CreateListingStatusModel) =
      view.updateCreateListingStatus(model)
}
