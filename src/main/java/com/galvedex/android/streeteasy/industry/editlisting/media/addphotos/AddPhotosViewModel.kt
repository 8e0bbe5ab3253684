/*
 * Keeps an editable copy of one listing's photos or floorplans and posts a display model to
 * photosLiveData after each add or remove. The list starts as a copy of the matching list on
 * ListingEditor.listing, and edits stay local until applyPhotos writes a fresh copy back. With no
 * listing, the list starts empty and applyPhotos has no effect.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.Media

class AddPhotosViewModel(private val photosType: PhotosType) : ViewModel() {
    val photosLiveData = MutableLiveData<AddPhotosDisplayModel>()
    private var photosSelected = mutableListOf<Media>()

    init {
        photosSelected = when (photosType) {
            PhotosType.PHOTOS -> ListingEditor.listing?.photos.orEmpty().toMutableList()
            PhotosType.FLOORPLANS -> ListingEditor.listing?.floorplans.orEmpty().toMutableList()
        }
        update()
    }

    fun removePhoto(path: Media){
        photosSelected.remove(path)
        update()
    }

    fun addPhoto(path: Media) {
        photosSelected.add(path)
        update()
    }

    /**
     * Both indices must lie within the list, or an IndexOutOfBoundsException is thrown. The grid
     * shows this same list and moves the two rows itself, so no redraw is posted mid-drag.
     */
    fun swapPhotos(from: Int, to: Int) {
        val temp = photosSelected[from]
        photosSelected[from] = photosSelected[to]
        photosSelected[to] = temp
    }

    fun applyPhotos() {
        when (photosType) {
            PhotosType.PHOTOS -> ListingEditor.listing?.photos = photosSelected.toMutableList()
            PhotosType.FLOORPLANS -> ListingEditor.listing?.floorplans = photosSelected.toMutableList()
        }
    }

    private fun update() {
        // The model holds photosSelected itself rather than a copy. An empty-state layout shows
        // only for an empty list of the matching type, so an empty FLOORPLANS list sets only
        // showNoFloorplansLayout.
        photosLiveData.postValue(
            AddPhotosDisplayModel(
                photos = photosSelected,
                showNoPhotoLayout = photosSelected.isEmpty()
                        && photosType == PhotosType.PHOTOS,
                showNoFloorplansLayout = photosSelected.isEmpty()
                        && photosType == PhotosType.FLOORPLANS
            )
        )
    }
}
