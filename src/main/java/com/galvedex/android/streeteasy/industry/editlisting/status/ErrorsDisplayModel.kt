/*
 * Immutable value grouping two error-display flags with the agent opt-in error, compared field by
 * field.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import com.galvedex.android.streeteasy.industry.User

data class ErrorsDisplayModel(val hideExclusiveAgreementError: Boolean, val canUploadAgreement: Boolean, val agentOptInError: User.AgentOptInError)
