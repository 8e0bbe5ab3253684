/*
 * Declares the contracts of the amenities editing screen. The view forwards user actions through
 * ViewToPresenter and receives models through PresenterToView.update. The presenter drives the
 * interactor through PresenterToInteractor and gets state back through
 * InteractorToPresenter.update. The cell types form a two-level list in which each sub item points
 * to its parent amenity through parentId.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import com.galvedex.android.streeteasy.industry.ContentStatus

class AmenitiesContracts {
    interface PresenterToInteractor {
        fun setPresenter(presenter: InteractorToPresenter)
        fun applyAmenities()
        fun destroy()
        fun refresh()
        fun selectAmenity(amenity: SelectableAmenity)
        fun deselectAmenity(amenity: SelectableAmenity)
    }

    interface InteractorToPresenter {
        fun update(state: AmenitiesPresentationModel)
    }

    interface PresenterToView {
        fun update(model: AmenitiesPresentationModel)
    }

    interface ViewToPresenter {
        fun applyAmenities()
        fun destroy()
        fun refresh()
        fun selectAmenity(amenity: SelectableAmenity)
        fun deselectAmenity(amenity: SelectableAmenity)
    }

    enum class AmenitiesType {
        BUILDING, LISTING
    }

    interface AmenityDisplayCell {
        val title: String
    }

    interface SelectableAmenity : AmenityDisplayCell {
        /**
         * id keys the adapter's expanded map, and a sub item's parentId must equal its parent
         * amenity's id.
         */
        val id: String
        val selected: Boolean
    }

    data class AmenityGroupItem(
        override val title: String
    ) : AmenityDisplayCell

    data class AmenityItem(
        override val title: String,
        override val id: String,
        override val selected: Boolean,
        val subItems: List<AmenitySubItem>
    ) : SelectableAmenity

    data class AmenitySubItem(
        override val title: String,
        override val id: String,
        override val selected: Boolean,
        val parentId: String
    ) : SelectableAmenity

    /**
     * amenitiesCells is the flat display order, with each group title followed by its amenities
     * and their sub items.
     */
    data class AmenitiesPresentationModel(
        val amenitiesCells: List<AmenityDisplayCell>,
        val contentStatus: ContentStatus
    )
}
