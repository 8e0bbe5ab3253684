package com.galvedex.android.streeteasy

/**
 * Clears the error state of the named field in the listing editor
 * and determines whether any edits have been made.
 */
internal object FieldChangeHandler: (String) -> Unit {
    override fun invoke(name: String) {
        ListingEditor.clearError(name)
        // Compared by equality with the saved listing, so undoing an edit clears the pending flag.
        ListingEditor.hasPendingEdits = ListingEditor.listing != ListingEditor.savedListing
    }
}
