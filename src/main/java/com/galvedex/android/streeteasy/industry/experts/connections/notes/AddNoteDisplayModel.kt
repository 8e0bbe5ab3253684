/*
 * Carries the add-note screen's two UI flags: saving indicator and save-button enablement.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.notes

data class AddNoteDisplayModel(val isSaving: Boolean, val saveButtonEnabled: Boolean)
