/*
 * Loads transactions through TransactionsAPI and turns each one into a TransactionItem of text,
 * string resources, drawables and colours for the list. loadTransactions posts Loading, then posts
 * Success when an update arrives, or APIError or NetworkError on failure depending on
 * connectivity. The raw list kept from the last update is what both the display items and
 * showTransactionDetails read, so list positions line up with the adapter.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.TransactionsAPI
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Locale

@OptIn(ExperimentalStdlibApi::class)
internal class TransactionsViewModel(
    private val transactionsAPI: TransactionsAPI
) : ViewModel() {
    companion object {
        /**
         * Month and day are not zero-padded.
         */
        private const val DATE_FORMAT = "M/d/yyyy"
    }

    val displayModel = MutableLiveData<ViewState<TransactionsDisplayModel>>()
    val showTransactionDetailsEvent = LiveEvent<String>()

    private val dateFormat: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
    /**
     * Holds the last list the API returned. It starts empty, and errors leave it unchanged.
     */
    private var transactions = listOf<TransactionsAPI.Transaction>()

    /**
     * Loading starts as soon as the view model is built, so the first observer sees at least the
     * Loading state.
     */
    init {
        loadTransactions()
    }

    /**
     * Closed or lost deals get the label for a past closing date, and every other status gets the
     * label for an upcoming one.
     */
    private fun closeDateDisplay(status: ExpertsTransactionStatus) =
        when (status) {
            ExpertsTransactionStatus.SALE_CLOSED, ExpertsTransactionStatus.DEAL_LOST -> R.string.closed_date_transaction
            else -> R.string.closing_date_transaction
        }

    private fun updateDisplayModel() {
        // postValue is used because the API listener may call back off the main thread.
        displayModel.postValue(
            ViewState.Success(
                TransactionsDisplayModel(adapterItems(), transactions.isEmpty())
            )
        )
    }

    /**
     * Street and unit are joined and trimmed, so a null unit leaves no trailing space. Cents are
     * divided by 100 as a Long, which truncates: 123456 cents shows as 1234. An empty connection
     * name falls back to the phone. A drawable of 0 shows no check icon.
     */
    fun adapterItems(): List<TransactionItem> {
        return transactions.map {
            TransactionItem(
                it.id,
                it.address?.let { address ->
                    "${address.street} ${address.unit ?: ""}".trim()
                } ?: "",
                it.closingPriceInCents?.let { price ->
                    StringResource(
                        R.string.price_format_space,
                        price.toLong().div(100)
                    )
                }
                    ?: StringResource(null),
                if (it.connection.name.isEmpty()) it.connection.phone else it.connection.name,
                it.dealSide.rawValue().capitalize(Locale.US),
                it.closingDate?.let { closingDate ->
                    StringResource(
                        closeDateDisplay(it.status),
                        dateFormat.format(closingDate)
                    )
                } ?: StringResource(null),
                if (it.hasSeReceivedContract) R.drawable.ic_check_awesome_12dp else 0,
                if (it.hasSeReceivedCommissionCheck) R.drawable.ic_check_awesome_12dp else 0,
                if (it.hasSeReceivedContract) R.color.text_primary else R.color.text_secondary,
                if (it.hasSeReceivedCommissionCheck) R.color.text_primary else R.color.text_secondary,
                dateFormat.format(it.createdAt),
                it.status.displayString()
            )
        }
    }

    /**
     * Each call posts Loading first, which hides the list until the new result arrives.
     */
    fun loadTransactions() {
        displayModel.postValue(ViewState.Loading())
        transactionsAPI.getTransactions(object : Listener<List<TransactionsAPI.Transaction>?> {
            override fun onError(errors: List<ApiError>) {
                super.onError(errors)
                // Connectivity is checked only after a failure: the error counts as a network
                // error only if the device is offline at that moment.
                displayModel.postValue(
                    if (ConnectivityUtils.isConnected()) ViewState.APIError<TransactionsDisplayModel>()
                    else ViewState.NetworkError()
                )
            }

            override fun onUpdate(transactions: List<TransactionsAPI.Transaction>?) {
                // A null list is stored as empty, which produces Success with the no-transactions
                // message rather than an error.
                this@TransactionsViewModel.transactions = transactions ?: emptyList()
                updateDisplayModel()
            }
        })
    }

    fun showTransactionDetails(position: Int) {
        // An out-of-range position or a null id posts nothing.
        transactions.getOrNull(position)?.id?.let { showTransactionDetailsEvent.postValue(it) }
    }
}

/**
 * Maps a status to a string resource. Any status not listed, including unrecognised server values,
 * falls back to R.string.unknown.
 */
fun ExpertsTransactionStatus.displayString(): Int {
    return when (this) {
        ExpertsTransactionStatus.IN_CONTRACT -> R.string.transaction_status_in_contract
        ExpertsTransactionStatus.SALE_CLOSED -> R.string.transaction_status_sale_closed
        ExpertsTransactionStatus.DEAL_LOST -> R.string.transaction_status_deal_lost
        ExpertsTransactionStatus.RENEGOTIATING -> R.string.transaction_status_renegotiating
        else -> R.string.unknown
    }
}
