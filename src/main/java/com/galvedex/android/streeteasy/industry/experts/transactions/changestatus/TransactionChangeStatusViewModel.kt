/*
 * Holds the currently selected transaction status and enables the confirm action only when that
 * status differs from the starting one. Each select call assigns status, and its setter posts the
 * new enabled state. changeStatus posts whatever status is selected.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.changestatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent

class TransactionChangeStatusViewModel(private val initialStatus: ExpertsTransactionStatus) :
    ViewModel() {

    val statusCtaEnabled = MutableLiveData<Boolean>()

    val initialStatusSelected = MutableLiveData<ExpertsTransactionStatus>()
    val changeStatusEvent = LiveEvent<ExpertsTransactionStatus>()

    /**
     * The initializer bypasses the setter, so statusCtaEnabled has no value until the first
     * selection. For example, starting from IN_CONTRACT, selecting DEAL_LOST posts true, and
     * selecting IN_CONTRACT again posts false.
     */
    private var status: ExpertsTransactionStatus = initialStatus
        set(value) {
            field = value
            updateStatusCtaState()
        }

    init {
        initialStatusSelected.postValue(initialStatus)
    }

    private fun updateStatusCtaState() {
        statusCtaEnabled.postValue(status != initialStatus)
    }

    fun changeStatus() {
        changeStatusEvent.postValue(status)
    }

    fun selectDealLost() {
        status = ExpertsTransactionStatus.DEAL_LOST
    }

    fun selectInContract() {
        status = ExpertsTransactionStatus.IN_CONTRACT
    }

    fun selectRenegotiating() {
        status = ExpertsTransactionStatus.RENEGOTIATING
    }

    fun selectSaleClosed() {
        status = ExpertsTransactionStatus.SALE_CLOSED
    }
}
