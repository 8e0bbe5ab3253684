/*
 * Drives the experts screen by building the ordered tab list once, then publishing tab selection,
 * a new-transaction dialog, a reassignment banner and tooltip state through observable values. The
 * constructor arguments are read only at creation. A matching deep link picks the starting tab and
 * stops tabLayoutAttached from later posting the saved default. Tooltip state combines stored
 * preference flags with a local expanded flag and is rebuilt after every change, while selecting a
 * page records a screen view and saves that position as the default tab.
 */
package com.galvedex.android.streeteasy.industry.experts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.experts.campaigns.CampaignsFragment
import com.galvedex.android.streeteasy.industry.experts.connections.ConnectionsFragment
import com.galvedex.android.streeteasy.industry.experts.teams.TeamsFragment
import com.galvedex.android.streeteasy.industry.experts.transactions.TransactionsFragment
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.industry.zettingz.Preferences

class ExpertsViewModel(
    newTransactionConnectionId: String,
    showNewTransactionDialog: Boolean,
    reassignedExpertName: String,
    deeplink: String?,
) : ViewModel() {
    private val fragmentTypes: List<ExpertsFragmentType>
    private var transactionTabIndex = 0
    /**
     * Set once a deep link has picked a tab; after that, tabLayoutAttached leaves the selection
     * alone.
     */
    private var fromDeeplink = false
    private var isTooltipExpanded = false

    val expertsDisplayModel = MutableLiveData<ExpertsDisplayModel>()
    val expertsTooltipDisplayModel = MutableLiveData<ExpertsTooltipModel>()
    val selectDefaultTabEvent = LiveEvent<Int>()
    val showNewTransactionDialogEvent = LiveEvent<String>()
    val showReassignedBannerEvent = LiveEvent<StringResource>()

    init {
        // Tab order fixes the indices used everywhere else: 0 connections, 1 campaigns, 2
        // transactions, and 3 teams, which is added only when the user's team id is non-empty.
        fragmentTypes = mutableListOf(
            ExpertsFragmentType.CONNECTIONS,
            ExpertsFragmentType.CAMPAIGNS,
            ExpertsFragmentType.TRANSACTIONS
        ).apply { if (User.expertsTeamId.isNotEmpty()) add(ExpertsFragmentType.TEAMS) }

        expertsDisplayModel.postValue(ExpertsDisplayModel(fragmentTypes, 0))
        if (showNewTransactionDialog) showNewTransactionDialogEvent.postValue(newTransactionConnectionId)

        transactionTabIndex = fragmentTypes.indexOf(ExpertsFragmentType.TRANSACTIONS)

        if (reassignedExpertName.isNotEmpty()) {
            showReassignedBannerEvent.postValue(StringResource(R.string.reassigned_banner, reassignedExpertName))
        }

        // When neither tooltip flag is set, no tooltip model is posted, so its observers receive
        // no value at creation.
        if (Preferences.showMyBuildingsTooltip || Preferences.showTransactionTooltip) {
            updateTooltipDisplayModel()
        }

        parseDeeplink(deeplink)
    }

    private fun parseDeeplink(deeplink: String?) {
        deeplink?.let {
            // The checks run in this order, so a link containing more than one keyword takes the
            // first match. For example, a link ending in my_buildings gives index 1, and a link
            // with none of the keywords gives -1, which is dropped without posting.
            when {
                deeplink.contains(DEEPLINK_CONNECTIONS_SUFFIX) ->
                    fragmentTypes.indexOf(ExpertsFragmentType.CONNECTIONS)
                deeplink.contains(DEEPLINK_TRANSACTIONS_SUFFIX) ->
                    fragmentTypes.indexOf(ExpertsFragmentType.TRANSACTIONS)
                deeplink.contains(DEEPLINK_CAMPAIGNS_SUFFIX) ->
                    fragmentTypes.indexOf(ExpertsFragmentType.CAMPAIGNS)
                else -> -1
            }.takeIf { index -> index != -1 }?.let { index ->
                fromDeeplink = true
                selectDefaultTabEvent.postValue(index)
            }
        }
    }

    private fun updateTooltipDisplayModel() {
        // While collapsed, only the cursor shows. After tooltipShowMore, each section appears only
        // while its own preference flag is still set; for example, with transactions dismissed and
        // buildings not, the tooltip stays visible and shows just the buildings section.
        val tooltipDisplayModel = ExpertsTooltipModel(
            tooltipIsVisible = Preferences.showMyBuildingsTooltip || Preferences.showTransactionTooltip,
            cursorIsVisible = !isTooltipExpanded,
            transactionManagementIsVisible = isTooltipExpanded && Preferences.showTransactionTooltip,
            myBuildingsIsVisible = isTooltipExpanded && Preferences.showMyBuildingsTooltip,
            dismissAllIsVisible = isTooltipExpanded,
            overlayIsVisible = isTooltipExpanded
        )
        expertsTooltipDisplayModel.postValue(tooltipDisplayModel)
    }

    fun selectPage(position: Int) {
        // The position must be a valid index into the tab list, which maps it back to a tab type
        // for the analytics screen name.
        when (fragmentTypes[position]) {
            ExpertsFragmentType.CONNECTIONS ->
                Analytics.trackScreen("/experts/connections", ConnectionsFragment::class.java.simpleName)
            ExpertsFragmentType.CAMPAIGNS ->
                Analytics.trackScreen("/experts/buildings", CampaignsFragment::class.java.simpleName)
            ExpertsFragmentType.TRANSACTIONS ->
                Analytics.trackScreen("/experts/transactions", TransactionsFragment::class.java.simpleName)
            ExpertsFragmentType.TEAMS ->
                Analytics.trackScreen("/experts/teams", TeamsFragment::class.java.simpleName)
        }

        // Saving each selection makes the most recently viewed tab the one that tabLayoutAttached
        // posts.
        Preferences.setExpertsDefaultTab(position)
    }

    fun tabLayoutAttached() {
        if (!fromDeeplink) {
            selectDefaultTabEvent.postValue(Preferences.expertsDefaultTab)
        }
    }

    fun tooltipDismissAll() {
        // Clearing both flags makes tooltipIsVisible false in the rebuilt model.
        with(Preferences) {
            showTransactionTooltip = false
            showMyBuildingsTooltip = false
        }
        updateTooltipDisplayModel()
    }

    fun tooltipShowMore() {
        isTooltipExpanded = true
        updateTooltipDisplayModel()
    }

    fun tooltipShowMyBuildings() {
        // Clearing this flag before the rebuild hides the buildings section, and hides the whole
        // tooltip once the transactions flag is also cleared; the campaigns tab is then selected.
        Preferences.showMyBuildingsTooltip = false
        updateTooltipDisplayModel()
        val buildingsPosition = fragmentTypes.indexOf(ExpertsFragmentType.CAMPAIGNS)
        if (buildingsPosition != -1) {
            selectDefaultTabEvent.postValue(buildingsPosition)
        }
    }

    fun tooltipShowTransactions() {
        Preferences.showTransactionTooltip = false
        updateTooltipDisplayModel()
        val transactionsPosition = fragmentTypes.indexOf(ExpertsFragmentType.TRANSACTIONS)
        if (transactionsPosition != -1) {
            selectDefaultTabEvent.postValue(transactionsPosition)
        }
    }

    companion object {
        private const val DEEPLINK_CONNECTIONS_SUFFIX = "connections"
        private const val DEEPLINK_TRANSACTIONS_SUFFIX = "transactions"
        private const val DEEPLINK_CAMPAIGNS_SUFFIX = "my_buildings"
    }
}
