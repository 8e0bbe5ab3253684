/*
 * Holds one display snapshot of the listing edit flow: address, saved-time and status text, draft,
 * edit and pending-exit flags, the save state, an error flag for each of five sections, and an
 * agent opt-in error.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.User

data class EntryFlowDisplayModel(
    val hasEdits: Boolean,
    val listingAddress: String,
    val listingSavedTime: String,
    val listingStatus: String,
    val isDraft: Boolean,
    val needsNydosCheck: Boolean,
    val saveStatus: ContentStatus,
    val pendingExit: Boolean,
    val managementError: Boolean,
    val buildingError: Boolean,
    val unitError: Boolean,
    val mediaError: Boolean,
    val marketingError: Boolean,
    val agentOptInError: User.AgentOptInError
)
