/*
 * Shows the professional's saved credit card, or an add-card button when none is on file, plus a
 * banner for past-due, declined or expired states. onViewCreated wires the toolbar and both card
 * buttons to the payment action, then asks PaymentMethodRepository for the payment method. The
 * listener's result is handed to runOnUiThread before any view is touched. The declined branch can
 * replace the editCard click handler so the payment screen gets an update title and the owed
 * balance. cardLogoFor turns the card type string into a logo drawable.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.PaymentMethodQuery
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.repositories.PaymentMethodRepository
import java.text.DecimalFormat

class PaymentMethodFragment : Fragment(R.layout.fragment_payment_method) {
    private val args: PaymentMethodFragmentArgs by navArgs()
    /**
     * The pattern "0.##" drops trailing zeros and keeps at most two decimals, so 40.0 formats as
     * "40", 12.5 as "12.5" and 3.456 as "3.46".
     */
    private val doubleDecimalFormat = DecimalFormat("0.##")

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("/my_account/payment_method", PaymentMethodFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.title_payment_method)
        // The toolbar's navigation icon pops this screen off the back stack instead of navigating
        // to a fixed destination.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().popBackStack() }

        // Both buttons start with the plain payment action, which uses the default title and an
        // empty balance and passes on only sourceFragmentId.
        requireView().findViewById<TextView>(R.id.addCreditCard).setOnClickListener {
            findNavController().navigate(PaymentMethodFragmentDirections.actionPayment(sourceFragmentId = args.sourceFragmentId))
        }

        requireView().findViewById<TextView>(R.id.editCard).setOnClickListener {
            findNavController().navigate(PaymentMethodFragmentDirections.actionPayment(sourceFragmentId = args.sourceFragmentId))
        }

        // The listener does not assume it runs on the main thread, so all view changes inside it
        // go through runOnUiThread.
        PaymentMethodRepository.getPaymentMethod(object : Listener<PaymentMethodQuery.Industry_professional?> {
            override fun onUpdate(data: PaymentMethodQuery.Industry_professional?) {
                // A null result returns early and leaves every view as the layout first set it.
                if (data == null) return

                // The month and year are joined as given with a slash and no padding; with no card
                // this reads "null/null", but the text is used only in the card branch.
                val paymentMethodExpiration = "${data.credit_card()?.expiration_month()}/${data.credit_card()?.expiration_year()}"

                // When the fragment is no longer attached, activity is null and the update is
                // dropped.
                activity?.runOnUiThread {
                    if (view == null) return@runOnUiThread
                    // With no card, only the add button is left visible; the card group and the
                    // error banner are hidden.
                    if (data.credit_card() == null) {
                        requireView().findViewById<TextView>(R.id.addCreditCard).visibility = VISIBLE
                        requireView().findViewById<Group>(R.id.paymentMethodCardGroup).visibility = GONE
                        requireView().findViewById<TextView>(R.id.paymentMethodError).visibility = GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.addCreditCard).visibility = GONE
                        requireView().findViewById<Group>(R.id.paymentMethodCardGroup).visibility = VISIBLE

                        // The order of the checks decides the banner: any past-due amount wins
                        // over expiry. For example, past_due 30.0 with is_delinquent true shows
                        // the past-due text, the same amount with is_delinquent false or null
                        // shows the declined text, and only past_due 0.0 lets an expired card show
                        // the expired text.
                        if ((data.invoicing()?.past_due_amount() ?: 0.0) > 0 && data.is_delinquent() == true) {
                            requireView().findViewById<TextView>(R.id.paymentMethodError).text = SpannableStringBuilder(
                                getString(R.string.payment_method_error_past_due, doubleDecimalFormat.format(data.invoicing()?.past_due_amount() ?: 0))
                            ).apply {
                                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                // The system line separator puts the longer message on its own
                                // line below the heading that holds the amount.
                                append(System.getProperty("line.separator"))
                                append(getString(R.string.payment_method_error_past_due_message))
                            }
                            requireView().findViewById<TextView>(R.id.paymentMethodError).visibility = VISIBLE
                        } else if ((data.invoicing()?.past_due_amount() ?: 0.0) > 0 && data.is_delinquent() != true) {
                            requireView().findViewById<TextView>(R.id.paymentMethodError).text = SpannableStringBuilder(
                                getString(R.string.payment_method_error_declined, doubleDecimalFormat.format(data.invoicing()?.past_due_amount() ?: 0))
                            ).apply {
                                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                append(System.getProperty("line.separator"))
                                append(getString(R.string.payment_method_error_declined_message))
                            }
                            requireView().findViewById<TextView>(R.id.paymentMethodError).visibility = VISIBLE

                            // This is the owed amount formatted for the payment screen, or an
                            // empty string when invoicing is missing or nothing is owed; for
                            // example, 125.5 becomes "125.5".
                            val paymentDueAmount = data.invoicing()?.let { invoicing ->
                                if (invoicing.past_due_amount() > 0.0) doubleDecimalFormat.format(invoicing.past_due_amount())
                                else ""
                            } ?: ""
                            // The earlier editCard handler is replaced so the payment screen opens
                            // with the update title and the balance due.
                            requireView().findViewById<TextView>(R.id.editCard).setOnClickListener {
                                findNavController().navigate(PaymentMethodFragmentDirections.actionPayment(
                                    title = R.string.title_update_payment, balance = paymentDueAmount, sourceFragmentId = args.sourceFragmentId))
                            }
                        } else if (data.credit_card()?.is_expired() == true) {
                            requireView().findViewById<TextView>(R.id.paymentMethodError).text = SpannableStringBuilder(
                                getString(R.string.payment_method_error_expired, paymentMethodExpiration)
                            ).apply {
                                setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                append(System.getProperty("line.separator"))
                                append(getString(R.string.payment_method_error_expired_message))
                            }
                            requireView().findViewById<TextView>(R.id.paymentMethodError).visibility = VISIBLE
                        } else {
                            // The banner is hidden here so an error shown by an earlier update
                            // does not stay on screen.
                            requireView().findViewById<TextView>(R.id.paymentMethodError).visibility = GONE
                        }

                        // A missing card type is passed as "", which falls through to the
                        // unknown-card logo.
                        requireView().findViewById<ImageView>(R.id.cardLogo).setImageResource(cardLogoFor(data.credit_card()?.card_type() ?: ""))
                        requireView().findViewById<TextView>(R.id.cardType).text = data.credit_card()?.card_type()
                        // The resource string is filled with the last four digits and the
                        // month/year text built above.
                        requireView().findViewById<TextView>(R.id.cardExtraInfo).text = getString(
                            R.string.payment_method_card_last_4_expiration, data.credit_card()?.last_4(), paymentMethodExpiration
                        )
                    }
                }
            }
        })
    }

    companion object {

        /**
         * Matching is exact and case-sensitive, so "visa" or "Diners Club" gets the unknown logo;
         * only the eight listed names get a brand logo.
         */
        fun cardLogoFor(cardType: String): Int {
            return when (cardType) {
                "Visa" -> R.drawable.bt_ic_vaulted_visa
                "MasterCard" -> R.drawable.bt_ic_vaulted_mastercard
                "Maestro" -> R.drawable.bt_ic_vaulted_maestro
                "American Express" -> R.drawable.bt_ic_vaulted_amex
                "UnionPay" -> R.drawable.bt_ic_vaulted_unionpay
                "Discover" -> R.drawable.bt_ic_vaulted_discover
                "JCB" -> R.drawable.bt_ic_vaulted_jcb
                "Diners" -> R.drawable.bt_ic_vaulted_diners_club
                else -> R.drawable.bt_ic_vaulted_unknown
            }
        }
    }
}
