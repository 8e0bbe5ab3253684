/*
 * Sends the request to turn on expert push notifications and reports back through two LiveData:
 * progress for the loading state, and the one-shot closeOnboarding event on success.
 */
package com.galvedex.android.streeteasy.industry.experts.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.post
import com.galvedex.android.streeteasy.repositories.NotificationAPI

class ExpertsOnboardingViewModel(private val notificationAPI: NotificationAPI) : ViewModel() {
    val progress = MutableLiveData<Boolean>()
    val closeOnboarding = LiveEvent<Void>()

    fun enableExpertPushNotifications() {
        // Both values are updated with postValue, so the listener callbacks can set them from any
        // thread. progress goes true before the call is made.
        progress.postValue(true)
        notificationAPI.updateExpertNotifications(true, object : Listener<Unit> {
            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                progress.postValue(false)
            }

            // On success progress is left true; the screen is left through closeOnboarding
            // instead.
            override fun onUpdate(value: Unit) {
                closeOnboarding.post()
            }
        })
    }
}
