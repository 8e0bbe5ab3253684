/*
 * Selects which media list of a listing the add-photos screen edits.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

enum class PhotosType {
    PHOTOS,
    FLOORPLANS
}
