/*
 * Holds the contact details for one connection and turns taps into events for the fragment. The
 * init block posts a display model once. Each action posts its target, records an analytics call
 * with the connection id, and then posts that id to contactedEvent.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.analytics.Analytics

class ConnectionContactViewModel(private val number: String, private val email: String, private val id: String) : ViewModel() {
    val displayModel: MutableLiveData<ConnectionContactDisplayModel> = MutableLiveData()
    val callNumberEvent: MutableLiveData<String> = MutableLiveData()
    val messageNumberEvent: MutableLiveData<String> = MutableLiveData()
    val contactEmailEvent: MutableLiveData<String> = MutableLiveData()
    val contactedEvent: LiveEvent<String> = LiveEvent()

    data class ConnectionContactDisplayModel(
      val number: String,
      val email: String,
      val showPhoneOptions: Boolean,
      val showEmailOptions: Boolean
    )

    /**
     * This only posts the id; the fragment's observer of contactedEvent does the actual closing.
     */
    private fun dismiss(id: String) {
        contactedEvent.postValue(id)
    }

    /**
     * Visibility depends only on whether each value is empty: number "" and email "x" give
     * showPhoneOptions false and showEmailOptions true.
     */
    init {
        displayModel.postValue(
            ConnectionContactDisplayModel(
                number = number,
                email = email,
                showPhoneOptions = number.isNotEmpty(),
                showEmailOptions = email.isNotEmpty()
            )
        )
    }

    fun callNumber() {
        callNumberEvent.postValue(number)
        Analytics.trackConnectionContactCall(id)
        dismiss(id)
    }

    fun messageNumber() {
        messageNumberEvent.postValue(number)
        Analytics.trackConnectionContactText(id)
        dismiss(id)
    }

    fun contactEmail() {
        contactEmailEvent.postValue(email)
        Analytics.trackConnectionContactEmail(id)
        dismiss(id)
    }
}
