/*
 * Declares the listing operations a repository offers. Both loads, one suspending and one
 * callback-based, must be implemented. Creating, listener registration, saving, status changes and
 * the license check default to doing nothing or returning false.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.graphql.type.ListingStatus

interface ListingAPI {
    suspend fun loadListing(listingContext: ListingContext, id: Int): ApiResult<Listing?>?
    fun loadListing(listingContext: ListingContext, id: Int, listener: ListingEditorCallback)
    fun createListing(listener: ListingEditorCallback) {}
    fun addListener(listener: ListingEditorCallback) {}
    fun removeListener(listener: ListingEditorCallback) {}
    fun saveListing(forceCreate: Boolean, listener: ListingEditorCallback) {}
    fun licenseHasChanged(): Boolean {
        return false
    }

    fun setListingStatus(status: ListingStatus, listener: ListingEditorCallback) {}
}
