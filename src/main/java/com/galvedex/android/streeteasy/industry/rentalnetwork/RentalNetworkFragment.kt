/*
 * Shows the screen for opting in to the rental network. It fills the price text from remote config
 * and turns part of the support sentence into a tappable email link. It also asks the payment
 * repository for the user's payment method before wiring the opt-in button. The button gets its
 * click listener only after a non-null model arrives. A click then goes either straight to the
 * opt-in confirmation or to the payment screen, and both routes forward sourceFragmentId from this
 * fragment's navigation arguments.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.PaymentMethodQuery
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.extensions.sendEmail
import com.galvedex.android.streeteasy.industry.payment.PaymentMethodFragment
import com.galvedex.android.streeteasy.industry.views.AccordionTextView
import com.galvedex.android.streeteasy.repositories.PaymentMethodRepository

class RentalNetworkFragment : Fragment(R.layout.fragment_rental_network) {

    /**
     * Read lazily from the fragment's arguments; sourceFragmentId is required, so a missing value
     * throws when first accessed.
     */
    private val args: RentalNetworkFragmentArgs by navArgs()

    companion object {
        // Remote config key whose string value is shown as the per-listing price.
        private const val AT_RENTAL_PRICE_CURRENT = "at_rental_price_current"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        Analytics.trackScreen("/my_account/rental_network", RentalNetworkFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup toolbar
        view.findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.title_opt_in_to_the_nyc_rental_network)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }

        // set dynamic price text
        view.findViewById<TextView>(R.id.perListingPrice).text = getString(R.string.rental_network_opt_in_rental_ad_item2, currentPrice)
        // The billing FAQ answer inside the accordion gets the same remote-config price as the
        // headline item.
        view.findViewById<AccordionTextView>(R.id.faqBilling).findViewById<TextView>(R.id.collapsingText).text = getString(R.string.rental_network_opt_in_common_questions_a2, currentPrice)

        // text view to enable clickable & colored support email text within a single line of textview but keeping the translatable single string unchccnanged
        val support = getString(R.string.rental_network_opt_in_support)
        val linkableText = getString(R.string.rental_network_opt_in_support_linkable_text)
        // indexOf returns the first occurrence, and the span range below assumes linkableText
        // actually appears inside support.
        val spanStartIndex = support.indexOf(linkableText)
        val spannableString = SpannableString(support)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens an email with the opt-in support subject and recipient taken from string
                // resources.
                Intent().sendEmail(
                    activity,
                    getString(R.string.rental_network_support_opt_in_email_subject),
                    getString(R.string.rental_network_support_opt_in_email_to)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default link underline is turned off here, and the link color applied by
                // super stays; the UnderlineSpan added below draws the underline instead.
                ds.isUnderlineText = false
            }

        }
        // The end index is exclusive: if linkableText starts at index 10 and has length 5, the
        // span covers characters 10 through 14.
        spannableString.setSpan(clickableSpan, spanStartIndex, spanStartIndex + linkableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), spanStartIndex, spanStartIndex + linkableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // handle click
        view.findViewById<TextView>(R.id.supportContent).text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        view.findViewById<TextView>(R.id.supportContent).movementMethod = LinkMovementMethod.getInstance();
        // A transparent highlight hides the colored flash that a tapped link would otherwise show.
        view.findViewById<TextView>(R.id.supportContent).setHighlightColor(Color.TRANSPARENT);

        // The listener's model may be null; in that case nothing is wired and the opt-in button
        // stays without a click listener.
        PaymentMethodRepository.getPaymentMethod(object : Listener<PaymentMethodQuery.Industry_professional?> {
            override fun onUpdate(model: PaymentMethodQuery.Industry_professional?) {
                model?.let { industryProfessional ->
                    activity?.runOnUiThread {
                        // The fragment's current view is looked up when the listener is set, so a
                        // destroyed view or a missing activity skips the wiring, and each later
                        // update replaces the previous listener.
                        this@RentalNetworkFragment.view?.findViewById<TextView>(R.id.optInNowCTA)?.setOnClickListener {
                            // go straight to opt-in if the card is valid, nothing is delinquent and nothing is past due
                            if (industryProfessional.credit_card()?.is_expired() == false &&
                                industryProfessional.is_delinquent() == false &&
                                industryProfessional.invoicing()?.past_due_amount() == 0.0) {
                                // Passes the logo for the card type (an empty type when there is
                                // no card), the type itself, last four digits with month/year
                                // text, and the caller's sourceFragmentId.
                                findNavController()?.navigate(
                                    RentalNetworkFragmentDirections.actionOptInToRentalNetwork(
                                        PaymentMethodFragment.cardLogoFor(industryProfessional.credit_card()?.card_type() ?: ""),
                                        industryProfessional.credit_card()?.card_type() ?: "",
                                        getString(R.string.payment_method_card_last_4_expiration,
                                            industryProfessional.credit_card()?.last_4(),
                                            "${industryProfessional.credit_card()?.expiration_month()}/${industryProfessional.credit_card()?.expiration_year()}"),
                                        args.sourceFragmentId)
                                )
                            } else {
                                // This branch is also reached whenever a checked value is null;
                                // for example, no card, or past_due_amount of 12.5 or null, all
                                // lead to the payment screen, titled for opt-in.
                                findNavController()?.navigate(
                                    RentalNetworkFragmentDirections.actionPayment(
                                        title = R.string.title_opt_in_to_the_nyc_rental_network,
                                        optIn = User.isRecommendToOptIn,
                                        sourceFragmentId = args.sourceFragmentId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Fetched from remote config on every access rather than cached, so each read reflects the
     * currently active config values.
     */
    private val currentPrice: String
        get() = FirebaseRemoteConfig.getInstance().getString(AT_RENTAL_PRICE_CURRENT)
}
