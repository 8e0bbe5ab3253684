/*
 * Shows the experts hub's campaign cards and the vertical living building list, and turns the
 * user's taps into calls on a CampaignsViewModel shared through the parent fragment. Click
 * listeners are attached once in onViewCreated. Observers then redraw the cards, the list, and the
 * pause/resume button whenever the view model emits a new value. One-off events from the view
 * model open the pause confirmation, a tooltip dialog, or the building-details deep link. The
 * three program cards share one layout, so setUpCard and bindCard reach each card's parts by the
 * same child ids inside the card's view.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.extensions.createBdpDeeplinkFromURL
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.CampaignsAPI
import com.galvedex.android.streeteasy.repositories.CampaignsRepository

/**
 * The My campaigns tab of the experts hub: the like-listings, townhouse and buyer-agent-match
 * campaigns, the buildings of vertical living, and pausing or resuming the whole program.
 */
class CampaignsFragment : Fragment(R.layout.fragment_campaigns) {
    companion object {
        fun newInstance() = CampaignsFragment()
    }

    /**
     * Scoped to the parent fragment like the other tabs, so the loaded campaigns outlive this
     * fragment's view.
     */
    private val viewModel: CampaignsViewModel by viewModels({ requireParentFragment() }) {
        // The factory runs only when the parent's ViewModelStore has no instance yet. It finds a
        // public constructor taking (CampaignsAPI, Preferences) by reflection, so a requested
        // class without that constructor throws.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(CampaignsAPI::class.java, Preferences::class.java)
                    .newInstance(CampaignsRepository(), Preferences)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with this view rather than with the
     * fragment, and a recreated view registers fresh ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.pauseResume).setOnClickListener {
            viewModel.handlePauseResumePressed()
        }
        // Each card gets three lambdas that forward its info, hide and switch taps to that
        // program's own view model calls.
        setUpCard(R.id.likeListingsCard, { viewModel.showLikeListingsTooltip() }, { viewModel.updateLikeListingsHide() }, { viewModel.updateLikeListingOptedIn() })
        setUpCard(R.id.townhouseCard, { viewModel.showTownhouseExpertsTooltip() }, { viewModel.updateTownhouseExpertsHide() }, { viewModel.updateTownhouseExpertsOptedIn() })
        setUpCard(R.id.bamCard, { viewModel.showBamTooltip() }, { viewModel.updateBamHide() }, { viewModel.updateBamOptedIn() })

        // Exactly one of the three areas is visible for each of these states. Any other state
        // hides all three.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.campaignsContent).isVisible = it is ViewState.Success
            requireView().findViewById<View>(R.id.loadingIndicator).isVisible = it is ViewState.Loading
            requireView().findViewById<View>(R.id.noConnectionLayout).isVisible = it is ViewState.NetworkError
            if (it is ViewState.NetworkError) {
                // The retry listener is attached on every error emission and simply reloads the
                // campaigns.
                requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener { viewModel.loadCampaigns() }
            }
        }

        viewModel.likeListingsDisplayModel.observe(viewLifecycleOwner) {
            bindCard(R.id.likeListingsCard, it.likeListingsProgram)
        }
        viewModel.townhouseDisplayModel.observe(viewLifecycleOwner) {
            // The townhouse card can be hidden as a whole, yet it is still bound, so it is current
            // when it reappears.
            requireView().findViewById<View>(R.id.townhouseCard).isVisible = it.townhouseExpertsIsVisible
            bindCard(R.id.townhouseCard, it.townhouseExpertsProgram)
        }
        viewModel.bamDisplayModel.observe(viewLifecycleOwner) {
            bindCard(R.id.bamCard, it.bamProgram)
        }

        viewModel.verticalLivingDisplayModel.observe(viewLifecycleOwner) { model ->
            requireView().findViewById<TextView>(R.id.verticalLivingTitle).text = model.title.resolve(requireView())
            val buildings = requireView().findViewById<ViewGroup>(R.id.verticalLivingBuildings)
            // The list is rebuilt from scratch on each emission, so old rows do not pile up next
            // to the new ones.
            buildings.removeAllViews()
            model.verticalLivingItems.forEach { item ->
                val row = LayoutInflater.from(buildings.context).inflate(R.layout.vertical_living_item, buildings, false)
                row.findViewById<TextView>(R.id.buildingNeighborhood).text = item.neighborhoodName
                row.findViewById<TextView>(R.id.buildingAddress).apply {
                    text = item.address
                    setOnClickListener { viewModel.showBuildingDetails(item.id) }
                }
                // The stats string takes the four counts in this order: sales in the last year,
                // active listings, active experts, past deals.
                row.findViewById<TextView>(R.id.buildingStats).text = getString(
                    R.string.vertical_living_stats, item.activeSalesInLastYear, item.activeListings, item.activeExperts, item.pastDeals
                )
                row.findViewById<View>(R.id.buildingFirstExpert).isVisible = item.showFirstExpertTag
                row.findViewById<SwitchCompat>(R.id.buildingToggle).apply {
                    isChecked = item.isOptedIn
                    isEnabled = item.isEnabled
                    // A click listener is used instead of a checked-change listener, so setting
                    // isChecked above during binding does not send a change back to the view
                    // model.
                    setOnClickListener { viewModel.updateVerticalLivingOptedIn(item.id) }
                }
                buildings.addView(row)
            }
        }

        viewModel.pauseResumeState.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.pauseResume).apply {
                setText(it.title)
                // Zeros leave the start, top and bottom drawables empty. Only the end icon follows
                // the state.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, it.drawableEnd, 0)
            }
        }

        viewModel.showPausedCampaignDialogEvent.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.campaigns_pause_dialog_title)
                .setMessage(R.string.campaigns_pause_dialog_message)
                .setPositiveButton(R.string.campaigns_pause_confirm) { _, _ -> viewModel.updatePauseResumeAllCampaigns() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        viewModel.showTooltipEvent.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        viewModel.showBdpEvent.observe(viewLifecycleOwner) {
            // The event's value is passed, along with the hosting activity, to
            // createBdpDeeplinkFromURL on a new Intent.
            Intent().createBdpDeeplinkFromURL(activity, it)
        }
    }

    private fun setUpCard(cardId: Int, onInfo: () -> Unit, onHide: () -> Unit, onToggle: () -> Unit) {
        requireView().findViewById<View>(cardId).apply {
            // The ids are looked up inside the given card, since every card uses the same child
            // ids.
            findViewById<View>(R.id.campaignInfo).setOnClickListener { onInfo() }
            findViewById<View>(R.id.campaignHide).setOnClickListener { onHide() }
            findViewById<View>(R.id.campaignToggle).setOnClickListener { onToggle() }
        }
    }

    /**
     * A hidden card keeps only its title and the show button; the switch follows the stored opt-in,
     * so a failed change snaps it back.
     */
    private fun bindCard(cardId: Int, program: CampaignProgram) {
        requireView().findViewById<View>(cardId).apply {
            findViewById<TextView>(R.id.campaignTitle).setText(program.titleRes)
            findViewById<TextView>(R.id.campaignHide).setText(program.hideButtonRes)
            findViewById<View>(R.id.campaignBody).isVisible = program.showCard
            findViewById<TextView>(R.id.campaignCardTitle).setText(program.cardTitleRes)
            findViewById<TextView>(R.id.campaignCardMessage).apply {
                setText(program.cardMessageRes)
                // The message can be hidden on its own, even while the card body is shown.
                isVisible = program.showMessage
            }
            findViewById<SwitchCompat>(R.id.campaignToggle).apply {
                isChecked = program.optInToggleChecked
                isEnabled = program.optInToggleEnabled
            }
        }
    }
}
