/*
 * Turns the comma-separated entry into a list of names and emits either that list or an error
 * event.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.buyersagent

import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.post

class BuyersAgentViewModel : ViewModel() {
    val showStatusValidationEvent = LiveEvent<Array<String>>()
    val showErrorEvent = LiveEvent<Void>()
    fun showStatusValidationScreen(buyersAgent: String){
        // For "Ann, ,Bob ", the split gives "Ann", " ", "Bob ", and trimming and dropping blanks
        // leaves [Ann, Bob]. An empty entry leaves nothing.
        val names = buyersAgent.split(",").map { it.trim() }.filter { it.isNotBlank() }.toTypedArray()
        if (names.isEmpty()){
            showErrorEvent.post()
        }else{
            showStatusValidationEvent.postValue(names)
        }

    }
}
