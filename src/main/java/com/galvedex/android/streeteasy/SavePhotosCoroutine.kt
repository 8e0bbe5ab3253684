/*
 * Syncs a listing's photos with the server. Photos in ListingEditor.savedListing that are missing
 * from the edited listing are deleted, and new photos, marked by an empty id, are uploaded by
 * their URLs. The edited photo list is then rebuilt, with upload results taking the place of the
 * new entries. Errors from both steps collect in one returned list, and listing.photos is replaced
 * as a side effect.
 */
package com.galvedex.android.streeteasy

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.DeleteImagesMutation
import com.galvedex.android.streeteasy.graphql.type.UploadAction
import com.galvedex.android.streeteasy.repositories.MediaUploader
import kotlinx.coroutines.runBlocking

internal suspend fun savePhotosCoroutine(listing: Listing): List<ApiError> {
    val errors = mutableListOf<ApiError>()
    // First, delete photos that don't exist in the editor copy
    val savedPhotos = ListingEditor.savedListing?.photos?.filter { photo ->
        listing.photos.none { it.id == photo.id }
    } ?: listOf()

    if (savedPhotos.isNotEmpty()) {
        val mutation = DeleteImagesMutation.builder()
            .image_ids(savedPhotos.map { it.id }).build()
        // runBlocking finishes the delete before the upload starts.
        runBlocking {
            deleteImagesCoroutine(mutation, errors)
        }
    }

    val newPhotoUrls = listing.photos
        .filter { it.id.isEmpty() }
        .map { it.url }
    // With no new photos, the method returns here and listing.photos is left unchanged.
    if (newPhotoUrls.isEmpty()) {
        return errors
    }

    // Upload all of the files
    var uploadedPhotos = listOf<Media>()
    val result = MediaUploader.uploadFiles(
        listing.id.toString(),
        listing.listingContext.listingClass,
        newPhotoUrls,
        UploadAction.UPLOAD_PHOTO
    )

    if (result is ApiResult.Success) {
        uploadedPhotos = result.data?.map {
            Media(it.url, it.id)
        } ?: listOf()
    } else if (result is ApiResult.Error) {
        errors.addAll(result.errors)
    }

    // Merge the uploaded photos back in upload order; new photos without an upload result are dropped
    var uploadCounter = 0
    // Example: [A, new1, B, new2] with one upload result U1 becomes [A, U1, B]; if the upload
    // fails, every new photo is dropped.
    val mergedPhotos = listing.photos.mapNotNull { photo ->
        if (photo.id.isEmpty()) {
            if (uploadCounter < uploadedPhotos.size) {
                val uploadedPhoto = uploadedPhotos[uploadCounter]
                uploadCounter++
                uploadedPhoto
            } else {
                null
            }
        } else {
            photo
        }
    }

    listing.photos = mergedPhotos
    return errors
}
