/*
 * Receives an agent id when a row is picked as billing agent or its license is tapped.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management

import com.galvedex.android.streeteasy.graphql.type.LicenseType

interface BillingAgentSelectionListener {
    fun onBillingAgentSelected(agentId: String)
    fun onLicenseClicked(agentId: String, licenseType: LicenseType)
}
