/*
 * Passes each view action unchanged to the interactor and passes each presentation model from the
 * interactor on to the view.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

class AmenitiesPresenter(
    val view: AmenitiesContracts.PresenterToView,
    private val interactor: AmenitiesContracts.PresenterToInteractor
) : AmenitiesContracts.ViewToPresenter, AmenitiesContracts.InteractorToPresenter {

    init {
        // Registering here makes the interactor push its current model at once, so the view gets a
        // state as soon as this presenter exists. destroy later breaks this link.
        interactor.setPresenter(this)
    }

    override fun applyAmenities() {
        interactor.applyAmenities()
    }

    override fun deselectAmenity(amenity: AmenitiesContracts.SelectableAmenity) {
        interactor.deselectAmenity(amenity)
    }

    override fun destroy() {
        interactor.destroy()
    }

    override fun refresh() {
        interactor.refresh()
    }

    override fun selectAmenity(amenity: AmenitiesContracts.SelectableAmenity) {
        interactor.selectAmenity(amenity)
    }

    override fun update(model: AmenitiesContracts.AmenitiesPresentationModel) {
        view.update(model)
    }
}
