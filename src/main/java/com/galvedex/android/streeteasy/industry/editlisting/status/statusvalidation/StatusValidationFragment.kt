/*
 * Confirmation screen shown before a listing's status is changed. It reads the target status from
 * navigation args and fills the header, message, platform bullets and groups from that status and
 * the listing currently held by ListingEditor. It then adds warning rows for placeholder price or
 * description, and may reveal a review banner once enterprise features arrive. Pressing the change
 * button optionally reports a sale transaction first, then calls setListingStatus, whose callback
 * either returns to the status screen or opens the completion screen. Network callbacks hop to the
 * UI thread and check the view before touching it.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.statusvalidation

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.views.AnimatedLoadingButton
import com.galvedex.android.streeteasy.repositories.EnterpriseFeaturesRepository
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.repositories.StatusRepository

class StatusValidationFragment : Fragment(R.layout.fragment_edit_listing_status_validation) {

    /**
     * Set at the start of onViewCreated and read later by the click handler and setListingStatus,
     * so neither may run before the view has been created.
     */
    private lateinit var status: ListingStatus
    private val args: StatusValidationFragmentArgs by navArgs()

    companion object {
        // Prices compared by validateListing: a sale listing priced exactly 40000, or a rental
        // priced exactly 500, gets a warning row.
        const val SALE_PRICE_DEFAULT = 40000
        const val RENT_PRICE_DEFAULT = 500
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Matches the raw string from the args against each enum's raw value; an unknown or
        // unmatched string falls back to OPEN, which then shows the active layout.
        status = ListingStatus.values().find { it.rawValue() == args.status } ?: ListingStatus.OPEN
        Analytics.trackListingStatusValidationOpen(status)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.title_status)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                Analytics.trackListingStatusValidationClose(status)
                findNavController().navigateUp()
            }
        }

        // This is the listing's status as it is now, not the target one; only OPEN, IN_CONTRACT
        // and DRAFT get a label, and any other status puts an empty string into the message.
        val currentStatus = ListingEditor.listing?.status
        val currentStatusText = when (currentStatus) {
            ListingStatus.OPEN -> getString(R.string.active)
            ListingStatus.IN_CONTRACT -> getString(R.string.in_contract)
            ListingStatus.DRAFT -> getString(R.string.draft)
            else -> ""
        }

        when (status) {
            ListingStatus.OPEN -> {
                // A null listing or provider counts as not requiring approval, since only an
                // explicit true sets the flag.
                val listingProviderRequiresApproval = ListingEditor.listing?.listingProvider?.publishingListingRequiresApproval
                val listingRequiresApproval = (listingProviderRequiresApproval == true)

                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, getString(R.string.active))
                requireView().findViewById<TextView>(R.id.statusValidationMessage).text = if (listingRequiresApproval) {
                    getString(R.string.draft_status_warning_pending)
                } else {
                    getString(R.string.status_validation_message, currentStatusText)
                }
                requireView().findViewById<Group>(R.id.activeGroup).visibility = VISIBLE

                // The bullet covers the whole text, with the light padding as the gap between
                // bullet and text.
                val bulletOne = SpannableString(getString(R.string.platforms_zg))
                bulletOne.setSpan(BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)), 0, bulletOne.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<TextView>(R.id.activePlatformBulletOne).text = bulletOne

                // The second and third platforms are listed only for users with paid listing
                // tools; otherwise those views are cleared so no empty bullet shows.
                val printBulletTwo = User.hasPaidListingTools
                if (printBulletTwo) {
                    val bulletTwo = SpannableString(getString(R.string.platforms_rebny))
                    bulletTwo.setSpan(BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)), 0, bulletTwo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    requireView().findViewById<TextView>(R.id.activePlatformBulletTwo).text = bulletTwo

                    val bulletThree = SpannableString(getString(R.string.platforms_elliman))
                    bulletThree.setSpan(BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)), 0, bulletThree.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    requireView().findViewById<TextView>(R.id.activePlatformBulletThree).text = bulletThree
                } else {
                    requireView().findViewById<TextView>(R.id.activePlatformBulletTwo).text = ""
                    requireView().findViewById<TextView>(R.id.activePlatformBulletThree).text = ""
                }

                requireView().findViewById<Group>(R.id.removalGroup).visibility = GONE
            }
            // The message is left unset here, so it keeps whatever the layout gives it.
            ListingStatus.LEAD -> {
                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, getString(R.string.lead))

                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
                requireView().findViewById<Group>(R.id.removalGroup).visibility = GONE
            }
            // This and the following branches hide only the active group; removalGroup keeps the
            // visibility the layout gives it.
            ListingStatus.TEMPORARY_OFF_MARKET -> {
                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, getString(R.string.temporarily_off_market))
                requireView().findViewById<TextView>(R.id.statusValidationMessage).text = getString(R.string.status_validation_message, currentStatusText)

                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
            }
            ListingStatus.DELISTED -> {
                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, getString(R.string.delisted))
                requireView().findViewById<TextView>(R.id.statusValidationMessage).text = getString(R.string.status_validation_message, currentStatusText)

                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
            }
            ListingStatus.SOLD -> {
                // A rental listing shows "rented", while any other context, or a null listing,
                // shows "sold".
                val formattedStatus = getString(
                        if (ListingEditor.listing?.listingContext == ListingContext.RENTAL) R.string.rented else R.string.sold)
                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, formattedStatus)
                requireView().findViewById<TextView>(R.id.statusValidationMessage).text = getString(R.string.status_validation_message, currentStatusText)

                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
            }
            ListingStatus.CLOSED -> {
                requireView().findViewById<TextView>(R.id.statusValidationHeader).text = getString(R.string.status_validation_header, getString(R.string.no_longer_available))
                requireView().findViewById<TextView>(R.id.statusValidationMessage).text = getString(R.string.status_validation_message, currentStatusText)

                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
            }
            else -> {
                requireView().findViewById<Group>(R.id.activeGroup).visibility = GONE
                requireView().findViewById<Group>(R.id.removalGroup).visibility = GONE
            }
        }

        // Runs after the branches above, so warning rows are added to an already configured
        // screen.
        validateListing()

        requireView().findViewById<AnimatedLoadingButton>(R.id.changeStatus).setOnClickListener {
            // The button stays disabled and animated until a callback calls showLoading(false).
            showLoading(true)

            // With a positive closing price, the sale is reported first and the status change
            // starts only from that call's onUpdate, so a failed report leaves the status
            // unchanged. Zero or a negative price skips straight to setListingStatus. A null
            // listing id is sent as an empty string.
            if (args.closingPrice > 0) {
                val statusRepository = StatusRepository()
                statusRepository.reportSaleTransaction(
                        ListingEditor.listing?.id?.toString() ?: "",
                        args.closingPrice,
                        args.buyersNames?.toList(),
                        object : Listener<Unit> {
                            override fun onError(errors: List<ApiError>) {
                                activity?.runOnUiThread {
                                    // Delegates to the interface's default onError before
                                    // restoring the button.
                                    super.onError(errors)
                                    showLoading(false)
                                }
                            }

                            override fun onUpdate(t: Unit) {
                                // Not wrapped in runOnUiThread, because setListingStatus's own
                                // callbacks switch to the UI thread before touching views.
                                setListingStatus()
                            }
                        }
                )
            } else {
                setListingStatus()
            }

            // Tracked when the button is tapped, before either request has finished.
            Analytics.trackListingStatusValidationConfirm(status)
        }
        checkForReviewBanner(status)
    }

    /**
     * Only OPEN and IN_CONTRACT targets query the provider's features. The banner appears when the
     * listing context matches a feature: a rental needs "Internal Rental Approval" and a sale
     * needs "Internal Sale Approval". A null list or no match leaves the banner as the layout sets
     * it. view?. makes a reply that arrives after the view is gone do nothing.
     */
    private fun checkForReviewBanner(status: ListingStatus) {
        if (status == ListingStatus.OPEN || status == ListingStatus.IN_CONTRACT) {
            EnterpriseFeaturesRepository.getEnterpriseFeaturesForListingProvider(ListingEditor.listingProviderId,
                    object : Listener<List<String>?> {
                        override fun onUpdate(t: List<String>?) {
                            activity?.runOnUiThread {
                                when {
                                    ListingEditor.listing?.listingContext == ListingContext.RENTAL && t?.contains("Internal Rental Approval") == true ->
                                        view?.findViewById<TextView>(R.id.listingStatusReviewBanner)?.visibility = VISIBLE
                                    ListingEditor.listing?.listingContext == ListingContext.SALE && t?.contains("Internal Sale Approval") == true ->
                                        view?.findViewById<TextView>(R.id.listingStatusReviewBanner)?.visibility = VISIBLE
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Sends the chosen status through ListingEditor. On failure it restores the button and shows a
     * dialog with the error messages joined by commas; on success it routes to the next screen.
     */
    fun setListingStatus() {
        ListingEditor.setListingStatus(status, object : ListingEditorCallback {
            override fun onError(errors: List<ApiError>) {
                activity?.runOnUiThread {
                    showLoading(false)
                    // The dialog is shown only while the view still has a context to build it
                    // from.
                    view?.context?.let { context ->
                        AlertDialog.Builder(context)
                                .setTitle(R.string.error)
                                .setMessage(errors.joinToString(",", transform = { it.message }))
                                .setPositiveButton(
                                        R.string.ok
                                ) { dialog, _ -> dialog?.dismiss() }
                                .show()
                    }
                }
            }

            override fun onUpdate(listing: Listing?) {
                activity?.runOnUiThread {
                    // Navigation and view lookups below need a live view, so a late reply is
                    // dropped.
                    if (view == null) return@runOnUiThread
                    showLoading(false)

                    // Reads ListingEditor.listing rather than the callback's parameter; if it is
                    // null nothing navigates, and the screen stays with its button enabled again.
                    ListingEditor.listing?.let {
                        // When returning to verification, the listing id goes back to the status
                        // screen (which hands it on) under this key, also past the closing price and
                        // buyer's agent screens, instead of opening the completion screen.
                        if (args.returnToVerify) {
                            findNavController().getBackStackEntry(R.id.statusFragment).savedStateHandle.set("EXTRA_LISTING_STATUS_UPDATED_ID", it.id)
                            // Not inclusive, so the status screen stays on top and can read the id
                            // saved just before.
                            findNavController().popBackStack(R.id.statusFragment, false)
                        } else {
                            // The order of the cases decides the message. A provider that requires
                            // approval, or a resulting PENDING_APPROVAL, wins over IN_REVIEW,
                            // which wins over the chosen target. For example, choosing OPEN for a
                            // provider that needs approval shows the pending message, not the
                            // active one.
                            val message = when {
                                it.listingProvider.publishingListingRequiresApproval || it.status == ListingStatus.PENDING_APPROVAL ->
                                    getString(R.string.status_pending_message, it.addrStreet)
                                it.status == ListingStatus.IN_REVIEW ->
                                    getString(R.string.status_in_review_message, it.addrStreet)
                                status == ListingStatus.OPEN ->
                                    getString(R.string.status_active_message, it.addrStreet)
                                status == ListingStatus.PENDING_APPROVAL ->
                                    getString(R.string.status_pending_review_banner, it.formatAddressForDisplay())
                                else -> getString(R.string.status_updated)
                            }
                            // && binds tighter than ||, so the id is passed only when the provider
                            // needs no approval and the resulting status is OPEN or IN_CONTRACT.
                            // For example, IN_CONTRACT without approval passes the id, while
                            // DELISTED passes an empty string.
                            val action = RootNavGraphDirections.actionComplete(
                                message,
                                if (it.listingProvider.publishingListingRequiresApproval || it.status != ListingStatus.OPEN && it.status != ListingStatus.IN_CONTRACT) "" else it.id.toString(),
                                it.listingContext
                            )
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing without a view, so callbacks that arrive after the view is destroyed cannot
     * make requireView throw.
     */
    fun showLoading(loading: Boolean) {
        if (view == null) return
        if (loading) {
            requireView().findViewById<AnimatedLoadingButton>(R.id.changeStatus).startAnimation()
        } else {
            requireView().findViewById<AnimatedLoadingButton>(R.id.changeStatus).stopAnimation()
        }
        requireView().findViewById<AnimatedLoadingButton>(R.id.changeStatus).isEnabled = !loading
    }

    private fun addValidationItem(label: String, value: String) {
        // The container supplies layout params but attachToRoot is false, so the row is attached
        // only by the addView call below.
        val item = layoutInflater.inflate(R.layout.status_validation_item, view?.findViewById(R.id.validationWarningContainer), false)
        item.findViewById<TextView>(R.id.fieldName)?.text = "$label:"
        item.findViewById<TextView>(R.id.fieldValue)?.text = value

        requireView().findViewById<LinearLayout>(R.id.validationWarningContainer).addView(item)
    }

    private fun validateListing() {
        ListingEditor.listing?.let { listing ->
            when {
                // when stops at the first match: a sale at the default price warns, and a rental
                // warns only at exactly its default. Other prices and other contexts add nothing
                // here.
                listing.listingContext == ListingContext.SALE && listing.price == SALE_PRICE_DEFAULT -> {
                    addValidationItem(getString(R.string.price), getString(R.string.price_format, listing.price))
                }
                listing.listingContext == ListingContext.RENTAL -> {
                    if (listing.price == RENT_PRICE_DEFAULT) {
                        addValidationItem(getString(R.string.rent), getString(R.string.price_format, listing.price))
                    }
                }
            }

            // && binds before ||: the row is added when the description is null or empty, or when
            // it starts with "Draft" and also contains "description". Both checks are
            // case-sensitive.
            if (TextUtils.isEmpty(listing.unitDescription) || listing.unitDescription.startsWith("Draft") && listing.unitDescription.contains("description")) {
                addValidationItem(getString(R.string.description), getString(R.string.unit_description_hint))
            }
        }

        // The warning group is hidden when no rows were added, which includes the case of a null
        // listing.
        val warningContainer = requireView().findViewById<LinearLayout>(R.id.validationWarningContainer)
        requireView().findViewById<Group>(R.id.validationWarningGroup).visibility = if (warningContainer.childCount <= 0) GONE else VISIBLE
    }
}
