/*
 * Keeps the settings screen's expert push notification toggle in expertPushNotification. On
 * construction, a user with expert access has the current setting fetched through
 * NotificationRepository and posted in. updateExpertPushNotification sends a new value and writes
 * to the LiveData only when that update fails.
 */
package com.galvedex.android.streeteasy.industry.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.repositories.NotificationRepository

class SettingsViewModel(private val notificationRepository: NotificationRepository) : ViewModel() {
    /**
     * This holds no value until a fetch result is posted, and stays empty when
     * User.hasExpertsAccess is false.
     */
    val expertPushNotification =  MutableLiveData<Boolean>()

    init{
        if(User.hasExpertsAccess) {
            notificationRepository.getExpertNotificationEnabled(object: Listener<Boolean?>{
                override fun onUpdate(value: Boolean?) {
                    // A null result becomes false. postValue lets the callback run off the main
                    // thread.
                    expertPushNotification.postValue(value == true)
                }

                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                }
            })
        }
    }

    /**
     * On success nothing is posted. On error the opposite of isEnabled is posted, so a request to
     * enable (true) that fails posts false.
     */
    fun updateExpertPushNotification(isEnabled: Boolean){
        notificationRepository.updateExpertNotifications(isEnabled, object: Listener<Unit>{
            override fun onUpdate(value: Unit?) {

            }

            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                // Revert the toggle to its previous state when the update fails
                expertPushNotification.postValue(!isEnabled)
            }
        })
    }
}
