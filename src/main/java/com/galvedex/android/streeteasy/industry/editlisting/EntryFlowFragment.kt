/*
 * Base screen for the listing-edit sections (management, building, unit, media, marketing), which
 * share one container layout and differ in the inner layout, view model, title and previous/next
 * actions supplied by each subclass. onViewCreated sets up the toolbar, inflates the subclass
 * layout, creates the view model and then observes its display model, which drives the header,
 * save button, section error markers, error banner and which of the content, progress or
 * no-connection views is shown. User saves go from the toolbar or the exit dialog through
 * saveListing to the view model, and the view model's exit event sends the user back to the
 * listings screen. The view model is only available from onViewCreated onward, so every path that
 * reads it, including the seenTooltip setter, has to run after that point.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.building.BuildingFragment
import com.galvedex.android.streeteasy.industry.editlisting.building.BuildingViewModel
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementFragment
import com.galvedex.android.streeteasy.industry.editlisting.management.ManagementViewModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingFragment
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingViewModel
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaFragment
import com.galvedex.android.streeteasy.industry.editlisting.media.MediaViewModel
import com.galvedex.android.streeteasy.industry.editlisting.unit.UnitFragment
import com.galvedex.android.streeteasy.industry.editlisting.unit.UnitViewModel
import com.galvedex.android.streeteasy.industry.views.BubbleDialog
import com.galvedex.android.streeteasy.util.hideKeyboard

/**
 * containerId is a layout resource that onViewCreated inflates into the shared R.id.container, so
 * each subclass supplies only its section's form.
 */
abstract class EntryFlowFragment(private val containerId: Int) : Fragment(R.layout.fragment_edit_listing_container) {
    /**
     * Assigned in onViewCreated from createViewModel; reading it earlier, including through
     * updateTooltipIcon, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EntryFlowViewModel

    /**
     * Passed as the source fragment id when the error banner navigates to the rental-network or
     * payment destination.
     */
    abstract val fragmentId: Int

    abstract val title: String

    /**
     * A null listener disables the next button together with its icon and text; the same rule
     * applies to prevButtonListener.
     */
    abstract val nextButtonListener: ((View) -> Unit)?

    abstract val prevButtonListener: ((View) -> Unit)?

    abstract fun createViewModel(): EntryFlowViewModel

    /**
     * The setter refreshes the status icon straight away. The flag resets with each new fragment
     * instance, so the question-mark hint comes back on every entry into a section.
     */
    private var seenTooltip = false
        set(value) {
            field = value
            updateTooltipIcon()
        }

    /**
     * Looked up on every access rather than cached; it is null before the view exists or before
     * onViewCreated inflates the toolbar menu.
     */
    private val saveButton: MenuItem?
        get() = view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.actionSave)

    /**
     * Runs first in saveListing, before analytics and the view-model save. It is not called on the
     * network-error retry, which goes straight to the view model.
     */
    open fun onPreSaveListing() {
    }

    /**
     * Shows only the progress bar. The input-blocking overlay is left as it was.
     */
    protected fun showLoading() {
        view?.findViewById<ViewGroup>(R.id.scroll)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.statusButton)?.isVisible = false
        view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = true
        view?.findViewById<ViewGroup>(R.id.noConnectionLayout)?.isVisible = false
    }

    /**
     * Hides the overlay and every other section, so nothing is left visible.
     */
    protected fun showApiError() {
        view?.findViewById<View>(R.id.inputDisablerOverlay)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.scroll)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.statusButton)?.isVisible = false
        view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.noConnectionLayout)?.isVisible = false
    }

    /**
     * The retry listener is replaced on each call, so tapping try-again runs only the most recent
     * listener.
     */
    protected fun showNetworkError(listener: () -> Unit) {
        view?.findViewById<View>(R.id.inputDisablerOverlay)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.scroll)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.statusButton)?.isVisible = false
        view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.noConnectionLayout)?.isVisible = true

        view?.findViewById<TextView>(R.id.tryAgain)?.setOnClickListener {
            listener()
        }
    }

    /**
     * Also hides the overlay raised by saveListing, which lets the user edit again after a save
     * finishes.
     */
    protected fun showContent() {
        view?.findViewById<View>(R.id.inputDisablerOverlay)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.scroll)?.isVisible = true
        view?.findViewById<ViewGroup>(R.id.statusButton)?.isVisible = true
        view?.findViewById<ProgressBar>(R.id.progress)?.isVisible = false
        view?.findViewById<ViewGroup>(R.id.noConnectionLayout)?.isVisible = false
    }

    /**
     * With unsaved edits, the user must choose save, don't save or cancel. Save passes pendingExit
     * = true so the view model can leave the screen after the save; cancel only records analytics
     * and stays on the screen.
     */
    private fun onBackPressed() {
        context?.let { hideKeyboard(it, view) }

        // This is shared singleton state, not per-fragment state, so edits made in another section
        // also trigger the dialog.
        if (ListingEditor.hasPendingEdits) {
            context?.let {
                trackAbandonEditListingOpen()
                AlertDialog.Builder(it)
                    .setMessage(R.string.save_dialog_message)
                    .setPositiveButton(R.string.save) { _, _ ->
                        trackAbandonEditListingSave()
                        saveListing(true)
                    }
                    .setNegativeButton(R.string.dont_save) { _, _ ->
                        trackAbandonEditListingAbandon()
                        returnToListings()
                    }
                    .setOnCancelListener {
                        trackAbandonEditListingClose()
                    }
                    .show()
            }
        } else {
            returnToListings()
        }
    }

    /**
     * Defaults to an empty status text; the exit event after a save passes the "updated" string
     * instead.
     */
    private fun returnToListings(statusText: String = "") {
        findNavController().navigate(RootNavGraphDirections.actionComplete(statusText))
    }

    /**
     * Order is pre-save hook, then analytics, then input block, then the view-model save. The
     * overlay stays up until the observer sees a non-LOADING save status.
     */
    private fun saveListing(pendingExit: Boolean) {
        onPreSaveListing()
        trackEditListingSave()

        view?.findViewById<View>(R.id.inputDisablerOverlay)?.isVisible = true
        viewModel.saveListing(pendingExit)
    }

    /**
     * Lets subclasses attach click listeners that also clear focus, by forwarding to the helper
     * with this fragment's host activity.
     */
    fun View.setOnClickListenerAndClearFocus(listener: (View) -> Unit) {
        setOnClickListenerAndClearFocus(activity, listener)
    }

    /**
     * Each toggle is checked and disabled when the current view model is that section's type, and
     * enabled for the other sections. For example, with a UnitViewModel only unitToggle is checked
     * and unclickable. Every toggle navigates with this fragment's own arguments bundle.
     */
    private fun setupToggles() {
        view?.findViewById<ToggleButton>(R.id.managementToggle)?.apply {
            isChecked = viewModel is ManagementViewModel
            isEnabled = viewModel !is ManagementViewModel
            setOnClickListener {
                findNavController().navigate(R.id.managementFragment, arguments)
            }
        }

        view?.findViewById<ToggleButton>(R.id.buildingToggle)?.apply {
            isChecked = viewModel is BuildingViewModel
            isEnabled = viewModel !is BuildingViewModel
            setOnClickListener {
                findNavController().navigate(R.id.buildingFragment, arguments)
            }
        }

        view?.findViewById<ToggleButton>(R.id.unitToggle)?.apply {
            isChecked = viewModel is UnitViewModel
            isEnabled = viewModel !is UnitViewModel
            setOnClickListener {
                findNavController().navigate(R.id.unitFragment, arguments)
            }
        }

        view?.findViewById<ToggleButton>(R.id.cameraToggle)?.apply {
            isChecked = viewModel is MediaViewModel
            isEnabled = viewModel !is MediaViewModel
            setOnClickListener {
                findNavController().navigate(R.id.mediaFragment, arguments)
            }
        }

        view?.findViewById<ToggleButton>(R.id.marketingToggle)?.apply {
            isChecked = viewModel is MarketingViewModel
            isEnabled = viewModel !is MarketingViewModel
            setOnClickListener {
                findNavController().navigate(R.id.marketingFragment, arguments)
            }
        }
    }

    /**
     * Shown from the status button when a rental listing has no billing agent and its provider is
     * not exempt.
     */
    private fun showNoAgentsDialogError() {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.no_billable_agents_error_title)
                .setMessage(R.string.no_billable_agents_error_message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Builds a bubble that points down at pointerView, with side margins from padding_xxxxheavy.
     * Its close icon dismisses it.
     */
    private fun showStatusTooltip(pointerView: View) {
        requireActivity().let { activity ->
            val tooltip = BubbleDialog(activity, BubbleDialog.Direction.DOWN)
            val tooltipView = View.inflate(context, R.layout.tooltip_default_content, null)
            tooltipView.findViewById<ImageView>(R.id.close).setOnClickListener {
                tooltip.dismiss()
            }
            tooltipView.findViewById<TextView>(R.id.dialogText).setText(R.string.status_tooltip_message)

            tooltipView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = tooltipView.resources.getDimensionPixelSize(R.dimen.padding_xxxxheavy)
                marginStart = tooltipView.resources.getDimensionPixelSize(R.dimen.padding_xxxxheavy)
            }

            tooltip.addContent(tooltipView, pointerView)
            tooltip.show()
            // Setting this flag swaps the status icon from the question mark to the chevron at
            // once, through the property setter.
            seenTooltip = true
        }
    }

    /**
     * This and the four tracking methods below pick an event by the concrete subclass type. A
     * subclass outside the five listed records nothing.
     */
    private fun trackAbandonEditListingClose() {
        when (this) {
            is ManagementFragment -> Analytics.trackAbandonEditListingManagementClose()
            is BuildingFragment -> Analytics.trackAbandonEditListingBuildingClose()
            is UnitFragment -> Analytics.trackAbandonEditListingUnitClose()
            is MediaFragment -> Analytics.trackAbandonEditListingMediaClose()
            is MarketingFragment -> Analytics.trackAbandonEditListingMarketingClose()
            else->{}
        }
    }

    private fun trackAbandonEditListingOpen() {
        when (this) {
            is ManagementFragment -> Analytics.trackAbandonEditListingManagementOpen()
            is BuildingFragment -> Analytics.trackAbandonEditListingBuildingOpen()
            is UnitFragment -> Analytics.trackAbandonEditListingUnitOpen()
            is MediaFragment -> Analytics.trackAbandonEditListingMediaOpen()
            is MarketingFragment -> Analytics.trackAbandonEditListingMarketingOpen()
            else->{}
        }
    }

    private fun trackAbandonEditListingAbandon() {
        when (this) {
            is ManagementFragment -> Analytics.trackAbandonEditListingManagementAbandon()
            is BuildingFragment -> Analytics.trackAbandonEditListingBuildingAbandon()
            is UnitFragment -> Analytics.trackAbandonEditListingUnitAbandon()
            is MediaFragment -> Analytics.trackAbandonEditListingMediaAbandon()
            is MarketingFragment -> Analytics.trackAbandonEditListingMarketingAbandon()
            else->{}
        }
    }

    private fun trackAbandonEditListingSave() {
        when (this) {
            is ManagementFragment -> Analytics.trackAbandonEditListingManagementSave()
            is BuildingFragment -> Analytics.trackAbandonEditListingBuildingSave()
            is UnitFragment -> Analytics.trackAbandonEditListingUnitSave()
            is MediaFragment -> Analytics.trackAbandonEditListingMediaSave()
            is MarketingFragment -> Analytics.trackAbandonEditListingMarketingSave()
            else->{}
        }
    }

    private fun trackEditListingSave() {
        when (this) {
            is ManagementFragment -> Analytics.trackEditListingManagementSave()
            is BuildingFragment -> Analytics.trackEditListingBuildingSave()
            is UnitFragment -> Analytics.trackEditListingUnitSave()
            is MediaFragment -> Analytics.trackEditListingMediaSave()
            is MarketingFragment -> Analytics.trackEditListingMarketingSave()
            else->{}
        }
    }

    /**
     * Does nothing until the display model has a value. The question mark appears only when there
     * are edits and the tooltip has not been shown yet. For example, hasEdits true and seenTooltip
     * false gives ic_question_circle; any other combination gives ic_chevron_up.
     */
    private fun updateTooltipIcon() {
        viewModel.entryFlowDisplayModel.value?.let {
            view?.findViewById<ImageView>(R.id.statusIcon)?.setImageResource(
                if (it.hasEdits && !seenTooltip) R.drawable.ic_question_circle
                else R.drawable.ic_chevron_up
            )
        }
    }

    /**
     * Takes over the activity's up navigation while attached. From any of the five section
     * destinations it returns to listings without the unsaved-edits dialog. Any other destination
     * returns false so the activity handles it. onDetach removes the override.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? MainActivity)?.navigationOverride = object : MainActivity.NavigationOverride {
            override fun onSupportNavigateUp(): Boolean {
                // With no current destination, the override reports the event as not handled.
                return findNavController().currentDestination?.id?.let {
                    when (it) {
                        R.id.managementFragment,
                        R.id.buildingFragment,
                        R.id.unitFragment,
                        R.id.mediaFragment,
                        R.id.marketingFragment -> {
                            returnToListings()
                            true
                        }
                        else -> false
                    }
                } ?: false
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.navigationOverride = null
    }

    /**
     * Order matters here. The menu must be inflated before the observer uses saveButton, the inner
     * layout must exist before subclasses look up their views, and viewModel must be assigned
     * before the observers, setupToggles and the listing-id text read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                onBackPressed()
            }
            inflateMenu(R.menu.actions_entry_flow)
            setOnMenuItemClickListener {
                // Focus is cleared and the keyboard hidden for any menu item. Every click is
                // reported as handled, but only actionSave starts a save, with pendingExit false.
                activity?.currentFocus?.clearFocus()
                this@EntryFlowFragment.context?.let { context -> hideKeyboard(context, view) }
                if (it.itemId == R.id.actionSave) {
                    saveListing(false)
                }
                true
            }
        }

        layoutInflater.inflate(containerId, view.findViewById<ViewGroup>(R.id.container), true)

        viewModel = createViewModel()

         viewModel.entryFlowDisplayModel.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.lastSavedText)?.text = getString(R.string.last_saved_format, it.listingSavedTime)
            view.findViewById<TextView>(R.id.listingAddress)?.text = it.listingAddress
            // Only the OPEN raw value is shown with the localized "active" word. Any other status
            // string is inserted into the template as received.
            view.findViewById<TextView>(R.id.statusText)?.text  = if (ListingStatus.OPEN.rawValue() == it.listingStatus) {
                getString(R.string.listing_status, getString(R.string.active))
            } else {
                getString(R.string.listing_status, it.listingStatus)
            }

            // The status text and icon look disabled while edits are unsaved. The status button
            // itself stays clickable and, in that state, shows the tooltip.
            view.findViewById<TextView>(R.id.statusText)?.isEnabled =
                !it.hasEdits
            view.findViewById<ImageView>(R.id.statusIcon)?.isEnabled =
                !it.hasEdits

            updateTooltipIcon()
            // A running save takes priority over the draft state. A draft that is LOADING shows
            // "saving", a draft at rest shows "save", and a non-draft at rest shows "publish".
            saveButton?.title = getString(
                when {
                    it.saveStatus == ContentStatus.LOADING -> R.string.saving
                    it.isDraft -> R.string.save
                    else -> R.string.publish
                }
            )
            // The button can be tapped only when there are edits and no save is running, which
            // prevents a second save starting mid-request.
            saveButton?.isEnabled = (it.hasEdits && it.saveStatus != ContentStatus.LOADING)

            // LOADING changes no views, so the overlay from saveListing stays up. API_ERROR is
            // shown the same way as COMPLETE.
            when (it.saveStatus) {
                ContentStatus.LOADING -> {
                }
                ContentStatus.COMPLETE -> {
                    showContent()
                }
                ContentStatus.NETWORK_ERROR -> {
                    showNetworkError {
                        // The retry reuses the failed save's pendingExit flag, so an
                        // exit-after-save still exits once the retry succeeds.
                        viewModel.saveListing(it.pendingExit)
                    }
                }
                ContentStatus.API_ERROR -> {
                    showContent()
                }
            }

            view.findViewById<ImageView>(R.id.managementToggleError)?.isVisible = it.managementError
            view.findViewById<ImageView>(R.id.buildingToggleError)?.isVisible = it.buildingError
            view.findViewById<ImageView>(R.id.unitToggleError)?.isVisible = it.unitError
            view.findViewById<ImageView>(R.id.cameraToggleError)?.isVisible = it.mediaError
            view.findViewById<ImageView>(R.id.marketingToggleError)?.isVisible = it.marketingError

            // Click listeners are set again on each emission. The rental-network and payment
            // destinations receive fragmentId as their source.
            when (it.agentOptInError) {
                User.AgentOptInError.NOT_OPTED_IN -> {
                    view.findViewById<ViewGroup>(R.id.errorHeader)?.isVisible = true
                    view.findViewById<TextView>(R.id.errorHeaderText)?.text = getString(R.string.not_on_site_header_edit_listing)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.text = getString(R.string.opt_in_now_header_edit_listing_cta)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.setOnClickListener {
                        findNavController().navigate(RootNavGraphDirections.actionRentalNetwork(fragmentId))
                    }
                }
                User.AgentOptInError.PAST_DUE_BALANCE -> {
                    view.findViewById<ViewGroup>(R.id.errorHeader)?.isVisible = true
                    view.findViewById<TextView>(R.id.errorHeaderText)?.text = getString(R.string.payment_error_header_edit_listing)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.text = getString(R.string.edit_card_header_edit_listing_cta)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.setOnClickListener {
                        findNavController().navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = fragmentId))
                    }
                }
                User.AgentOptInError.EXPIRED_CC -> {
                    view.findViewById<ViewGroup>(R.id.errorHeader)?.isVisible = true
                    view.findViewById<TextView>(R.id.errorHeaderText)?.text = getString(R.string.credit_card_expired_header_edit_listing)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.text = getString(R.string.edit_card_header_edit_listing_cta)
                    view.findViewById<TextView>(R.id.errorHeaderCTA)?.setOnClickListener {
                        findNavController().navigate(RootNavGraphDirections.actionPayment(sourceFragmentId = fragmentId))
                    }
                }
                // DELINQUENT is handled like NONE, so the banner is hidden for it.
                User.AgentOptInError.DELINQUENT,
                User.AgentOptInError.NONE -> {
                    view.findViewById<ViewGroup>(R.id.errorHeader)?.isVisible = false
                }
            }
        }

        // Only a true value leaves the screen; false is ignored.
        viewModel.criticalErrorModel.observe(viewLifecycleOwner) {
            if (it) findNavController().navigateUp()
        }

        // Every emission returns to listings with the "updated" status text, whatever the emitted
        // value is.
        viewModel.exitEditListingEvent.observe(viewLifecycleOwner) {
            returnToListings(getString(R.string.updated))
        }

        view.findViewById<TextView>(R.id.titleText)?.text = title
        view.findViewById<TextView>(R.id.listingId)?.text = getString(R.string.listing_id_format, viewModel.listingId)

        setupToggles()

        view.findViewById<ConstraintLayout>(R.id.previous)?.apply {
            // The icon and text copy the container's enabled state so the whole button looks
            // disabled. Passing null to setOnClickListener removes any click handling.
            isEnabled = (prevButtonListener != null)
            view.findViewById<ImageView>(R.id.prevIcon)?.isEnabled = isEnabled
            view.findViewById<TextView>(R.id.prevText)?.isEnabled = isEnabled
            setOnClickListener (prevButtonListener?.let { listener -> View.OnClickListener { listener(it) } })
        }

        view.findViewById<ConstraintLayout>(R.id.next)?.apply {
            isEnabled = (nextButtonListener != null)
            view.findViewById<ImageView>(R.id.nextIcon)?.isEnabled = isEnabled
            view.findViewById<TextView>(R.id.nextText)?.isEnabled = isEnabled
            setOnClickListener (nextButtonListener?.let { listener -> View.OnClickListener { listener(it) } })
        }

        // Nothing happens when ListingEditor has no listing. Otherwise the branches are checked in
        // order and the first match wins.
        view.findViewById<ConstraintLayout>(R.id.statusButton)?.setOnClickListener {
            ListingEditor.listing?.let { listing ->
                when {
                    // This check comes before all others. A rental with a null or empty
                    // billingAgentId and a non-exempt provider gets the error dialog even when it
                    // is pending approval or has unsaved edits.
                    listing.billingAgentId.isNullOrEmpty() &&
                            listing.listingContext == ListingContext.RENTAL &&
                            !listing.listingProvider.isPaidInclusionExempt -> showNoAgentsDialogError()
                    listing.status == ListingStatus.PENDING_APPROVAL -> findNavController().navigate(R.id.statusPendingFragment)
                    // With unsaved edits, the status screen is not opened; the tooltip explains
                    // why instead, and showing it sets seenTooltip.
                    ListingEditor.hasPendingEdits -> showStatusTooltip(view.findViewById(R.id.statusButton))
                    else -> findNavController().navigate(RootNavGraphDirections.actionStatus())
                }
            }
        }
    }
}
