/*
 * Publishes whether the paid platform rows show; bind() reads User.hasPaidListingTools once and
 * posts VISIBLE or GONE, and the flag is not read again until bind() runs again.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.statuspending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.User

class StatusPendingViewModel : ViewModel() {
    val paidPlatformsVisibilityPaid = MutableLiveData<PaidPlatformVisibility>()

    fun bind() {
        paidPlatformsVisibilityPaid.postValue(if (User.hasPaidListingTools) PaidPlatformVisibility.VISIBLE else PaidPlatformVisibility.GONE)
    }

    enum class PaidPlatformVisibility {
        VISIBLE,
        GONE
    }
}
