/*
 * Shows a bottom sheet with the payment card passed in its navigation args and asks the user to
 * accept the terms before opting in to the rental network. Turning the terms switch on enables
 * submit. Submitting swaps the button for an animated ellipsis, calls
 * PaymentRepository.paidInclusionOptIn, and restores the button whether the call fails or returns.
 * On a true result the user is refreshed and OptInToRentalNetworkNavigation closes the sheet and
 * routes by sourceFragmentId. The updateCard link instead goes to the payment screen, passing on
 * the same sourceFragmentId.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.repositories.PaymentRepository

class OptInToRentalNetworkBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Created in onAttach and unbound in onDetach. While it is null the terms link does nothing,
     * because launchUrl is reached through a safe call.
     */
    private var customTab: ChromeCustomTab? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    /**
     * Read lazily from the fragment's arguments through
     * OptInToRentalNetworkBottomDialogFragmentArgs.fromBundle. That call throws if
     * sourceFragmentId was never supplied, and it uses 0 or "" for missing card fields.
     */
    val args: OptInToRentalNetworkBottomDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.opt_in_rental_network_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Dismisses the sheet and opens the payment screen with a title resource,
        // User.isRecommendToOptIn and the original sourceFragmentId. That last value lets the
        // later flow still know which screen started it.
        requireView().findViewById<TextView>(R.id.updateCard).setOnClickListener {
            dismiss()
            findNavController().navigate(
                OptInToRentalNetworkBottomDialogFragmentDirections.actionPayment(
                    R.string.title_opt_in_to_the_nyc_rental_network,
                    User.isRecommendToOptIn,
                    sourceFragmentId = args.sourceFragmentId
                )
            )
        }

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        // cardLogo defaults to 0 when absent, so setImageResource then gets resource id 0.
        requireView().findViewById<ImageView>(R.id.cardLogo).setImageResource(args.cardLogo)
        requireView().findViewById<TextView>(R.id.cardType).text = args.cardType
        requireView().findViewById<TextView>(R.id.cardInfo).text = args.cardInfo

        // This must run after inflation, because setupTermsOfService reads the tos view through
        // requireView.
        setupTermsOfService()
        // The submit button's enabled state follows the switch from here on, so the opt-in request
        // can only be sent with the terms accepted.
        requireView().findViewById<SwitchMaterial>(R.id.cardTermsSwitch).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<Button>(R.id.submitButton).isEnabled = isChecked
        }

        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            // This hides the submit button while the request is in flight, so further taps cannot
            // send a second request.
            startAnimatingButton()

            // Both callbacks call stopAnimatingButton, so the button comes back on success and on
            // failure alike. onError first runs the Listener's own handling through super.
            PaymentRepository.paidInclusionOptIn(object : Listener<Boolean?> {
                override fun onError(errors: List<ApiError>) {
                    super.onError(errors)
                    stopAnimatingButton()
                }

                override fun onUpdate(value: Boolean?) {
                    stopAnimatingButton()
                    // Both null and false restore the button but leave the sheet open with no
                    // navigation.
                    if (value == true) {
                        // Refresh the user, then navigate back according to the source screen
                        User.updateUser {
                            OptInToRentalNetworkNavigation(this@OptInToRentalNetworkBottomDialogFragment).invoke()
                        }
                    }
                }
            })
        }
    }

    private fun setupTermsOfService() {
        val fullString = getString(R.string.card_tos_label)
        val clickableText = getString(R.string.card_tos_label_highlight)
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                customTab?.launchUrl(getString(R.string.url_agent_tools_tos))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is cleared so that the link is marked only by the
                // ForegroundColorSpan colour.
                ds.isUnderlineText = false
            }
        }
        // Only the first occurrence of the highlight text gets the spans.
        val startIndex = fullString.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        val termsText = SpannableString(fullString)
        val tos = requireView().findViewById<TextView>(R.id.tos)
        val color = ContextCompat.getColor(tos.context, R.color.brand)
        termsText.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        termsText.setSpan(
            termsClickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tos.movementMethod = LinkMovementMethod.getInstance()
        tos.text = termsText
    }

    private fun startAnimatingButton() {
        // The change is posted to the UI thread so this can be called from any thread. It does
        // nothing when the fragment has no activity.
        activity?.runOnUiThread {
            requireView().findViewById<Button>(R.id.submitButton).visibility = View.GONE
            requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).visibility = View.VISIBLE
            requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).startAnimation()
        }
    }

    fun stopAnimatingButton() {
        activity?.runOnUiThread {
            // The view can already be gone when the repository answers, for example after the
            // sheet was closed. Returning here keeps requireView from throwing.
            if (view == null) return@runOnUiThread
            requireView().findViewById<Button>(R.id.submitButton).visibility = View.VISIBLE
            requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).visibility = View.GONE
            requireView().findViewById<AnimatedEllipsisView>(R.id.submitButtonAnimatedView).stopAnimation()
        }
    }
}
