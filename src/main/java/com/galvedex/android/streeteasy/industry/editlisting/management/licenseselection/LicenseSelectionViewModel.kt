/*
 * Tracks which license is chosen for one agent while the sheet is open, and writes that choice
 * into the shared ListingEditor listing when done is called. The allowed license types are read
 * once from the listing's provider. Each toggle rebuilds the LicenseItem list so that only rows
 * whose type matches the current choice are marked selected.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.License
import com.galvedex.android.streeteasy.LicenseTypeInfo
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.utils.replace
import com.galvedex.android.streeteasy.repositories.ListingAPI

class LicenseSelectionViewModel(
    private val agentId: String,
    private val selectedLicense: LicenseType,
    private val listingAPI: ListingAPI
) : ViewModel() {

    val licenseItems: MutableLiveData<List<LicenseItem>> = MutableLiveData()
    val agentName: MutableLiveData<String> = MutableLiveData()
    val refreshAgentLicenseEvent: LiveEvent<Boolean> = LiveEvent()
    private var currentSelected: LicenseType = selectedLicense

    /**
     * This list is read once at construction, so later changes to the provider's types are not
     * seen. With no listing or no provider the list is empty, and done leaves the agents
     * unchanged.
     */
    private val licenses: List<LicenseTypeInfo> = ListingEditor.listing?.listingProvider?.allowedLicenseTypes ?: listOf()

    init {
        ListingEditor.listing?.agents?.firstOrNull {
            it.id == agentId
        }?.let {
            agentName.postValue(it.displayName)
        }

        updateLicenses()
    }

    private fun updateLicenses() {
        licenseItems.postValue(
            licenses.map {
                LicenseItem(it.label, it.licenseType == currentSelected)
            }
        )
    }

    fun done() {
        val info = licenses.firstOrNull { it.licenseType == currentSelected }
        info?.let {
            ListingEditor.listing?.agents?.firstOrNull { it1 ->
                it1.id == agentId
            }?.let { selectedAgent ->
                selectedAgent.license = License(it)

                ListingEditor.listing?.apply {
                    agents = ListingEditor.listing?.agents?.replace(selectedAgent) { agent ->
                        agent.id == agentId
                    } ?: listOf()
                }
            }
        }
        // True when any agent still has no license, including agents this sheet did not touch. A
        // missing listing counts as false.
        val needsNydosCheck = ListingEditor.listing?.agents?.any {
            it.license == null
        } ?: false

        ListingEditor.needsNydosCheck = listingAPI.licenseHasChanged() || needsNydosCheck
        refreshAgentLicenseEvent.postValue(currentSelected == selectedLicense)
    }

    /**
     * position indexes licenses directly, so it must come from the rows built in updateLicenses.
     * An out-of-range value throws IndexOutOfBoundsException.
     */
    fun toggleLicense(position: Int) {
        currentSelected = licenses[position].licenseType
        updateLicenses()
    }
}
