/*
 * Narrows the generic Listener to nullable Listing results for listing-editor callbacks.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.graphql.Listener

interface ListingEditorCallback : Listener<Listing?>
