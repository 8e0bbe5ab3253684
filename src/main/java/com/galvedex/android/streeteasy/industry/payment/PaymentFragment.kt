/*
 * Collects card details, checks them locally, tokenizes the card through Braintree and sends the
 * resulting nonce, the cardholder name and the opt-in flag to PaymentRepository. Control runs from
 * the submit button to submit(), which sets isSubmitting, checks each field and calls
 * Card.tokenize. The nonce arrives in braintreeListener, whose repository call reports to
 * CreditCardUpdateListener, which clears the submitting state and leads to the confirmation
 * dialog. updateSubmitButton derives the button's state from isSubmitting and, when opt-in
 * applies, from the terms switch. The Braintree fragment is created in onAttach, gets its listener
 * in onResume and is dropped in onDetach.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.cardform.view.CardEditText
import com.braintreepayments.cardform.view.CvvEditText
import com.braintreepayments.cardform.view.ExpirationDateEditText
import com.braintreepayments.cardform.view.PostalCodeEditText
import com.google.android.material.snackbar.Snackbar
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.repositories.PaymentRepository
import com.galvedex.android.streeteasy.util.hideKeyboard
import com.galvedex.android.streeteasy.util.ZLog

class PaymentFragment : Fragment(R.layout.fragment_payment) {
    /**
     * optIn decides whether the terms must be accepted; title is read here, while balance and
     * sourceFragmentId are read by UpdatedDialogAction.
     */
    val args: PaymentFragmentArgs by navArgs()

    /**
     * Opens the terms URL; it is created in onAttach and unbound in onDetach.
     */
    private var customTab: ChromeCustomTab? = null
    /**
     * Stays null if newInstance throws in onAttach, and is passed to Card.tokenize as it is.
     */
    private var braintreeFragment: BraintreeFragment? = null

    /**
     * True from the start of a submit attempt until its result clears it; while it is set, the
     * ellipsis animation replaces the button.
     */
    private var isSubmitting = false

    /**
     * Runs once tokenization succeeds; the cardholder name is read again from the field at this
     * point instead of being carried over from submit().
     */
    private val braintreeListener = PaymentMethodNonceCreatedListener {
        ZLog.v("Nonce received")
        PaymentRepository.setCreditCard(
            it.nonce,
            requireView().findViewById<CardholderNameEditText>(R.id.cardNameEntry).text.toString(),
            args.optIn,
            CreditCardUpdateListener(this@PaymentFragment)
        )
    }

    /**
     * Public so that CreditCardUpdateListener can clear the flag when the request ends; every
     * change also refreshes the button.
     */
    fun setSubmitting(submitting: Boolean) {
        isSubmitting = submitting
        updateSubmitButton()
    }

    /**
     * Colours only the highlight substring of the terms label and makes it open the terms URL in
     * the custom tab.
     */
    private fun setupTermsOfService() {
        val labelText = getString(R.string.card_tos_label)
        val labelHighlight = getString(R.string.card_tos_label_highlight)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PaymentFragment.customTab?.launchUrl(getString(R.string.url_agent_tools_tos))
            }

            // Turns off the underline that the base ClickableSpan applies.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val termsStart = labelText.indexOf(labelHighlight)
        val termsEnd = termsStart + labelHighlight.length

        val ss = SpannableString(labelText)

        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireView().findViewById<TextView>(R.id.cardTermsLabel).context,
                    R.color.brand
                )
            ),
            termsStart,
            termsEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        ss.setSpan(clickableSpan, termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        requireView().findViewById<TextView>(R.id.cardTermsLabel).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<TextView>(R.id.cardTermsLabel).text = ss
    }

    /**
     * Every field is checked before anything is decided, so all invalid fields show their errors
     * together instead of stopping at the first one; tokenization runs only when everything
     * passes.
     */
    private fun submit() {
        var allValid = true

        // Set before validation, so the button turns into the ellipsis at once; if validation
        // fails it is cleared below, and on the success path CreditCardUpdateListener clears it.
        setSubmitting(true)

        // Unaccepted terms are reported with a snackbar rather than as a field error.
        if (args.optIn) {
            if (!requireView().findViewById<Switch>(R.id.cardTermsSwitch).isChecked) {
                view?.let {
                    Snackbar.make(
                        it,
                        getString(R.string.card_tos_error),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                allValid = false
            }
        }

        val cardNumberEntry = requireView().findViewById<CardEditText>(R.id.cardNumberEntry)

        // Each field either shows its error or clears a stale error left from an earlier attempt.
        if (!cardNumberEntry.isValid) {
            cardNumberEntry.error = getString(R.string.card_number_error)
            allValid = false
        } else {
            cardNumberEntry.error = null
        }

        val cardExpirationDateEntry = requireView().findViewById<ExpirationDateEditText>(R.id.cardExpirationDateEntry)

        if (!cardExpirationDateEntry.isValid) {
            cardExpirationDateEntry.error = getString(R.string.card_expiration_date_error)
            allValid = false
        } else {
            cardExpirationDateEntry.error = null
        }

        val cardCvvEntry = requireView().findViewById<CvvEditText>(R.id.cardCvvEntry)

        if (!cardCvvEntry.isValid) {
            cardCvvEntry.error = getString(R.string.card_cvv_error)
            allValid = false
        } else {
            cardCvvEntry.error = null
        }

        val cardZipCodeEntry = requireView().findViewById<PostalCodeEditText>(R.id.cardZipCodeEntry)

        if (!cardZipCodeEntry.isValid) {
            cardZipCodeEntry.error = getString(R.string.card_zip_error)
            allValid = false
        } else {
            cardZipCodeEntry.error = null
        }

        val cardNameEntry = requireView().findViewById<CardholderNameEditText>(R.id.cardNameEntry)

        if (!cardNameEntry.isValid) {
            cardNameEntry.error = getString(R.string.card_name_error)
            allValid = false
        } else {
            cardNameEntry.error = null
        }

        // The tokenize result arrives asynchronously in braintreeListener, which is registered in
        // onResume.
        if (allValid) {
            Card.tokenize(
                braintreeFragment,
                CardBuilder()
                    .cardNumber(cardNumberEntry.text.toString())
                    .expirationMonth(cardExpirationDateEntry.month)
                    .expirationYear(cardExpirationDateEntry.year)
                    .cvv(cardCvvEntry.text.toString())
                    .postalCode(cardZipCodeEntry.text.toString())
                    .cardholderName(cardNameEntry.text.toString())
            )
        } else {
            setSubmitting(false)
        }

        context?.hideKeyboard(view)
    }

    /**
     * Posted to the UI thread so that it can also be called from the repository listener; it
     * returns early once the view is gone.
     */
    private fun updateSubmitButton() {
        this@PaymentFragment.activity?.runOnUiThread {
            if (view == null) return@runOnUiThread
            // Without opt-in the button stays enabled; with opt-in it is enabled only while the
            // terms switch is on.
            val enabled = if (args.optIn) {
                requireView().findViewById<Switch>(R.id.cardTermsSwitch).isChecked
            } else {
                true
            }

            requireView().findViewById<Button>(R.id.submitButton).isEnabled =
                enabled

            // While a submit is in progress the button is hidden and the animation takes its
            // place, so the button cannot be tapped again.
            if (isSubmitting) {
                requireView().findViewById<Button>(R.id.submitButton).visibility = View.GONE
                requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).visibility = View.VISIBLE
                requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).startAnimation()
            } else {
                requireView().findViewById<Button>(R.id.submitButton).visibility = View.VISIBLE
                requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).visibility = View.GONE
                requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).stopAnimation()
            }
        }
    }

    /**
     * If BraintreeFragment.newInstance throws InvalidArgumentException, the error is logged and
     * braintreeFragment stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        customTab = ChromeCustomTab(context)

        if (braintreeFragment == null) {
            try {
                braintreeFragment =
                    BraintreeFragment.newInstance(
                        activity,
                        getString(R.string.paid_inclusion_opt_in_token)
                    )
            } catch (e: InvalidArgumentException) {
                ZLog.e(e)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()

        customTab?.unbind()
        braintreeFragment = null
    }

    /**
     * Registers braintreeListener, so that tokenization results are delivered to this fragment.
     */
    override fun onResume() {
        super.onResume()
        braintreeFragment?.addListener(braintreeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title =
            getString(args.title)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The terms group is shown and wired up only for opt-in; the switch listener below is set
        // in both cases, and updateSubmitButton ignores the switch when optIn is false.
        if (args.optIn) {
            setupTermsOfService()
            requireView().findViewById<Group>(R.id.cardTermsGroup).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.cardTermsGroup).visibility =
                View.GONE
        }

        // Passes the detected card type to the CVV field, so the CVV is checked against that
        // type's code length.
        requireView().findViewById<CardEditText>(R.id.cardNumberEntry).setOnCardTypeChangedListener {
            requireView().findViewById<CvvEditText>(R.id.cardCvvEntry).setCardType(it)
        }

        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            submit()
        }

        requireView().findViewById<Switch>(R.id.cardTermsSwitch).setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }

        // Sets the initial button state before any switch change or submit.
        updateSubmitButton()
    }
}
