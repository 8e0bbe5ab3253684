/*
 * Holds the closing-price form state, the typed price text and the yes/no buyers-agent answer, and
 * republishes a display model whenever either changes. showNextScreen parses the text and sends
 * exactly one of three one-shot events: an error carrying the formatted minimum, the buyers-agent
 * route, or the status-validation route.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.closingprice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.LiveEvent
import java.text.NumberFormat
import java.util.Locale

public class ClosingPriceViewModel : ViewModel() {

    public val displayModel = MutableLiveData<ClosingPriceDisplayModel>()

    public val showBuyersAgentEvent = LiveEvent<Int>()

    public val showStatusValidationEvent = LiveEvent<Int>()

    public val showErrorEvent = LiveEvent<String>()

    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.US)

    /**
     * Whole dollars; with the US currency formatter the error text for this value reads
     * "$40,000.00".
     */
    private val MIN_PRICE = 40000

    /**
     * Null means the user has not answered yet, which keeps the call to action disabled.
     */
    private var hasBuyersAgent: Boolean? = null

    private var price = ""

    public fun editClosingPrice(price: String) {
        // Identical text posts nothing, so re-setting the same value does not republish the
        // display model.
        if (this.price != price) {
            this.price = price
            updateDisplayModel()
        }
    }

    public fun selectHasBuyersAgent() {
        hasBuyersAgent = true
        updateDisplayModel()
    }

    public fun selectHasNotBuyersAgent() {
        hasBuyersAgent = false
        updateDisplayModel()
    }

    public fun showNextScreen() {
        // Example: "$45,500.75" becomes "45500.75", then 45500.75, then 45500, because toInt
        // truncates the fraction.
        val closingPrice = price
            .removePrefix("$")
            .replace(",", "")
            .toDoubleOrNull()
            ?.toInt()
        when {
            // Unparseable text ends the call with no event and no error shown.
            closingPrice == null -> return

            closingPrice < MIN_PRICE -> {
                showErrorEvent.postValue(currencyFormatter.format(MIN_PRICE))
            }

            // Only an explicit yes routes to the buyers agent; false and null both fall through to
            // status validation.
            hasBuyersAgent == true -> {
                showBuyersAgentEvent.postValue(closingPrice)
            }

            else -> {
                showStatusValidationEvent.postValue(closingPrice)
            }
        }
    }

    /**
     * postValue delivers later on the main thread; unanswered leaves both yes and no unselected.
     */
    public fun updateDisplayModel() {
        displayModel.postValue(
            ClosingPriceDisplayModel(
                closingPrice = price,
                buyersAgentYesSelected = hasBuyersAgent ?: false,
                buyersAgentNoSelected = hasBuyersAgent == false,
                enableCta = price.isNotEmpty() && hasBuyersAgent != null
            )
        )
    }
}
