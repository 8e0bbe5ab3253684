/*
 * Holds the photos to display plus flags saying whether the no-photo and no-floorplan layouts
 * should be shown.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

import com.galvedex.android.streeteasy.Media

data class AddPhotosDisplayModel(
    val photos: List<Media>,
    val showNoPhotoLayout: Boolean,
    val showNoFloorplansLayout: Boolean
)
