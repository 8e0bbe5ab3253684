/*
 * Keeps the edited brokerage ID in tmpSavedSourceId, seeded from ListingEditor.listing. Edits are
 * trimmed and are posted back only when they change that value. save() writes the value into the
 * listing, while cancel() leaves the listing untouched, and both emit navigateBack.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.editbrokeragelistingid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementContracts

class EditBrokerageIDViewModel : ViewModel(), ManagementContracts.EditBrokerageIDViewToViewModel {
    val displayModel = MutableLiveData<ManagementContracts.EditBrokerageIDDisplayModel>()
    val navigateBack = MutableLiveData<Unit>()
    /**
     * This starts as the listing's sourceId, or an empty string when there is no listing.
     */
    private var tmpSavedSourceId = ListingEditor.listing?.sourceId ?: ""


   init {
        displayModel.postValue(
            ManagementContracts.EditBrokerageIDDisplayModel(ListingEditor.listing?.id.toString() , ListingEditor.listing?.sourceId ?: "")
        )
    }

    override fun brokerageListingIdChanged(sourceId: String) {
        // Because the comparison uses trimmed text, typing " A1 " over a saved "A1" posts nothing.
        if (tmpSavedSourceId != sourceId.trim().toString()){
            tmpSavedSourceId = sourceId.trim().toString()
            displayModel.postValue(
                displayModel.value?.copy(
                    brokerageListingId = tmpSavedSourceId
                )
            )
        }
    }

    override fun cancel() {
        navigateBack.postValue(Unit)
    }

    override fun save() {
        // This is the only place the edit reaches the shared listing.
        ListingEditor.listing?.sourceId = tmpSavedSourceId
        navigateBack.postValue(Unit)
    }
}
