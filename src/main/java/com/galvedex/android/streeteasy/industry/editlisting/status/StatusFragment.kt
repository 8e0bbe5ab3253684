/*
 * Shows a listing's possible statuses as radio buttons, collects the terms-of-use and billing
 * acknowledgements, and asks StatusViewModel to apply the chosen status. Data flows one way: the
 * view model's displayModel rebuilds the radio group and the call-to-action, errorsDisplayModel
 * picks which error block and controls are visible, and separate event streams drive navigation to
 * the validation, closing-price or completion screens. The view model is built with returnToVerify
 * from the nav args, the ListingEditor object and a new StatusRepository. When returnToVerify is
 * set, the updated listing id is handed back up the back stack under a shared result key instead
 * of showing a completion screen.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.TermsOfUseSpanEventListener
import com.galvedex.android.streeteasy.industry.editlisting.setTermsOfUseSpans
import com.galvedex.android.streeteasy.industry.extensions.getNavigationResult
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult
import com.galvedex.android.streeteasy.industry.utils.debounceClick
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.StatusAPI
import com.galvedex.android.streeteasy.repositories.StatusRepository

/**
 * The layout is inflated by the Fragment constructor, so every view lookup below relies on ids in
 * fragment_edit_listing_status.
 */
class StatusFragment : Fragment(R.layout.fragment_edit_listing_status) {
    /**
     * Null until onAttach creates it; setupTermsOfUse passes it to the span setup, so spans built
     * before attach would get null.
     */
    private var customTab: ChromeCustomTab? = null
    private val args: StatusFragmentArgs by navArgs()

    /**
     * The viewModels delegate is lazy, so args are read only on first access, which happens in
     * onViewCreated once the arguments exist.
     */
    private val viewModel: StatusViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The constructor is found by reflection on (Boolean, ListingAPI, StatusAPI), so a
             * change to StatusViewModel's constructor fails at runtime with NoSuchMethodException
             * rather than at compile time.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                modelClass.getConstructor(Boolean::class.java, ListingAPI::class.java, StatusAPI::class.java)
                    .newInstance(args.returnToVerify, ListingEditor, StatusRepository())
        }
    }

    /**
     * Builds the terms-of-use text whose two link spans each log their own Analytics event; it
     * needs the view, so it may only run from onViewCreated onward.
     */
    private fun setupTermsOfUse() {
        val termsOfUseString = SpannableString(getString(R.string.terms_of_use_message))
        val ctx = requireView().findViewById<TextView>(R.id.touTextView).context
        termsOfUseString.setTermsOfUseSpans(
            ctx, customTab,
            object : TermsOfUseSpanEventListener {
                override fun onTermsOfUseClick() {
                    Analytics.trackListingStatusTermsOfUse()
                }

                override fun onQualityPolicyClick() {
                    Analytics.trackListingStatusQualityPolicy()
                }
            }
        )
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
        requireView().findViewById<TextView>(R.id.touTextView).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.touTextView).text = termsOfUseString
    }

    /**
     * Holds the buttons of the latest render keyed by status id; it is cleared on every rebuild so
     * buttons from an earlier render don't linger.
     */
    private val statusButtonMap = mutableMapOf<String, RadioButton>()

    /**
     * Each attach creates a new tab helper, paired with unbind in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close icon only pops this screen; no status change is sent.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {

            title = getString(R.string.title_status)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        setupTermsOfUse()

        val changeStatusButton = view.findViewById<View>(R.id.changeStatusButton)
        // Taps go through debounceClick bound to lifecycleScope and trigger changeStatus.
        changeStatusButton.debounceClick(lifecycleScope) {
            viewModel.changeStatus()
        }

        // Only Success and Loading change the screen; any other ViewState leaves the current views
        // as they are.
        viewModel.displayModel.observe(viewLifecycleOwner, {
            if (it is ViewState.Success) {
                // The group is emptied before rebuilding because each Success carries the full
                // status list, not a diff.
                requireView().findViewById<RadioGroup>(R.id.radioGroup).removeAllViewsInLayout()
                statusButtonMap.clear()
                it.data.statuses.forEach { status ->
                    val button = RadioButton(context)
                    button.tag = status
                    // DRAFT and OPEN use local strings; every other status shows the title
                    // supplied with the data.
                    button.text = when (status.id) {
                        ListingStatus.DRAFT.rawValue() -> getString(R.string.status_draft_title)
                        ListingStatus.OPEN.rawValue() -> getString(R.string.active)
                        else -> status.title
                    }
                    // Checked state is decided by comparing ids, so a new but equal status object
                    // still matches.
                    button.isChecked = status.id == it.data.selectedStatus.id
                    // While hideExclusiveAgreementError is false every button is disabled, e.g.
                    // enabled=true with the flag false gives a disabled button, unless the Draft
                    // override below re-enables it.
                    button.isEnabled = status.enabled && it.data.hideExclusiveAgreementError
                    // A tap only reports the selection; the view model is expected to emit a new
                    // displayModel that redraws the group.
                    button.setOnClickListener { viewModel.selectStatus(status) }
                    requireView().findViewById<RadioGroup>(R.id.radioGroup)
                        .addView(
                            button, RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(R.dimen.text_entry_height)
                            )
                        )

                    // A missing exclusive agreement that can't be uploaded keeps Draft selectable, with a help note below it
                    if (status.id == ListingStatus.DRAFT.rawValue() && it.data.hideExclusiveAgreementError == false && it.data.canUploadAgreement == false) {
                        // The button is already in the group, so changing its text here still
                        // updates what is shown.
                        button.text = getString(R.string.status_draft_exclusive_agreement_required)
                        // Overrides the disabled state set above so Draft stays selectable.
                        button.isEnabled = true
                        // The help text is added straight after the Draft button, so it sits
                        // directly below it inside the radio group.
                        requireView().findViewById<RadioGroup>(R.id.radioGroup).addView(TextView(context).apply {
                            // Extra left padding indents the note under the button label; extra
                            // bottom padding separates it from the next status.
                            setPadding(
                                paddingLeft + resources.getDimensionPixelSize(R.dimen.padding_xxxheavy),
                                paddingTop,
                                paddingRight,
                                paddingBottom + resources.getDimensionPixelSize(R.dimen.padding_xxheavy)
                            )
                            text = getString(R.string.status_draft_exclusive_agreement_required_help)
                        })
                    }

                    // Stored after any Draft adjustment, so the map holds the final button.
                    statusButtonMap[status.id] = button
                }
                // Reverses the Loading state: button back, ellipsis hidden and stopped.
                requireView().findViewById<Button>(R.id.changeStatusButton).visibility = View.VISIBLE
                requireView().findViewById<AnimatedEllipsisView>(R.id.changeStatusAnimatedView).visibility = View.GONE
                requireView().findViewById<AnimatedEllipsisView>(R.id.changeStatusAnimatedView).stopAnimation()

                // Checkbox states are pushed from the model on every render, so the click
                // listeners below only ask the view model to toggle.
                requireView().findViewById<CheckBox>(R.id.touCheckBox).isChecked = it.data.touChecked
                requireView().findViewById<CheckBox>(R.id.billingAcknowledgeCheckBox).isChecked = it.data.billingAcknowledgeChecked
                // The view model decides whether the call-to-action is usable, e.g. after both
                // acknowledgements.
                requireView().findViewById<Button>(R.id.changeStatusButton).isEnabled = it.data.ctaEnabled

                val billingAgent = requireView().findViewById<Group>(R.id.billingAcknowledgeGroup)
                // A billing agent shows the acknowledgement group with its text; null hides the
                // whole group.
                it.data.billingAgent?.let { ba ->
                    requireView().findViewById<TextView>(R.id.billingAcknowledgeTextView).text =
                        if (ba.isSelfBillingAgent) {
                            getString(R.string.billing_agent_self_acknowledge)
                        } else {
                            // The agent name is passed twice to fill two placeholders in the
                            // format string.
                            getString(R.string.billing_agent_other_acknowledge, ba.billingAgentName, ba.billingAgentName)
                        }

                    billingAgent.visibility = View.VISIBLE
                } ?: run {
                    billingAgent.visibility = View.GONE
                }

            } else if (it is ViewState.Loading) {
                requireView().findViewById<Button>(R.id.changeStatusButton).visibility = View.GONE
                requireView().findViewById<AnimatedEllipsisView>(R.id.changeStatusAnimatedView).visibility = View.VISIBLE
                requireView().findViewById<AnimatedEllipsisView>(R.id.changeStatusAnimatedView).startAnimation()
                // Disabling as well as hiding stops a second changeStatus while one is loading.
                requireView().findViewById<Button>(R.id.changeStatusButton).isEnabled = false
            }
        })

        // Branch order sets priority: opt-in errors win over the agreement flags, e.g.
        // PAST_DUE_BALANCE with hideExclusiveAgreementError true still shows the payment error.
        viewModel.errorsDisplayModel.observe(viewLifecycleOwner, {
            when {
                // Not opted in hides the call-to-action and terms entirely, leaving only the
                // opt-in action.
                it.agentOptInError == User.AgentOptInError.NOT_OPTED_IN -> {
                    requireView().findViewById<TextView>(R.id.errorText).text = getString(R.string.status_not_opted_in_error_title)
                    requireView().findViewById<TextView>(R.id.errorDescription).text = getString(R.string.status_not_opted_in_error_description)
                    requireView().findViewById<TextView>(R.id.errorAction).text = getString(R.string.status_not_opted_in_error_action)
                    requireView().findViewById<TextView>(R.id.errorAction).setTextColor(
                        ContextCompat.getColor(requireView().findViewById<TextView>(R.id.errorAction).context, R.color.white)
                    )
                    requireView().findViewById<TextView>(R.id.errorAction).setBackgroundResource(R.drawable.primary_button)
                    requireView().findViewById<TextView>(R.id.errorAction).setOnClickListener {
                        // The status fragment id is passed as the source so the network flow knows
                        // where it came from.
                        findNavController().navigate(RootNavGraphDirections.actionRentalNetwork(R.id.statusFragment))
                    }
                    requireView().findViewById<Group>(R.id.errorGroup).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.changeStatusButtonFrame).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.touTextView).visibility = View.GONE
                    requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.GONE
                }

                // Both payment errors share description and action and differ only in title;
                // unlike the opt-in case, the call-to-action and terms stay visible.
                it.agentOptInError == User.AgentOptInError.PAST_DUE_BALANCE || it.agentOptInError == User.AgentOptInError.EXPIRED_CC -> {
                    requireView().findViewById<TextView>(R.id.errorText).text = getString(
                        if (it.agentOptInError == User.AgentOptInError.PAST_DUE_BALANCE) {
                            R.string.status_failed_payment_error_title
                        } else {
                            R.string.status_expired_cc_error_title
                        }
                    )
                    requireView().findViewById<TextView>(R.id.errorDescription).text = getString(R.string.status_payment_error_description)
                    requireView().findViewById<TextView>(R.id.errorAction).text = getString(R.string.status_payment_error_action)
                    requireView().findViewById<TextView>(R.id.errorAction).setTextColor(
                        ContextCompat.getColor(requireView().findViewById<TextView>(R.id.errorAction).context, R.color.brand)
                    )
                    requireView().findViewById<TextView>(R.id.errorAction).setBackgroundResource(R.drawable.gray_bordered_box_gray_ripple)
                    requireView().findViewById<TextView>(R.id.errorAction).setOnClickListener {
                        findNavController().navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = R.id.statusFragment))
                    }
                    requireView().findViewById<Group>(R.id.errorGroup).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.changeStatusButtonFrame).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.touTextView).visibility = View.VISIBLE
                    requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.VISIBLE
                }

                // No opt-in error and no agreement problem: the error block is hidden and the
                // normal controls shown.
                it.hideExclusiveAgreementError -> {
                    requireView().findViewById<Group>(R.id.errorGroup).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.changeStatusButtonFrame).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.touTextView).visibility = View.VISIBLE
                    requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.VISIBLE
                }

                // An agreement is missing but can be uploaded, so the action opens the listing
                // editor and status change is hidden.
                it.canUploadAgreement -> {
                    requireView().findViewById<TextView>(R.id.errorText).text = getString(R.string.no_exclusive_agreement_error_title)
                    requireView().findViewById<TextView>(R.id.errorDescription).text = getString(R.string.no_exclusive_agreement_error_description)
                    requireView().findViewById<TextView>(R.id.errorAction).text = getString(R.string.no_exclusive_agreement_error_action)
                    requireView().findViewById<TextView>(R.id.errorAction).setTextColor(
                        ContextCompat.getColor(requireView().findViewById<TextView>(R.id.errorAction).context, R.color.brand)
                    )
                    requireView().findViewById<TextView>(R.id.errorAction).setBackgroundResource(R.drawable.gray_bordered_box_gray_ripple)
                    requireView().findViewById<TextView>(R.id.errorAction).setOnClickListener {
                        // If ListingEditor holds no listing, the tap does nothing.
                        ListingEditor.listing?.let { listing ->
                            findNavController().navigate(StatusFragmentDirections.actionEditListing(listing.listingContext, listing.id))
                        }
                    }
                    requireView().findViewById<Group>(R.id.errorGroup).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.changeStatusButtonFrame).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.touTextView).visibility = View.GONE
                    requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.GONE
                }

                else -> {
                    // Agreement missing and not uploadable: all controls are hidden here, while
                    // the displayModel path still offers the Draft radio with its help note.
                    requireView().findViewById<Group>(R.id.errorGroup).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.changeStatusButtonFrame).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.touTextView).visibility = View.GONE
                    requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.GONE
                }
            }
        })

        // With returnToVerify the listing id is sent back and the screen pops; otherwise a
        // completion screen is opened.
        viewModel.statusUpdatedLiveEvent.observe(viewLifecycleOwner, { it: Listing ->
            if (args.returnToVerify) {
                setNavigationResult("EXTRA_LISTING_STATUS_UPDATED_ID", it.id)
                findNavController().navigateUp()
            } else {
                val message = when (it.status) {
                    // Pending approval gets a banner that includes the formatted address; every
                    // other status gets the generic message.
                    ListingStatus.PENDING_APPROVAL -> getString(R.string.status_pending_review_banner, it.formatAddressForDisplay())
                    else -> getString(R.string.status_updated)
                }

                // An id is passed only for OPEN or IN_CONTRACT when the provider does not require
                // approval; e.g. OPEN with approval required passes an empty string.
                val listingId =
                    if (!it.listingProvider.publishingListingRequiresApproval && (it.status == ListingStatus.OPEN || it.status == ListingStatus.IN_CONTRACT)) {
                        it.id.toString()
                    } else {
                        ""
                    }

                // The listing context travels along so the completion screen can use it.
                findNavController().navigate(RootNavGraphDirections.actionComplete(message, listingId, it.listingContext))
            }
        })

        // Status id and returnToVerify come from the event itself; the trailing array is passed
        // empty.
        viewModel.showStatusValidationEvent.observe(viewLifecycleOwner, {
            findNavController().navigate(
                StatusFragmentDirections.actionStatusValidation(it.statusId, it.returnToVerify, arrayOf())
            )
        })

        viewModel.showClosingPriceEvent.observe(
            viewLifecycleOwner,
            {
                // Unlike validation, returnToVerify here comes from this fragment's args.
                findNavController().navigate(
                    StatusFragmentDirections.actionClosingPrice(returnToVerify = args.returnToVerify)
                )
            }
        )

        // The box toggles visually on tap, and the next Success render sets it from the model
        // again.
        requireView().findViewById<CheckBox>(R.id.touCheckBox).setOnClickListener {
            viewModel.toggleTou()
        }
        // Shown by default; the errors observer may hide it again.
        requireView().findViewById<CheckBox>(R.id.touCheckBox).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.billingAcknowledgeCheckBox).setOnClickListener {
            viewModel.toggleBillingAgentAcknowledge()
        }

        // A result set under the same key for the statusFragment back stack entry is relayed one
        // level up and this screen closes, so the id reaches whoever opened it.
        getNavigationResult<Int>(R.id.statusFragment, "EXTRA_LISTING_STATUS_UPDATED_ID") {
            setNavigationResult("EXTRA_LISTING_STATUS_UPDATED_ID", it)
            findNavController().navigateUp()
        }
    }
}
